/*
 * Holds one order's details as all-text fields, each read through its getter; nothing here sets a
 * field, so every value, and the nested coupon part, is null unless the parsed answer carried it.
 */
package com.weldemex.kuozhi.clean.bean;

/** One order: amounts in yuan, times in seconds, a coupon's deduction in fen. */
public class OrderDetailBean {
    private String sn;
    private String status;
    private String title;
    private String name;
    private String price_amount;
    private String pay_amount;
    private String created_time;
    private String pay_time;
    private String payment;
    /**
     * The coupon part of the order, which holds only the deducted amount; it stays null for an
     * order whose answer has no deducts object, so read it with a null check.
     */
    private DeductsBean deducts;

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPrice_amount() {
        return price_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPayment() {
        return payment;
    }

    public DeductsBean getDeducts() {
        return deducts;
    }

    public static class DeductsBean {
        private String deduct_amount;

        public String getDeduct_amount() {
            return deduct_amount;
        }
    }
}
