/*
 * Coupon form of the image bean that adds a coupon id, a coupon key and a prompt code which
 * decides how the result of fetching the coupon is shown.
 */
package com.dorrotor.base_lib.micropage;

public class MicroCouponBean extends MicroImageBean {

    /**
     * {1: 展示领取结果}
     */
    private int fetchResultPrompt;
    private long couponId;
    private String couponKey;

    public int getFetchResultPrompt() {
        return fetchResultPrompt;
    }

    public void setFetchResultPrompt(int fetchResultPrompt) {
        this.fetchResultPrompt = fetchResultPrompt;
    }

    /**
     * Codes 1, 2 and 3 each select exactly one of these three checks; any other value, including
     * the default 0, makes all three false.
     */
    public boolean tostResult() {
        return this.fetchResultPrompt == 1;
    }

    public boolean popResult() {
        return this.fetchResultPrompt == 2;
    }

    public boolean autoSkipResult() {
        return this.fetchResultPrompt == 3;
    }


    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCouponKey() {
        return couponKey;
    }

    public void setCouponKey(String couponKey) {
        this.couponKey = couponKey;
    }
}
