/*
 * Runs the two network calls of the teacher screens and sends their results back to whichever view
 * built it. Each constructor stores one view and makes a lifecycle provider from it, so a
 * presenter serves only one screen: getTeacherInfo works with the fragment constructor and
 * pushAppraiseTeacherInfo with the activity constructor, since each reads only the fields its own
 * constructor sets. Both calls add the app token header, run on an IO thread, deliver on the main
 * thread and are bound to the view's lifecycle.
 */
package com.weldemex.kuozhi.v6.my.myteacher;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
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

public class TeacherPresenter implements TeacherContract.GetTeacherPresenter {
    private TeacherContract.GetTeacherView getTeacherView;
    private TeacherContract.PushAppraiseView pushAppraiseView;
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    /**
     * The view must also be a BaseFragment, because it is cast to one to build the lifecycle
     * provider.
     */
    public TeacherPresenter(TeacherContract.GetTeacherView getTeacherView) {
        this.getTeacherView = getTeacherView;
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment) getTeacherView);
    }

    /**
     * The view must also be a BaseActivity, because it is cast to one to build the lifecycle
     * provider.
     */
    public TeacherPresenter(TeacherContract.PushAppraiseView pushAppraiseView) {
        this.pushAppraiseView = pushAppraiseView;
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) pushAppraiseView);
    }

    @Override
    public void getTeacherInfo() {
        // Reads the token from WeldemexApp at call time, so a token changed after the presenter
        // was built is still used. bindToLifecycle ends the subscription at the lifecycle event
        // that matches the one active when it subscribed, so callbacks stop once the view is gone.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getTeacherInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        getTeacherView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getTeacherView.getTeacherInfoSuccess(jsonObject);
                    }

                    // Loading is hidden here as well, because Rx calls either onError or
                    // onCompleted, not both.
                    @Override
                    public void onError(String error) {
                        getTeacherView.hideLoading();
                        getTeacherView.getTeacherInfoFailed(error);
                    }

                    // Hides loading after onNext has passed the response to the view.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getTeacherView.hideLoading();
                    }
                });
    }

    @Override
    public void pushAppraiseTeacherInfo(HashMap<String, Float> hashMap_code, HashMap<String, String> hashMap_info) {
        // Same pipeline as getTeacherInfo, but bound to the activity's lifecycle and reporting to
        // the appraise view; both maps are passed to the API as given.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .pushTeacherAppraise(hashMap_code,hashMap_info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        pushAppraiseView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        pushAppraiseView.pushAppraiseTeacherInfoSuccess(jsonObject);
                    }

                    @Override
                    public void onError(String error) {
                        pushAppraiseView.hideLoading();
                        pushAppraiseView.pushAppraiseTeacherInfoFailed(error);
                    }

                    // Runs after pushAppraiseTeacherInfoSuccess; if that call has already finished
                    // the activity, hideLoading still dismisses the dialog.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        pushAppraiseView.hideLoading();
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
