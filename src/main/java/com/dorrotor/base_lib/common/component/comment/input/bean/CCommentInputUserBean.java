package com.dorrotor.base_lib.common.component.comment.input.bean;

/**
 * The user shown on the comment input bar: avatar, and whether the talent tag shows.
 */
public class CCommentInputUserBean {

    private boolean talent;
    private String userAvatar;

    public boolean isTalent() {
        return talent;
    }

    public void setTalent(boolean talent) {
        this.talent = talent;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
