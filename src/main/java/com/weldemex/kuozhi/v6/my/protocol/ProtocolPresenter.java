/*
 * Fetches the agreement list with the user's token and forwards loading state, results and errors
 * to the view. The request runs on an IO thread, reports on the main thread and is tied to the
 * activity lifecycle, so the view passed in must also be a Navi component.
 */
package com.weldemex.kuozhi.v6.my.protocol;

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

public class ProtocolPresenter implements ProtocolContract.Presenter {

  private ProtocolContract.View mView;

  private LifecycleProvider<ActivityEvent> mActivityLifeProvider;

  public ProtocolPresenter(ProtocolContract.View mView) {
    this.mView = mView;
    // The cast throws unless the view is a NaviComponent; the provider lets bindToLifecycle end
    // the request when the activity reaches the matching teardown event.
    this.mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((NaviComponent) mView);
  }

  @Override
  public void subscribe() {
    HttpUtils.getInstance()
            .addTokenHeader(WeldemexApp.app.token)
            .createApi(V6Api.class)
            .getXieyi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mActivityLifeProvider.bindToLifecycle())
            .subscribe(new SubscriberProcessor<JsonObject>() {
              @Override
              public void onStart() {
                mView.showLoading();
              }

              @Override
              public void onNext(JsonObject jsonObject) {
                mView.getProtocolSuccess(jsonObject);
              }

              // Errors hide the dialog here because onCompleted, which hides it on success, does
              // not follow an error.
              @Override
              public void onError(String message) {
                mView.hideLoading();
                mView.getProtocolFailed(message);
              }

              @Override
              public void onCompleted() {
                super.onCompleted();
                mView.hideLoading();
              }
            });
  }


  @Override
  public void unsubscribe() {

  }


}
