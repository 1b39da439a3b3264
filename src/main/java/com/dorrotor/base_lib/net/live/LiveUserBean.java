/*
 * Read-only user record whose userId is a String, where TopicPinUserBean and CommonUserIdReq hold
 * it as a long.
 */
package com.dorrotor.base_lib.net.live;

public class LiveUserBean {
    private String nickname;
    private String userId;
    private String desc;

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getDesc() {
        return desc;
    }
}
