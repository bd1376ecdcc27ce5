package com.hyphenate.easeim.section.login.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Logs the user into the chat service; the outcome arrives on getLoginObservable. This app sets the
 * chat SDK up nowhere (see DemoHelper), so there is no chat session to start: the login succeeds
 * at once, as the chat user of that name.
 */
public class LoginFragmentViewModel extends ViewModel {
    private final MutableLiveData<Resource<EaseUser>> loginObservable = new MutableLiveData<>();

    public LiveData<Resource<EaseUser>> getLoginObservable() {
        return loginObservable;
    }

    public void login(String userName, String pwd, boolean isTokenFlag) {
        loginObservable.setValue(Resource.success(new EaseUser(userName)));
    }
}
