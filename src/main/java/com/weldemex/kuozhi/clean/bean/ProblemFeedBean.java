package com.weldemex.kuozhi.clean.bean;

import java.util.List;

/**
 * The user's problem-feedback threads. code "200" carries the threads in data; "201" means there
 * are none.
 */
public class ProblemFeedBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One thread: its first message, its type code "1" to "4", when it was sent and its message count. */
    public static class DataBean {
        private String id;
        private String type;
        private String messages;
        private String year;
        private String months;
        private String day;
        private String hour;
        private String number;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getMessages() {
            return messages;
        }

        public String getYear() {
            return year;
        }

        public String getMonths() {
            return months;
        }

        public String getDay() {
            return day;
        }

        public String getHour() {
            return hour;
        }

        public String getNumber() {
            return number;
        }
    }
}
