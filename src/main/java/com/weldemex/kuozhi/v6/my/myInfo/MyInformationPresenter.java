/*
 * Carries the profile screen's two network calls: saving the profile form and uploading an avatar
 * image. Both attach the same versioned Accept header and the app's login token, run on an IO
 * thread, deliver results on the main thread and are bound to the activity's lifecycle. The view's
 * loading dialog is shown when each request starts and hidden on error or completion, while
 * results go to the matching success or failure method of the view.
 */
package com.weldemex.kuozhi.v6.my.myInfo;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.MyInformation;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyInformationPresenter implements MyInformationContract.MyInformationPresenter {
    private MyInformationContract.MyInformationView myInformationView;
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    public MyInformationPresenter(MyInformationContract.MyInformationView myInformationView) {
        this.myInformationView = myInformationView;
        // The view must be a BaseActivity, because this cast supplies the lifecycle events that
        // both requests are bound to.
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) myInformationView);
    }

    @Override
    public void pushMyInformation(List<MultipartBody.Part> mutableList) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/vnd.weldemex.v2+json");
        headers.put("token", WeldemexApp.app.token);
        // bindToLifecycle ends the subscription when the activity reaches the matching closing
        // lifecycle event, so no callback reaches it afterwards.
        HttpUtils.getInstance().addHeader(headers).baseOnMapiV2().createApi(V6Api.class).pushMyInformation(mutableList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activityEventLifecycleProvider.bindToLifecycle()).subscribe(
                new SubscriberProcessor<MyInformation>() {
                    @Override
                    public void onNext(MyInformation bean) {
                        // Loading stays visible here and is hidden in onCompleted; by then the
                        // view may already have finished the activity.
                        myInformationView.pushMyInformationSuccess(bean);
                    }

                    @Override
                    public void onError(String error) {
                        // In Rx an error ends the stream without onCompleted, so loading must be
                        // hidden here as well.
                        myInformationView.hideLoading();
                        myInformationView.pushMyInformationFailed(error);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        myInformationView.hideLoading();
                    }

                    @Override
                    public void onStart() {
                        myInformationView.showLoading();
                    }
                }
        );
    }

    /*
     * 上传头像
     * */
    @Override
    public void uploadMineAvatar(List<File> compressedTaskList) {
        // An empty list sends nothing and shows no message; otherwise only the first file is
        // uploaded.
        if (!compressedTaskList.isEmpty()) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/vnd.weldemex.v2+json");
            headers.put("token", WeldemexApp.app.token);
            // The file goes in as a "file" form part named after the compressed file and declared
            // as image/png.
            final RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), compressedTaskList.get(0));
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressedTaskList.get(0).getName(), requestFile);
            HttpUtils.getInstance().baseOnMapiV2().addHeader(headers)
                    .createApi(V6Api.class)
                    .uploadMineImg(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activityEventLifecycleProvider.bindToLifecycle())
                    .subscribe(new SubscriberProcessor<JsonObject>() {
                        @Override
                        public void onStart() {
                            myInformationView.showLoading();
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            myInformationView.uploadMineImgSuccess(jsonObject);
                        }

                        @Override
                        public void onError(String error) {
                            myInformationView.hideLoading();
                            myInformationView.uploadMineImgFailed(error);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            myInformationView.hideLoading();
                        }
                    });
        }

    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
