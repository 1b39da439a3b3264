/*
 * A holder for a pop-up coupon: denomination, time left, an expiry string, a description and three
 * use URLs. isEmpty decides whether any coupon amount or time actually arrived.
 */
package com.dorrotor.base_lib.net.res;

public class FetchGroupBuyPopupCouponRes {

    /**
     * denomination and timeLeft are primitive longs, so missing values read as 0. isEmpty relies
     * on that default.
     */
    private long denomination;
    private String description;
    private String expireTime;
    private long timeLeft;
    private String useUrl;
    private String useUrlApp;
    private String useUrlWx;

    public long getDenomination() {
        return denomination;
    }

    public void setDenomination(long denomination) {
        this.denomination = denomination;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }

    public String getUseUrl() {
        return useUrl;
    }

    public void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public String getUseUrlWx() {
        return useUrlWx;
    }

    public void setUseUrlWx(String useUrlWx) {
        this.useUrlWx = useUrlWx;
    }

    public String getUseUrlApp() {
        return useUrlApp;
    }

    public void setUseUrlApp(String useUrlApp) {
        this.useUrlApp = useUrlApp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEmpty() {
        // This is true only when both numbers are zero. For example, denomination 0 with timeLeft
        // 30 counts as not empty. String fields are ignored, so a description with two zero
        // numbers still counts as empty.
        return denomination == 0 && timeLeft == 0;
    }
}
