// Stand-in for the Meizu push SDK, written for this app from its call sites; not the library's code.
package com.meizu.cloud.pushsdk.handler;

/** A pushed notification: its title, its text and the sender's own payload (JSON). */
public class MzPushMessage {
    private final String title;
    private final String content;
    private final String selfDefineContentString;

    public MzPushMessage(String title, String content, String selfDefineContentString) {
        this.title = title;
        this.content = content;
        this.selfDefineContentString = selfDefineContentString;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
