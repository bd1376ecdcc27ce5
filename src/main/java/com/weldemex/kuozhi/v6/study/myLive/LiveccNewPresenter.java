/*
 * Does the network and SDK work for the live-lesson screen and reports every result back through
 * the view interface. Calendar data and task details come from HTTP APIs called with the app
 * token. These requests run on the io scheduler, deliver on the main thread and are bound to the
 * fragment's lifecycle. A task's cc block then feeds either the live or the replay SDK login, each
 * bracketed by start and end view calls before success or failure is reported.
 */
package com.weldemex.kuozhi.v6.study.myLive;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.weldemex.kuozhi.clean.api.CourseApi;
import com.weldemex.kuozhi.clean.api.V6Api;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.navi.NaviLifecycle;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveccNewPresenter implements LiveccNewContract.Presenter{

    private LiveccNewContract.View mView;
    private LifecycleProvider<FragmentEvent> fragmentEventLifecycleProvider;

    public LiveccNewPresenter(LiveccNewContract.View pView) {
        this.mView = pView;
        // The view must be a BaseFragment, since the lifecycle provider is built from it; requests
        // composed with this provider follow that fragment's lifecycle events.
        this.fragmentEventLifecycleProvider = NaviLifecycle.createFragmentLifecycleProvider((BaseFragment) mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getDiscoveryData(long starttime,long endtime) {
        // Loading is shown in onStart and hidden in either onCompleted or onError, so both endings
        // clear the indicator.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(V6Api.class)
                .getLiveCalendar(starttime,endtime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<JsonObject>(){

                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(JsonObject liveCourseJson) {
                        // The raw JSON is passed on unparsed; the view checks the code field
                        // itself.
                        mView.getDiscoveryDataSuccess(liveCourseJson);
                    }

                    @Override
                    public void onError(String pMsg) {
                        mView.hideLoading();
                        mView.getDiscoveryDataFail(pMsg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void doLiveLogin(CourseTask ccInfo) {
        // Room, user and viewer token come from the task's cc block, and the display name from its
        // nickname.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(ccInfo.cc.roomId);
        loginInfo.setUserId(ccInfo.cc.userId);
        loginInfo.setViewerName(ccInfo.nickname);
        loginInfo.setViewerToken(ccInfo.cc.viewerToken);
        // Start is signalled before the asynchronous login so the view can show its dialog; both
        // callbacks end it before reporting.
        mView.ccDoLiveLoginStart();
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {

            @Override
            public void onLogin(TemplateInfo templateInfo, final Viewer viewer, final RoomInfo roomInfo, PublishInfo publishInfo) {
                mView.ccDoLiveLoginEnd();
                mView.ccDoLiveLoginSuccess(viewer.getMarquee());
            }

            @Override
            public void onException(final DWLiveException e) {
                mView.ccDoLiveLoginEnd();
                mView.ccDoLiveLoginFailed(e.getMessage());
            }
        });
    }

    @Override
    public void getClassTaskInfo(String status,String id,String taskid) {
        // id and taskid must be numeric strings, since they are parsed to int before the request
        // is built.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(CourseApi.class)
                .getCourseTask(Integer.parseInt(id), Integer.parseInt(taskid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragmentEventLifecycleProvider.bindToLifecycle())
                .subscribe(new SubscriberProcessor<CourseTask>(){

                    @Override
                    public void onNext(CourseTask courseTask) {
                        // status is captured from the call and forwarded unchanged, because it,
                        // not the task response, chooses between live and replay.
                        mView.getClassTaskInfoSuccess(status,courseTask);
                    }

                    @Override
                    public void onError(String pMsg) {
                        // This request shows no loading indicator; errors reach the view only as a
                        // message.
                        mView.getClassTaskInfoFaile(pMsg);
                    }
                });

    }

    @Override
    public void doReplayLogin(CourseTask courseTask) {
        mView.ccReplayLoginStart();
        // Replay login also needs the live and record ids from the cc block, besides the fields
        // live login uses.
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(courseTask.cc.userId);
        replayLoginInfo.setRoomId(courseTask.cc.roomId);
        replayLoginInfo.setLiveId(courseTask.cc.liveId);
        replayLoginInfo.setRecordId(courseTask.cc.recordId);
        replayLoginInfo.setViewerName(courseTask.nickname);
        replayLoginInfo.setViewerToken(courseTask.cc.viewerToken);

        // Listener and parameters are registered first; startLogin below then runs the login with
        // them.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(final DWLiveException exception) {
                mView.ccReplayLoginEnd();
                mView.goReplayCcFailed(exception);
            }

            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                mView.ccReplayLoginEnd();
                // recordId is taken from the task again, not from the SDK reply, and passed on for
                // the replay screen.
                mView.goReplayCcSuccess(marquee,courseTask.cc.recordId);
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }
}
