package com.weldemex.kuozhi.clean.bean;

/** A channel of the school's discovery page. */
public class AppChannel {
    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
