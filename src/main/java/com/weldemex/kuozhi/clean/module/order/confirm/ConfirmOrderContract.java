package com.weldemex.kuozhi.clean.module.order.confirm;

import com.google.gson.JsonObject;
import com.weldemex.kuozhi.clean.bean.OrderInfo;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Paying for an order: the presenter makes the order and pays it, and keeps the user's pay
 * password (set, change, and find back by SMS then reset); each dialog of the flow is one view.
 */
public interface ConfirmOrderContract {

    interface PayPresenter extends BasePresenter {
        void createOrderAndPay(int couponPosition, OrderInfo orderInfo, String payment, String password, float orderPrice);

        /** learnId names the rebuild application the order pays for (0: none). */
        void createOrderAndPay(int couponPosition, OrderInfo orderInfo, String payment, String password, float orderPrice, int learnId);

        void setPayPassword(List<MultipartBody.Part> partList);

        void changePayPassword(String oldPassword, String newPassword, String newPasswordAgain);

        void findBackPassword(String loginPassword, String payPassword, String payPasswordAgain);

        void Verificationcode(List<MultipartBody.Part> partList);
    }

    interface PayView extends BaseView<PayPresenter> {
        void showLoadDialog(boolean show);

        void showToast(int stringId);

        void showToast(String text);

        /** The order is paid. */
        void sendBroad();
    }

    interface SetPayView extends BaseView<PayPresenter> {
        void setPayPasswordSuccess(JsonObject jsonObject);

        void setPayPasswordFailed(String message);
    }

    interface ChangePayView extends BaseView<PayPresenter> {
        void changePayPasswordSuccess(JsonObject jsonObject);

        void changePayPasswordFailed(String message);
    }

    interface FindBackPayView extends BaseView<PayPresenter> {
        void VerificationcodeSuccess(JsonObject jsonObject);

        void VerificationcodeFailed(String message);
    }

    interface ResetView extends BaseView<PayPresenter> {
        void findBackPasswordSuccess(JsonObject jsonObject);

        void findBackPasswordFailed(String message);
    }
}
