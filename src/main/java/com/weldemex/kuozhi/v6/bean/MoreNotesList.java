/*
 * Holds all notices of one response: a status code and a list of notices, each with an id, a title
 * and a send time, read through getters.
 */
package com.weldemex.kuozhi.v6.bean;

import java.util.List;

/** All notices, newest first. */
public class MoreNotesList {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One notice: sendedTime in epoch seconds. */
    public static class DataBean {
        private String id;
        private String title;
        /**
         * A string of epoch seconds; after parsing, multiply by 1000 for millisecond-based date
         * classes.
         */
        private String sendedTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSendedTime() {
            return sendedTime;
        }
    }
}
