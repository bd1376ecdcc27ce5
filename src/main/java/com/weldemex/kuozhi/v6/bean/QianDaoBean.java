/*
 * Holds a check-in answer in two nested levels: data wraps a list, and each ListBean is one
 * check-in as read-only strings.
 */
package com.weldemex.kuozhi.v6.bean;

import java.util.List;

/** The check-in records of one phone number, as the office host lists them. */
public class QianDaoBean {

    /**
     * Stays null unless filled in, so a caller chaining getData().getList() must check both levels
     * for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One check-in: day, time, class, place and course. */
        public static class ListBean {
            /**
             * Date and time arrive as separate strings; join them to show when a check-in
             * happened.
             */
            private String sign_date;
            private String sign_time;
            private String t_class;
            private String t_address;
            private String course_name;

            public String getSign_date() {
                return sign_date;
            }

            public String getSign_time() {
                return sign_time;
            }

            public String getT_class() {
                return t_class;
            }

            public String getT_address() {
                return t_address;
            }

            public String getCourse_name() {
                return course_name;
            }
        }
    }
}
