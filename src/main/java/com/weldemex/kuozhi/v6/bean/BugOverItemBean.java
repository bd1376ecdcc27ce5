/*
 * Holds one page of the user's orders. The outer list holds DataBean entries, and each exposes its
 * fields through getters only. Neither class has setters or constructor arguments, so nothing in
 * it fills the fields by hand.
 */
package com.weldemex.kuozhi.v6.bean;

import java.util.List;

/** One page of the user's orders. */
public class BugOverItemBean {
    /**
     * Stays null unless filled in, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** An order; trade_sn and payment are null until a payment was started. */
    public static class DataBean {
        private String id;
        private String sn;
        private String title;
        private String created_time;
        /**
         * Two creation-time fields, created_time and createdTime, sit side by side. Each getter
         * returns only its own field, so one may be null while the other is set.
         */
        private String createdTime;
        private String expiryValue;
        /**
         * Amounts are kept as the strings received and must be parsed before any arithmetic.
         */
        private String price_amount;
        private String pay_amount;
        private String trade_sn;
        private String payment;
        private String targetType;
        private String targetId;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getExpiryValue() {
            return expiryValue;
        }

        public String getPrice_amount() {
            return price_amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getTrade_sn() {
            return trade_sn;
        }

        public String getPayment() {
            return payment;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
