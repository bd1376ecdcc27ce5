package com.weldemex.kuozhi.clean.bean;

import java.util.List;

/** The projects (sub-categories) of a course category that have experience classes. */
public class ExperienceClassify {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /** The course category whose classes the project's page lists. */
        private String courseCategory;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCourseCategory() {
            return courseCategory;
        }
    }
}
