package com.hyphenate.easeim.bean;

import java.util.List;

/**
 * The papers of one kind that a class can be sent (code 200 on success).
 */
public class WorkBean {
    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String activityId;
        private String title;

        public String getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }
    }
}
