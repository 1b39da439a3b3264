/*
 * Read-only record of one pinned topic entry: its row and positionType, the topic's id, name and
 * participation count, one user's id, name and avatar, and a list of TopicPinUserBean users.
 */
package com.dorrotor.base_lib.net.bean;

import java.util.List;

public class TopicPinBean {
    private int row;
    private String positionType;
    private long topicId;
    private String topicName;
    private long participateNum;
    private long userId;
    private String userName;
    private String userAvatar;
    /**
     * users stays null when never filled, and getUsers hands back this same list, so changes made
     * to it show in the bean.
     */
    private List<TopicPinUserBean> users;

    public int getRow() {
        return row;
    }

    public String getPositionType() {
        return positionType;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public long getParticipateNum() {
        return participateNum;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public List<TopicPinUserBean> getUsers() {
        return users;
    }
}
