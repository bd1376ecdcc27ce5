/*
 * Runs the coupon network calls for both contracts and sends the results to whichever view the
 * presenter was built with. Each call adds the app's token header and runs on an IO thread.
 * Results come back on the main thread, and the call is bound to that view's lifecycle. The
 * constructor decides which view field and which lifecycle provider get set, and the other pair
 * stays null. So an instance built for the list may only call getCouponInfo, and one built for
 * redemption may only call exchangeCouponInfo.
 */
package com.weldemex.kuozhi.v6.my.mycoupon;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.bean.CouponBean;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One class implements both contracts. The constructor overload that is chosen decides which half
 * of it can be used.
 */
public class CouponPresenter implements CouponContract.Presenter, CouponContract.ExChangePresenter {

    private CouponContract.View mView;
    private CouponContract.ExChangeView mExchangeView;
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    /**
     * The list-view constructor leaves mExchangeView and activityEventLifecycleProvider null.
     */
    public CouponPresenter(CouponContract.View view) {
        mView = view;
        // The view must really be a BaseFragment, or this cast throws ClassCastException before
        // any request is made.
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment) mView);
    }


    /**
     * The redemption constructor leaves mView and fragmentEventLifecycleProvider null, and the
     * view must be a BaseActivity for the cast below.
     */
    public CouponPresenter(CouponContract.ExChangeView exChangeView) {
        mExchangeView = exChangeView;
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) mExchangeView);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * 获取优惠券列表
     */
    @Override
    public void getCouponInfo(HashMap<String, String> map) {
        // Binding to the fragment lifecycle drops the subscription when the fragment ends, so no
        // callbacks reach a view that is gone.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getCouponInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<CouponBean>() {
                    @Override
                    public void onStart() {
                        // The loading dialog is shown before the request goes out and is hidden on
                        // either terminal event.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CouponBean couponBean) {
                        mView.getCouponInfoSuccess(couponBean);
                    }

                    @Override
                    public void onError(String errMsg) {
                        // RxJava never calls onCompleted after an error, so the error path has to
                        // hide the loading state itself.
                        mView.hideLoading();
                        mView.getCouponInfoFailed(errMsg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.hideLoading();
                    }
                });
    }


    /**
     * 兑换优惠券
     */
    @Override
    public void exchangeCouponInfo(String code) {
        // Sends the code the user typed; the same threading and lifecycle binding apply, but they
        // are tied to the activity.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .exchangeCouponInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        mExchangeView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mExchangeView.exchangeCouponInfoSuccess(jsonObject);
                    }

                    @Override
                    public void onError(String errMsg) {
                        // Hides loading here for the same reason as in the list call: onCompleted
                        // does not follow an error.
                        mExchangeView.hideLoading();
                        mExchangeView.exchangeCouponInfoFailed(errMsg);

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mExchangeView.hideLoading();
                    }
                });
    }
}
