/*
 * Declares the two view/presenter contracts for the coupon screens. One pair loads a coupon list
 * from a map of query parameters. The other pair redeems a coupon code and gets back the raw JSON
 * reply.
 */
package com.weldemex.kuozhi.v6.my.mycoupon;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.weldemex.kuozhi.v6.bean.CouponBean;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class CouponContract {

    /**
     * 获取优惠券列表
     */
    interface View extends BaseView<Presenter>{

        void getCouponInfoSuccess(CouponBean couponBean);
        void getCouponInfoFailed(String errMsg);
    }

    interface Presenter extends BasePresenter{

        /**
         * The map holds the request's query parameters; the list fragments put a single "status"
         * entry in it to choose which group of coupons comes back.
         */
        void getCouponInfo(HashMap<String,String>map);

    }

    /**
     * 兑换优惠券
     */
    interface ExChangeView extends BaseView<Presenter> {

        /**
         * Gets the whole reply body as JSON, so the view has to read its own status code and
         * message out of it.
         */
        void exchangeCouponInfoSuccess(JsonObject couponBean);
        void exchangeCouponInfoFailed(String errMsg);

    }

    interface ExChangePresenter extends BasePresenter {

        void exchangeCouponInfo(String code);

    }
}
