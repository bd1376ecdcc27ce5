/*
 * Sends a question-correction report: submitChangeExercise posts the multipart parts through the
 * V6Api service with the app's token header, runs the request on the IO scheduler and delivers
 * results to the view on the main thread. The view shows its loading dialog when the subscription
 * starts and hides it on completion or error.
 */
package com.weldemex.kuozhi.v6.timu.changeexercise;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.google.gson.JsonObject;
import com.trello.navi.NaviComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.List;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeExercisePresenter  implements ChangeExerciseContract.ChangeExercisePresenter{

    private final ChangeExerciseContract.ChangeExerciseView changeExerciseView;
    private final LifecycleProvider<ActivityEvent> mActivityLifeProvider;

    public ChangeExercisePresenter(ChangeExerciseContract.ChangeExerciseView changeExerciseView) {
        this.changeExerciseView = changeExerciseView;
        // The view must also implement NaviComponent or this cast throws; the provider ties each
        // request to the activity's lifecycle.
        this.mActivityLifeProvider = NaviLifecycle.createActivityLifecycleProvider((NaviComponent) changeExerciseView);
    }


    @Override
    public void submitChangeExercise(List<MultipartBody.Part> parts) {

        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(V6Api.class)
                .submitChangeExercise(parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivityLifeProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>() {
                    @Override
                    public void onStart() {
                        changeExerciseView.showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        changeExerciseView.hideLoading();
                        changeExerciseView.submitChangeExerciseFailed(msg);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The JSON is handed on whatever its code; the view checks the code
                        // itself.
                        changeExerciseView.submitChangeExerciseSuccess(jsonObject);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        changeExerciseView.hideLoading();
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
