/*
 * Carries the data of one content record: prices, status and flag codes, counts, related ids, date
 * strings, campaign and pricing beans, and links. Every field is private and is reached only
 * through getter and setter pairs that store and return values as given. There are no checks, and
 * no value is derived from another. Because nothing ties fields together, pairs such as
 * subscribers and subscribersStr, or tryFlag and tryType, can disagree unless callers set both.
 * toString gathers most fields into one line of text.
 */
package com.dorrotor.base_lib.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every field starts at its
 * default: 0 for numbers, false for booleans and null for strings, lists and nested beans.
 */
public class KnowledgeBean {

    private long id;
    private String name;
    private String subtitle;
    private String frontCover;
    /**
     * isFree, isEnd, isPush and isGive are int codes, not booleans. This class gives their values
     * no meaning and stores any int, including negatives.
     */
    private int isFree;
    private int status;
    /**
     * amount and originalPrice are separate longs. Nothing here compares them, so amount can be
     * set above originalPrice, or either can be negative.
     */
    private long amount;
    private long originalPrice;
    /**
     * type and sourceType are int codes that this class never interprets. The sourceId further
     * down is a separate long.
     */
    private int type;
    private int sourceType;
    private int isEnd;
    private int periods;
    /**
     * A plain int count, kept apart from subscribersStr; setting one never updates the other.
     */
    private int subscribers;
    private int isPush;
    private int isGive;
    /**
     * gameUrl, gameImage, wxappId and liteUrl have accessors but are not included in toString, so
     * their values never show in that output.
     */
    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameImage() {
        return gameImage;
    }

    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    private String gameUrl;
    private String gameImage;

    public String getWxappId() {
        return wxappId;
    }

    public void setWxappId(String wxappId) {
        this.wxappId = wxappId;
    }

    private String wxappId;


    public String getLiteUrl() {
        return liteUrl;
    }

    public void setLiteUrl(String liteUrl) {
        this.liteUrl = liteUrl;
    }

    private String liteUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public int getSubscribers() {
        return subscribers;
    }

