// Stand-in for the chat SDK's time span, written for this app from its call sites; not the library's code.
package com.hyphenate.util;

/** A span of time in milliseconds, as the chat kit's date helpers use it. */
public class TimeInfo {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
