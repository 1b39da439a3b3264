/*
 * A holder for a coupon list plus a fissDefine string; each list entry is a nested CouponListBean
 * with ids, type codes, times, limits and three use URLs. The outer class only references the
 * list: it stores and returns the same object, so changes made through a returned list show in
 * later reads. Neither class validates anything. Only the nested class overrides toString; the
 * outer one keeps Object's default.
 */
package com.dorrotor.base_lib.net.res;

import java.util.List;

public class FindFissCouponRes {

    /**
     * couponList stays null until set. getCouponList returns it as is, with no empty list in its
     * place.
     */
    private List<CouponListBean> couponList;

    /**
     * fissDefine is a free string that this class never parses or checks.
     */
    private String fissDefine;

    public String getFissDefine() {
        return fissDefine;
    }

    public void setFissDefine(String fissDefine) {
        this.fissDefine = fissDefine;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Being static, this nested class holds no reference to a FindFissCouponRes and can be created
     * on its own.
     */
    public static class CouponListBean {

        private String couponId;
        private String couponType;
        /**
         * createTime, endTime, fromTime and updateTime are long numbers here, whereas
         * FetchCouponRes keeps its times as strings. Each reads as 0 when unset, and no unit is
         * fixed by this code.
         */
        private long createTime;
        private String description;
        /**
         * discountValueType and regularValueType are independent booleans. Both can be true, or
         * both false, at once; nothing here enforces that only one is set.
         */
        private boolean discountValueType;
        private long endTime;
        private long fromTime;
        private int goodsLimitType;
        private int groupId;
        private int groupType;
        /**
         * isValid and status are int codes rather than booleans, defaulting to 0.
         */
        private int isValid;
        /**
         * limitPerUser and totalNum are plain ints, with no check that one stays within the other.
         */
        private int limitPerUser;
        private String name;
        private boolean regularValueType;
        private int status;
        private int terminalType;
        private int totalNum;
        private long updateTime;
        private String useUrl;
        private String useUrlApp;
        private String useUrlWx;
        /**
         * userId is an int, so it can hold values only up to 2147483647, while the ids in
         * BindResultRes are long.
         */
        private int userId;
        private int userScope;
        private int value;
        private int valueType;

        /**
         * Each accessor below maps one-to-one to a field and performs no checks or conversion.
         */
        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isDiscountValueType() {
            return discountValueType;
        }

        public void setDiscountValueType(boolean discountValueType) {
            this.discountValueType = discountValueType;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getFromTime() {
            return fromTime;
        }

        public void setFromTime(long fromTime) {
            this.fromTime = fromTime;
        }

        public int getGoodsLimitType() {
            return goodsLimitType;
        }

        public void setGoodsLimitType(int goodsLimitType) {
            this.goodsLimitType = goodsLimitType;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public int getLimitPerUser() {
            return limitPerUser;
        }

        public void setLimitPerUser(int limitPerUser) {
            this.limitPerUser = limitPerUser;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isRegularValueType() {
            return regularValueType;
        }

        public void setRegularValueType(boolean regularValueType) {
            this.regularValueType = regularValueType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(int terminalType) {
            this.terminalType = terminalType;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUseUrl() {
            return useUrl;
        }

        public void setUseUrl(String useUrl) {
            this.useUrl = useUrl;
        }

        public String getUseUrlApp() {
            return useUrlApp;
        }

        public void setUseUrlApp(String useUrlApp) {
            this.useUrlApp = useUrlApp;
        }

        public String getUseUrlWx() {
            return useUrlWx;
        }

        public void setUseUrlWx(String useUrlWx) {
            this.useUrlWx = useUrlWx;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserScope() {
            return userScope;
        }

        public void setUserScope(int userScope) {
            this.userScope = userScope;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getValueType() {
            return valueType;
        }

        public void setValueType(int valueType) {
            this.valueType = valueType;
        }

        /**
         * Lists all 25 fields in declaration order. String fields are wrapped in single quotes,
         * and Java string concatenation prints a null field as the text null, so a null couponId
         * shows as couponId='null'. Numbers and booleans print unquoted, for example isValid=1 or
         * regularValueType=false.
         */
        @Override
        public String toString() {
            return "CouponListBean{" +
                    "couponId='" + couponId + '\'' +
                    ", couponType='" + couponType + '\'' +
                    ", createTime=" + createTime +
                    ", description='" + description + '\'' +
                    ", discountValueType=" + discountValueType +
                    ", endTime=" + endTime +
                    ", fromTime=" + fromTime +
                    ", goodsLimitType=" + goodsLimitType +
                    ", groupId=" + groupId +
                    ", groupType=" + groupType +
                    ", isValid=" + isValid +
                    ", limitPerUser=" + limitPerUser +
                    ", name='" + name + '\'' +
                    ", regularValueType=" + regularValueType +
                    ", status=" + status +
                    ", terminalType=" + terminalType +
                    ", totalNum=" + totalNum +
                    ", updateTime=" + updateTime +
                    ", useUrl='" + useUrl + '\'' +
                    ", useUrlApp='" + useUrlApp + '\'' +
                    ", useUrlWx='" + useUrlWx + '\'' +
                    ", userId=" + userId +
                    ", userScope=" + userScope +
                    ", value=" + value +
                    ", valueType=" + valueType +
                    '}';
        }
    }
}
