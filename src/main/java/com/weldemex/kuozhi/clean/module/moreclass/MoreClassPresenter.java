/*
 * Fetches a page of classrooms through CourseApi and forwards the result to the view. The request
 * runs on the io scheduler and its callbacks on the Android main thread, so the view's success and
 * failure methods can update widgets directly. unsubscribe drops the view reference.
 */
package com.weldemex.kuozhi.clean.module.moreclass;

import com.weldemex.kuozhi.clean.api.CourseApi;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreClassPresenter implements MoreClassContract.Presenter {

    private MoreClassContract.View mView;

    public MoreClassPresenter(MoreClassContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mView = null;
    }

    @Override
    public void getMoreClass(HashMap<String, String> map) {
        HttpUtils.getInstance()
                .createApi(CourseApi.class)
                .getMoreClass(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<MoreClass>() {
                    @Override
                    public void onNext(MoreClass moreClassList) {
                        mView.getMoreClassSuccess(moreClassList);
                    }

                    @Override
                    public void onError(String error) {
                        mView.getMoreClassFailed(error);
                    }
                });
    }
}
