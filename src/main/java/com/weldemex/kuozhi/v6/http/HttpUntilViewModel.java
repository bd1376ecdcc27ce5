/*
 * Wraps two network lookups for the UI in observable holders kept by an Android ViewModel. Each
 * fetch method asks its repository for a new LiveData and passes it to the matching
 * SingleSourceLiveData through setSource. The getters always return the same holder objects
 * created in the constructor, so observers attached once stay on the same instance across repeated
 * fetches.
 */
package com.weldemex.kuozhi.v6.http;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.hyphenate.easeim.bean.GroupExerciseBean;
import com.hyphenate.easeim.bean.GroupNotificationBean;
import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData;

import java.util.HashMap;

public class HttpUntilViewModel extends AndroidViewModel {

    private HttpUntilRepository httpUntilRepository;
    private SingleSourceLiveData<GroupExerciseBean> groupExerciseObservable;
    private SingleSourceLiveData<GroupNotificationBean> groupNotificationObservable;

    public HttpUntilViewModel(Application application) {
        super(application);
        httpUntilRepository = new HttpUntilRepository();
        groupExerciseObservable = new SingleSourceLiveData<>();
        groupNotificationObservable = new SingleSourceLiveData<>();
    }

    /**
     * The params map goes to the repository as given, and each call starts a new repository
     * request.
     */
    public void getGroupExerciseAllInfo(HashMap<String, String> params) {
        LiveData<GroupExerciseBean> liveData = httpUntilRepository.getGroupExerciseInfoAll(params);
        groupExerciseObservable.setSource(liveData);
    }

    public SingleSourceLiveData<GroupExerciseBean> getGroupExerciseInfoObserve() {
        return groupExerciseObservable;
    }

    /**
     * The token and params go to the repository as given, and the result is routed into the
     * notification holder.
     */
    public void getGroupNotificationInfo(String token, HashMap<String, String> params) {
        LiveData<GroupNotificationBean> liveData = httpUntilRepository.getGroupNotificationInfo(token, params);
        groupNotificationObservable.setSource(liveData);
    }

    public SingleSourceLiveData<GroupNotificationBean> getGroupNotificationInfoObserve() {
        return groupNotificationObservable;
    }

}
