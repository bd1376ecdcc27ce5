// Stand-in for the CC live SDK, written for this app from its call sites; not the library's code.
package com.bokecc.sdk.mobile.live.pojo;

/** The logged-in viewer. */
public class Viewer {

    private final String id;
    private final String name;
    private final Marquee marquee;

    public Viewer(String id, String name, Marquee marquee) {
        this.id = id;
        this.name = name;
        this.marquee = marquee;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Null when the room has no marquee set up; the stand-in has none. */
    public Marquee getMarquee() {
        return marquee;
    }
}
