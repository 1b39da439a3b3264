/*
 * Holds one user's progress in a three-order activity: prices, counts, task number, activity
 * window and the server's current time. isTimeValid decides whether the window still applies. It
 * uses LoginUtils.isMallOldUser to skip the time check for users that call does not report as old.
 * isCompleted reads the task number, and ThreeOrderGiftPayPopRes null-checks this record before
 * calling either method.
 */
package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.utils.LoginUtils;

public class ThreeOrderStatusVO {

    private long confirmPrice;
    private long userId;
    /**
     * Server-supplied time that isTimeValid compares with endTime; the device clock is never read,
     * so a wrong device time does not change the result.
     */
    private long currentTime;
    private String activityId;
    private int statusId;
    private long payPrice;
    private long taskFinishTime;
    /**
     * Read by isCompleted, where any value of 2 or more counts as completed.
     */
    private int taskNo;
    private int payCount;
    private int confirmCount;
    private long startTime;
    private long endTime;
    private String activityType;
    private long refundPrice;

    public long getConfirmPrice() {
        return confirmPrice;
    }

    public void setConfirmPrice(long confirmPrice) {
        this.confirmPrice = confirmPrice;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public long getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(long payPrice) {
        this.payPrice = payPrice;
    }

    public long getTaskFinishTime() {
        return taskFinishTime;
    }

    public void setTaskFinishTime(long taskFinishTime) {
        this.taskFinishTime = taskFinishTime;
    }

    public int getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(int taskNo) {
        this.taskNo = taskNo;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getConfirmCount() {
        return confirmCount;
    }

    public void setConfirmCount(int confirmCount) {
        this.confirmCount = confirmCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public long getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(long refundPrice) {
        this.refundPrice = refundPrice;
    }

    /**
     * 旧用户需要判断是否超过有效期, 新用户只要活动开启并有效, 就允许在支付时显示气泡或者banner
     */
    public boolean isTimeValid(){
        // Calls LoginUtils.isMallOldUser(false) on every check, so that call's result, not data in
        // this record, picks the branch, and the same record can give different answers if it
        // changes. For an old user, endTime 1000 and currentTime 999 give true, while equal values
        // give false because the comparison is strict.
        if (!LoginUtils.isMallOldUser(false)) {
            //新用户
            return true;
        }
        //旧用户, 需要判断是否在有效期内
        return endTime > currentTime;
    }

    /**
     * 是否完成三个订单
     */
    public boolean isCompleted(){
        // Example: taskNo 0 or 1 gives false, 2 or 3 gives true, and a negative value from the
        // server gives false.
        return taskNo >= 2;
    }
}
