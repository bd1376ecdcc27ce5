/*
 * Sends order requests for two kinds of screen and passes each result to a view callback. Each
 * request adds the current token header, builds an API through HttpUtils, runs on the io scheduler
 * and is observed on the main thread. Which fields get set depends on the constructor. The View
 * constructor sets mView and a fragment lifecycle provider, used by getOrderInfo and
 * deleteOrderInfo, while continueToPay's results also go to mView. The GetOrderDetailView
 * constructor sets getOrderDetailView and an activity lifecycle provider, used only by
 * getOrderDetail. Each constructor leaves the other pair null, so one presenter serves only one
 * kind of screen.
 */
package com.weldemex.kuozhi.v6.my.myorder;

import com.blankj.utilcode.util.LogUtils;
import com.weldemex.kuozhi.clean.api.OrderApi;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.OrderDetailBean;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.bean.BugOverItemBean;
import com.weldemex.kuozhi.v6.bean.CodeBean;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BugOverPresenter implements BugOverContract.Presenter, BugOverContract.GetOrderDetailPresenter {

    private static final String TAG = "BugOverPresenter";
    private BugOverContract.View mView;
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;
    private BugOverContract.GetOrderDetailView getOrderDetailView;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    public BugOverPresenter(BugOverContract.View view) {
        this.mView = view;
        // The cast requires the view to be a BaseFragment. Requests composed with bindToLifecycle
        // on this provider are unsubscribed when that fragment reaches the matching teardown
        // event.
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment<BugOverContract.Presenter>) mView);
    }

    public BugOverPresenter(BugOverContract.GetOrderDetailView getOrderDetailView) {
        this.getOrderDetailView = getOrderDetailView;
        // On the detail screen the view must be a BaseActivity, whose lifecycle bounds
        // getOrderDetail requests in the same way.
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) getOrderDetailView);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void getOrderInfo(HashMap<String, String> pageMap) {
        // The token is read from WeldemexApp.app at call time, so each request carries the current
        // one.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getOderInfo(pageMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<BugOverItemBean>bindToLifecycle())
                .subscribe(new SubscriberProcessor<BugOverItemBean>() {

                    @Override
                    public void onError(String e) {
                        // SubscriberProcessor delivers the error as a message string. The fragment
                        // shows it and rolls back its page index.
                        mView.getOrderInfoFailed(e);
                    }

                    @Override
                    public void onNext(BugOverItemBean bugOverItemBean) {
                        mView.getOrderInfoSuccess(bugOverItemBean);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading hooks are paired with the subscription's start and
                        // completion, and the super calls keep SubscriberProcessor's own handling
                        // of both.
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Deletes the given order and reports through deleteOrderInfoSuccess or deleteOrderInfoFailed.
     * It composes with the fragment lifecycle provider, so it needs the View constructor.
     */
    @Override
    public void deleteOrderInfo(String orderNo) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .deleteOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.<CodeBean>bindToLifecycle())
                .subscribe(new SubscriberProcessor<CodeBean>() {
                    @Override
                    public void onError(String e) {
                        mView.deleteOrderInfoFailed(e);
                        LogUtils.d(TAG, "onError");
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        mView.deleteOrderInfoSuccess(codeBean);
                        LogUtils.d(TAG, "onNext");
                    }
                });
    }

    /**
     * Requests payment data for an order using the chosen payment method and hands the JSON
     * response to responseDeal. This request is not composed with a lifecycle provider.
     */
    @Override
    public void continueToPay(String id, String targetType, String payment, final String targetTyId) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(OrderApi.class)
                .goPay(id, targetType, payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        responseDeal(jsonObject, payment, targetTyId, targetType);
                    }

                    @Override
                    public void onError(String e) {
                        LogUtils.d("continueToPay", e);
                    }
                });
    }

    /**
     * Chooses the pay flow by the payment string; any value other than alipay or wechat produces
     * no callback. Each branch reads its fields with get(...).getAsString(), so a response without
     * the named field fails here.
     */
    private void responseDeal(JsonObject jsonObject, String payment, String targetTyId, String targetType) {
        if ("alipay".equals(payment)) {
            String paymentHtml = jsonObject.get("paymentHtml").getAsString();
            // The pattern "post" is literal and case-sensitive, and replaceFirst changes only the
            // first match: method="post" becomes method="get", while "POST" stays unchanged.
            Matcher m = Pattern.compile("post").matcher(paymentHtml);
            String s = m.replaceFirst("get");
            mView.continueToAlipay(s, targetTyId, targetType);
        }
        if ("wechat".equals(payment)) {
            String paymentUrl = jsonObject.get("paymentUrl").getAsString();
            String sn = jsonObject.get("sn").getAsString();
            // The relative paymentUrl is joined to a fixed host prefix, and sn is passed on
            // separately.
            mView.continueToWeChatpay("http://school.example" + paymentUrl, sn, targetTyId, targetType);
        }
    }

    /**
     * Loads one order's detail. It is the only method that uses getOrderDetailView and the
     * activity lifecycle provider, so it needs the GetOrderDetailView constructor.
     */
    @Override
    public void getOrderDetail(String orderNo) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.<OrderDetailBean>bindToLifecycle())
                .subscribe(new SubscriberProcessor<OrderDetailBean>() {
                    @Override
                    public void onError(String e) {
                        getOrderDetailView.getOrderDetailFailed(e);
                        LogUtils.d(TAG, "onError");
                    }

                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        getOrderDetailView.getOrderDetailSuccess(orderDetailBean);
                        LogUtils.d(TAG, "onNext");
                    }
                });
    }
}
