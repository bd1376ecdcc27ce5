// Stand-in for the Aliyun VOD player SDK, written for this app from its call sites; not the library's code.
package com.aliyun.player.bean;

/** Player and downloader failures, each with a numeric value (this stand-in's own numbering). */
public enum ErrorCode {
    /** The play token expired. */
    ERROR_SERVER_POP_TOKEN_EXPIRED(4001),
    /** The play auth expired. */
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(4002),
    /** Anything else, e.g. a download this stand-in can't make. */
    ERROR_UNKNOWN(-1);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
