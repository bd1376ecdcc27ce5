/*
 * Pairs the presenter's three requests with the view callbacks that receive their results.
 * getToken reports only success, while putToken and sendMessage each have a success callback and a
 * failure callback that carries a message string.
 */
package com.weldemex.kuozhi.v3.ui.fragment.captcha;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;
import com.google.gson.JsonObject;

import java.util.HashMap;

public interface CaptchaContract {
    interface CaptchaPresenter extends BasePresenter {

        void getToken(HashMap<String, String> params);
        void putToken(String url);
        void sendMessage(HashMap<String, String> params);
    }

    interface CaptchaView extends BaseView<CaptchaPresenter> {
        void getTokenSuccess(JsonObject jsonObject);

        void putTokenSuccess(JsonObject object);

        void putTokenFailed(String msg);

        void sendMessageSuccess(JsonObject jsonObject);

        void sendMessageFailed(String msg);
    }
}
