package com.weldemex.kuozhi.v3.model.sys;

/**
 * What a screen listens for: a message type by name (WeldemexApp.sendMessage) or by code
 * (WeldemexApp.sendMsgToTarget).
 */
public class MessageType {
    public String type;
    public int code;

    public MessageType(String type) {
        this.type = type;
    }

    public MessageType(int code) {
        this.code = code;
    }
}
