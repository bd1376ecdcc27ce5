/*
 * Groups the records of one date string with three counts for that day's questions. The date, the
 * record list, all_num and right_num each have a setter and a getter; done_num has only a getter,
 * and an int field left unset reads as 0.
 */
package com.weldemex.kuozhi.v6.timu.recordhomework;

import com.weldemex.kuozhi.clean.bean.RecordBean;

import java.util.List;

/**
 * The records of one day in a record list, with the day's question counts.
 */
public class WorkHomeRecordBean {
    private String date;
    private List<RecordBean> recordBean;
    /**
     * The class does not check that right_num or done_num stays within all_num.
     */
    private int all_num;
    private int right_num;
    private int done_num;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RecordBean> getRecordBean() {
        return recordBean;
    }

    public void setRecordBean(List<RecordBean> recordBean) {
        this.recordBean = recordBean;
    }

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public int getRight_num() {
        return right_num;
    }

    public void setRight_num(int right_num) {
        this.right_num = right_num;
    }

    public int getDone_num() {
        return done_num;
    }
}
