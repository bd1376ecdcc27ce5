package com.weldemex.kuozhi.clean.bean.seting;

/**
 * The school's registration setting, kept as JSON under "user_setting" in the "School_Setting"
 * preferences.
 */
public class UserSetting {
    private boolean registerEnable;

    public boolean isRegisterEanble() {
        return registerEnable;
    }
}
