/*
 * Presenter for the pay-password dialogs: the constructor's tip decides which view field is set
 * and builds a lifecycle provider from that view. The order flow posts the order parameters, reads
 * the returned order id and chains a goPay request. Both requests run on the io scheduler, and the
 * result reaches the view on the main thread through responseDeal. The password methods each call
 * one V6Api endpoint and pass success or failure to the matching view. Only the field for the
 * given tip is set, so each instance must be used just for the calls of the view it was built
 * with.
 */
package com.weldemex.kuozhi.clean.module.order.payments;

import android.text.TextUtils;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.api.OrderApi;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.OrderInfo;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseDialogFragment;
import com.weldemex.kuozhi.clean.module.base.BaseView;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmOrderContract;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.selrivel.common.encrypt.XXTEA;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayPasswordPresenter implements ConfirmOrderContract.PayPresenter {

    /**
     * Compared with the payment argument; only this value adds the coin amount and encrypted
     * password to the request.
     */
    static final String COIN = "coin";
    private static final String ORDER_ID = "id";
    private static final String COUPON_CODE = "couponCode";
    private static final String COIN_PAYAMOUNT = "coinPayAmount";
    private static final String PAY_PASSWORD = "payPassword";
    private static final String PAYMENT = "payment";
    private static final String TARGET_TYPE = "targetType";
    private static final String TARGET_ID = "targetId";
    private static final String LEARN_ID = "learn_id";
    private static final String STATUS = "status";
    private static final String STATUS_PAID = "paid";
    /**
     * Only one of these five view fields is set, chosen by the constructor's tip.
     */
    protected ConfirmOrderContract.PayView mView;
    protected ConfirmOrderContract.SetPayView mSetView;
    protected ConfirmOrderContract.ChangePayView mChangeView;
    protected ConfirmOrderContract.FindBackPayView mFindBackView;
    protected ConfirmOrderContract.ResetView mResetView;
    /**
     * Composed into every request, so results stop reaching a view once its fragment's lifecycle
     * ends.
     */
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;

    /**
     * tip must be "pay", "set", "change", "find" or "reset", and view must be a BaseDialogFragment
     * of the matching contract; any other tip leaves every view field and the provider null.
     */
    public PayPasswordPresenter(BaseView view, String tip) {
        if (TextUtils.equals(tip, "pay")) {
            mView = (ConfirmOrderContract.PayView) view;
            fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseDialogFragment) mView);
        }
        if (TextUtils.equals(tip, "set")) {
            mSetView = (ConfirmOrderContract.SetPayView) view;
            fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseDialogFragment) mSetView);
        }
        if (TextUtils.equals(tip, "change")) {
            mChangeView = (ConfirmOrderContract.ChangePayView) view;
            fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseDialogFragment) mChangeView);
        }
        if (TextUtils.equals(tip, "find")) {
            mFindBackView = (ConfirmOrderContract.FindBackPayView) view;
            fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseDialogFragment) mFindBackView);
        }
        if (TextUtils.equals(tip, "reset")) {
            mResetView = (ConfirmOrderContract.ResetView) view;
            fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseDialogFragment) mResetView);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


    /**
     * Variant without a learn id; on error it shows the fixed password-error string instead of the
     * server message.
     */
    @Override
    public void createOrderAndPay(final int mCouponPosition, final OrderInfo mOrderInfo, final String payment, final String password, final float orderPrice) {
        Map<String, String> parameter = createParameter(mCouponPosition, payment, password, orderPrice, mOrderInfo);
        // observeOn(io) before flatMap keeps the chained goPay request off the main thread; only
        // the final result is moved to the main thread.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(OrderApi.class)
                .createOrder(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .flatMap(new Func1<JsonObject, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(JsonObject jsonObject) {
                        // A non-null create response must hold an "id" member, read as a string,
                        // which becomes the order id for goPay.
                        if (jsonObject != null) {
                            String id = jsonObject.get(ORDER_ID).getAsString();
                            return HttpUtils.getInstance()
                                    .addTokenHeader(WeldemexApp.app.token)
                                    .createApi(OrderApi.class)
                                    .goPay(id, mOrderInfo.targetType, payment);

                        } else {
                            // A null create response hides the loader and shows the pay-failure
                            // toast instead of starting payment.
                            mView.showLoadDialog(false);
                            mView.showToast(R.string.pay_fail);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    // Any failure in either request ends here; the loader is hidden so the dialog
                    // does not stay blocked.
                    @Override
                    public void onError(String string) {
                        mView.showLoadDialog(false);
                        mView.showToast(R.string.password_error_hint);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The goPay response is checked for a "paid" status before the view is
                        // told of success.
                        responseDeal(jsonObject);
                    }
                });
    }


    /**
     * Variant used by the password dialog; it adds the learn id to the parameters and shows the
     * server's error message on failure.
     */
    @Override
    public void createOrderAndPay(final int mCouponPosition, final OrderInfo mOrderInfo, final String payment, final String password, final float orderPrice, final int mLearnId) {
        Map<String, String> parameter = createParameter(mCouponPosition, payment, password, orderPrice, mOrderInfo, mLearnId);
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(OrderApi.class)
                .createOrder(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .flatMap(new Func1<JsonObject, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            String id = jsonObject.get(ORDER_ID).getAsString();
                            return HttpUtils.getInstance()
                                    .addTokenHeader(WeldemexApp.app.token)
                                    .createApi(OrderApi.class)
                                    .goPay(id, mOrderInfo.targetType, payment);
                        } else {
                            mView.showLoadDialog(false);
                            mView.showToast(R.string.pay_fail);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onError(String string) {
                        mView.showLoadDialog(false);
                        // Unlike the five-argument variant, the message comes from
                        // SubscriberProcessor's error string rather than a fixed resource.
                        mView.showToast(string);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        responseDeal(jsonObject);
                    }
                });
    }


    /**
     * Sends the multipart form and reports to the view set by the "set" tip.
     */
    @Override
    public void setPayPassword(List<MultipartBody.Part> partList) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .setPayPassword(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mSetView.setPayPasswordSuccess(jsonObject);
                    }

                    @Override
                    public void onError(String msg) {
                        mSetView.setPayPasswordFailed(msg);
                    }
                });
    }

    /**
     * Passes all three password strings to the server, which decides if they are valid; results go
     * to the "change" view.
     */
    @Override
    public void changePayPassword(String oldpwd, String newpwd, String newpwdagain) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .changePayPassword(oldpwd, newpwd, newpwdagain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mChangeView.changePayPasswordSuccess(jsonObject);
                    }

                    @Override
                    public void onError(String msg) {
                        mChangeView.changePayPasswordFailed(msg);
                    }
                });
    }

    /**
     * Results go to the view set by the "reset" tip, not the one set by "find".
     */
    @Override
    public void findBackPassword(String login, String pay, String again) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .findBackPassword(login, pay, again)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mResetView.findBackPasswordSuccess(jsonObject);
                    }

                    @Override
                    public void onError(String msg) {
                        mResetView.findBackPasswordFailed(msg);
                    }
                });
    }

    /**
     * Results go to the view set by the "find" tip.
     */
    @Override
    public void Verificationcode(List<MultipartBody.Part> partList) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .Verificationcode(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<JsonObject>bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mFindBackView.VerificationcodeSuccess(jsonObject);
                    }

                    @Override
                    public void onError(String msg) {
                        mFindBackView.VerificationcodeFailed(msg);
                    }
                });
    }

    /**
     * Builds the create-order form. A coupon code is added only when the position is not -1 and
     * the list is non-empty; the position must then be a valid index, since get throws otherwise.
     * With position 1 and two coupons, the second coupon's code is sent. For coin payment the
     * amount is sent from float concatenation, so 10f becomes "10.0" and 12.5f becomes "12.5". The
     * password is sent only as XXTEA ciphertext in Base64. payment, appPay "Y", targetType and
     * targetId are added every time.
     */
    private Map<String, String> createParameter(final int mCouponPosition, final String payment, final String password, final float orderPrice, final OrderInfo mOrderInfo) {
        Map<String, String> parameter = new HashMap<>();

        if (mCouponPosition != -1 && mOrderInfo.availableCoupons != null && mOrderInfo.availableCoupons.size() > 0) {
            parameter.put(COUPON_CODE, mOrderInfo.availableCoupons.get(mCouponPosition).code);
        }

        if (COIN.equals(payment)) {
            parameter.put(COIN_PAYAMOUNT, orderPrice + "");
            parameter.put(PAY_PASSWORD, XXTEA.encryptToBase64String(password, "XXTEA_KEY_PLACEHOLDER"));
        }

        parameter.put(PAYMENT, payment);
        parameter.put("appPay", "Y");
        parameter.put(TARGET_TYPE, mOrderInfo.targetType);
        parameter.put(TARGET_ID, mOrderInfo.targetId + "");

        return parameter;
    }

    /**
     * Same form as the five-argument builder, plus learn_id when the learn id is non-zero; a learn
     * id of 7 adds learn_id "7", a learn id of 0 adds nothing.
     */
    private Map<String, String> createParameter(final int mCouponPosition, final String payment, final String password, final float orderPrice, final OrderInfo mOrderInfo, final int mLearnId) {
        Map<String, String> parameter = new HashMap<>();

        if (mCouponPosition != -1 && mOrderInfo.availableCoupons != null && mOrderInfo.availableCoupons.size() > 0) {
            parameter.put(COUPON_CODE, mOrderInfo.availableCoupons.get(mCouponPosition).code);
        }

        if (COIN.equals(payment)) {
            parameter.put(COIN_PAYAMOUNT, orderPrice + "");
            parameter.put(PAY_PASSWORD, XXTEA.encryptToBase64String(password, "XXTEA_KEY_PLACEHOLDER"));
        }

        if (mLearnId != 0) {
            parameter.put(LEARN_ID, String.valueOf(mLearnId));
        }

        parameter.put(PAYMENT, payment);
        parameter.put("appPay", "Y");
        parameter.put(TARGET_TYPE, mOrderInfo.targetType);
        parameter.put(TARGET_ID, mOrderInfo.targetId + "");

        return parameter;
    }

    /**
     * The loader is hidden for every response, but only a "paid" status shows the success toast
     * and calls sendBroad. Any other status closes the loader without a message and leaves the
     * dialog open.
     */
    private void responseDeal(JsonObject jsonObject) {
        mView.showLoadDialog(false);
        String status = jsonObject.get(STATUS).getAsString();
        if (STATUS_PAID.equals(status)) {
            mView.showToast(R.string.join_success);
            mView.sendBroad();
        }
    }

}
