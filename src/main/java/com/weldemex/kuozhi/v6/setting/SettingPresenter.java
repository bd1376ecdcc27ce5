/*
 * Sends a password-change request for the settings screen and passes the outcome back to its view.
 * The constructor builds an activity lifecycle provider from the view, so the view must be a
 * BaseActivity. changePassword adds the app-wide token to an API call, runs it on an IO thread and
 * delivers results on the main thread. It also binds the call to that activity's lifecycle. The
 * view sees showLoading first, then success or failure, with hideLoading on both error and
 * completion.
 */
package com.weldemex.kuozhi.v6.setting;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter implements SettingContract.ChangePwdPresenter {
    private SettingContract.ChangePwdView changePwdView;
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    public SettingPresenter(SettingContract.ChangePwdView changePwdView) {
        this.changePwdView = changePwdView;
        // The cast throws ClassCastException for any view that is not a BaseActivity, and the
        // provider follows that activity's lifecycle events.
        this.activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider(((BaseActivity) this.changePwdView));

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void changePassword(HashMap<String, String> pwdMap) {
        // The token is read from the application object at call time, so each request carries
        // whatever token is current then.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .changePassword(pwdMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        changePwdView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        changePwdView.changePasswordSuccess(jsonObject);
                    }

                    // Rx does not deliver onCompleted after an error, so this path has to hide the
                    // loading indicator itself before reporting the message.
                    @Override
                    public void onError(String e) {
                        changePwdView.hideLoading();
                        changePwdView.changePasswordFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        changePwdView.hideLoading();
                    }
                });
    }
}
