package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question of the wrong-question or collected-question list; assessmentId is the paper it was
 * answered in. Read with fastjson, which fills it through the setters.
 */
public class CaseQuestion implements Serializable {
    private String id;
    private String assessmentId;
    private String stem;
    private List<String> answer;
    private String analysis;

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
}
