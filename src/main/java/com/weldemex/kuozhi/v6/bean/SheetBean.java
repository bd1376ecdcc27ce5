/*
 * Holds one section of an answer sheet, filled through setters: a title, a content text and the
 * section's AnswerBean list.
 */
package com.weldemex.kuozhi.v6.bean;

import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.AnswerBean;

import java.util.List;

/**
 * One section of an answer sheet: the question type, its scoring note and its answers.
 */
public class SheetBean {
    private String title;
    private String content;
    /**
     * Null until setAnswerBeanList is called. The reference is stored as given, so the caller's
     * later changes to that list show through here.
     */
    private List<AnswerBean> answerBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AnswerBean> getAnswerBeanList() {
        return answerBeanList;
    }

    public void setAnswerBeanList(List<AnswerBean> answerBeanList) {
        this.answerBeanList = answerBeanList;
    }
}
