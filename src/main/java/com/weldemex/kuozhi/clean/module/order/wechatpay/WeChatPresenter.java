/*
 * Runs the payment-status request for WeChatPayActivity. getIsPay calls V6Api with the session
 * token header on an io thread, delivers on the main thread, and passes the result or the error to
 * the view. The request is bound to the activity's lifecycle, so it stops along with the activity.
 */
package com.weldemex.kuozhi.clean.module.order.wechatpay;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.google.gson.JsonObject;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeChatPresenter implements WeChatContract.Presenter {
    private WeChatContract.View mView;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    public WeChatPresenter(WeChatContract.View view) {
        mView = view;
        // The view must also be a NaviComponent or this cast throws; the provider it yields is the
        // one bindToLifecycle uses below.
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((NaviComponent) view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getIsPay(String sn) {
        // bindToLifecycle unsubscribes at the lifecycle event opposite to the one at subscription
        // time, so a reply that arrives after that never reaches mView.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(V6Api.class)
                .getIsPay(sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.getIsPaySuccess(jsonObject);
                    }

                    @Override
                    public void onError(String error) {
                        mView.getIsPayFailed(error);
                    }
                });
    }

}
