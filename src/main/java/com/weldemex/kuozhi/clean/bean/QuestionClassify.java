package com.weldemex.kuozhi.clean.bean;

import java.util.List;

/**
 * The question categories of an exam, as the question-bank screens list them in their side
 * drawer. A category's id is what their list requests send as the category.
 */
public class QuestionClassify {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
