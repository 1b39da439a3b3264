/*
 * Mutable data holder for one content entry and its linked goods record: content id, names, cover,
 * type and dates, then goods id, names, prices, purchase, free and status flags, counts, and
 * optional nested objects for fission, group buy, activity, new-user, member and seckill pricing.
 * It has no logic beyond getters, setters and toString, and no setter validates its input. Many
 * numeric fields are primitives exposed through boxed getters, and several have both boxed and
 * primitive setter overloads, so an unset number reads 0 and never null. The Boolean, strings,
 * list and nested beans start null.
 */
package com.dorrotor.base_lib.bean;

import java.util.ArrayList;

public class ColumnGoodsRelationBean {
  private long id;           //内容id   - 专栏/课程/大事件
  private String name;       //名称
  private String subtitle;
  private String frontCover;
  private int type;          // 2--专栏  3--跟着做  4--大事件 5--陪你熬夜
  private String tag;
  private String contentId;
  private String trialContentId;
  /**
   * Boxed Boolean, so it can hold null as a third state besides true and false; both
   * isIsContainOutline and getContainOutline read it, and callers that unbox it must check for
   * null first.
   */
  private Boolean isContainOutline;
  private String detailId;
  /**
   * Publish, create and update times are kept as plain strings; nothing here parses or checks
   * their format.
   */
  private String publishDate;
  private String createTime;
  private String updateTime;
  private int goodsId;
  private String goodsName;
  private String goodsSubtitle;
  private String goodsFrontCover;
  private int goodsType;      // 商品类型 1-试听 2-完整
  private int isEnd;          // 是否完结 1-完结 0-未完结
  private boolean isBuy;          // 是否购买
  /**
   * Counts are stored as given with no range check; subscribersStr below is a separate
   * preformatted text and is not derived from subscribers.
   */
  private int periods;
  private int subscribers;
  /**
   * Price fields are longs with no unit conversion or check here; the other price sources
   * (activity, new-user, member, seckill) live in the nested objects, and nothing in this class
   * chooses among them.
   */
  private long amount;
  private long originalPrice;
  private int isFree;          // 是否免费 1-免费 0-付费
  private int sourceId;
  private int status;         // 1--上架 0--下架
  private long topicId;
  private String duration;    //时长
  private FissionDetailBean fissionDetail;//裂变详情
  private GroupBuyInfoDetail groupBuyInfoDetail;//拼团信息
  /**
   * Starts null, not empty, so readers must null-check before iterating; the getter returns this
   * same list, so changes made through it affect this bean.
   */
  private ArrayList<ActivityPriceInfo> activityPriceInfoList;//活动价
  private String subscribersStr;//用于mine页面的收听人数
  /**
   * Float stored as given; this class does not clamp it to any range.
   */
  private float playPercent;//用于mine页面的播放进度
  private int activityPriceFlag;   //1:显示划线价 2:具备活动价资格
  private NewUserActivityPrice newUserActivityPrice; //新人特惠
  private MemberPrice memberPrice; //牛牛会员价
  private boolean isCountTry; //牛牛会员专享内购是否接入奶豆尝鲜
  private CourseSeckillVoBean courseSeckillVo;
  private BackgroundVoBean backgroundVo; //牛牛会员展示价背景
  private SecKillbackgroundVoBean secKillbackgroundVo;//秒杀价背景

  public ColumnGoodsRelationBean() {
  }

  /**
   * Returns Long by autoboxing the primitive field, so the result is never null; an unset id reads
   * 0.
   */
  public Long getId() {
    return id;
  }

