package com.hyphenate.easeim.bean;

/**
 * What an exercise or notice chat message carries in its "contents" attribute (as JSON): a title,
 * the text, and for an exercise the id of its paper.
 */
public class MessageBean {
    private String title;
    private String content;
    private String activityId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
