package com.hyphenate.easeim.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the notices sent to a group (code 200 on success).
 */
public class GroupNotificationBean {
    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    /** One notice; handed whole to the detail screen, hence Serializable. */
    public static class Data implements Serializable {
        private String title;
        private String content;
        private String mediumAvatar;
        private String created_user_name;
        private String created_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMediumAvatar() {
            return mediumAvatar;
        }

        public String getCreated_user_name() {
            return created_user_name;
        }

        public String getCreated_time() {
            return created_time;
        }
    }
}
