package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** What an order for one target (a classroom or a course) would cost the user, before it is made. */
public class OrderInfo implements Serializable {
    public String targetType;
    public int targetId;
    public String title;
    /** 1 when the user has set a pay password. */
    public int hasPayPassword;
    /** The order's sum in each price type, e.g. RMB and Coin. */
    public Map<String, Float> sumPrice;
    public List<Coupon> availableCoupons;

    /** The order's sum in {@code type}, 0 when it has no price in it. */
    public float getSumPriceByType(String type) {
        Float sum = sumPrice == null ? null : sumPrice.get(type);
        return sum == null ? 0 : sum;
    }

    public static class Coupon implements Serializable {
        public String code;
    }
}