  /**
   * Unboxes the argument, so passing a null Long throws NullPointerException; a primitive long
   * argument binds to the long overload further down instead.
   */
  public void setId(Long id) {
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

  public int getType() {
    return type;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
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

  /**
   * Same field as getContainOutline; may return null when the value was never set.
   */
  public Boolean isIsContainOutline() {
    return isContainOutline;
  }

  public void setIsContainOutline(Boolean isContainOutline) {
    this.isContainOutline = isContainOutline;
  }

  public String getDetailId() {
    return detailId;
  }

  public void setDetailId(String detailId) {
    this.detailId = detailId;
  }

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

  public int getGoodsId() {
    return goodsId;
  }

  /**
   * A null Integer throws NullPointerException on unboxing, as in every boxed setter here that is
   * backed by a primitive field.
   */
  public void setGoodsId(Integer goodsId) {
    this.goodsId = goodsId;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public String getGoodsSubtitle() {
    return goodsSubtitle;
  }

  public void setGoodsSubtitle(String goodsSubtitle) {
    this.goodsSubtitle = goodsSubtitle;
  }

  public String getGoodsFrontCover() {
    return goodsFrontCover;
  }

  public void setGoodsFrontCover(String goodsFrontCover) {
    this.goodsFrontCover = goodsFrontCover;
  }

  /**
   * Boxed return type over an int field, so it never returns null; getIsFree, getSourceId and
   * getStatus behave the same way.
   */
  public Integer getGoodsType() {
    return goodsType;
  }

  public void setGoodsType(Integer goodsType) {
    this.goodsType = goodsType;
  }

  public int getIsEnd() {
    return isEnd;
  }

  public void setIsEnd(int isEnd) {
    this.isEnd = isEnd;
  }

  /**
   * Getter and setter are named isBuy and setBuy, so bean-style property naming yields buy rather
   * than isBuy; isCountTry and setCountTry follow the same pattern.
   */
  public boolean isBuy() {
    return isBuy;
  }

  public void setBuy(boolean buy) {
    isBuy = buy;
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

  /**
   * Autoboxes the long field, so it is never null and an unset value reads 0; getOriginalPrice
   * works the same way.
   */
  public Long getAmount() {
    return amount;
  }

  public void setAmount(Long amount) {
    this.amount = amount;
  }

  public Long getOriginalPrice() {
    return originalPrice;
  }

  public void setOriginalPrice(Long originalPrice) {
    this.originalPrice = originalPrice;
  }

  public Integer getIsFree() {
    return isFree;
  }

  public void setIsFree(Integer isFree) {
    this.isFree = isFree;
  }

  public Integer getSourceId() {
    return sourceId;
  }

  public void setSourceId(Integer sourceId) {
    this.sourceId = sourceId;
  }

  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public long getTopicId() {
    return topicId;
  }

  public void setTopicId(long topicId) {
    this.topicId = topicId;
  }

  /**
   * Primitive overload: a long literal or long variable resolves here, while a Long object
   * resolves to setId(Long); both store the same field.
   */
  public void setId(long id) {
    this.id = id;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Alternate accessor for the same Boolean as isIsContainOutline, paired with setContainOutline;
   * either setter overwrites the value both getters read.
   */
  public Boolean getContainOutline() {
    return isContainOutline;
  }

  public void setContainOutline(Boolean containOutline) {
    isContainOutline = containOutline;
  }

  /**
   * The primitive overloads from here on mirror the boxed setters above and write the same fields,
   * but they cannot receive null.
   */
  public void setGoodsId(int goodsId) {
    this.goodsId = goodsId;
  }

  public void setGoodsType(int goodsType) {
    this.goodsType = goodsType;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  public void setOriginalPrice(long originalPrice) {
    this.originalPrice = originalPrice;
  }

  public void setIsFree(int isFree) {
    this.isFree = isFree;
  }

  public void setSourceId(int sourceId) {
    this.sourceId = sourceId;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public FissionDetailBean getFissionDetail() {
    return fissionDetail;
  }

  public void setFissionDetail(FissionDetailBean fissionDetail) {
    this.fissionDetail = fissionDetail;
  }

  public String getSubscribersStr() {
    return subscribersStr;
  }

  public void setSubscribersStr(String subscribersStr) {
    this.subscribersStr = subscribersStr;
  }

  public GroupBuyInfoDetail getGroupBuyInfoDetail() {
    return groupBuyInfoDetail;
  }

  public void setGroupBuyInfoDetail(GroupBuyInfoDetail groupBuyInfoDetail) {
    this.groupBuyInfoDetail = groupBuyInfoDetail;
  }

  public float getPlayPercent() {
    return playPercent;
  }

  public void setPlayPercent(float playPercent) {
    this.playPercent = playPercent;
  }

  /**
   * Returns the stored reference, not a copy, and may be null if never set.
   */
  public ArrayList<ActivityPriceInfo> getActivityPriceInfoList() {
    return activityPriceInfoList;
  }

  public void setActivityPriceInfoList(ArrayList<ActivityPriceInfo> activityPriceInfoList) {
    this.activityPriceInfoList = activityPriceInfoList;
  }

  public int getActivityPriceFlag() {
    return activityPriceFlag;
  }

  public void setActivityPriceFlag(int activityPriceFlag) {
    this.activityPriceFlag = activityPriceFlag;
  }

  public NewUserActivityPrice getNewUserActivityPrice() {
    return newUserActivityPrice;
  }

  public void setNewUserActivityPrice(NewUserActivityPrice newUserActivityPrice) {
    this.newUserActivityPrice = newUserActivityPrice;
  }

  public MemberPrice getMemberPrice() {
    return memberPrice;
  }

  public void setMemberPrice(MemberPrice memberPrice) {
    this.memberPrice = memberPrice;
  }

  public boolean isCountTry() {
    return isCountTry;
  }

  public void setCountTry(boolean countTry) {
    isCountTry = countTry;
  }

  public CourseSeckillVoBean getCourseSeckillVo() {
    return courseSeckillVo;
  }

  public void setCourseSeckillVo(CourseSeckillVoBean courseSeckillVo) {
    this.courseSeckillVo = courseSeckillVo;
  }

  public BackgroundVoBean getBackgroundVo() {
    return backgroundVo;
  }

  public void setBackgroundVo(BackgroundVoBean backgroundVo) {
    this.backgroundVo = backgroundVo;
  }

  public SecKillbackgroundVoBean getSecKillbackgroundVo() {
    return secKillbackgroundVo;
  }

  public void setSecKillbackgroundVo(SecKillbackgroundVoBean secKillbackgroundVo) {
    this.secKillbackgroundVo = secKillbackgroundVo;
  }

  @Override
  public String toString() {
    // Builds a one-line dump of the fields; null strings and null nested objects print as null,
    // and the list and nested beans use their own toString. For example, an unset bean prints id=0
    // and name='null'.
    return "ColumnGoodsRelationBean{" +
        "id=" + id +
        ", name='" + name + '\'' +
        ", subtitle='" + subtitle + '\'' +
        ", frontCover='" + frontCover + '\'' +
        ", type=" + type +
        ", tag='" + tag + '\'' +
        ", contentId='" + contentId + '\'' +
        ", trialContentId='" + trialContentId + '\'' +
        ", isContainOutline=" + isContainOutline +
        ", detailId='" + detailId + '\'' +
        ", publishDate='" + publishDate + '\'' +
        ", createTime='" + createTime + '\'' +
        ", updateTime='" + updateTime + '\'' +
        ", goodsId=" + goodsId +
        ", goodsName='" + goodsName + '\'' +
        ", goodsSubtitle='" + goodsSubtitle + '\'' +
        ", goodsFrontCover='" + goodsFrontCover + '\'' +
        ", goodsType=" + goodsType +
        ", isEnd=" + isEnd +
        ", isBuy=" + isBuy +
        ", periods=" + periods +
        ", subscribers=" + subscribers +
        ", amount=" + amount +
        ", originalPrice=" + originalPrice +
        ", isFree=" + isFree +
        ", sourceId=" + sourceId +
        ", status=" + status +
        ", topicId=" + topicId +
        ", duration='" + duration + '\'' +
        ", fissionDetail=" + fissionDetail +
        ", groupBuyInfoDetail=" + groupBuyInfoDetail +
        ", activityPriceInfoList=" + activityPriceInfoList +
        ", subscribersStr='" + subscribersStr + '\'' +
        ", playPercent=" + playPercent +
        ", activityPriceFlag=" + activityPriceFlag +
        ", newUserActivityPrice=" + newUserActivityPrice +
        ", memberPrice=" + memberPrice +
        ", isCountTry=" + isCountTry +
        '}';
  }
}
