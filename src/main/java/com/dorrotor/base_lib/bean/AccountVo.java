/*
 * A user's account state: access token, numeric user id, two bind flags and a nickname. Unset
 * fields keep Java defaults: null strings, userId 0 and both flags false.
 */
package com.dorrotor.base_lib.bean;

public class AccountVo {
    private String accessToken;
    private long userId;
    private boolean bindWx;
    private boolean bindPhone;
    private String nickname;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isBindWx() {
        return bindWx;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    /**
     * Nickname has no setter, so it can only be read here.
     */
    public String getNickname() {
        return nickname;
    }
}
