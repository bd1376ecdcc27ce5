/*
 * Loads exam class groups through V6Api and hands them to a fragment-backed view. The request runs
 * on the IO scheduler and delivers on the main thread, and it is bound to the fragment's
 * lifecycle. The loading dialog opens when the subscription starts and is closed on both the error
 * and the completion paths.
 */
package com.weldemex.kuozhi.v4.examclass.rate;

import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamClassPresenter implements ExamClassContract.Presenter {

    private ExamClassContract.View mView;
    private LifecycleProvider<FragmentEvent> mFragmentEvent;

    public ExamClassPresenter(ExamClassContract.View view) {
        mView = view;
        // The view must be a BaseFragment; the cast fails for any other implementation, since the
        // lifecycle provider is built from the fragment.
        mFragmentEvent = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment) view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getExamClassInfo(String classroom) {
        HttpUtils.getInstance()
                .createApi(V6Api.class)
                .getExamClassGroup(classroom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragmentEvent.bindToLifecycle())
                .subscribe(new SubscriberProcessor<List<ExamClass>>() {

                    @Override
                    public void onStart() {
                        mView.showdialog();
                    }

                    @Override
                    public void onNext(List<ExamClass> classrooms) {
                        // A single list emission is expected; the dialog stays open until
                        // onCompleted.
                        mView.success(classrooms);

                    }

                    @Override
                    public void onError(String msg) {
                        mView.errorMessage(msg);
                        // The dialog is closed here as well because an error ends the stream
                        // without calling onCompleted.
                        mView.closedialog();

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.closedialog();
                    }
                });

    }


}
