/*
 * Holds a list of recorded classes, each with its id, course title, lesson and student counts as
 * text, and a cover listed in three sizes.
 */
package com.weldemex.kuozhi.clean.bean;

import com.weldemex.kuozhi.clean.bean.innerbean.Picture;

import java.util.List;

/** Recorded experience classes. */
public class RecordingClassItem {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String courseSetTitle;
        private String lessonNum;
        private String studentNum;
        /**
         * May be null when a class comes without a cover; its getters give the small, middle or
         * large address.
         */
        private Picture cover;

        public String getId() {
            return id;
        }

        public String getCourseSetTitle() {
            return courseSetTitle;
        }

        public String getLessonNum() {
            return lessonNum;
        }

        public String getStudentNum() {
            return studentNum;
        }

        public Picture getCover() {
            return cover;
        }
    }
}
