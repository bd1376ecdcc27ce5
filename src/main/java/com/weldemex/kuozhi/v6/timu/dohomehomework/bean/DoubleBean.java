/*
 * Carries one multiple-choice item as parsed: its id, its questions, and the saved responses. Each
 * question holds a stem, answer values, an analysis and response points, and each point wraps one
 * checkbox option made of a val and a display text. Only getters are offered.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An item of a multiple-choice section; as SingleBean, with checkbox options.
 */
public class DoubleBean implements Serializable {
    private String id;
    private List<QuestionsBean> questions;
    /**
     * Responses are kept beside the questions rather than inside them, so list position is the
     * only link this class gives between the two.
     */
    private List<QuestionResponsesBean> question_responses;

    public String getId() {
        return id;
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
        /**
         * A list, which lets one question hold several answer values.
         */
        private List<String> answer;
        private String analysis;
        private List<ResponsePointsBean> response_points;

        public String getId() {
            return id;
        }

        public String getStem() {
            return stem;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public List<ResponsePointsBean> getResponse_points() {
            return response_points;
        }

        /**
         * Each point has exactly one field, a checkbox option, where SingleBean's points hold a
         * radio option instead.
         */
        public static class ResponsePointsBean implements Serializable {
            private CheckboxBean checkbox;

            public CheckboxBean getCheckbox() {
                return checkbox;
            }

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
        }
    }

    public static class QuestionResponsesBean implements Serializable {
        private List<String> response;

        public List<String> getResponse() {
            return response;
        }
    }
}
