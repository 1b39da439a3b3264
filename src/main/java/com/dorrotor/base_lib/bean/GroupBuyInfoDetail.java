/*
 * Mutable holder of one group-buy record: ids, name, type and status codes, prices, participant
 * count, a remaining-time value, and a display switch with its image and link strings. Each
 * private field has one plain getter and setter with no validation, so numbers read 0 and strings
 * null until set.
 */
package com.dorrotor.base_lib.bean;

public class GroupBuyInfoDetail {
    private long groupBuyId; //拼团id
    private String groupName; //拼团名称
    private int groupType;//1:童趣时光 2:套餐系列
    private long groupBuyPrice;//团长购买价格
    /**
     * Stored snapshot only: nothing in this class counts it down, so a reader must measure elapsed
     * time itself to know what is left.
     */
    private long remainTime;//剩余时间戳（毫秒级）
    /**
     * Any int is accepted; codes outside those listed are kept unchanged, since setActiveStatus
     * does no check.
     */
    private int activeStatus;//1:活动说明 2:活动预告 3:拼团中 4:拼团成功 5:拼团失败 6:活动已完结
    private int joinNum; //参团人数
    private long defineId;//拼团信息定义id（后台管理系统）
    /**
     * An int flag rather than a boolean, so comparisons must use the numeric code; strangerSwitch
     * is also an int.
     */
    private int isLeaderFree; //团长是否免单
    private long leaderPrice;//团长价格
    private int strangerSwitch;//是否展示辟邪
    private String backgroundImage; //辟邪图片url
    private String backgroundUrl; //辟邪跳转url

    public long getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public long getGroupBuyPrice() {
        return groupBuyPrice;
    }

    /**
     * Group-buy price and leader price are separate fields, and neither is derived from the other
     * here.
     */
    public void setGroupBuyPrice(long groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public long getDefineId() {
        return defineId;
    }

    public void setDefineId(long defineId) {
        this.defineId = defineId;
    }

    public int getIsLeaderFree() {
        return isLeaderFree;
    }

    public void setIsLeaderFree(int isLeaderFree) {
        this.isLeaderFree = isLeaderFree;
    }

    public long getLeaderPrice() {
        return leaderPrice;
    }

    public void setLeaderPrice(long leaderPrice) {
        this.leaderPrice = leaderPrice;
    }

    public int getStrangerSwitch() {
        return strangerSwitch;
    }

    public void setStrangerSwitch(int strangerSwitch) {
        this.strangerSwitch = strangerSwitch;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
