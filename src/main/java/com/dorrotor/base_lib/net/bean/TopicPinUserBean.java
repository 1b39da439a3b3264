/*
 * One user in TopicPinBean's users list: a numeric userId plus name and avatar strings, each with
 * a getter only.
 */
package com.dorrotor.base_lib.net.bean;

public class TopicPinUserBean {
    private long userId;
    private String userAvatar;
    private String userName;

    public long getUserId() {
        return userId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }
}
