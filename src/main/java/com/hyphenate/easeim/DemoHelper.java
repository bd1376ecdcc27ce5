package com.hyphenate.easeim;

import com.blankj.utilcode.util.SPStaticUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat screens' entry to the chat SDK (io.hyphenate hyphenate-chat) and to what they keep of
 * its users. The SDK session is started only where the SDK is set up (EMClient.isSdkInited); this
 * app sets it up nowhere (its native library does not load on the JVM), so a logout has no session
 * to end and reports success at once.
 */
public final class DemoHelper {
    private static final String AUTO_LOGIN = "hx_auto_login";
    private static final DemoHelper INSTANCE = new DemoHelper();

    private final Model model = new Model();
    private final UserProfileManager profileManager = new UserProfileManager();

    private DemoHelper() {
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

    /** The chat contacts known to the app, by chat user name. */
    public static final class Model {
        private final Map<String, EaseUser> contacts = new LinkedHashMap<>();

        public void saveContact(EaseUser user) {
            contacts.put(user.getUsername(), user);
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
