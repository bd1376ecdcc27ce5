package com.weldemex.kuozhi.v3.model.bal;

/**
 * The logged-in user as the older screens read it (WeldemexApp.app.loginUser).
 */
public class User {
    public int id;
    public String nickname;
    public String signature;
    public String gender;
    public String city;
    public String birthday;
    public String mediumAvatar;
    public String verifiedMobile;
    public String thirdParty;
    /** The chat password of this user. */
    public String word;

    public String getMediumAvatar() {
        return mediumAvatar;
    }
}
