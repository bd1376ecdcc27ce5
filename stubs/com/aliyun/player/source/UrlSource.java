// Stand-in for the Aliyun VOD player SDK, written for this app from its call sites; not the library's code.
package com.aliyun.player.source;

/** A video by its address: a URL or the path of a file on the device. */
public class UrlSource {

    private String uri;
    private String title;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
