/*
 * Gives the UI LiveData for the classwork requests through SingleSourceLiveData fields. Each
 * request method passes the repository's new LiveData to setSource on a field. The matching
 * observe getter returns that same field, so the UI can observe the getter once and then call the
 * request method as often as needed. getSensitiveWords has no field, since the repository returns
 * nothing for it.
 */
package com.hyphenate.easeim.http;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.hyphenate.easeim.bean.ChooseExercise;
import com.hyphenate.easeim.bean.Code;
import com.hyphenate.easeim.bean.WorkBean;
import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData;

import java.util.HashMap;
import java.util.List;

public class HttpUntilViewModel extends AndroidViewModel {

    /**
     * There is one repository per ViewModel, so its requests share one service instance.
     */
    private HttpUntilRepository httpUntilRepository = new HttpUntilRepository();
    private SingleSourceLiveData<WorkBean> workListObservable = new SingleSourceLiveData<>();
    private SingleSourceLiveData<List<ChooseExercise>> chooseExerciseObservable = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Code> sendExerciseObservable = new SingleSourceLiveData<>();
    /**
     * This field holds the Integer teacher id that startImChat emits, not a Boolean.
     */
    private SingleSourceLiveData<Integer> booleanSingleSourceLiveData = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Boolean> checkIsJinYanObserve = new SingleSourceLiveData<>();

    public HttpUntilViewModel(Application application) {
        super(application);
    }

        public LiveData<WorkBean> getWorkListObserve(){
        return workListObservable;
    }

    public void getWorkList(String conversationId, HashMap<String,String> params) {
        // Each call replaces the source with the LiveData of the newest request.
        workListObservable.setSource(httpUntilRepository.getWorkList(conversationId,params));
    }

    public LiveData<List<ChooseExercise>> getChooseSendObserve() {
        return chooseExerciseObservable;
    }

    public void getChooseSend() {
        chooseExerciseObservable.setSource(httpUntilRepository.getChooseSend());
    }
    public void sendMessageToSelrivel(HashMap<String,String> map) {
        sendExerciseObservable.setSource(httpUntilRepository.sendMessageToSelrivel(map));
    }

    public LiveData<Code> sendMessageToSelrivelObserve() {
        return sendExerciseObservable;
    }

    public void startImChat(int politicsId) {
        booleanSingleSourceLiveData.setSource(httpUntilRepository.startImChat(politicsId));
    }


    public LiveData<Integer> startImChatObserve() {
        return booleanSingleSourceLiveData;
    }

    public void getSensitiveWords() {
        // Nothing comes back to observe here; the call only refreshes the cached words and the
        // engine map.
        httpUntilRepository.getSensitiveWords();
    }

    public void checkIsJinYan(String conversationId,String currentUser) {
            checkIsJinYanObserve.setSource(httpUntilRepository.checkIsJinYan(conversationId,currentUser));
    }

    public LiveData<Boolean> checkIsJinYanObserve() {
        return checkIsJinYanObserve;
    }
}
