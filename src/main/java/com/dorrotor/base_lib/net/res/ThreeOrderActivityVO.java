/*
 * Describes a three-order gift activity: display switches for banners, pop-ups and floating
 * windows, plus its claim mode, duration and task list. Each switch arrives as an int, and a
 * matching show or is method turns it into a boolean by comparing it with 1, so 0, 2 or any other
 * value reads as off. ThreeOrderGiftPayPopRes combines these checks with the status record to
 * decide what to show after payment.
 */
package com.dorrotor.base_lib.net.res;

import java.util.List;

public class ThreeOrderActivityVO {

    /**
     * The int switches bannerMine, popwinPay, floatwinHome, bannerPay and popwinHome use 1 for on;
     * the helpers below cover all of them except bannerMine, which callers must compare
     * themselves.
     */
    private int bannerMine;
    private int popwinPay;
    /**
     * Activity on/off code read by isThreeOrderGiftOpen, where only 1 counts as open.
     */
    private int isValid;
    private String activityName;
    private int floatwinHome;
    private long duration;
    private String activityId;
    /**
     * Sent by the server apart from taskVOList and not derived from the list size, so the two can
     * disagree.
     */
    private int taskCount;
    private String userInvokeType;  //AUTO-自动; MANUAL-手动. 领取方式
    private int bannerPay;
    private String activityType;
    private String floatwinPic;
    private int popwinHome;
    /**
     * Stays null when the server omits it; nothing here substitutes an empty list.
     */
    private List<TaskVOListBean> taskVOList;

    public int getBannerMine() {
        return bannerMine;
    }

    public void setBannerMine(int bannerMine) {
        this.bannerMine = bannerMine;
    }

    public int getPopwinPay() {
        return popwinPay;
    }

    public void setPopwinPay(int popwinPay) {
        this.popwinPay = popwinPay;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getFloatwinHome() {
        return floatwinHome;
    }

    public void setFloatwinHome(int floatwinHome) {
        this.floatwinHome = floatwinHome;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public String getUserInvokeType() {
        return userInvokeType;
    }

    public void setUserInvokeType(String userInvokeType) {
        this.userInvokeType = userInvokeType;
    }

    public int getBannerPay() {
        return bannerPay;
    }

    public void setBannerPay(int bannerPay) {
        this.bannerPay = bannerPay;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getFloatwinPic() {
        return floatwinPic;
    }

    public void setFloatwinPic(String floatwinPic) {
        this.floatwinPic = floatwinPic;
    }

    public int getPopwinHome() {
        return popwinHome;
    }

    public void setPopwinHome(int popwinHome) {
        this.popwinHome = popwinHome;
    }

    public List<TaskVOListBean> getTaskVOList() {
        return taskVOList;
    }

    public void setTaskVOList(List<TaskVOListBean> taskVOList) {
        this.taskVOList = taskVOList;
    }

    /**
     * Example: isValid 1 gives true; 0, or a missing field left at the default 0, gives false.
     */
    public boolean isThreeOrderGiftOpen() {
        return this.isValid == 1;
    }

    /**
     * 支付成功后, 是否弹出"三单有礼"气泡
     */
    public boolean showPopwinPay(){
        return this.popwinPay == 1;
    }

    /**
     * 支付成功后, 是否显示"三单有礼"相关的banner广告
     */
    public boolean showBannerPay(){
        // ThreeOrderGiftPayPopRes.showPayBanner combines this with the activity and status checks,
        // so a 1 here on its own does not show the banner.
        return this.bannerPay == 1;
    }

    /**
     * Home pop-up switch, true only when popwinHome is 1.
     */
    public boolean showPopHome(){
        return this.popwinHome == 1;
    }

    /**
     * Home floating-window switch, true only when floatwinHome is 1.
     */
    public boolean showFloatwinHome(){
        return this.floatwinHome == 1;
    }

    /**
     * Static nested class, so list entries are built without an enclosing ThreeOrderActivityVO;
     * each entry is one task with its target and gift.
     */
    public static class TaskVOListBean {

        private String activityId;
        private int targetCount;
        private int giftType;   //1-活动礼物; 2-发货礼物; 默认为活动礼物
        private String taskName;
        private String activityType;
        private int taskNo;
        private long taskId;
        private int giftStatus;
        private String orderCondition;
        private int invokeStatus;

        private long giftId;    //礼物ID
        /**
         * For example, 9900 here stands for 99.00 yuan.
         */
        private long targetPrice;   //满减价格, 单位:分
        private String priceCondition;  //参与满减的商品


        private String giftPic; //礼物图片

        public int getInvokeStatus() {
            return invokeStatus;
        }

        public void setInvokeStatus(int invokeStatus) {
            this.invokeStatus = invokeStatus;
        }

        public int getGiftType() {
            return giftType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public int getTargetCount() {
            return targetCount;
        }

        public void setTargetCount(int targetCount) {
            this.targetCount = targetCount;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public long getGiftId() {
            return giftId;
        }

        public void setGiftId(long giftId) {
            this.giftId = giftId;
        }

        public long getTargetPrice() {
            return targetPrice;
        }

        public void setTargetPrice(long targetPrice) {
            this.targetPrice = targetPrice;
        }

        public String getPriceCondition() {
            return priceCondition;
        }

        public void setPriceCondition(String priceCondition) {
            this.priceCondition = priceCondition;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public void setGiftPic(String giftPic) {
            this.giftPic = giftPic;
        }

        public int getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(int taskNo) {
            this.taskNo = taskNo;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public String getOrderCondition() {
            return orderCondition;
        }

        public void setOrderCondition(String orderCondition) {
            this.orderCondition = orderCondition;
        }

        public int getGiftStatus() {
            return giftStatus;
        }

        public void setGiftStatus(int giftStatus) {
            this.giftStatus = giftStatus;
        }
    }
}
