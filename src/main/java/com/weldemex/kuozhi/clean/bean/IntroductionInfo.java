package com.weldemex.kuozhi.clean.bean;

import com.weldemex.kuozhi.clean.bean.innerbean.Picture;

/** A course set's teacher and the introductions of both. */
public class IntroductionInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String teacherName;
        /** The teacher's introduction, HTML. */
        private String about;
        /** The course set's introduction, HTML. */
        private String courseAbout;
        /** The teacher's picture. */
        private Picture cover;

        public String getTeacherName() {
            return teacherName;
        }

        public String getAbout() {
            return about;
        }

        public String getCourseAbout() {
            return courseAbout;
        }

        public Picture getCover() {
            return cover;
        }
    }
}
