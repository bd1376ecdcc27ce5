/*
 * Fetches one page of open live courses for the view given at construction. Each call builds an
 * API client that carries the app's token and requests the given category, start offset and count.
 * It then forwards either the parsed response or the error message back to the view.
 */
package com.weldemex.kuozhi.v5.openlive;

import com.weldemex.kuozhi.clean.api.AppApi;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v4.live.LiveOpenCourseFind;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenLiveMorePresenter implements OpenLiveMoreContract.Presenter{
    private OpenLiveMoreContract.View mView;
    public OpenLiveMorePresenter(OpenLiveMoreContract.View v){
        mView= v;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getOpenLiveMore(String chooseTypeId,int start,int requestNum) {
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so the view callbacks can update widgets directly.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(AppApi.class)
                .getLiveOpenCourseData(chooseTypeId,true,start,requestNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberProcessor<LiveOpenCourseFind>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(String message) {
                    // Failures reach the view only as a message string, which the activity uses to
                    // roll back its page index.
                    mView.getOpenLiveMoreFailed(message);
                    }

                    @Override
                    public void onNext(LiveOpenCourseFind liveOpenCourseFind) {
                    mView.getOpenLiveMoreSuccess(liveOpenCourseFind);
                    }
                });
    }
}
