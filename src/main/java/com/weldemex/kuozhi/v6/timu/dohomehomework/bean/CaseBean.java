/*
 * Holds one material item as parsed: its id, the shared material text and analysis, the questions
 * asked about that material, and the saved responses. Each question has an answer mode, its answer
 * values and a list of response points, each holding a checkbox or a radio option given as a val
 * and a display text. The types expose getters only, so values are read exactly as they were
 * filled in.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An item of a material (case) section: the material, then its questions, each answered
 * by options (checkbox or radio) or by text (answer_mode rich_text).
 */
public class CaseBean implements Serializable {
    private String id;
    private String material;
    private String analysis;
    /**
     * Several questions can share the one material above, and each keeps its own answer mode.
     */
    private List<QuestionsBean> questions;
    /**
     * Responses sit in their own list beside the questions; this class ties a response to a
     * question by nothing but position in the two lists.
     */
    private List<QuestionResponsesBean> question_responses;

    public String getId() {
        return id;
    }

    public String getMaterial() {
        return material;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public List<QuestionResponsesBean> getQuestion_responses() {
        return question_responses;
    }

    public static class QuestionsBean implements Serializable {
        private String id;
        private String stem;
        private String answer_mode;
        private List<String> answer;
        private List<ResponsePointsBean> response_points;

        public String getId() {
            return id;
        }

        public String getStem() {
            return stem;
        }

        public String getAnswer_mode() {
            return answer_mode;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public List<ResponsePointsBean> getResponse_points() {
            return response_points;
        }

        /**
         * Both option kinds live on one point, so a reader must test which of checkbox and radio
         * is set before using it.
         */
        public static class ResponsePointsBean implements Serializable {
            private CheckboxBean checkbox;
            private RadioBean radio;

            public CheckboxBean getCheckbox() {
                return checkbox;
            }

            public RadioBean getRadio() {
                return radio;
            }
        }
    }

    public static class QuestionResponsesBean implements Serializable {
        private List<String> response;

        public List<String> getResponse() {
            return response;
        }
    }

    /**
     * These option types are declared directly in CaseBean and shared by every point, while the
     * other item beans nest theirs inside their own ResponsePointsBean.
     */
    public static class CheckboxBean implements Serializable {
        private String val;
        private String text;

        public String getVal() {
            return val;
        }

        public String getText() {
            return text;
        }
    }

    public static class RadioBean implements Serializable {
        private String val;
        private String text;

        public String getVal() {
            return val;
        }

        public String getText() {
            return text;
        }
    }
}
