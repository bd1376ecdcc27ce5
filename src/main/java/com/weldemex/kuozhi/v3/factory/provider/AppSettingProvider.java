package com.weldemex.kuozhi.v3.factory.provider;

import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.model.bal.User;

/**
 * The older screens' settings of the running app: the user they act for.
 */
public class AppSettingProvider {

    public void setUser(User user) {
        WeldemexApp.app.loginUser = user;
    }
}
