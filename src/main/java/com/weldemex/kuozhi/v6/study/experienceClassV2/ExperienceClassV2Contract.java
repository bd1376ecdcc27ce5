/*
 * Declares the callback interface for each trial-class screen and the single presenter interface
 * that serves all of them. Each view gets a success and a failure callback for its request, and
 * the presenter answers through whichever view it was constructed with. CatalogueView also
 * receives the outcomes of chooseType and playVideo, which decide how a tapped task opens.
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import com.weldemex.kuozhi.clean.bean.CatalogueItem;
import com.weldemex.kuozhi.clean.bean.ExperienceClassify;
import com.weldemex.kuozhi.clean.bean.IntroductionInfo;
import com.weldemex.kuozhi.clean.bean.LivingClassItem;
import com.weldemex.kuozhi.clean.bean.RecordingClassItem;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v3.entity.lesson.LessonItem;
import com.weldemex.kuozhi.v5.base.BaseView;

import java.util.HashMap;
import java.util.List;

public class ExperienceClassV2Contract {
    public interface LivingClassView extends BaseView<Presenter> {
        void getLivingClassItemSuccess(LivingClassItem livingClassItem);

        void getLivingClassItemFailed(String msg);
    }

    public interface ChooseClassView extends BaseView<Presenter> {
        void getExperienceClassClassifySuccess(ExperienceClassify experienceClassify);

        void getExperienceClassClassifyFailed(String msg);
    }

    public interface RecordingClassView extends BaseView<Presenter> {
        void getRecordingClassItemSuccess(RecordingClassItem recordingClassItem);

        void getRecordingClassItemFailed(String msg);
    }

    public interface IntroductionInfoView extends BaseView<Presenter> {
        void getIntroductionInfoSuccess(IntroductionInfo introductionInfo);

        void getIntroductionInfoFailed(String msg);
    }

    public interface CatalogueView extends BaseView<Presenter> {
        void getCatalogueItemSuccess(List<CatalogueItem> catalogueItem);

        void getCatalogueItemFailed(String msg);

        /**
         * Receives the task together with the lesson that Presenter.playVideo loaded for it.
         */
        void playVideo(CatalogueItem.TaskBean taskBean, LessonItem lessonItem);

        /**
         * Called by chooseType with the raw type string for any task that is neither video nor
         * live.
         */
        void chooseTypeReturn(String type);

        void chooseTypeLiveReturn();

        /**
         * Called by chooseType for video tasks with the task itself. The live branch above carries
         * no argument.
         */
        void chooseTypeVideoReturn(CatalogueItem.TaskBean taskBean);
    }

    public interface Presenter extends BasePresenter {
        void getExperienceClassClassify(HashMap<String, String> hashMap);

        void getLivingClassItem(HashMap<String, String> hashMap);

        void getRecordingClassItem(HashMap<String, String> hashMap);

        void getIntroductionInfo(HashMap<String, String> hashMap);

        /**
         * Unlike the other requests, the id travels as its own argument, separate from the query
         * map.
         */
        void getCatalogueItem(String id, HashMap<String, String> hashMap);

        void chooseType(CatalogueItem.TaskBean taskBean);

        void playVideo(CatalogueItem.TaskBean taskBean);
    }
}
