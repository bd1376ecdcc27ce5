package com.hyphenate.easeim.exchange;

/**
 * A chat user's profile as the user-info service answers it: the chat id, nickname and avatar.
 */
public class BankUser {
    private String id;
    private String nickname;
    private String mediumAvatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMediumAvatar() {
        return mediumAvatar;
    }

    public void setMediumAvatar(String mediumAvatar) {
        this.mediumAvatar = mediumAvatar;
    }
}
