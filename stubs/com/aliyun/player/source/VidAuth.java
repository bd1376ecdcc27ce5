// Stand-in for the Aliyun VOD player SDK, written for this app from its call sites; not the library's code.
package com.aliyun.player.source;

/** A video by its id with the play auth that lets it be played or downloaded. */
public class VidAuth {

    private String vid;
    private String playAuth;
    private String region;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
