/*
 * Carries one timetable row with a getter and setter per field, so a row can be filled field by
 * field; every value, the times included, is a string, and the class checks none of them.
 */
package com.weldemex.kuozhi.v4.live;

/** A row of the live timetable: a live lesson of a course. */
public class LiveItem {
    private String id;
    private String taskid;
    private String title;
    private String content;
    /**
     * date is set on its own, independently of starttime and endtime.
     */
    private String date;
    private String imgUrl;
    /** Start and end as yyyy-MM-dd HH:mm:ss. */
    private String starttime;
    /**
     * endtime has the same fixed-width format as starttime, so the two strings compare in time
     * order character by character.
     */
    private String endtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
