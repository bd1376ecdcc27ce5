/*
 * Carries one day's exercise record as the lists show it: its ids, type, name, time used and
 * question counts. Each field has a getter and a setter, so a parser that maps by accessor name
 * can fill and read every one. The item count is text while the finished and right counts are
 * ints, so any ratio between them needs item_count parsed first.
 */
package com.weldemex.kuozhi.clean.bean;

/**
 * One exercise record of a day in the record lists. Read with fastjson, which fills it through the
 * setters.
 */
public class RecordBean {
    /**
     * The only camel-cased field; the rest keep underscored names, and a parser mapping by setter
     * name pairs each key with exactly these spellings.
     */
    private String recordId;
    private String assessment_id;
    private String type;
    private String name;
    private String used_time;
    private String item_count;
    /**
     * Int counts fall back to 0 when a record leaves them out, while the text fields stay null.
     */
    private int finished_count;
    private int right_question_count;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getAssessment_id() {
        return assessment_id;
    }

    public void setAssessment_id(String assessment_id) {
        this.assessment_id = assessment_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsed_time() {
        return used_time;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
    }

    public String getItem_count() {
        return item_count;
    }

    public void setItem_count(String item_count) {
        this.item_count = item_count;
    }

    public int getFinished_count() {
        return finished_count;
    }

    public void setFinished_count(int finished_count) {
        this.finished_count = finished_count;
    }

    public int getRight_question_count() {
        return right_question_count;
    }

    public void setRight_question_count(int right_question_count) {
        this.right_question_count = right_question_count;
    }
}
