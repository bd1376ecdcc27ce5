/*
 * Read-only holder for the answers to a common question, each with the answerer's nickname and
 * medium avatar, a creation time and the answer's HTML. All fields stay null unless they are set
 * from outside the class.
 */
package com.weldemex.kuozhi.clean.bean;

import java.util.List;

/** The answers to one common question. */
public class AnswerQuestionDeatilBean2 {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String mediumAvatar;
        private String createdTime;
        /** The answer as HTML. */
        private String answer;

        public String getNickname() {
            return nickname;
        }

        public String getMediumAvatar() {
            return mediumAvatar;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
