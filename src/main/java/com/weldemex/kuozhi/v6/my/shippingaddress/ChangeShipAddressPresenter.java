/*
 * Sends an update for one shipping address to the server and reports the outcome to its view. Each
 * request attaches the app token, runs on the IO scheduler, delivers on the main thread, and is
 * bound to the hosting activity's lifecycle. The view's loading indicator is shown at start and
 * hidden on error or completion.
 */
package com.weldemex.kuozhi.v6.my.shippingaddress;

import com.blankj.utilcode.util.LogUtils;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeShipAddressPresenter implements ChangeShipAddressContract.Presenter {

    private ChangeShipAddressContract.View mView;
    private LifecycleProvider<ActivityEvent> mActivityLifeProvider;

    public ChangeShipAddressPresenter(ChangeShipAddressContract.View view) {
        // The view must also be a BaseActivity, or this cast throws ClassCastException. The
        // lifecycle provider is built from that activity.
        mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider(((BaseActivity) view));
        mView = view;
    }

    @Override
    public void changeAddressInfo(String addrId, HashMap<String, String> params) {
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class).changeUserAddress(addrId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<AddressInfo>() {
                    @Override
                    public void onStart() {
                        LogUtils.d("ChangeShipAddressPresenter", "onStart");
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        LogUtils.d("ChangeShipAddressPresenter", "onNext");
                        // Every server response is passed on as success whatever its code, so the
                        // view must inspect AddressInfo itself.
                        mView.changeAddressInfoSuccess(addressInfo);
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("ChangeShipAddressPresenter", "onError");
                        // Loading is hidden before the failure message goes to the view.
                        mView.hideLoading();
                        mView.changeAddressInfoFailed(msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        LogUtils.d("ChangeShipAddressPresenter", "onCompleted");
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Nothing is set up or torn down here. Request lifetime is handled by the lifecycle binding in
     * changeAddressInfo.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
