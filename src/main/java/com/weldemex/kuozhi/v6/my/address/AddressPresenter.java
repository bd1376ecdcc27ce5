/*
 * Runs the three address requests against V6Api with the app token header, working on the io
 * scheduler and delivering results on the main thread. Each constructor stores one view and builds
 * one lifecycle provider from it. An instance can therefore serve only the request for the view it
 * was built with: getUserAddress needs the fragment provider, while add and change need the
 * activity provider. Every request shows loading on start, hides it on error or completion, and
 * hands the response or message to the matching view callback.
 */
package com.weldemex.kuozhi.v6.my.address;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.AddressInfo;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter implements AddressContract.Presenter {
  /**
   * Set only by the AddAddressView and ChangeAddressView constructors.
   */
  private LifecycleProvider<ActivityEvent> mActivityLifeProvider;
  /**
   * Set only by the GetAddressView constructor.
   */
  private LifecycleProvider<FragmentEvent> mFragmentLifeProvider;

  private AddressContract.GetAddressView getAddressView;
  private AddressContract.AddAddressView addAddressView;
  private AddressContract.ChangeAddressView mChangeAddressView;

  public AddressPresenter(AddressContract.GetAddressView getAddressView) {
    this.getAddressView = getAddressView;
    // The cast requires the GetAddressView to also be a NaviComponent, from which the fragment
    // lifecycle provider is created.
    mFragmentLifeProvider = NaviLifecycle.createFragmentLifecycleProvider((NaviComponent) getAddressView);
  }

  public AddressPresenter(AddressContract.AddAddressView addAddressView) {
    // The cast requires the view to be a BaseActivity.
    mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) addAddressView);
    this.addAddressView = addAddressView;
  }

  public AddressPresenter(AddressContract.ChangeAddressView mChangeAddressView) {
    this.mChangeAddressView = mChangeAddressView;
    mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) mChangeAddressView);
  }

  @Override
  public void changeAddressInfo(String id,HashMap<String,String> mapbody) {
    // bindToLifecycle ends the subscription at the activity event that closes the phase in which
    // the request started, so later results are not delivered to the view.
    HttpUtils.getInstance()
        .addTokenHeader(WeldemexApp.app.token)
        .createApi(V6Api.class)
        .changeUserAddress(id,mapbody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mActivityLifeProvider.bindToLifecycle())
        .subscribe(new SubscriberProcessor<AddressInfo>() {
          @Override
          public void onStart() {
            mChangeAddressView.showLoading();
          }

          @Override
          public void onNext(AddressInfo addressInfo) {
            // The response is passed on whatever its code is, and the view interprets the code.
            mChangeAddressView.changeAddressInfoSuccess(addressInfo);
          }

          @Override
          public void onError(String message) {
            // Hiding here as well as in onCompleted makes sure a failed request also closes the
            // loading dialog.
            mChangeAddressView.hideLoading();
            mChangeAddressView.changeAddressInfoFailed(message);
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            mChangeAddressView.hideLoading();
          }
        });
  }

  @Override
  public void addAddressInfo(HashMap<String, String> hashMap) {
    // This request is bound until DESTROY rather than to the current phase. Its result still
    // arrives if the activity is paused or stopped mid-request.
    HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(V6Api.class).addUserAddress(hashMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mActivityLifeProvider.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new SubscriberProcessor<AddressInfo>() {
          @Override
          public void onStart() {
            addAddressView.showLoading();
          }

          @Override
          public void onNext(AddressInfo addressInfo) {
            addAddressView.addAddressInfoSuccess(addressInfo);
          }

          @Override
          public void onError(String message) {
            addAddressView.hideLoading();
            addAddressView.addAddressInfoFailed(message);
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            addAddressView.hideLoading();
          }
        });
  }

  @Override
  public void getUserAddress() {
    // Bound through mFragmentLifeProvider, which exists only when the GetAddressView constructor
    // was used.
    HttpUtils.getInstance()
        .addTokenHeader(WeldemexApp.app.token)
        .createApi(V6Api.class)
        .getUserAddress()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mFragmentLifeProvider.bindToLifecycle())
        .subscribe(new SubscriberProcessor<AddressInfo>() {

          @Override
          public void onStart() {
            getAddressView.showLoading();
          }

          @Override
          public void onNext(AddressInfo addressInfo) {
            getAddressView.getUserAddressSuccess(addressInfo);
          }

          @Override
          public void onError(String message) {
            getAddressView.hideLoading();
            getAddressView.getUserAddressFailed(message);
          }

          @Override
          public void onCompleted() {
            super.onCompleted();
            getAddressView.hideLoading();
          }
        });
  }

  /**
   * Both hooks are empty, and subscriptions end through the lifecycle bindings instead.
   */
  @Override
  public void subscribe() {

  }

  @Override
  public void unsubscribe() {

  }
}
