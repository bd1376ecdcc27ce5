/*
 * Presenter for the wrong-answer and collected-exercise screens. Each method builds an
 * authenticated V6Api request, runs it on the io scheduler, delivers the result on the Android
 * main thread and passes success or failure to a view callback. Which view is held depends on
 * which constructor ran. List and classification methods report to mView, while the collect,
 * uncollect, detail and removal methods report to detailView. Callers should only invoke methods
 * that match the view they passed. Every request is bound to the activity lifecycle through
 * mActivityLifeProvider, so a pending response is dropped once the activity reaches the matching
 * teardown event.
 */
package com.weldemex.kuozhi.v6.timu.wrongcollecthomework;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WrongOrCollectHomeworkPrenster implements WrongOrCollectHomeworkContract.Presenter {

    /**
     * List-screen view; stays null when the DetailView constructor was used.
     */
    private WrongOrCollectHomeworkContract.View mView;
    /**
     * Detail-screen view; stays null when the View constructor was used.
     */
    private WrongOrCollectHomeworkContract.DetailView detailView;

    /**
     * Created from the view's activity; every request composes bindToLifecycle() from it, which
     * unsubscribes at the lifecycle event opposite the one active when the request started.
     */
    private LifecycleProvider<ActivityEvent> mActivityLifeProvider;

    /**
     * The view must be a BaseActivity, because it is cast to one to create the lifecycle provider.
     */
    public WrongOrCollectHomeworkPrenster(WrongOrCollectHomeworkContract.View view) {
        this.mView = view;
        this.mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) view);
    }

    /**
     * Mirrors the list constructor for the detail view; mView stays null here, so the list methods
     * have no view to report to.
     */
    public WrongOrCollectHomeworkPrenster(WrongOrCollectHomeworkContract.DetailView detailView) {
        this.detailView = detailView;
        this.mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) detailView);
    }

    /**
     * Request lifetimes are tied to the activity inside each call, so nothing needs to be set up
     * here or released in unsubscribe.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getWrongHomeWorkList(String categroy) {
        // The category is sent as the only parameter, under the key "categoryId".
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", categroy);
        // The token is read from the application object on every call, so a token replaced later
        // is used by the next request.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getWrongHomeWorkList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    // The loading indicator appears before the request is sent.
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    // The raw JsonObject is handed over unparsed; reading its fields is left to
                    // the view.
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.getHomeWorkListSuccess(jsonObject);
                    }

                    // hideLoading runs both here and in onCompleted because a stream ends with
                    // exactly one of the two, so the indicator is cleared on either outcome.
                    @Override
                    public void onError(String e) {
                        mView.hideLoading();
                        mView.getHomeWorkListFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.hideLoading();
                    }
                });
    }

    /**
     * No loading indicator is shown for this request; only the typed QuestionClassify result or
     * the error text reaches mView.
     */
    @Override
    public void getQuestionClassify(String chooseQuestionCategroy) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getQuestionClassify(chooseQuestionCategroy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<QuestionClassify>() {
                    @Override
                    public void onError(String e) {
                        mView.getQuestionClassifyFailed(e);
                    }

                    @Override
                    public void onNext(QuestionClassify questionClassify) {
                        mView.getQuestionClassifySuccess(questionClassify);
                    }
                });
    }

    /**
     * Reports through the same getHomeWorkListSuccess and getHomeWorkListFailed callbacks as
     * getWrongHomeWorkList, so the list view handles both lists with one pair of handlers.
     */
    @Override
    public void getCollectExerciseList(HashMap<String, String> params) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getCollectExerciseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onError(String e) {
                        mView.hideLoading();
                        mView.getHomeWorkListFailed(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.getHomeWorkListSuccess(jsonObject);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Reports to detailView, so the presenter must have been built with the DetailView
     * constructor. The three values go to the API as separate arguments.
     */
    @Override
    public void collectExercise(String questionId, String targetId, String targetType) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .collectExercise(questionId, targetId, targetType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    // Collect, uncollect and both detail requests show and hide loading on
                    // detailView in the same way the list requests do on mView.
                    @Override
                    public void onStart() {
                        super.onStart();
                        detailView.showLoading();
                    }

                    @Override
                    public void onError(String e) {
                        detailView.hideLoading();
                        detailView.collectExerciseFailed(e);
                    }


                    @Override
                    public void onNext(JsonObject jsonObject) {
                        detailView.collectExerciseSuccess(jsonObject);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        detailView.hideLoading();
                    }
                });
    }

    /**
     * Takes its request parameters as a ready-made map, unlike collectExercise. It reports to the
     * separate cancellCollectExercise callbacks.
     */
    @Override
    public void cancellCollectExercise(HashMap<String, String> params) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .cancellCollectExercise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        detailView.showLoading();
                    }

                    @Override
                    public void onError(String e) {
                        detailView.hideLoading();
                        detailView.cancellCollectExerciseFailed(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        detailView.cancellCollectExerciseSuccess(jsonObject);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        detailView.hideLoading();
                    }

                });

    }

    @Override
    public void getQuestionRecordClassify(String categroyId) {
        // Sends categroyId under the key "bankCategory"; the map is sized for that single entry.
        // Like getQuestionClassify, this request shows no loading indicator.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("bankCategory", categroyId);
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getQuestionRecordClassify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<QuestionClassify>() {
                    @Override
                    public void onError(String e) {
                        mView.getQuestionRecordClassifyFailed(e);
                    }

                    @Override
                    public void onNext(QuestionClassify questionClassify) {
                        mView.getQuestionRecordClassifySuccess(questionClassify);
                    }

                });
    }

    /**
     * The detail requests for wrong and collected exercises share
     * getWrongOrCollectHomeWorkDetailSuccess and getWrongOrCollectHomeWorkDetailFailed, so the
     * detail view is not told which of the two calls answered.
     */
    @Override
    public void getWrongHomeWorkDetail(String id, HashMap<String, String> params) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getWrongHomeWorkDetail(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        detailView.showLoading();
                    }

                    @Override
                    public void onError(String e) {
                        detailView.hideLoading();
                        detailView.getWrongOrCollectHomeWorkDetailFailed(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        detailView.getWrongOrCollectHomeWorkDetailSuccess(jsonObject);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        detailView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as getWrongHomeWorkDetail, except the request is keyed by the exercise id.
     */
    @Override
    public void getCollectHomeWorkDetail(String exerciseId, HashMap<String, String> params) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getCollectHomeWorkDetail(exerciseId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        detailView.showLoading();
                    }

                    @Override
                    public void onError(String e) {
                        detailView.hideLoading();
                        detailView.getWrongOrCollectHomeWorkDetailFailed(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        detailView.getWrongOrCollectHomeWorkDetailSuccess(jsonObject);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        detailView.hideLoading();
                    }
                });

    }

    /**
     * The ids are sent as one string in Arrays.toString form: a list holding "12" and "15" becomes
     * "[12, 15]". No loading indicator is shown, so the callbacks do not call hideLoading.
     */
    @Override
    public void removeErrorExercises(ArrayList<String> doneTrueList) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .reMoveErrorExercises(Arrays.toString(doneTrueList.toArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onError(String e) {
                        detailView.removeErrorExercisesFailed(e);

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        detailView.removeErrorExercisesSuccess(jsonObject);

                    }
                });
    }


}
