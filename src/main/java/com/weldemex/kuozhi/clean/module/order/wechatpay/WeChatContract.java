/*
 * Pairs the payment-status check: the presenter's getIsPay queries an order by its sn, and the
 * view receives either the JSON reply or an error string.
 */
package com.weldemex.kuozhi.clean.module.order.wechatpay;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;
import com.google.gson.JsonObject;

public class WeChatContract {

    interface Presenter extends BasePresenter {
        void getIsPay(String sn);
    }

    interface View extends BaseView<WeChatContract.Presenter> {
        void getIsPaySuccess(JsonObject jsonObject);
        void getIsPayFailed(String error);
    }
}
