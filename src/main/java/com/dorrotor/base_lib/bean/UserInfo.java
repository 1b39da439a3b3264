/*
 * Read-only user data: a talent flag and an avatar string.
 */
package com.dorrotor.base_lib.bean;

public class UserInfo {
    private boolean talent;
    private String userAvatar;

    public boolean isTalent() {
        return talent;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
