// Stand-in for the CC live SDK, written for this app from its call sites; not the library's code.
package com.bokecc.sdk.mobile.live.pojo;

import java.io.Serializable;

/** The scrolling text a room may lay over its video; passed between screens as a Serializable. */
public class Marquee implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String text;

    public Marquee(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
