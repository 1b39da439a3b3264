/*
 * Message payload announcing a change to which goods are being spoken about in a live session. Its
 * bigType, goodsId and explainStatus are the same three values that
 * QueryLiveGoodsListBean.changeSpeaking takes, and the rest of its fields carry display data for
 * the item. The helper methods decode the int codes into booleans; all other members are plain
 * accessors.
 */
package com.dorrotor.base_lib.net.live.im;

public class LiveChangeSpeakingGoodsBean {

    private long activityId;
    /**
     * Has the same meaning as changeSpeaking's bigType: 1 selects the mall list and 2 the
     * knowledge list.
     */
    private int bigType;
    private int explainStatus;
    /**
     * For a knowledge item, changeSpeaking compares this value against courseId.
     */
    private long goodsId;
    private String goodsName;
    private int goodsType;
    private int messageSort;
    private String picture;
    private long sellPrice;
    private int sourceType;

    /**
     * Only the exact value 1 counts as speaking, matching the nested beans' isSpeaking.
     */
    public boolean isSpeaking() {
        return explainStatus == 1;
    }

    public boolean isMall() {
        return bigType == 1;
    }

    /**
     * Any bigType other than 1 or 2 makes both isMall and isKnowledge return false.
     */
    public boolean isKnowledge() {
        return bigType == 2;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public int getExplainStatus() {
        return explainStatus;
    }

    public void setExplainStatus(int explainStatus) {
        this.explainStatus = explainStatus;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getMessageSort() {
        return messageSort;
    }

    public void setMessageSort(int messageSort) {
        this.messageSort = messageSort;
    }
}
