/*
 * Carries six separate int counters, each read and written through a plain getter and setter with
 * no validation and no logic linking them; a fresh instance reports zero for every counter until
 * its setter runs.
 */
package com.dorrotor.base_lib.net.bean;

/**
 * Setters take any int, negatives included, and no total is kept, so a caller that wants a sum
 * must add the six getters itself.
 */
public class CountNewMsgNumBean  {
    private int feedNum;
    private int commentNum;
    private int notifyNum;
    private int noticeNum;
    private int followNum;
    private int likeNum;

    public int getFeedNum() {
        return feedNum;
    }

    public void setFeedNum(int feedNum) {
        this.feedNum = feedNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getNotifyNum() {
        return notifyNum;
    }

    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
