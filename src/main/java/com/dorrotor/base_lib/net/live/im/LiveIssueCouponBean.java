/*
 * Holder of coupon fields that are public and read and written directly, with no accessors.
 */
package com.dorrotor.base_lib.net.live.im;

public class LiveIssueCouponBean {

    public long couponId;
    public String couponName;
    public String couponTime;

    public int couponNumber;

    public String key;
    public int value;
    public int valueType;
    public int valueBottom;
    public int valueTop;
    public long startTime;

}
