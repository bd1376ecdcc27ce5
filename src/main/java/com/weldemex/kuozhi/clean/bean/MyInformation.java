/*
 * Read-only holder for the user's profile fields. All are strings, including gender and birthday,
 * so their format comes from the server, and each stays null unless it is set from outside the
 * class.
 */
package com.weldemex.kuozhi.clean.bean;

/** The user's profile as the server stored it. */
public class MyInformation {
    private String nickname;
    private String gender;
    private String birthday;
    private String city;
    private String signature;
    private String mediumAvatar;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getSignature() {
        return signature;
    }

    public String getMediumAvatar() {
        return mediumAvatar;
    }
}
