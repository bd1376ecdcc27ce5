package com.hyphenate.easeim;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeim.exchange.BankUser;
import com.hyphenate.easeim.exchange.GetUserInfoFromSelrivel;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.model.bal.User;

/**
 * The chat screens' entry to the chat SDK (io.hyphenate hyphenate-chat) and to what they keep of
 * its users. The SDK session is started only where the SDK is set up (EMClient.isSdkInited, set up
 * when the app starts); without it a logout has no session to end and reports success at once.
 */
public final class DemoHelper {
    private static final String AUTO_LOGIN = "hx_auto_login";
    private static final DemoHelper INSTANCE = new DemoHelper();

    private final Model model = new Model();
    private final UserProfileManager profileManager = new UserProfileManager();

    private DemoHelper() {
        // The chat rows ask EaseIM for each sender's nickname and avatar.
        EaseIM.getInstance().setUserProvider(this::getUserInfo);
    }

    /**
     * A chat user's profile: the logged-in user's own, else the one kept in the chat database,
     * which is fetched from the user-info service the first time (null, so the name shows, meanwhile).
     */
    private EaseUser getUserInfo(String username) {
        User me = WeldemexApp.app == null ? null : WeldemexApp.app.loginUser;
        if (me != null && username.equals(getCurrentUser())) {
            EaseUser user = new EaseUser(username);
            user.setNickname(me.nickname);
            user.setAvatar(me.mediumAvatar);
            return user;
        }
        EaseUser user = DemoDbHelper.getInstance(Utils.getApp()).getUserDao().loadUserInfoById(username);
        if (user == null) {
            GetUserInfoFromSelrivel.getInstance().changeUserInfoAsynchronous(username, users -> {
                for (BankUser found : users) {
                    EaseUser contact = new EaseUser(found.getId());
                    contact.setNickname(found.getNickname());
                    contact.setAvatar(found.getMediumAvatar());
                    model.saveContact(contact);
                }
            });
        }
        return user;
    }

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public EMGroupManager getGroupManager() {
        return EMClient.getInstance().groupManager();
    }

    /** The chat user name of the session, or null when there is none. */
    public String getCurrentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    public Model getModel() {
        return model;
    }

    public UserProfileManager getUserProfileManager() {
        return profileManager;
    }

    public boolean getAutoLogin() {
        return SPStaticUtils.getBoolean(AUTO_LOGIN, false);
    }

    public void setAutoLogin(boolean autoLogin) {
        SPStaticUtils.put(AUTO_LOGIN, autoLogin);
    }

    /** Ends the chat session (unbinding the push token when asked) and stops logging in by itself. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        setAutoLogin(false);
        if (EMClient.getInstance().isSdkInited()) {
            EMClient.getInstance().logout(unbindDeviceToken, callback);
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The chat contacts known to the app, kept in the chat user's database. */
    public static final class Model {
        public void saveContact(EaseUser user) {
            DemoDbHelper.getInstance(Utils.getApp()).getUserDao().insert(user);
        }
    }

    /** The logged-in user's own chat nickname and avatar. */
    public static final class UserProfileManager {
        private String nick;
        private String avatar;

        public void setCurrentUserNick(String nick) {
            this.nick = nick;
        }

        public void setCurrentUserAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
