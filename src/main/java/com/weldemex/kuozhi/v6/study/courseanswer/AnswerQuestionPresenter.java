/*
 * Talks to the V6Api backend for the question-and-answer screens and hands each result to a view.
 * Which view it serves depends on the constructor used. Each constructor stores one view and
 * builds one lifecycle provider from it, so an instance can only run the request methods that use
 * that view and provider. Every request follows the same chain: a token header from WeldemexApp, a
 * V6Api service from HttpUtils, network work on the io scheduler, callbacks on the Android main
 * thread, and delivery bound to the view's lifecycle. The two upload methods first compress the
 * chosen photos with CompressPictureTask and send the request from its callback.
 */
package com.weldemex.kuozhi.v6.study.courseanswer;

import com.blankj.utilcode.util.LogUtils;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean;
import com.weldemex.kuozhi.clean.bean.AnswerQuestionDeatilBean2;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.weldemex.kuozhi.v6.until.CompressPictureTask;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerQuestionPresenter implements AnswerQuestionContract.AnswerQuestionPresenter {

    /**
     * Exactly one of these four view fields is set, by the constructor that was called; the other
     * three stay null.
     */
    private AnswerQuestionContract.AnswerQuestionView answerQuestionView;
    private AnswerQuestionContract.MyAnswerQuestionView myAnswerQuestionView;
    private AnswerQuestionContract.PushAnswerQuestion pushAnswerQuestion;
    private AnswerQuestionContract.AnswerQuestionDeatil answerQuestionDeatil;
    /**
     * Only one provider is set. The activity provider comes from the PushAnswerQuestion and
     * AnswerQuestionDeatil constructors, the fragment provider from the other two. Each request
     * method picks the provider that matches its view.
     */
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;

    /**
     * The view passed here must really be a MyBaseLazyFragment, because the cast on the next line
     * throws ClassCastException otherwise. Use this instance only for getMyProblemItem.
     */
    public AnswerQuestionPresenter(AnswerQuestionContract.MyAnswerQuestionView myAnswerQuestionView) {
        this.myAnswerQuestionView = myAnswerQuestionView;
        this.fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((MyBaseLazyFragment) myAnswerQuestionView);
    }

    /**
     * The view must be a MyBaseLazyFragment for the cast below. Use this instance only for
     * getProblemItem.
     */
    public AnswerQuestionPresenter(AnswerQuestionContract.AnswerQuestionView answerQuestionView){
        this.answerQuestionView = answerQuestionView;
        this.fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((MyBaseLazyFragment) answerQuestionView);
    }

    /**
     * The view must be a BaseActivity for the cast below. Use this instance only for
     * pushMyProblem.
     */
    public AnswerQuestionPresenter(AnswerQuestionContract.PushAnswerQuestion pushAnswerQuestion){
        this.pushAnswerQuestion = pushAnswerQuestion;
        this.activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) pushAnswerQuestion);
    }

    /**
     * The view must be a BaseActivity. This instance serves getProblemDetail, pushDetailProblem
     * and getProblemDetail2, which all report to answerQuestionDeatil.
     */
    public AnswerQuestionPresenter(AnswerQuestionContract.AnswerQuestionDeatil answerQuestionDeatil){
        this.answerQuestionDeatil = answerQuestionDeatil;
        this.activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) answerQuestionDeatil);
    }

    /**
     * Nothing to do here, because each request is tied to the view's lifecycle through
     * bindToLifecycle rather than tracked by the presenter.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Sends params unchanged and forwards the raw JsonObject to myAnswerQuestionView. No loading
     * hooks are called for this request.
     */
    @Override
    public void getMyProblemItem(HashMap<String, String> params) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getMyProblem(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onNext(JsonObject object) {
                        myAnswerQuestionView.getMyProblemSuccess(object);
                    }

                    @Override
                    public void onError(String msg) {
                        myAnswerQuestionView.getMyProblemFailed(msg);
                    }
                });
    }

    /**
     * Loads the common questions for one category. Loading is shown in onStart and hidden in both
     * onCompleted and onError, so it is hidden however the stream ends.
     */
    @Override
    public void getProblemItem(String categoryId) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getProblem(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        answerQuestionView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        answerQuestionView.hideLoading();
                    }
                    @Override
                    public void onNext(JsonObject object) {
                        answerQuestionView.getProblemSuccess(object);
                    }

                    @Override
                    public void onError(String msg) {
                        // This path must hide loading itself, since onCompleted is not reached
                        // after an error.
                        answerQuestionView.hideLoading();
                        answerQuestionView.getProblemFailed(msg);
                    }
                });
    }

    /**
     * Uploads a new question together with its photos. The caller's multipartList already holds
     * the other form parts, and the compressed photo parts are added to that same list before it
     * is posted. The loading view appears only when the upload subscribes, not while compressing.
     */
    @Override
    public void pushMyProblem(List<MultipartBody.Part> multipartList,ArrayList<String> selectedPhotos) {
        CompressPictureTask task = new CompressPictureTask(selectedPhotos, new CompressPictureTask.Callback() {
            @Override
            public void compressPictureList(List<File> file) {
                // If compression yields no files, the loop is skipped and the request still goes
                // out with only the caller's parts.
                if (!file.isEmpty()){
                    for (int i = 0 ; i < file.size(); i++ ){
                        // The media type is fixed to image/png for every file.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file.get(i));
                        // The part names are indexed by position, so three compressed photos
                        // become parts file[0], file[1] and file[2], each keeping its compressed
                        // file's name.
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("file[" + i + "]", file.get(i).getName(), fileBody);
                        multipartList.add(photo);
                    }
                }
                // The request is built inside the callback, so nothing is sent until compression
                // has handed back its file list.
                HttpUtils.getInstance()
                        .addTokenHeader(WeldemexApp.app.token)
                        .createApi(V6Api.class)
                        .pushMyProblem(multipartList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(activityEventLifecycleProvider.bindToLifecycle())
                        .subscribe(new SubscriberProcessor<JsonObject>() {
                            @Override
                            public void onStart() {
                                pushAnswerQuestion.showLoading();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                pushAnswerQuestion.hideLoading();
                            }

                            @Override
                            public void onNext(JsonObject object) {
                                pushAnswerQuestion.pushMyProblemSuccess(object);
                            }

                            @Override
                            public void onError(String msg) {
                                // Loading is hidden on error as well, since onCompleted does not
                                // follow an error.
                                pushAnswerQuestion.hideLoading();
                                pushAnswerQuestion.pushMyProblemFailed(msg);
                            }
                        });
            }
        });
        // Starting the task is all this method does directly; the outcome reaches the view only
        // through pushMyProblemSuccess or pushMyProblemFailed.
        task.execute();
    }

    /**
     * Fetches one question's details, parsed directly into AnswerQuestionDeatilBean rather than a
     * raw JsonObject. It shows and hides loading the same way as getProblemItem.
     */
    @Override
    public void getProblemDetail(HashMap<String, String> parms) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getProblemDetail(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<AnswerQuestionDeatilBean>() {
                    @Override
                    public void onStart() {
                        answerQuestionDeatil.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        answerQuestionDeatil.hideLoading();
                    }

                    @Override
                    public void onNext(AnswerQuestionDeatilBean answerQuestionDeatilBean) {
                        answerQuestionDeatil.getProblemDetailSuccess(answerQuestionDeatilBean);
                    }

                    @Override
                    public void onError(String msg) {
                        answerQuestionDeatil.hideLoading();
                        answerQuestionDeatil.getProblemDetailFailed(msg);
                    }
                });
    }

    /**
     * Same compress-then-upload flow and the same file[i] part naming as pushMyProblem. The
     * difference is that it posts to pushDetailProblem and reports to the detail view.
     */
    @Override
    public void pushDetailProblem(List<MultipartBody.Part> multipartList,ArrayList<String> selectedPhotos) {
        CompressPictureTask task = new CompressPictureTask(selectedPhotos, new CompressPictureTask.Callback() {
            @Override
            public void compressPictureList(List<File> file) {
                // No compressed files means only the caller's parts are sent.
                if (!file.isEmpty()){
                    for (int i = 0 ; i < file.size(); i++ ){
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file.get(i));
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("file[" + i + "]", file.get(i).getName(), fileBody);
                        multipartList.add(photo);
                    }
                }
                // Sending waits for compression to finish because it runs in the callback.
                HttpUtils.getInstance()
                        .addTokenHeader(WeldemexApp.app.token)
                        .createApi(V6Api.class)
                        .pushDetailProblem(multipartList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(activityEventLifecycleProvider.bindToLifecycle())
                        .subscribe(new SubscriberProcessor<JsonObject>() {
                            @Override
                            public void onStart() {
                                answerQuestionDeatil.showLoading();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                answerQuestionDeatil.hideLoading();
                            }

                            @Override
                            public void onNext(JsonObject object) {
                                answerQuestionDeatil.pushDetailProblemSuccess(object);
                            }

                            @Override
                            public void onError(String msg) {
                                answerQuestionDeatil.hideLoading();
                                answerQuestionDeatil.pushDetailProblemFailed(msg);
                            }
                        });
            }
        });
        // The upload happens only after this starts the compression task.
        task.execute();
    }

    /**
     * Second detail request, parsed into AnswerQuestionDeatilBean2. It has no onStart or
     * onCompleted handler, so loading is neither shown nor hidden on success; only the error path
     * hides it.
     */
    @Override
    public void getProblemDetail2(HashMap<String, String> parms) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getProblemDetail2(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<AnswerQuestionDeatilBean2>() {
                    @Override
                    public void onNext(AnswerQuestionDeatilBean2 answerQuestionDeatilBean2) {
                        LogUtils.d("AnswerQuestionPresenter","onNext");
                        answerQuestionDeatil.getProblemDetail2Success(answerQuestionDeatilBean2);
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.d("AnswerQuestionPresenter","onError");
                        answerQuestionDeatil.hideLoading();
                        answerQuestionDeatil.getProblemDetail2Failed(msg);
                    }
                });
    }

}
