/*
 * Pairs an activity record with a user status record and derives two display decisions from both,
 * each of which needs every condition to hold.
 */
package com.dorrotor.base_lib.net.res;

/**
 * 支付弹窗的相关信息
 */
public class ThreeOrderGiftPayPopRes {
    private ThreeOrderStatusVO statusVO;
    private ThreeOrderActivityVO activityVO;

    public ThreeOrderStatusVO getStatusVO() {
        return statusVO;
    }

    public void setStatusVO(ThreeOrderStatusVO statusVO) {
        this.statusVO = statusVO;
    }

    public ThreeOrderActivityVO getActivityVO() {
        return activityVO;
    }

    public void setActivityVO(ThreeOrderActivityVO activityVO) {
        this.activityVO = activityVO;
    }

    /**
     * True only when both records exist, the activity is open, isTimeValid passes and the task is
     * not completed. The null checks come first, so the later calls never run on a null record.
     */
    public boolean isThreeOrderGiftActivityValid(){
        return getActivityVO() != null && getActivityVO().isThreeOrderGiftOpen()
                && getStatusVO() != null && getStatusVO().isTimeValid() && !getStatusVO().isCompleted();
    }

    /**
     * 是否显示三单有礼banner广告
     */
    public boolean showPayBanner(){
        // Unlike isThreeOrderGiftActivityValid, this compares endTime with currentTime directly
        // for every user and also needs bannerPay 1. For example, a user for whom isMallOldUser
        // returns false and whose endTime is before currentTime passes the other check but fails
        // here.
        return getActivityVO() != null && getActivityVO().isThreeOrderGiftOpen()
                && getStatusVO() != null && getStatusVO().getEndTime() > getStatusVO().getCurrentTime()
                && getActivityVO().showBannerPay() && !getStatusVO().isCompleted();
    }

}
