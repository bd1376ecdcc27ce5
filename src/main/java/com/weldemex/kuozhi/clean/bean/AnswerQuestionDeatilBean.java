/*
 * Read-only holder for a thread's posts, each with the author's name, small avatar, creation time,
 * text and picture addresses. All fields stay null unless they are set from outside the class.
 */
package com.weldemex.kuozhi.clean.bean;

import java.util.ArrayList;
import java.util.List;

/** The posts of one of the user's question threads, the question first. */
public class AnswerQuestionDeatilBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String smallAvatar;
        private String createdTime;
        private String content;
        /** Addresses of the post's pictures. */
        private ArrayList<String> file;

        public String getUserName() {
            return userName;
        }

        public String getSmallAvatar() {
            return smallAvatar;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the ArrayList field itself, typed as List, so a caller that changes it changes
         * this post's list.
         */
        public List<String> getFile() {
            return file;
        }
    }
}