    public void setSubscribers(int subscribers) {
        this.subscribers = subscribers;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    /**
     * The three date and time values are kept as raw strings. No parsing or format check happens
     * here, so any text, empty or null, is stored.
     */
    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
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

    /**
     * The boolean field isBuy is exposed as isBuy()/setBuy(), the JavaBeans form for a boolean
     * property called buy.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTrialContentId() {
        return trialContentId;
    }

    public void setTrialContentId(String trialContentId) {
        this.trialContentId = trialContentId;
    }

    public String getTextOutlineId() {
        return textOutlineId;
    }

    public void setTextOutlineId(String textOutlineId) {
        this.textOutlineId = textOutlineId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public int getAddressEntrance() {
        return addressEntrance;
    }

    public void setAddressEntrance(int addressEntrance) {
        this.addressEntrance = addressEntrance;
    }

    public String getGoodsDetailId() {
        return goodsDetailId;
    }

    public void setGoodsDetailId(String goodsDetailId) {
        this.goodsDetailId = goodsDetailId;
    }

    /**
     * isContainOutline has two accessor pairs: this one and isContainOutline/setContainOutline
     * further down. Both read and write the same field, so the two getters always return the same
     * value.
     */
    public boolean isIsContainOutline() {
        return isContainOutline;
    }

    public void setIsContainOutline(boolean isContainOutline) {
        this.isContainOutline = isContainOutline;
    }

    private boolean isBuy;

    private String contentId;
    private String trialContentId;
    private String textOutlineId;
    private String detailId;
    /**
     * These ids are longs, so an unset one reads as 0, while the string ids above read as null
     * when unset. Callers must test each kind differently.
     */
    private long courseId;
    private long topicId;
    private long sourceId;

    private String publishDate;
    private String createTime;
    private String updateTime;

    private int addressEntrance;

    private String goodsDetailId;
    private boolean isContainOutline;

    /**
     * duration is text, not a number, so no unit or arithmetic is applied here.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    private String duration;

    private String activityFlag;

    public String getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(String activityFlag) {
        this.activityFlag = activityFlag;
    }


    public FissionDetailBean getFissionDetail() {
        return fissionDetail;
    }

    public void setFissionDetail(FissionDetailBean fissionDetail) {
        this.fissionDetail = fissionDetail;
    }

    /**
     * Nested beans are held by reference. Setters store the object passed in, and getters return
     * that same object, so changes made through it are visible here.
     */
    private FissionDetailBean fissionDetail;

    private GroupBuyInfoDetail groupBuyInfoDetail;
    /**
     * Not derived from subscribers; for example, subscribers may be 1200 while this string is
     * still null.
     */
    private String subscribersStr;
    private int property;

    public String getSubscribersStr() {
        return subscribersStr;
    }

    public void setSubscribersStr(String subscribersStr) {
        this.subscribersStr = subscribersStr;
    }

    /**
     * tryFlag and tryType are independent; setting tryFlag to false leaves tryType at whatever
     * value it held.
     */
    private boolean tryFlag;

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public boolean isTryFlag() {
        return tryFlag;
    }

    public void setTryFlag(boolean tryFlag) {
        this.tryFlag = tryFlag;
    }

    public GroupBuyInfoDetail getGroupBuyInfoDetail() {
        return groupBuyInfoDetail;
    }

    public void setGroupBuyInfoDetail(GroupBuyInfoDetail groupBuyInfoDetail) {
        this.groupBuyInfoDetail = groupBuyInfoDetail;
    }

    public boolean isContainOutline() {
        return isContainOutline;
    }

    public void setContainOutline(boolean containOutline) {
        isContainOutline = containOutline;
    }

    /**
     * No range is enforced on playPercent, so any float, including negatives or NaN, is stored as
     * given.
     */
    public float getPlayPercent() {
        return playPercent;
    }

    public void setPlayPercent(float playPercent) {
        this.playPercent = playPercent;
    }

    private float playPercent;

    private int tryType;

    /**
     * Stays null until set. Nothing replaces null with an empty list, so a missing list and an
     * empty one are different states here. Getters return the stored list itself, not a copy.
     */
    private List<ActivityPriceInfo> activityPriceInfoList;

    public int getTryType() {
        return tryType;
    }

    public void setTryType(int tryType) {
        this.tryType = tryType;
    }

    public List<ActivityPriceInfo> getActivityPriceInfoList() {
        return activityPriceInfoList;
    }

    public void setActivityPriceInfoList(List<ActivityPriceInfo> activityPriceInfoList) {
        this.activityPriceInfoList = activityPriceInfoList;
    }

    public long getReleationId() {
        return releationId;
    }

    public void setReleationId(long releationId) {
        this.releationId = releationId;
    }

    public int getActivityPriceFlag() {
        return activityPriceFlag;
    }

    public void setActivityPriceFlag(int activityPriceFlag) {
        this.activityPriceFlag = activityPriceFlag;
    }

    /**
     * activityPriceFlag is an int stored as given and is not derived from activityPriceInfoList,
     * so the two can disagree.
     */
    private long releationId;
    private int activityPriceFlag;

    private List<CombineGoodsBean> relationGoodsList;

    public List<CombineGoodsBean> getRelationGoodsList() {
        return relationGoodsList;
    }

    public void setRelationGoodsList(List<CombineGoodsBean> relationGoodsList) {
        this.relationGoodsList = relationGoodsList;
    }

    public NewUserActivityPrice getNewUserActivityPrice() {
        return newUserActivityPrice;
    }

    public void setNewUserActivityPrice(NewUserActivityPrice newUserActivityPrice) {
        this.newUserActivityPrice = newUserActivityPrice;
    }

    private NewUserActivityPrice newUserActivityPrice;

    private String afterBuyWindow; // 买后引导弹窗

    public String getAfterBuyWindow() {
        return afterBuyWindow;
    }

    public void setAfterBuyWindow(String afterBuyWindow) {
        this.afterBuyWindow = afterBuyWindow;
    }

    public String getAfterBuyFlowWindow() {
        return afterBuyFlowWindow;
    }

    public void setAfterBuyFlowWindow(String afterBuyFlowWindow) {
        this.afterBuyFlowWindow = afterBuyFlowWindow;
    }

    private String afterBuyFlowWindow; // 买后流沙筐

    /**
     * Here MemberPrice resolves to the top-level class in this package, which has isMember and
     * memberRebate. It is not the nested MallItemBean.MemberPrice, which carries
     * memberDiscountPrice.
     */
    private MemberPrice memberPrice;

    public MemberPrice getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(MemberPrice memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * courseSeckillVo has accessors but is also left out of toString.
     */
    private CourseSeckillVoBean courseSeckillVo;
    public CourseSeckillVoBean getCourseSeckillVo() {
        return courseSeckillVo; }
    public void setCourseSeckillVo(CourseSeckillVoBean courseSeckillVo) {
        this.courseSeckillVo = courseSeckillVo; }
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null prints as the word null. A null
        // name therefore shows as name='null', the same as a name whose text is null. Nested beans
        // and lists print through their own toString.
        return "KnowledgeBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", frontCover='" + frontCover + '\'' +
                ", isFree=" + isFree +
                ", status=" + status +
                ", amount=" + amount +
                ", originalPrice=" + originalPrice +
                ", type=" + type +
                ", sourceType=" + sourceType +
                ", isEnd=" + isEnd +
                ", periods=" + periods +
                ", subscribers=" + subscribers +
                ", isPush=" + isPush +
                ", isGive=" + isGive +
                ", publishDate='" + publishDate + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", isBuy=" + isBuy +
                ", contentId='" + contentId + '\'' +
                ", trialContentId='" + trialContentId + '\'' +
                ", textOutlineId='" + textOutlineId + '\'' +
                ", detailId='" + detailId + '\'' +
                ", courseId=" + courseId +
                ", topicId=" + topicId +
                ", sourceId=" + sourceId +
                ", addressEntrance=" + addressEntrance +
                ", goodsDetailId='" + goodsDetailId + '\'' +
                ", isContainOutline=" + isContainOutline +
                ", duration='" + duration + '\'' +
                ", activityFlag='" + activityFlag + '\'' +
                ", fissionDetail=" + fissionDetail +
                ", groupBuyInfoDetail=" + groupBuyInfoDetail +
                ", subscribersStr='" + subscribersStr + '\'' +
                ", property=" + property +
                ", tryFlag=" + tryFlag +
                ", activityPriceInfoList=" + activityPriceInfoList +
                ", playPercent=" + playPercent +
                ", tryType=" + tryType +
                ", releationId=" + releationId +
                ", activityPriceFlag=" + activityPriceFlag +
                ", relationGoodsList=" + relationGoodsList +
                ", newUserActivityPrice=" + newUserActivityPrice +
                ", afterBuyWindow='" + afterBuyWindow + '\'' +
                ", afterBuyFlowWindow='" + afterBuyFlowWindow + '\'' +
                ", memberPrice=" + memberPrice +
                '}';
    }

}
