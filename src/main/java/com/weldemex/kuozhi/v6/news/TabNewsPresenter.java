/*
 * Fetches tab news, a news list and a notification list through V6Api with the app token header.
 * Each request runs on the IO scheduler and delivers its results on the main thread. Each
 * constructor stores one kind of view plus a lifecycle provider built from it, so an instance
 * serves only its view's calls: getTabNewsData for the fragment, and getMoreNewsList or
 * getMoreNoteList for the two activity views. Every request reports onStart as showLoading, a
 * result to the view's success method, an error as hideLoading plus the failed method, and
 * completion as hideLoading.
 */
package com.weldemex.kuozhi.v6.news;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.bean.MoreNewsList;
import com.weldemex.kuozhi.v6.bean.MoreNotesList;
import com.google.gson.JsonObject;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabNewsPresenter implements TabNewsContract.TabNewsPresenter {
    /**
     * Only the view given to the constructor is set; the other two view fields stay null.
     */
    private TabNewsContract.TabNewsView tabNewsView;
    private TabNewsContract.MoreNewsView moreNewsView;
    private TabNewsContract.MoreNotesView moreNotesView;
    /**
     * fragmentEventLifecycleProvider is set only by the fragment constructor, and
     * activityEventLifecycleProvider only by the two activity constructors. Each request method
     * composes with one of them, so an instance must be built with the constructor for the view
     * whose method is called.
     */
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    public TabNewsPresenter(TabNewsContract.TabNewsView tabNewsView) {
        this.tabNewsView = tabNewsView;
        // The view must also implement NaviComponent, or the cast throws. The provider feeds the
        // fragment's lifecycle events to bindToLifecycle.
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider(((NaviComponent) tabNewsView));
    }

    public TabNewsPresenter(TabNewsContract.MoreNewsView moreNewsView) {
        this.moreNewsView = moreNewsView;
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider(((NaviComponent) moreNewsView));
    }

    public TabNewsPresenter(TabNewsContract.MoreNotesView moreNotesView) {
        this.moreNotesView = moreNotesView;
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider(((NaviComponent) moreNotesView));
    }

    @Override
    public void subscribe() {

    }

    /**
     * subscribe and unsubscribe do nothing; ending requests relies on bindToLifecycle in each
     * call.
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public void getTabNewsData(int categroy) {
        // The token is read from WeldemexApp.app at call time, so each request carries whichever
        // token is current then.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getTabNewsDatas(categroy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {

                        tabNewsView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // 获取数据
                        tabNewsView.getTabNewsDataSuccess(object);
                    }

                    @Override
                    public void onError(String error) {
                        // hideLoading runs on both the error and completion paths, so the loading
                        // state ends however the request finishes.
                        tabNewsView.hideLoading();
                        tabNewsView.getTabNewsDatasFailed(error);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        tabNewsView.hideLoading();
                    }
                });
    }

    @Override
    public void getMoreNewsList(String id,HashMap<String,String> params,String moreNewsList) {
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getMoreNewsList(id,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<MoreNewsList>() {
                    @Override
                    public void onStart() {

                        moreNewsView.showLoading();
                    }

                    @Override
                    public void onNext(MoreNewsList more) {
                        // 获取数据
                        moreNewsView.getMoreNewsListSuccess(more,moreNewsList);
                    }

                    @Override
                    public void onError(String error) {
                        moreNewsView.hideLoading();
                        moreNewsView.getMoreNewsListFailed(error);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        moreNewsView.hideLoading();
                    }
                });
    }

    @Override
    public void getMoreNoteList() {
        // This takes no arguments and needs the MoreNotesView constructor. Results arrive typed as
        // MoreNotesList and go to getMoreNotesListSuccess.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getMoreNoteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<MoreNotesList>() {
                    @Override
                    public void onStart() {

                        moreNotesView.showLoading();
                    }

                    @Override
                    public void onNext(MoreNotesList more) {
                        // 获取数据
                        moreNotesView.getMoreNotesListSuccess(more);
                    }

                    @Override
                    public void onError(String error) {
                        moreNotesView.hideLoading();
                        moreNotesView.getMoreNotesListFailed(error);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        moreNotesView.hideLoading();
                    }
                });
    }
}
