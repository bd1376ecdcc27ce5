/*
 * Runs the problem-feedback network calls and forwards each result to a view callback. Each call
 * builds a V6Api client with the app token header, runs the request on the io scheduler, delivers
 * on the Android main thread and binds the subscription to the owning screen's lifecycle. The two
 * constructors set up two separate modes. List mode is backed by a fragment and used only by
 * getProblemFeed. Detail mode is backed by an activity and used by the create, get-detail and send
 * calls. An instance must only be used for the methods of the mode its constructor set up.
 */
package com.weldemex.kuozhi.v6.my.problemfeedback;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.ProblemFeedBean;
import com.weldemex.kuozhi.clean.bean.ProblemFeedDetailBean;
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

public class GetProblemFeedBackPresenter implements ProblemFeedBackContract.GetProblemFeedPresenter {





    /**
     * Only one of the two views and one of the two lifecycle providers is non-null, depending on
     * which constructor ran.
     */
    private ProblemFeedBackContract.GetProblemFeedView getProblemFeedView;
    private ProblemFeedBackContract.GetProblemFeedDetailView getProblemFeedDetailView;
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;
    public GetProblemFeedBackPresenter(ProblemFeedBackContract.GetProblemFeedView getProblemFeedView){
        this.getProblemFeedView = getProblemFeedView;
        // The view must be a BaseFragment or the cast throws ClassCastException. The provider then
        // follows that fragment's lifecycle events.
        this.fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment) getProblemFeedView);
    }


    public GetProblemFeedBackPresenter(ProblemFeedBackContract.GetProblemFeedDetailView getProblemFeedDetailView){
        this.getProblemFeedDetailView = getProblemFeedDetailView;
        // Here the view must be a BaseActivity. The provider tracks that activity's lifecycle for
        // the three detail calls.
        this.activityEventLifecycleProvider= NaviLifecycle.createActivityLifecycleProvider((BaseActivity) getProblemFeedDetailView);
    }
    /**
     * Does no work on subscribe or unsubscribe; each request is ended by its lifecycle binding
     * instead.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


    /**
     * 获取问题反馈初始化界面
     */
    @Override
    public void getProblemFeed() {
        // Uses the fragment lifecycle provider, so this call needs the list-mode constructor. It
        // overrides neither onStart nor onCompleted, so it never shows a loading indicator, and
        // only its error path calls hideLoading.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getProblemFeed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<ProblemFeedBean>() {
                    @Override
                    public void onNext(ProblemFeedBean problemFeedBean) {
                        getProblemFeedView.getProblemFeedSueess(problemFeedBean);
                    }

                    @Override
                    public void onError(String str) {
                        getProblemFeedView.hideLoading();
                        getProblemFeedView.getProblemFeedFailed(str);
                    }
                });
    }



    /**
     * 创建问题反馈详情
     */
    @Override
    public void creatProblemFeedDetail() {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .creatProblemFeedDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<ProblemFeedDetailBean>() {
                    // hideLoading runs on completion, not in onNext, so it comes after the result
                    // has been delivered. The super call keeps the base processor's completion
                    // handling.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getProblemFeedDetailView.hideLoading();
                    }

                    @Override
                    public void onNext(ProblemFeedDetailBean problemFeedBean) {
                        getProblemFeedDetailView.creatProblemFeedDetailSuccess(problemFeedBean);
                    }

                    // onStart runs when the subscription starts, before the request emits, so the
                    // loading indicator covers the whole request.
                    @Override
                    public void onStart() {
                        getProblemFeedDetailView.showLoading();
                    }

                    @Override
                    public void onError(String str) {
                        // The error path hides loading itself before passing the message to the
                        // view.
                        getProblemFeedDetailView.hideLoading();
                        getProblemFeedDetailView.creatProblemFeedDetailFailed(str);
                    }
                });
    }
    /**
     * 获取问题反馈详情
     */
    @Override
    public void getProblemFeedDetail(String targetId) {
        // Same pipeline and loading sequence as creatProblemFeedDetail, but it passes targetId to
        // the API and reports through the get-detail callbacks.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getProblemFeedDetail(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<ProblemFeedDetailBean>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getProblemFeedDetailView.hideLoading();
                    }

                    @Override
                    public void onNext(ProblemFeedDetailBean problemFeedBean) {
                        getProblemFeedDetailView.getProblemFeedDetailSuccess(problemFeedBean);
                    }

                    @Override
                    public void onStart() {
                        getProblemFeedDetailView.showLoading();
                    }

                    @Override
                    public void onError(String str) {
                        getProblemFeedDetailView.hideLoading();
                        getProblemFeedDetailView.getProblemFeedDetailFailed(str);
                    }
                });
    }

    /**
     * 提交问题反馈
     */
    @Override
    public void sendProblemFeedBack(HashMap<String,String>targetId) {
        // The extra Accept header is set only for this request. It is added before the token
        // header on the same HttpUtils builder.
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept", "application/vnd.weldemex.v2+json");
        HttpUtils.getInstance()
                .addHeader(header)
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .sendProblemFeedBack(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getProblemFeedDetailView.hideLoading();
                    }

                    @Override
                    public void onNext(JsonObject problemFeedBean) {
                        getProblemFeedDetailView.sendProblemFeedBackSuccess(problemFeedBean);
                    }

                    @Override
                    public void onStart() {
                        getProblemFeedDetailView.showLoading();
                    }

                    @Override
                    public void onError(String str) {
                        getProblemFeedDetailView.hideLoading();
                        getProblemFeedDetailView.sendProblemFeedBackFailed(str);
                    }
                });
    }



}
