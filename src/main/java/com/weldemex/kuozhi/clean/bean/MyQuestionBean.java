package com.weldemex.kuozhi.clean.bean;

import java.util.List;

/** The user's own questions in an exam category (read with fastjson, so the fields are public). */
public class MyQuestionBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String title;
        public String userName;
        public String smallAvatar;
        public String createdTime;
        /** How many posts the thread has. */
        public String number;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public String getSmallAvatar() {
            return smallAvatar;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getNumber() {
            return number;
        }
    }
}
