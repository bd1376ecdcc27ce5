package com.weldemex.kuozhi.v6.bean;

import java.util.List;

/** The user's coupons of one status. */
public class CouponBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A coupon: "discount" (rate is the discount) or "minus" (rate is the yuan taken off); times in seconds. */
    public static class DataBean {
        private String name;
        private String type;
        private String rate;
        private String createdTime;
        private String deadline;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getRate() {
            return rate;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getDeadline() {
            return deadline;
        }
    }
}
