package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

/**
 * The score of one question type in a submitted paper's report.
 */
public class AnswerReportItem {
    private String name;
    private String scort;
    private String total_score;

    public String getName() {
        return name;
    }

    public String getScort() {
        return scort;
    }

    public String getTotal_score() {
        return total_score;
    }
}
