/*
 * Holder for a coupon claimed in a live room: the record, room and group ids, type and value
 * rules, stock, use address, validity period and claim count. toString lists every field.
 */
package com.dorrotor.base_lib.net.live;

/**
 * The fields are public and have no accessors, so callers and deserializers read and write them
 * directly. The int amounts follow the units given in the notes on value and valueType.
 */
public class LiveCouponBean {

    /**
     * 直播间优惠券领取记录ID
     */
    public long liveCouponRecordId;

    /**
     * 直播间id
     */
    public long liveId;

    /**
     * 优惠券组id
     */
    public long couponGroupId;

    /**
     * 优惠券生成的key
     */
    public String key;

    /**
     * 优惠券标题
     */
    public String couponName;

    /**
     * 优惠券类型（1-满减，2-折扣）
     */
    public int type;

    /**
     * '1-固定券（1、2差值*100=优惠券面额）；2-梯形券（1、2差值*100=优惠券面额)',
     */
    public int valueType;

    /**
     * 优惠券面额（当valueType为2时,value为梯形券的梯度值； type=2时,value为折扣率*100）
     */
    public int value;

    /**
     * 优惠券总数量
     */
    public int totalNumber;

    /**
     * 优惠券领取地址或商品地址
     */
    public String useUrl;

    /**
     * 优惠券有效开始时间
     */
    public long startTime;

    /**
     * 优惠券有效结束时间
     */
    public long currentTime;

    /**
     * 最小抵扣金额
     */
    public int valueBottom;

    /**
     * 最大抵扣金额
     */
    public int valueTop;

    /**
     * 优惠券有效时间，格式:x年
     */
    public String couponTime;

    /**
     * 优惠券领取数量
     */
    public int couponNumber;

    /**
     * String fields are wrapped in single quotes, so a null key prints as key='null'.
     */
    @Override
    public String toString() {
        return "LiveCouponBean{" +
                "liveCouponRecordId=" + liveCouponRecordId +
                ", liveId=" + liveId +
                ", couponGroupId=" + couponGroupId +
                ", key='" + key + '\'' +
                ", couponName='" + couponName + '\'' +
                ", type=" + type +
                ", valueType=" + valueType +
                ", value=" + value +
                ", totalNumber=" + totalNumber +
                ", useUrl='" + useUrl + '\'' +
                ", startTime=" + startTime +
                ", currentTime=" + currentTime +
                ", valueBottom=" + valueBottom +
                ", valueTop=" + valueTop +
                ", couponTime='" + couponTime + '\'' +
                ", couponNumber=" + couponNumber +
                '}';
    }
}
