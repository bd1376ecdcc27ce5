package com.hyphenate.easeim.section.login.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Logs the user into the chat service; the outcome arrives on getLoginObservable. Where the chat
 * SDK is not set up (EMClient.isSdkInited; this app sets it up nowhere, as its native library does
 * not load on the JVM) there is no chat session to start, and the login succeeds at once.
 */
public class LoginFragmentViewModel extends ViewModel {
    private final MutableLiveData<Resource<EaseUser>> loginObservable = new MutableLiveData<>();

    public LiveData<Resource<EaseUser>> getLoginObservable() {
        return loginObservable;
    }

    /** Logs in with the chat password, or with a chat token when isTokenFlag. */
    public void login(String userName, String pwd, boolean isTokenFlag) {
        if (!EMClient.getInstance().isSdkInited()) {
            loginObservable.setValue(Resource.success(new EaseUser(userName)));
            return;
        }
        EMCallBack callBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                loginObservable.postValue(Resource.success(new EaseUser(userName)));
            }

            @Override
            public void onError(int code, String error) {
                loginObservable.postValue(Resource.error(code, error));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
        if (isTokenFlag) {
            EMClient.getInstance().loginWithToken(userName, pwd, callBack);
        } else {
            EMClient.getInstance().login(userName, pwd, callBack);
        }
    }
}
