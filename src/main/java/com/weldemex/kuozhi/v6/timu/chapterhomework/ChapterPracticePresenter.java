/*
 * Fetches a course's chapter list and a chapter's question classification from the V6 API and
 * hands each result or error message to the view. Both requests share one pipeline: add the app
 * token header, run the call on the IO scheduler, deliver on the Android main thread, and bind to
 * the activity lifecycle so the subscription ends with the activity. The constructor casts the
 * view to a NaviComponent, so the view must be a Navi-aware activity. subscribe and unsubscribe do
 * nothing, so teardown relies on the lifecycle binding.
 */
package com.weldemex.kuozhi.v6.timu.chapterhomework;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.QuestionClassify;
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

public class ChapterPracticePresenter implements ChapterPracticeContact.Presenter{
    private ChapterPracticeContact.View mView;
    private LifecycleProvider<ActivityEvent> mActivityLifeProvider;

    public ChapterPracticePresenter(ChapterPracticeContact.View view) {
        this.mView = view;
        // The cast throws ClassCastException if the view is not a NaviComponent; the provider
        // tracks that activity's events for both requests.
        mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((NaviComponent) view);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getChapterList(String courseId) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getChapterList(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.<JsonObject>bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        // Runs before the request is made, so the loading state appears before any
                        // result or error.
                        mView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        mView.getChapterListFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The whole JSON response is passed through unparsed; the view decides how
                        // to read it.
                        mView.getChapterListSuccess(jsonObject);
                    }

                    // Loading is hidden on completion and on error.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getQuestionClassify(String chapterId) {
        // Unlike getChapterList, this request shows no loading indicator and has no onCompleted
        // override; it only reports success or failure.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getQuestionClassify(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.<QuestionClassify>bindToLifecycle())
                .subscribe(new SubscriberProcessor<QuestionClassify>() {

                    @Override
                    public void onError(String msg) {
                        mView.getQuestionClassifyFailed(msg);
                    }

                    @Override
                    public void onNext(QuestionClassify questionClassify) {
                        mView.getQuestionClassifySuccess(questionClassify);
                    }
                });
    }
}
