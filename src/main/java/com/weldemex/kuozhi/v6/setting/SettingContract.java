/*
 * Pairs the change-password view and presenter. The view calls changePassword with the encrypted
 * parameter map, and the presenter answers through changePasswordSuccess or changePasswordFailed.
 */
package com.weldemex.kuozhi.v6.setting;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v5.base.BaseView;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class SettingContract {

    interface ChangePwdPresenter extends BasePresenter {
        void changePassword(HashMap<String,String> map);
    }

    interface ChangePwdView extends BaseView<ChangePwdPresenter>{
        void changePasswordSuccess(JsonObject success);
        void changePasswordFailed(String error);

    }
}
