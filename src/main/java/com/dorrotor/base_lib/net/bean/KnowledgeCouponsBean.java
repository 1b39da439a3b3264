/*
 * Holds one coupon record as twenty-five fields, each with a direct getter and setter, plus a
 * toString that prints them all. Every numeric field except userScope is a boxed Integer or Long,
 * so it reads as null rather than 0 when unset.
 */
package com.dorrotor.base_lib.net.bean;

public class KnowledgeCouponsBean {

    private String couponId;
    /**
     * Boxed like most numbers here: assigning a null getter result to a primitive long or int
     * throws NullPointerException on unboxing.
     */
    private Long userId;
    private Integer value;
    private String useTime;
    private Integer status;
    private String name;
    private Integer valueType;
    /**
     * valueTop and valueBottom are stored as given; nothing here checks that one exceeds the
     * other.
     */
    private Long valueTop;
    private Long valueBottom;
    /**
     * limitPerUser and totalNum are stored as given, with no check that one fits within the other.
     */
    private Integer limitPerUser;
    private Integer totalNum;
    /**
     * useTime, fromTime, endTime, createTime and updateTime are plain strings with no parsing, so
     * any date comparison between them is up to the caller; validTime, by contrast, is an Integer.
     */
    private String fromTime;
    private String endTime;
    private Integer orderLimit;
    /**
     * orderLimit and its text orderLimitDesc are set separately, so they can disagree.
     */
    private String orderLimitDesc;
    private Integer goodsLimitType;
    private String goodsLimitDesc;
    /**
     * isValid is an Integer, not a boolean, and no method here turns it into one.
     */
    private Integer isValid;
    private String createTime;
    private String updateTime;
    /**
     * useUrl is kept as raw text; nothing here validates it as a link.
     */
    private String useUrl;
    private String description;
    /**
     * A field named getType yields the accessor names getGetType and setGetType.
     */
    private Integer getType;
    private Integer validTime;
    /**
     * The one primitive field: it reads 0 when unset and cannot be null.
     */
    private int userScope;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getValueType() {
        return valueType;
    }

    public void setValueType(Integer valueType) {
        this.valueType = valueType;
    }

    public Long getValueTop() {
        return valueTop;
    }

    public void setValueTop(Long valueTop) {
        this.valueTop = valueTop;
    }

    public Long getValueBottom() {
        return valueBottom;
    }

    public void setValueBottom(Long valueBottom) {
        this.valueBottom = valueBottom;
    }

    public Integer getLimitPerUser() {
        return limitPerUser;
    }

    public void setLimitPerUser(Integer limitPerUser) {
        this.limitPerUser = limitPerUser;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(Integer orderLimit) {
        this.orderLimit = orderLimit;
    }

    public String getOrderLimitDesc() {
        return orderLimitDesc;
    }

    public void setOrderLimitDesc(String orderLimitDesc) {
        this.orderLimitDesc = orderLimitDesc;
    }

    public Integer getGoodsLimitType() {
        return goodsLimitType;
    }

    public void setGoodsLimitType(Integer goodsLimitType) {
        this.goodsLimitType = goodsLimitType;
    }

    public String getGoodsLimitDesc() {
        return goodsLimitDesc;
    }

    public void setGoodsLimitDesc(String goodsLimitDesc) {
        this.goodsLimitDesc = goodsLimitDesc;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUseUrl() {
        return useUrl;
    }

    public void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getGetType() {
        return getType;
    }

    public void setGetType(Integer getType) {
        this.getType = getType;
    }

    public Integer getValidTime() {
        return validTime;
    }

    public void setValidTime(Integer validTime) {
        this.validTime = validTime;
    }

    /**
     * Returns int, so unlike the other numeric getters its result needs no null check.
     */
    public int getUserScope() {
        return userScope;
    }

    public void setUserScope(int userScope) {
        this.userScope = userScope;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so a null name prints as
        // name='null' while a null value prints as value=null; example: couponId "c1" with nothing
        // else set gives KnowledgeCouponsBean{couponId='c1', userId=null, ..., userScope=0}.
        return "KnowledgeCouponsBean{" +
                "couponId='" + couponId + '\'' +
                ", userId=" + userId +
                ", value=" + value +
                ", useTime='" + useTime + '\'' +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", valueType=" + valueType +
                ", valueTop=" + valueTop +
                ", valueBottom=" + valueBottom +
                ", limitPerUser=" + limitPerUser +
                ", totalNum=" + totalNum +
                ", fromTime='" + fromTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", orderLimit=" + orderLimit +
                ", orderLimitDesc='" + orderLimitDesc + '\'' +
                ", goodsLimitType=" + goodsLimitType +
                ", goodsLimitDesc='" + goodsLimitDesc + '\'' +
                ", isValid=" + isValid +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", useUrl='" + useUrl + '\'' +
                ", description='" + description + '\'' +
                ", getType=" + getType +
                ", validTime=" + validTime +
                ", userScope=" + userScope +
                '}';
    }
}
