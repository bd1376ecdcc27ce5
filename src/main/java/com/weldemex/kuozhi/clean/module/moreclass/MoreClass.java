/*
 * One page of classroom entries for an exam category, as a list of data beans read through getters
 * only; each entry carries its prices, counts, times and teacher list.
 */
package com.weldemex.kuozhi.clean.module.moreclass;

import com.weldemex.kuozhi.clean.bean.AlreadyBoughtCourseBean;

import java.util.List;

/** One page of the classrooms of an exam category. */
public class MoreClass {
    /**
     * The page's entries in the order received; null if the source gave none.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * Prices and student count are kept as text as received, while the course count is a plain
         * int.
         */
        private String price;
        private String originPrice;
        private String studentNum;
        private int courseNum;
        private String createdTime;
        /** When access ends, in seconds since 1970. */
        private String expiryValue;
        private List<TeachersBean> teachers;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getStudentNum() {
            return studentNum;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getExpiryValue() {
            return expiryValue;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        /**
         * Adds nothing to the already-bought course teacher type, so classroom entries reuse its
         * fields under a name of their own.
         */
        public static class TeachersBean extends AlreadyBoughtCourseBean.TeachersBean {
        }
    }
}
