/*
 * Holds request-and-observe channels for several screens. Each feature has a SingleSourceLiveData
 * field created in the constructor. A method starts the request through HttpUntilRepository and
 * hands the repository's LiveData to that field with setSource, and a getter returns the field.
 * Screens observe the field rather than the repository result, so an observer registered once
 * receives the outcome of each later request, which is how GroupNotificationActivity handles
 * refresh and paging. pushChooseTag keeps no result.
 */
package com.weldemex.kuozhi.v6.http;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.weldemex.kuozhi.clean.bean.AppChannel;
import com.weldemex.kuozhi.v4.examclass.ProjectGroupedItem;
import com.weldemex.kuozhi.v6.rebuild.Resource;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.bean.GroupExerciseBean;
import com.hyphenate.easeim.bean.GroupNotificationBean;
import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SelrivelViewModel extends AndroidViewModel {

    /**
     * Created once per view model, so all requests from one instance go through the same
     * repository object.
     */
    private HttpUntilRepository httpUntilRepository;

    private SingleSourceLiveData<GroupExerciseBean> groupExerciseObservable;

    private SingleSourceLiveData<GroupNotificationBean> groupNotificationObservable;

    private SingleSourceLiveData<Resource<List<String>>> pushTuiSongIdObservable;

    /**
     * 所有的项目
     */
    private SingleSourceLiveData<Resource<List<ProjectGroupedItem>>> projectGroupedObservable;

    private SingleSourceLiveData<Resource<JsonObject>> userInfoObservable;
    private SingleSourceLiveData<Resource<List<AppChannel>>> getDiscoveryDataObservable;

    public SelrivelViewModel(Application application) {
        super(application);
        httpUntilRepository = new HttpUntilRepository();
        groupExerciseObservable = new SingleSourceLiveData<>();
        groupNotificationObservable = new SingleSourceLiveData<>();
        pushTuiSongIdObservable = new SingleSourceLiveData<>();
        projectGroupedObservable = new SingleSourceLiveData<>();
        userInfoObservable = new SingleSourceLiveData<>();
        getDiscoveryDataObservable = new SingleSourceLiveData<>();
    }


    public void getGroupExerciseAllInfo(HashMap<String, String> params) {
        groupExerciseObservable.setSource(httpUntilRepository.getGroupExerciseInfoAll(params));
    }

    public SingleSourceLiveData<GroupExerciseBean> getGroupExerciseInfoObserve() {
        return groupExerciseObservable;
    }

    /**
     * groupId and the offset and limit params are forwarded unchanged, so the caller computes the
     * paging entirely.
     */
    public void getGroupNotificationInfo(String groupId, HashMap<String, String> params) {
        groupNotificationObservable.setSource(httpUntilRepository.getGroupNotificationInfo(groupId, params));
    }

    public SingleSourceLiveData<GroupNotificationBean> getGroupNotificationInfoObserve() {
        return groupNotificationObservable;
    }

    public SingleSourceLiveData<Resource<List<String>>> pushTuiSongIdObserve() {
        return pushTuiSongIdObservable;
    }

    /**
     * Unlike the other pairs, this starts the request and returns the observable in one call, so
     * each call issues a new request.
     */
    public SingleSourceLiveData<Resource<List<ProjectGroupedItem>>> getProjectCategory() {
        // 请求所有的项目
        projectGroupedObservable.setSource(httpUntilRepository.getProjectCategory());
        return projectGroupedObservable;
    }

    public void pushTuiSongId(HashMap<String, String> params, Set<String> tags) {
        pushTuiSongIdObservable.setSource(httpUntilRepository.pushTuiSongId(params, tags));
    }

    public SingleSourceLiveData<Resource<JsonObject>> getUserInfoObserable() {
        return userInfoObservable;
    }

    /**
     * The result arrives on the object returned by getUserInfoObserable, which callers must
     * observe to see it.
     */
    public void getUserInfo() {
        userInfoObservable.setSource(httpUntilRepository.getUserInfo());
    }

    /**
     * The id is passed straight to the repository, and the result is delivered through
     * getDiscoveryDataObservable.
     */
    public void getDiscoveryData(String id) {
        getDiscoveryDataObservable.setSource(httpUntilRepository.getDiscoveryData(id));
    }

    public SingleSourceLiveData<Resource<List<AppChannel>>> getDiscoveryDataObservable() {
        return getDiscoveryDataObservable;
    }

    public void pushChooseTag(HashMap<String, String> body) {
        //这里只需要请求，不需要返回
        httpUntilRepository.pushChooseTag(body);
    }
}
