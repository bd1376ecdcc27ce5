/*
 * Holds one article with a getter and a setter per field. It has the same five fields as
 * MoreNewsList.DataBean: id, title, picture, published time and hits.
 */
package com.weldemex.kuozhi.v6.bean;

/** An article of the message tab's news section (read by fastjson, through its setters). */
public class NewsBean {
    private String id;
    private String title;
    private String picture;
    /**
     * Kept as a string of epoch seconds, like hits, so it stays exactly as received and must be
     * parsed before use.
     */
    private String publishedTime;
    private String hits;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }
}
