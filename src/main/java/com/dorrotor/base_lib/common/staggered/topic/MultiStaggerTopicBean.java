/*
 * Card data for one topic inserted into the staggered list, along with the users shown on it. All
 * fields are plain properties with no checks, so unset ones stay 0 or null. The users list and its
 * nested user beans are held as they were given.
 */
package com.dorrotor.base_lib.common.staggered.topic;

import java.util.ArrayList;

/**
 * One pinned topic card of the staggered list, made from a TopicPinBean by
 * MultiStaggerPresenter.convertTopic; position is the 1-based place it is inserted at.
 */
public class MultiStaggerTopicBean {

    private int position;
    private String positionType;
    private long topicId;
    private String topicName;
    private long participateNum;
    private long userId;
    private String userName;
    private String userAvatar;
    private ArrayList<CommonStaggeredTopicUserBean> users;

    public int getPosition() {
        return position;
    }

    /**
     * Any int is stored. There is no check that it is at least 1 or inside the list's size.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public long getParticipateNum() {
        return participateNum;
    }

    public void setParticipateNum(long participateNum) {
        this.participateNum = participateNum;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public ArrayList<CommonStaggeredTopicUserBean> getUsers() {
        return users;
    }

    /**
     * Keeps a reference to the caller's ArrayList rather than a copy, so adding to that list later
     * changes the card's users.
     */
    public void setUsers(ArrayList<CommonStaggeredTopicUserBean> users) {
        this.users = users;
    }

    /**
     * A user shown on a topic card.
     */
    public static class CommonStaggeredTopicUserBean {

        /**
         * Like the card's own user fields, these are set one by one. Only the avatar has a getter
         * here.
         */
        private long userId;
        private String userAvatar;
        private String userName;

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
