/*
 * Holds the user and goods IDs of a purchase, fixed at construction, plus optional coupon,
 * activity, group-buy, pricing and click-origin details that are set one by one. userId and
 * goodsId are primitives that have getters but no setters, so they cannot change after
 * construction and never read as null. Every other field is a boxed type or a String that stays
 * null until its setter is called, so callers can tell an unset option from a zero value.
 */
package com.dorrotor.base_lib.net.req;

public class BuyKnowledgeReq {
    /**
     * There is no setter, so the value passed to the constructor is the only one this field ever
     * holds.
     */
    private long userId;
    private long goodsId;
    private String couponId;
    private String couponName;
    private Long activityId;
    private String channelCode;
    private Long groupBuyId;
    private Long defineId;
    /**
     * Boxed Integer, so null means not set and stays distinct from 0.
     */
    private Integer type;
    private Long activityPriceId;
    private Long newUserActivityPriceId;
    private Long seckillId;
    /**
     * clickOrigin, clickOriginId and influenceClickOrigin are independent strings, so setting one
     * leaves the others unchanged.
     */
    private String clickOrigin;
    private String clickOriginId;
    private String influenceClickOrigin;

    /**
     * This is the only constructor, so both IDs are required; for example, new BuyKnowledgeReq(7,
     * 42) leaves couponId, activityId and every other optional field null.
     */
    public BuyKnowledgeReq(long userId, long goodsId) {
        this.userId = userId;
        this.goodsId = goodsId;
    }

    public long getUserId() {
        return userId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(Long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public Long getDefineId() {
        return defineId;
    }

    public void setDefineId(Long defineId) {
        this.defineId = defineId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getActivityPriceId() {
        return activityPriceId;
    }

    public void setActivityPriceId(Long activityPriceId) {
        this.activityPriceId = activityPriceId;
    }

    public Long getNewUserActivityPriceId() {
        return newUserActivityPriceId;
    }

    public void setNewUserActivityPriceId(Long newUserActivityPriceId) {
        this.newUserActivityPriceId = newUserActivityPriceId;
    }

    public Long getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(Long seckillId) {
        this.seckillId = seckillId;
    }

    public String getClickOrigin() {
        return clickOrigin;
    }

    public void setClickOrigin(String clickOrigin) {
        this.clickOrigin = clickOrigin;
    }

    public String getInfluenceClickOrigin() {
        return influenceClickOrigin;
    }

    public void setInfluenceClickOrigin(String influenceClickOrigin) {
        this.influenceClickOrigin = influenceClickOrigin;
    }

    public String getClickOriginId() {
        return clickOriginId;
    }

    public void setClickOriginId(String clickOriginId) {
        this.clickOriginId = clickOriginId;
    }
}
