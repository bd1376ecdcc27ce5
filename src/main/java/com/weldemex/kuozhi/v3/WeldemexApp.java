package com.weldemex.kuozhi.v3;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.blankj.utilcode.util.SPStaticUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.selrivel.common.until.Constants;
import com.selrivel.common.usermanger.login.UserContext;
import com.selrivel.common.usermanger.login.UserInfoBean;
import com.selrivel.common.usermanger.login.state.LoginStateListener;
import com.selrivel.common.usermanger.login.state.LoginSucState;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.core.CoreEngine;
import com.weldemex.kuozhi.v6.oss.OssServiceSingleton;
import com.weldemex.kuozhi.v3.model.bal.User;
import com.weldemex.kuozhi.v3.model.result.UserResult;
import com.weldemex.kuozhi.v3.model.sys.MessageType;
import com.weldemex.kuozhi.v3.model.sys.RequestUrl;
import com.weldemex.kuozhi.v3.model.sys.WidgetMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The older screens' application object. The app runs under its own Application, which sets this
 * up when it starts (init); from then on it acts for the user of the app's own login: token and
 * loginUser follow UserContext's login and logout, as does the chat session, and the older screens
 * that listen for "login_success" / "logout_success" are told of each.
 */
public class WeldemexApp implements LoginStateListener {
    /** The XXTEA key of the passwords that the older screens send: the one the app's login uses. */
    private static final String XXTEA_KEY = "XXTEA_KEY_PLACEHOLDER";
    private static final String PUSH_TYPE = "push_type";

    public static WeldemexApp app;

    public final Application context;
    public String token;
    public User loginUser;
    public final String domain = XXTEA_KEY;
    /** The backend's version: it decrypts XXTEA passwords, so the screens send them encrypted. */
    public final String schoolVersion;
    public final IWXAPI api;
    public final CoreEngine mEngine;
    public final Config config = new Config();

    private final List<MessageListener> listeners = new ArrayList<>();
    private RequestQueue queue;

    /** A screen told of the messages whose types it lists. */
    public interface MessageListener {
        MessageType[] getMsgTypes();

        void invoke(WidgetMessage message);
    }

    public static class Config {
        public int pushType;
    }

    private WeldemexApp(Application context) {
        this.context = context;
        schoolVersion = context.getString(R.string.encrypt_version);
        api = WXAPIFactory.createWXAPI(context, Constants.APP_ID, true);
        mEngine = CoreEngine.create(context);
        OssServiceSingleton.getInstance().init(context);
        config.pushType = SPStaticUtils.getInt(PUSH_TYPE, 0);
        readLogin();
    }

    /** Sets up the older screens' application object for the running app. */
    public static void init(Application context) {
        if (app != null) {
            LoginSucState.INSTANCE.removeListener(app);
        }
        app = new WeldemexApp(context);
        LoginSucState.INSTANCE.addListener(app);
    }

    /** Takes the token and user of the app's login, or none when logged out. */
    private void readLogin() {
        UserInfoBean info = UserContext.Companion.getInstance().isLogin()
                ? UserContext.Companion.getInstance().getUserInfo() : null;
        if (info == null) {
            token = null;
            loginUser = null;
            return;
        }
        com.selrivel.common.usermanger.login.User appUser = info.getUser();
        User user = new User();
        user.id = Integer.parseInt(appUser.getId());
        user.nickname = appUser.getNickname();
        user.signature = appUser.getSignature();
        user.gender = appUser.getGender();
        user.city = appUser.getCity();
        user.birthday = appUser.getBirthday();
        user.mediumAvatar = appUser.getAvatar() == null ? null : appUser.getAvatar().getMiddle();
        user.verifiedMobile = appUser.getVerifiedMobile();
        // The chat password, as the older login's answer gives it.
        user.word = appUser.getUuid();
        token = info.getToken();
        loginUser = user;
    }

    @Override
    public void loginSuccess() {
        readLogin();
        startChat();
        sendMessage("login_success", null);
    }

    @Override
    public void loginOutSuccess() {
        readLogin();
        DemoHelper.getInstance().logout(true, null);
        sendMessage("logout_success", null);
    }

    /** Starts the user's chat session as the older login does: the chat database, then the chat login. */
    private void startChat() {
        if (loginUser == null) {
            return;
        }
        String chatUser = String.valueOf(loginUser.id);
        DemoDbHelper.getInstance(context).initDb(chatUser);
        EMClient.getInstance().login(chatUser, loginUser.word, new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoHelper.getInstance().setAutoLogin(true);
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Keeps a login made by an older screen. */
    public void saveToken(UserResult result) {
        token = result.token;
        loginUser = result.user;
    }

    /** Logs out: the older screens' user and the app's login alike. */
    public void removeToken() {
        token = null;
        loginUser = null;
        if (UserContext.Companion.getInstance().isLogin()) {
            UserContext.Companion.getInstance().logoutSuccess();
        }
    }

    public void saveConfig() {
        SPStaticUtils.put(PUSH_TYPE, config.pushType);
    }

    /** The folder of the older screens' files. */
    public static File getWorkSpace() {
        File workSpace = new File(app.context.getFilesDir(), "workspace");
        workSpace.mkdirs();
        return workSpace;
    }

    public String getApkVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A request to the backend's mapi_v2/ path, with the login token when asked. */
    public RequestUrl bindUrl(String path, boolean withToken) {
        return requestUrl(Constants.BASE_URL + "mapi_v2/" + path, withToken);
    }

    /** A request to a path of the backend's own (e.g. "/api/sms_codes"), with the token when asked. */
    public RequestUrl bindNewUrl(String path, boolean withToken) {
        return requestUrl(Constants.BASE_URL + (path.startsWith("/") ? path.substring(1) : path), withToken);
    }

    private RequestUrl requestUrl(String url, boolean withToken) {
        RequestUrl requestUrl = new RequestUrl(url);
        if (withToken && token != null) {
            requestUrl.getHeads().put("token", token);
        }
        return requestUrl;
    }

    /** Posts the request's fields as a form; the answer's text goes to listener (on the main thread). */
    public void postUrl(RequestUrl url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        if (queue == null) {
            // Built from its parts: Volley.newRequestQueue also names the Apache HTTP client, which
            // Android no longer ships.
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        queue.add(new StringRequest(Request.Method.POST, url.url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return url.getParams();
            }

            @Override
            public Map<String, String> getHeaders() {
                return url.getHeads();
            }
        });
    }

    public void registerMsgListener(MessageListener listener) {
        if (listener.getMsgTypes() != null) {
            listeners.add(listener);
        }
    }

    public void unregisterMsgListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** Tells the screens that listen for the type. */
    public void sendMessage(String type, Bundle data) {
        for (MessageListener listener : new ArrayList<>(listeners)) {
            for (MessageType listened : listener.getMsgTypes()) {
                if (type.equals(listened.type)) {
                    listener.invoke(new WidgetMessage(listened, data));
                }
            }
        }
    }

    /** Tells the screens of the target class that listen for the code. */
    public void sendMsgToTarget(int code, Bundle data, Class<?> target) {
        for (MessageListener listener : new ArrayList<>(listeners)) {
            if (!target.isInstance(listener)) {
                continue;
            }
            for (MessageType listened : listener.getMsgTypes()) {
                if (listened.type == null && listened.code == code) {
                    listener.invoke(new WidgetMessage(listened, data));
                }
            }
        }
    }
}
