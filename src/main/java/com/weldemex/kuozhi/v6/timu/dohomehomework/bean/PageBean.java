/*
 * Plain holder of the identifiers for one page of questions, and not Parcelable. It stores a
 * question bean id and its activity id, separate single, double and case ids as strings, and a
 * numeric page id that is set apart from the others.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework.bean;

public class PageBean {
    /**
     * The constructor does not take this value, so it stays 0 until setPage_id is called.
     */
    private int page_id;
    private String question_bean_id;
    private String question_bean_activity_id;

    private String single_id;
    private String double_id;
    private String case_id;

    /**
     * Stores the five string ids exactly as given, and a null argument is kept as null. Callers
     * must pass them in this order because all five share the same type, so a swapped pair would
     * still compile.
     */
    public PageBean(String question_bean_id, String question_bean_activity_id, String single_id, String double_id, String case_id) {
        this.question_bean_id = question_bean_id;
        this.question_bean_activity_id = question_bean_activity_id;
        this.single_id = single_id;
        this.double_id = double_id;
        this.case_id = case_id;
    }

    public String getSingle_id() {
        return single_id;
    }

    public void setSingle_id(String single_id) {
        this.single_id = single_id;
    }

    public String getDouble_id() {
        return double_id;
    }

    public void setDouble_id(String double_id) {
        this.double_id = double_id;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public int getPage_id() {
        return page_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public String getQuestion_bean_id() {
        return question_bean_id;
    }

    public void setQuestion_bean_id(String question_bean_id) {
        this.question_bean_id = question_bean_id;
    }

    public String getQuestion_bean_activity_id() {
        return question_bean_activity_id;
    }

    public void setQuestion_bean_activity_id(String question_bean_activity_id) {
        this.question_bean_activity_id = question_bean_activity_id;
    }
}
