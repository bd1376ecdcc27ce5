/*
 * Fetches rich-text content by id from two endpoints and sends each result back to its view. Both
 * methods use the same pipeline. It adds the app-wide token, subscribes on an IO thread, observes
 * on the main thread and binds the request to the activity lifecycle. Its callbacks show loading
 * at start, hide it on error or completion, and call the matching success or failure method. The
 * constructor needs a view that is a BaseActivity.
 */
package com.weldemex.kuozhi.v6.show;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RichTextPresenter implements RichTextContract.Presenter {
    private RichTextContract.View view;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    public RichTextPresenter(RichTextContract.View view) {
        this.view = view;
        // The cast throws ClassCastException for any view that is not a BaseActivity; the provider
        // follows that activity's lifecycle events.
        this.activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider(((BaseActivity) this.view));
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getArticesRichTextContent(String id) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getRichTextContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {

                    @Override
                    public void onStart() {
                        // Runs when the subscription starts, before the response arrives, so the
                        // dialog covers the whole request.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        view.getArticleRichTextContentSuccess(jsonObject);
                    }

                    @Override
                    public void onError(String e) {
                        view.hideLoading();
                        view.getArticleRichTextContentFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void getNotificationRichTextContent(String id) {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getNotificationRichTextContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {

                    @Override
                    public void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        view.getNotificationRichTextContentSuccess(jsonObject);
                    }

                    @Override
                    public void onError(String e) {
                        view.hideLoading();
                        view.getNotificationRichTextContentFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                    }
                });
    }
}
