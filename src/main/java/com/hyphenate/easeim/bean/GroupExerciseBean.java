/*
 * Getters only, no setters, so the fields are filled from outside by reading a reply with matching
 * key names. The snake_case names created_user_name and created_time stay as they are so they
 * match those keys.
 */
package com.hyphenate.easeim.bean;

import java.util.List;

/**
 * A page of the exercises sent to a group; code is "200" on success, else mes says why.
 */
public class GroupExerciseBean {
    /**
     * A String here, where the other reply beans hold an int, so success means the text "200".
     */
    private String code;
    private String mes;
    /**
     * Nothing sets a default, so this is null when the reply has no data.
     */
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public String getMes() {
        return mes;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String activityId;
        private String title;
        private String content;
        private String created_user_name;
        private String created_time;

        public String getActivityId() {
            return activityId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_user_name() {
            return created_user_name;
        }

        public String getCreated_time() {
            return created_time;
        }
    }
}
