/*
 * Contract between the course project screen's presenter and its view. The presenter holds the
 * course project and membership state and carries out joining, exiting, consulting, task learning
 * and playback, including live and replay through the bokecc live SDK. The view exposes rendering
 * and navigation hooks for the presenter to drive. Each asynchronous action reports back through a
 * pair of success and failure methods on the view.
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import android.content.DialogInterface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.weldemex.kuozhi.clean.bean.CourseMember;
import com.weldemex.kuozhi.clean.bean.CourseProject;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.clean.bean.innerbean.Teacher;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;
import com.weldemex.kuozhi.clean.module.course.CourseProjectEnum;
import com.weldemex.kuozhi.v3.entity.lesson.LessonItem;

import java.util.List;

public interface CourseProjectV2Contract {
    interface Presenter extends BasePresenter {
        CourseProject getCourseProject();

        /**
         * Reports whether the current user has joined the course; the view receives the same flag
         * through showFragments.
         */
        boolean isJoin();

        void joinCourseProject();

        void exitCourse();

        void consult();

        void playVideo(CourseTask task);

        /**
         * A task can be opened either from its object or from its id alone.
         */
        void learnTask(CourseTask task);

        void learnTask(int taskId);

        /**
         * Both the live id and the course id are needed to start live playback.
         */
        void playLive(int liveId, int courseId);

        void goLivingcc(CourseTask task);

        /**
         * The replay outcome comes back through the view's goReplayCcStart, goReplayCcSuccess or
         * goReplayCcFailed, and goReplayCcEnd.
         */
        void goReplayCc(CourseTask task);

        void syncLoginUserInfo();

        CourseMember getCourseMember();
    }

    interface View extends BaseView<Presenter> {
        void initLearnLayout(CourseProject.LearnMode mode);

        void showLoading();

        void showCover(String url);

        void showCacheButton(boolean show);

        void showShareButton(boolean show);

        void initTrailTask(CourseTask courseTask);

        void setPlayLayoutVisible(boolean show);

        void learnTask(CourseTask task, CourseProject courseProject, CourseMember member);

        void showComplete();

        void initJoinCourseLayout(CourseProject.LearnMode mode);

        void showBottomLayout(boolean show);

        void showCourseProject(CourseProject courseProject);

        void setJoinButton(CourseProjectV2Activity.JoinButtonStatusEnum status);

        /**
         * This takes a helper type defined in CourseProjectV2Presenter, which ties the view to
         * that presenter class.
         */
        void setShowError(CourseProjectV2Presenter.ShowActionHelper showErrorEnum);

        void showError();

        void setTaskFinishButtonBackground(boolean hasFinished);

        void showFragments(List<CourseProjectEnum> courseProjectTabs, CourseProject courseProject, boolean isJoin);

        void exitCourseLayout();

        /**
         * The varargs signature also allows a call with no ids.
         */
        void clearCoursesCache(int... ids);

        /**
         * Opens order confirmation for one goods spec id with the given price type.
         */
        void launchConfirmOrderActivity(int goodsSpecsId, int orderPriceType);

        void launchImChatWithTeacher(Teacher teacher);

        void launchLoginActivity();

        void launchVipListWeb();

        void showExitDialog(int courseProjectTitleId, DialogInterface.OnClickListener onClickListener);

        void playLive(CourseTask task);

        /**
         * The live room result arrives either as a RoomInfo or as a failure message.
         */
        void goLivingccSuccess(RoomInfo roomInfo);

        void goLivingccFailed(String message);

        void goReplayCcFailed(DWLiveException e);

        void goReplayCcSuccess(Marquee marquee, ReplayLoginInfo replayLoginInfo);

        void goReplayCcStart();

        void playVideo(CourseTask task, LessonItem item);

        void goReplayCcEnd();

    }
}
