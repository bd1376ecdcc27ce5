// Stand-in for the chat SDK (io.hyphenate hyphenate-chat 3.9.2), written for this app from its call
// sites; not the library's code. The served SDK needs its native library (Android only) and the
// chat server, neither of which can be had here, so this one keeps the chat in the app's memory:
// groups (the class groups of groups.json beside it, as the chat server would hold them) and each
// conversation's messages. A message sent to a group is in that group's conversation from then on,
// for every user of this process. Signing in checks nothing (there is no chat server to ask).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private EMOptions options = new EMOptions();
    private boolean sdkInited;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
        sdkInited = true;
    }

    public boolean isSdkInited() {
        return sdkInited;
    }

    public EMOptions getOptions() {
        return options;
    }

    /** Starts the chat session of this user. */
    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            currentUser = username;
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The chat user of the session, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return getCurrentUser() != null;
    }

    /** As login: the stand-in checks no token either. */
    public void loginWithToken(String username, String token, EMCallBack callback) {
        login(username, token, callback);
    }

    public EMTranslationManager translationManager() {
        return new EMTranslationManager();
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
