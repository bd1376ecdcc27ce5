/*
 * Runs the exercise screens' network requests and routes each result back to a view. Every method
 * asks HttpUtils for a V6Api call with the token header added, runs it on the io scheduler, and
 * delivers callbacks on the main thread. It binds each subscription to the lifecycle of the
 * activity behind the view, then forwards loading state, the raw JsonObject or an error message to
 * the view's callbacks. Which constructor was used decides which view field is set, and so which
 * methods can report anywhere.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.google.gson.JsonObject;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoHomeWorkPresenter implements ExerceseDetailContract.Presenter {

    /**
     * Set only by the first constructor; every request except inputYourAnswer reports to it.
     */
    private ExerceseDetailContract.ExerceseDetailView exerceseDetailView;
    /**
     * Set only by the second constructor; only inputYourAnswer reports to it.
     */
    private ExerceseDetailContract.AnswerReportView answerReportView;
    /**
     * Lifecycle of the activity that owns the view. Every request composes bindToLifecycle from
     * it, so the subscription ends when the activity reaches the lifecycle event that matches the
     * one it subscribed in.
     */
    private LifecycleProvider<ActivityEvent> mActivityLifeProvider;

    /**
     * For the exercise detail screen. The view must also be a NaviComponent, or the cast throws
     * ClassCastException. answerReportView stays null here, so inputYourAnswer needs an instance
     * built with the other constructor.
     */
    public DoHomeWorkPresenter(ExerceseDetailContract.ExerceseDetailView exerceseDetailView) {
        this.exerceseDetailView = exerceseDetailView;
        mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((NaviComponent) exerceseDetailView);
    }

    /**
     * For the answer-report screen, with the same NaviComponent requirement. exerceseDetailView
     * stays null here, so inputYourAnswer is the only request whose callbacks have a view.
     */
    public DoHomeWorkPresenter(ExerceseDetailContract.AnswerReportView answerReportView) {
        this.answerReportView = answerReportView;
        mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((NaviComponent) answerReportView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getExerciseTimuList(int mStrTiMuBeanId, int mStrTiMuBeanActivityId) {
        // Shared request shape: the token is read from WeldemexApp.app.token at call time, the
        // network runs on io and callbacks run on the main thread. Loading shows in onStart and
        // hides in onError or onCompleted, whichever ends the stream.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getExerciseTimuList(mStrTiMuBeanId, mStrTiMuBeanActivityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        exerceseDetailView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        exerceseDetailView.hideLoading();
                        // onError hides loading itself because an Rx stream that ends in error
                        // does not also call onCompleted.
                        exerceseDetailView.getExerciseTimuListFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        // The result reaches the view unparsed, and loading stays visible until
                        // onCompleted rather than being hidden here.
                        exerceseDetailView.getExerciseTimuListSuccess(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        exerceseDetailView.hideLoading();
                    }
                });
    }

    @Override
    public void collectExercise(String question_id, String target_id, String target_type) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .collectExercise(question_id, target_id, target_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        exerceseDetailView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        exerceseDetailView.hideLoading();
                        exerceseDetailView.collectExerciseFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        exerceseDetailView.collectExerciseSuccess(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        exerceseDetailView.hideLoading();
                    }
                });
    }

    @Override
    public void getChapterExerciseList(HashMap<String, Integer> hashMap) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getChapterExerciseList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        exerceseDetailView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        exerceseDetailView.hideLoading();
                        // A chapter-list failure is reported as a plain list failure, with the
                        // same message path.
                        exerceseDetailView.getExerciseTimuListFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        exerceseDetailView.getExerciseTimuListSuccess(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        exerceseDetailView.hideLoading();
                    }
                });
    }

    @Override
    public void getRecordExerciseList(HashMap<String, Integer> record_map) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getRecordExerciseList(record_map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        exerceseDetailView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        exerceseDetailView.hideLoading();
                        // Record-list failures also land in getExerciseTimuListFailed.
                        exerceseDetailView.getExerciseTimuListFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        exerceseDetailView.getExerciseTimuListSuccess(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        exerceseDetailView.hideLoading();
                    }
                });
    }

    @Override
    public void inputYourAnswer(MultipartBody.Part partList) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .inputYourAnswer(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        answerReportView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        answerReportView.hideLoading();
                        answerReportView.inputYourAnswerFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        answerReportView.inputYourAnswerSuccess(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        answerReportView.hideLoading();
                    }
                });
    }

    @Override
    public void saveExerciseList(List<MultipartBody.Part> partList) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .saveExerciseList(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        exerceseDetailView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        exerceseDetailView.hideLoading();
                        // Loading is hidden before the failure callback so the view is no longer
                        // busy when it handles the message.
                        exerceseDetailView.saveExerciseListFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        exerceseDetailView.saveExerciseListSuccess(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        exerceseDetailView.hideLoading();
                    }
                });
    }

}
