/*
 * Pairs a view and a presenter for live classes. The presenter starts live or replay login for a
 * CourseTask, fetches task info by token, course id and class id, and loads discovery data for a
 * time range. The view receives each outcome through a matching success or failure callback, and
 * the cc login flows also get start and end callbacks around them.
 */
package com.weldemex.kuozhi.v6.study.myLive;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

public class LiveccNewContract {
    public interface View extends BaseView<LiveccNewContract.Presenter> {
        void goTo263LivingSuccess(CourseTask courseTask);

        void goTo263LivingFaile(String msg);

        void getClassTaskInfoSuccess(String url, CourseTask task);

        void getClassTaskInfoFaile(String msg);

        void ccDoLiveLoginStart();

        void ccDoLiveLoginSuccess(Marquee marquee);

        void ccDoLiveLoginEnd();

        void ccDoLiveLoginFailed(String msg);

        void ccReplayLoginStart();

        /**
         * Replay success carries the marquee together with an access password, and the failure
         * callback passes the SDK exception rather than a message string.
         */
        void goReplayCcSuccess(Marquee marquee, String accessPassword);

        void ccReplayLoginEnd();

        void goReplayCcFailed(DWLiveException e);

        void getDiscoveryDataSuccess(JsonObject obj);

        void getDiscoveryDataFail(String msg);
    }

    public interface Presenter extends BasePresenter {


        void doLiveLogin(CourseTask courseTask);

        void doReplayLogin(CourseTask courseTask);

        void getClassTaskInfo(String token,String courseId,String classId);

        /**
         * 获得发现页课程数据
         */
        void getDiscoveryData(long timeBegin,long timeEnd);

    }

}
