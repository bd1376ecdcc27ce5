/*
 * Fetches the current user's address for the fragment using RxJava. The request carries the app's
 * token header, runs on the io scheduler and delivers on the main thread. It is bound to the
 * fragment's lifecycle through Navi, so it is dropped once the fragment reaches the matching end
 * event. Results are handed to the view callbacks, which decide what to show.
 */
package com.weldemex.kuozhi.v6.my.shippingaddress;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShippingAddressPrestener implements ShippingAddressContract.Presenter {
    private LifecycleProvider<FragmentEvent> mFragmentLifeProvider;
    private ShippingAddressContract.View mView;

    public ShippingAddressPrestener(ShippingAddressContract.View view) {
        mView = view;
        // The cast throws ClassCastException when the view passed in is not a NaviComponent, so
        // the constructor needs a Navi-aware fragment.
        mFragmentLifeProvider = NaviLifecycle.createFragmentLifecycleProvider((NaviComponent) view);
    }

    @Override
    public void getUserAddress() {
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getUserAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragmentLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<AddressInfo>() {
                    @Override
                    public void onStart() {
                        // onStart runs when the subscription is made, so the loading dialog shows
                        // before the request goes out.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        // Every response is passed on as-is; checking the response code is left to
                        // the view.
                        mView.getUserAddressSuccess(addressInfo);
                    }

                    @Override
                    public void onError(String e) {
                        // The dialog is closed before the error callback, so the toast does not
                        // appear over a lingering loading dialog.
                        mView.hideLoading();
                        mView.getUserAddressFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The loading dialog is closed here after a normal completion, and in onError after a failure.
                        mView.hideLoading();
                    }
                });

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
