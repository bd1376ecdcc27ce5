// Stand-in for the CC live SDK, written for this app from its call sites; not the library's code.
package com.bokecc.sdk.mobile.live.pojo;

/** Whether the room is broadcasting; the app only passes it along. */
public class PublishInfo {

    private final boolean publishing;

    public PublishInfo(boolean publishing) {
        this.publishing = publishing;
    }

    public boolean isPublishing() {
        return publishing;
    }
}
