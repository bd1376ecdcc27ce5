/*
 * Issues the record screen's network requests and routes each result back to the view that created
 * the presenter. Each call builds an API client with the app token header, runs the request on the
 * io scheduler, delivers the result on the main thread and binds the subscription to the creating
 * component's lifecycle. The constructor that is used decides which lifecycle provider and which
 * view field are set. An instance built for a fragment serves getRecordHomeWorkList, and one built
 * for the activity serves the two classify calls.
 */
package com.weldemex.kuozhi.v6.timu.recordhomework;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.QuestionClassify;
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

public class RecordHomeWorkPresenter implements RecordHomeWorkContract.Presenter {

    private LifecycleProvider<FragmentEvent> mFragmentEvent;
    private LifecycleProvider<ActivityEvent> mActivityLifeProvider;
    private RecordHomeWorkContract.StateView stateView;
    private RecordHomeWorkContract.View mView;

    /**
     * Used by WorkHomeStateFragment. The cast requires the StateView to be a BaseFragment, and
     * mView and mActivityLifeProvider stay null in this instance.
     */
    public RecordHomeWorkPresenter(RecordHomeWorkContract.StateView stateView) {
        this.stateView = stateView;
        mFragmentEvent = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment)stateView);
    }

    /**
     * Used by RecordHomeWorkActivity. The cast requires a BaseActivity, and stateView and
     * mFragmentEvent stay null in this instance.
     */
    public RecordHomeWorkPresenter(RecordHomeWorkContract.View mView) {
        this.mView = mView;
        mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity)mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getRecordHomeWorkList(String token, HashMap<String, String> map) {
        // The first argument goes to the API call unchanged, together with the query map. The
        // record list is the only request in this class that shows and hides the loading dialog.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getRecordingHomeWorkList(token,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragmentEvent.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        stateView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        // The dialog is closed on failure as well as in onCompleted, so it does
                        // not stay on screen when the request errors.
                        stateView.hideLoading();
                        stateView.getRecordHomeWorkListFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        stateView.getRecordHomeWorkListSuccess(jsonObject);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        stateView.hideLoading();
                    }


                });
    }

    @Override
    public void getQuestionClassify(String bankId) {
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getQuestionClassify(bankId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<QuestionClassify>() {
                    // Classify requests show no loading indicator; a failure is passed to the
                    // activity as a message string, which the activity shows as a toast.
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

    @Override
    public void getQuestionRecordClassify(String bankCategory) {
        // The request's parameter set is a map of capacity one holding only the bankCategory
        // entry.
        HashMap<String,String> hashMap = new HashMap<>(1);
        hashMap.put("bankCategory",bankCategory);
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getQuestionRecordClassify(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<QuestionClassify>() {
                    @Override
                    public void onError(String msg) {
                        mView.getQuestionRecordClassifyFailed(msg);
                    }

                    @Override
                    public void onNext(QuestionClassify questionClassify) {
                        mView.getQuestionRecordClassifySuccess(questionClassify);
                    }
                });
    }
}
