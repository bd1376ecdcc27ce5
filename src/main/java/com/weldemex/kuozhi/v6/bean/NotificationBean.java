package com.weldemex.kuozhi.v6.bean;

/** A notice of the message tab's notice section (read by fastjson, through its setters). */
public class NotificationBean {
    private String id;
    private String title;
    private String sendedTime;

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

    public String getSendedTime() {
        return sendedTime;
    }

    public void setSendedTime(String sendedTime) {
        this.sendedTime = sendedTime;
    }
}
