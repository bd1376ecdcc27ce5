/*
 * Loads the purchased-classes list over HTTP and forwards the outcome to the view. The request is
 * sent with the app's token header on an IO thread and observed on the main thread. The
 * subscription is tied to the fragment lifecycle, so results do not outlive the view. Loading
 * starts when the subscription begins and is hidden on either completion or error.
 */
package com.weldemex.kuozhi.v6.study.AlreadyboughtCourse;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.AlreadyBoughtCourseBean;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlreadyboughtCoursePresenter implements AlreadyboughtCourseContract.AlreadyboughtCoursePresenter {


    private AlreadyboughtCourseContract.AlreadyboughtCourseView alreadyboughtCourseView;
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;


    public AlreadyboughtCoursePresenter(AlreadyboughtCourseContract.AlreadyboughtCourseView alreadyboughtCourseView) {
        this.alreadyboughtCourseView = alreadyboughtCourseView;
        // The view passed in must be a BaseFragment, because the lifecycle provider is built from
        // it through this cast.
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment) alreadyboughtCourseView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getReadyBoughtCourse() {
        // The token is read from the global app object when the request is made, so a token
        // changed after construction is still picked up.
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getReadyBoughtCourse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<List<AlreadyBoughtCourseBean>>() {
                    @Override
                    public void onStart() {
                        // onStart runs when the subscription begins, so the dialog appears before
                        // any response arrives.
                        alreadyboughtCourseView.showLoading();
                    }

                    @Override
                    public void onNext(List<AlreadyBoughtCourseBean> alreadyboughtCourseBeanList) {
                        alreadyboughtCourseView.getReadyBoughtCourseSuccess(alreadyboughtCourseBeanList);
                    }

                    @Override
                    public void onError(String e) {
                        // On the error path, the error callback is the one that hides the dialog,
                        // which is why it hides loading here before reporting the message.
                        alreadyboughtCourseView.hideLoading();
                        alreadyboughtCourseView.getReadyBoughtCourseFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        alreadyboughtCourseView.hideLoading();
                    }
                });
    }
}
