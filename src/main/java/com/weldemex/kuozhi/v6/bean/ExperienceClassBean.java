/*
 * Holds a course category's experience classes. Each DataBean gives a class's id, title, cover
 * picture and two lesson counts, all read-only through getters.
 */
package com.weldemex.kuozhi.v6.bean;

import com.weldemex.kuozhi.clean.bean.innerbean.Picture;

import java.util.List;

/** The experience classes of a course category, each with how many of its lessons are out. */
public class ExperienceClassBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String courseSetTitle;
        private Picture cover;
        /**
         * The lesson counts are primitives, so they read 0 rather than null when unset. A
         * publishLessonNum below lessonNum means not all lessons are out yet.
         */
        private int lessonNum;
        private int publishLessonNum;

        public String getId() {
            return id;
        }

        public String getCourseSetTitle() {
            return courseSetTitle;
        }

        public Picture getCover() {
            return cover;
        }

        public int getLessonNum() {
            return lessonNum;
        }

        public int getPublishLessonNum() {
            return publishLessonNum;
        }
    }
}
