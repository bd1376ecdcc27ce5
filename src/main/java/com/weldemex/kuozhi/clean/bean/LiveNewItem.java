package com.weldemex.kuozhi.clean.bean;

import com.weldemex.kuozhi.clean.bean.innerbean.Picture;

/** A live lesson on the user's live calendar (read with fastjson, so the fields are public). */
public class LiveNewItem {
    public String courseId;
    public String taskId;
    public String title;
    public String startTime;
    public String endTime;
    /** living, finish or willing. */
    public String status;
    public Picture cover;

    public String getCourseId() {
        return courseId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public Picture getCover() {
        return cover;
    }
}
