/*
 * Serves RealTestActivity's two requests over the V6 API with the stored login token and relays
 * each result to the view. Both requests run on the io scheduler, deliver on the main thread and
 * are bound to the activity's lifecycle through the provider built in the constructor. Only the
 * paper-list request drives the loading dialog.
 */
package com.weldemex.kuozhi.v6.timu.realandimitate;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealTestPresenter implements RealTestContract.Presenter {
    private RealTestContract.RealTestView realTestView;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    public RealTestPresenter(RealTestContract.RealTestView realTestView) {
        this.realTestView = realTestView;
        // The view is cast to BaseActivity to build the lifecycle provider, so any view passed in
        // must be a BaseActivity, or the cast throws ClassCastException.
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) realTestView);
    }

    @Override
    public void showRealTest(HashMap<String, String> map) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .showRealTest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        // onStart runs at subscribe time, before the request goes out, so the
                        // dialog covers the whole call.
                        realTestView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject timuItem) {
                        realTestView.showRealTestSuccess(timuItem);
                    }

                    @Override
                    public void onError(String message) {
                        // Errors reach the view as text. The dialog is dismissed here and from
                        // onCompleted.
                        realTestView.hideLoading();
                        realTestView.showRealTestFailed(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // On success the dialog closes here, after onNext has handed the reply to
                        // the view.
                        realTestView.hideLoading();
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getQuestionClassify(String chooseQuestionCategroy) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getQuestionClassify(chooseQuestionCategroy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<QuestionClassify>() {
                    @Override
                    public void onError(String message) {
                        // No hideLoading is needed here because this request never shows the
                        // dialog.
                        realTestView.getQuestionClassifyFailed(message);
                    }

                    @Override
                    public void onNext(QuestionClassify questionClassify) {
                        realTestView.getQuestionClassifySuccess(questionClassify);
                    }
                });
    }
}
