/*
 * Package-private contract: a presenter creates and pays an order from method, key and price, and
 * its view toggles loading, reports completion and opens an Alipay URL.
 */
package com.weldemex.kuozhi.clean.module.order.payments;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;

interface PaymentsContract {
    interface Presenter extends BasePresenter {

        void createOrderAndPay(final String payMethod, String key, float price);

    }

    interface View extends BaseView<PaymentsContract.Presenter> {
        void showLoadDialog(boolean show);

        void sendBroad();

        void goToAlipay(String url);
    }
}
