/*
 * Holds one order together with its receipt state. Every field has a getter and a setter, so the
 * object can be filled by a parser or by code.
 */
package com.weldemex.kuozhi.v6.bean;

import java.util.List;

/** An order with its receipt: status 0 not yet applied for, 1 issued (url lists its PDFs). */
public class InvoiceBean {
    private int id;
    /**
     * Read against 0 (not yet applied for) and 1 (issued). As an int it defaults to 0 when unset,
     * which reads as not yet applied for.
     */
    private int status;
    /**
     * An int flag kept as received; like status, it is 0 when unset.
     */
    private int is_new_order;
    private String orderTime;
    private String classroomType;
    private String firstCategory;
    /**
     * The amount stays a string as received, so parse it before comparing or adding.
     */
    private String payAmount;
    /**
     * Null unless set; the issued receipt's file addresses are expected here once status is 1.
     */
    private List<String> url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_new_order() {
        return is_new_order;
    }

    public void setIs_new_order(int is_new_order) {
        this.is_new_order = is_new_order;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getClassroomType() {
        return classroomType;
    }

    public void setClassroomType(String classroomType) {
        this.classroomType = classroomType;
    }

    public String getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(String firstCategory) {
        this.firstCategory = firstCategory;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
