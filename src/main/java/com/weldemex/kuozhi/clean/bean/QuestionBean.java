package com.weldemex.kuozhi.clean.bean;

import java.util.List;

/** The common questions of an exam category (read with fastjson, so the fields are public). */
public class QuestionBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
