/*
 * Models one multiple-choice question as a flat record: its paper id, stem, answer values,
 * analysis and checkbox options. Unlike DoubleBean, the question is a top-level object, not an
 * entry in an item's question list, and every field down to the option's val and text has a setter
 * as well as a getter. The setters keep the very object given and the getters hand it back, with
 * no copy or check.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question of the wrong-question or collected-question list; assessmentId is the paper it was
 * answered in. Read with fastjson, which fills it through the setters.
 */
public class DoubleQuestion implements Serializable {
    private String id;
    private String assessmentId;
    private String stem;
    /**
     * The list given to setAnswer is stored as is, so later changes made to that list show through
     * here.
     */
    private List<String> answer;
    private String analysis;
    /**
     * Options of the question, each point wrapping one checkbox with a val and a display text.
     */
    private List<ResponsePointsBean> response_points;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public List<ResponsePointsBean> getResponse_points() {
        return response_points;
    }

    /**
     * No null or empty check: a null list is stored and later returned unchanged.
     */
    public void setResponse_points(List<ResponsePointsBean> response_points) {
        this.response_points = response_points;
    }

    /**
     * Points hold a checkbox only, matching the multiple-choice options of DoubleBean.
     */
    public static class ResponsePointsBean implements Serializable {
        private CheckboxBean checkbox;

        public CheckboxBean getCheckbox() {
            return checkbox;
        }

        public void setCheckbox(CheckboxBean checkbox) {
            this.checkbox = checkbox;
        }

        public static class CheckboxBean implements Serializable {
            private String val;
            private String text;

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
