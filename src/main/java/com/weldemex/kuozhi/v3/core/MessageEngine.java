package com.weldemex.kuozhi.v3.core;

import android.os.Bundle;

import com.weldemex.kuozhi.v3.WeldemexApp;

/**
 * Sends a message to the older screens that listen for its type (see WeldemexApp.sendMessage).
 */
public class MessageEngine {
    private static final MessageEngine INSTANCE = new MessageEngine();

    public static MessageEngine getInstance() {
        return INSTANCE;
    }

    public void sendMsg(String type, Bundle data) {
        WeldemexApp.app.sendMessage(type, data);
    }
}
