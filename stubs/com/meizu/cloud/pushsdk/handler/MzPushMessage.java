// Stand-in for the Meizu push SDK, written for this app from its call sites; not the library's code.
package com.meizu.cloud.pushsdk.handler;

/**
 * A pushed notification: its title, its text, the sender's own payload (JSON) and the screen
 * (an activity's class name) that its click opens, or null for the app's launcher screen.
 */
public class MzPushMessage {
    private final String title;
    private final String content;
    private final String selfDefineContentString;
    private final String uriActivity;

    public MzPushMessage(String title, String content, String selfDefineContentString, String uriActivity) {
        this.title = title;
        this.content = content;
        this.selfDefineContentString = selfDefineContentString;
        this.uriActivity = uriActivity;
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

    public String getUriActivity() {
        return uriActivity;
    }
}
