package com.weldemex.kuozhi.clean.bean;

import java.util.List;

/** The messages of one problem-feedback thread, the user's and the service's, oldest first. */
public class ProblemFeedDetailBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One message: who wrote it, when, and its text (HTML). */
    public static class DataBean {
        private String nickname;
        private String smallAvatar;
        private String createdTime;
        private String messages;

        public String getNickname() {
            return nickname;
        }

        public String getSmallAvatar() {
            return smallAvatar;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getMessages() {
            return messages;
        }
    }
}
