/*
 * Groups the presenter and view interfaces for the order screens. Presenter and View drive the
 * paged order list with its delete and continue-payment actions, while GetOrderDetailPresenter and
 * GetOrderDetailView fetch and show one order's details. Each view gets a result either as a
 * success callback carrying a bean or as a failure callback carrying a message string.
 */
package com.weldemex.kuozhi.v6.my.myorder;

import com.weldemex.kuozhi.clean.bean.OrderDetailBean;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.weldemex.kuozhi.v6.bean.BugOverItemBean;
import com.weldemex.kuozhi.v6.bean.CodeBean;

import java.util.HashMap;

public class BugOverContract {
    public interface Presenter extends BasePresenter {
        void getOrderInfo(HashMap<String,String> map);
        void deleteOrderInfo(String id);
        /**
         * The arguments are trade serial number, target type, payment method and target id, in
         * that order.
         */
        void continueToPay(String id,String targrtType,String payment,String targetId);
    }
    public interface View extends BaseView<Presenter> {
        void getOrderInfoSuccess(BugOverItemBean bugOverItemBean);
        void getOrderInfoFailed(String failed);
        void deleteOrderInfoSuccess(CodeBean codeBean);
        void deleteOrderInfoFailed(String failed);
        void continueToAlipay(String data, String targetTyId, String targetType);
        void continueToWeChatpay(String url, String sn, String targetTyId, String targetType);
    }
    public interface GetOrderDetailPresenter extends BasePresenter{
        void getOrderDetail(String orderNo);
    }
    public interface GetOrderDetailView extends BaseView<GetOrderDetailPresenter>{
        void getOrderDetailSuccess(OrderDetailBean orderDetailBean);
        void getOrderDetailFailed(String failed);
    }
}
