/*
 * Runs every trial-class request against the V6 and lesson APIs and routes each result to one
 * screen's view. Each constructor stores a single view and a lifecycle provider built from that
 * view, and leaves the other view fields null. A presenter may therefore only be used for the
 * methods whose callbacks go to the view it was built with. Every request adds the app token
 * header, runs on the io scheduler, delivers results on the main thread and is bound to the
 * owner's lifecycle, so callbacks stop once that activity or fragment ends.
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import com.weldemex.kuozhi.clean.api.LessonApi;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.CatalogueItem;
import com.weldemex.kuozhi.clean.bean.ExperienceClassify;
import com.weldemex.kuozhi.clean.bean.IntroductionInfo;
import com.weldemex.kuozhi.clean.bean.LivingClassItem;
import com.weldemex.kuozhi.clean.bean.RecordingClassItem;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.clean.module.course.task.catalog.TaskTypeEnum;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.entity.lesson.LessonItem;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.base.MyBaseLazyFragment;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExperienceClassV2Presenter implements ExperienceClassV2Contract.Presenter {
    private ExperienceClassV2Contract.LivingClassView livingClassView;
    private ExperienceClassV2Contract.ChooseClassView chooseClassView;
    private ExperienceClassV2Contract.RecordingClassView recordingClassView;
    private ExperienceClassV2Contract.CatalogueView catalogueView;
    private ExperienceClassV2Contract.IntroductionInfoView introductionInfoView;
    /**
     * Set only by the four fragment-view constructors. Every request except
     * getExperienceClassClassify uses it.
     */
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;
    /**
     * Set only by the ChooseClassView constructor, and used only by getExperienceClassClassify.
     */
    private LifecycleProvider<ActivityEvent> activityEventLifecycleProvider;

    public ExperienceClassV2Presenter(ExperienceClassV2Contract.ChooseClassView view) {
        this.chooseClassView = view;
        // The view must be a BaseActivity, or this cast throws ClassCastException at construction.
        activityEventLifecycleProvider = NaviLifecycle.createActivityLifecycleProvider((BaseActivity) view);
    }

    public ExperienceClassV2Presenter(ExperienceClassV2Contract.LivingClassView view) {
        this.livingClassView = view;
        // Living and recording views must extend BaseFragment, while the introduction and
        // catalogue views below must extend MyBaseLazyFragment. A view of another type fails its
        // cast here.
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment) view);
    }

    public ExperienceClassV2Presenter(ExperienceClassV2Contract.RecordingClassView view) {
        this.recordingClassView = view;
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment) view);
    }

    public ExperienceClassV2Presenter(ExperienceClassV2Contract.IntroductionInfoView view) {
        this.introductionInfoView = view;
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((MyBaseLazyFragment) view);
    }

    public ExperienceClassV2Presenter(ExperienceClassV2Contract.CatalogueView view) {
        this.catalogueView = view;
        fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((MyBaseLazyFragment) view);
    }

    /**
     * Nothing is set up or released here. Each request chain is ended by its own lifecycle binding
     * instead.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getExperienceClassClassify(HashMap<String, String> hashMap) {
        // Works only on a presenter built with a ChooseClassView, since both the activity provider
        // and chooseClassView are null otherwise. On error, SubscriberProcessor hands over a
        // message string, which goes straight to the view's failure callback.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getExperienceClassify(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activityEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<ExperienceClassify>() {
                    @Override
                    public void onError(String msg) {
                        chooseClassView.getExperienceClassClassifyFailed(msg);
                    }

                    @Override
                    public void onNext(ExperienceClassify experienceClassify) {
                        chooseClassView.getExperienceClassClassifySuccess(experienceClassify);
                    }
                });
    }


    @Override
    public void getLivingClassItem(HashMap<String, String> hashMap) {
        // Needs a presenter built with a LivingClassView. It uses the same pipeline as the
        // category request, but bound to the fragment lifecycle.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getLivingClassItem(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<LivingClassItem>() {
                    @Override
                    public void onError(String msg) {
                        livingClassView.getLivingClassItemFailed(msg);
                    }

                    @Override
                    public void onNext(LivingClassItem livingClassItem) {
                        livingClassView.getLivingClassItemSuccess(livingClassItem);
                    }
                });
    }

    @Override
    public void getRecordingClassItem(HashMap<String, String> hashMap) {
        // Needs a presenter built with a RecordingClassView, the only constructor that sets
        // recordingClassView.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getRecordingClassItem(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<RecordingClassItem>() {
                    @Override
                    public void onError(String msg) {
                        recordingClassView.getRecordingClassItemFailed(msg);
                    }

                    @Override
                    public void onNext(RecordingClassItem recordingClassItem) {
                        recordingClassView.getRecordingClassItemSuccess(recordingClassItem);
                    }
                });
    }

    @Override
    public void getIntroductionInfo(HashMap<String, String> hashMap) {
        // Needs a presenter built with an IntroductionInfoView, the only constructor that sets
        // introductionInfoView.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getIntroductionInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<IntroductionInfo>() {
                    @Override
                    public void onError(String msg) {
                        introductionInfoView.getIntroductionInfoFailed(msg);
                    }

                    @Override
                    public void onNext(IntroductionInfo introductionInfo) {
                        introductionInfoView.getIntroductionInfoSuccess(introductionInfo);
                    }
                });
    }

    @Override
    public void getCatalogueItem(String id, HashMap<String, String> hashMap) {
        // Needs a presenter built with a CatalogueView. The result is a plain list of catalogue
        // entries passed on unchanged.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getCatalogueItem(id, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<List<CatalogueItem>>() {
                    @Override
                    public void onError(String msg) {
                        catalogueView.getCatalogueItemFailed(msg);
                    }

                    @Override
                    public void onNext(List<CatalogueItem> catalogueItem) {
                        catalogueView.getCatalogueItemSuccess(catalogueItem);
                    }
                });
    }

    @Override
    public void chooseType(CatalogueItem.TaskBean taskBean) {
        // Maps the task's type string to the enum and dispatches with no network call. Example: a
        // type that maps to VIDEO calls chooseTypeVideoReturn with the task, LIVE calls
        // chooseTypeLiveReturn, and any other value passes the raw string to chooseTypeReturn.
        TaskTypeEnum taskTypeEnum = TaskTypeEnum.fromString(taskBean.getType());
        switch (taskTypeEnum) {
            case VIDEO:
                catalogueView.chooseTypeVideoReturn(taskBean);
                break;
            case LIVE:
                catalogueView.chooseTypeLiveReturn();
                break;
            default:
                catalogueView.chooseTypeReturn(taskBean.getType());
                break;
        }
    }

    @Override
    public void playVideo(CatalogueItem.TaskBean taskBean) {
        // Unlike the other requests, this one calls baseOnApi before adding the token and uses
        // LessonApi. The task id must parse as a decimal int; otherwise Integer.parseInt throws
        // NumberFormatException before any request is sent.
        HttpUtils.getInstance()
                .baseOnApi()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(LessonApi.class)
                .getLesson(Integer.parseInt(taskBean.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<LessonItem>() {

                    // Only onNext is overridden, so a failed lesson request produces no callback
                    // to the catalogue view.
                    @Override
                    public void onNext(LessonItem lessonItem) {
                        catalogueView.playVideo(taskBean, lessonItem);
                    }

                });
    }
}
