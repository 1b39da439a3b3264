/*
 * Holds the details of one course offer: titles, prices, purchase state, cover and course lists,
 * order and app identifiers, and an optional member price. Every method is a plain getter or
 * setter except toString, which concatenates most fields into one line of text. The class is
 * Serializable, so the nested FrontCoverListBean, CourseListBean and MemberPrice objects must also
 * be serializable for default serialization to succeed.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;
import java.util.List;

public class PreCourseDetailBean implements Serializable{

    private long courseId;
    private String title;
    private String subtitle;
    /**
     * hasFree is an int flag rather than a boolean; this class gives no meaning to its values and
     * only stores what it is given.
     */
    private int hasFree;
    /**
     * salePrice and originalPrice are longs stored as given; no unit conversion and no check that
     * one is not above the other happens here.
     */
    private long salePrice;
    private long originalPrice;
    private String subscribersStr;
    private String detailId;
    private String outlineId;
    /**
     * Exposed through isBuy and setBuy, so the setter name drops the is prefix of the field.
     */
    private boolean isBuy;
    private int bizType;
    private int topicId;
    private List<FrontCoverListBean> frontCoverList;
    private List<String> headerUrls;
    private List<CourseListBean> courseList;
    private int courseNodeId;
    private boolean displayAddress;

    /**
     * Declared together with its accessors before the remaining fields; where it sits inside the
     * class has no effect on behaviour.
     */
    private boolean displayGiftPackage;

    public boolean isDisplayGiftPackage() {
        return displayGiftPackage;
    }

    public void setDisplayGiftPackage(boolean displayGiftPackage) {
        this.displayGiftPackage = displayGiftPackage;
    }

    /**
     * orderNo, appId and appName are plain strings that start as null and change only through
     * their setters.
     */
    private String orderNo;
    private String appId;
    private String appName;
    private MemberPrice memberPrice;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getHasFree() {
        return hasFree;
    }

    public void setHasFree(int hasFree) {
        this.hasFree = hasFree;
    }

    public long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSubscribersStr() {
        return subscribersStr;
    }

    public void setSubscribersStr(String subscribersStr) {
        this.subscribersStr = subscribersStr;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getOutlineId() {
        return outlineId;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public List<FrontCoverListBean> getFrontCoverList() {
        return frontCoverList;
    }

    public void setFrontCoverList(List<FrontCoverListBean> frontCoverList) {
        this.frontCoverList = frontCoverList;
    }

    public List<String> getHeaderUrls() {
        return headerUrls;
    }

    public void setHeaderUrls(List<String> headerUrls) {
        this.headerUrls = headerUrls;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public int getCourseNodeId() {
        return courseNodeId;
    }

    public void setCourseNodeId(int courseNodeId) {
        this.courseNodeId = courseNodeId;
    }

    public boolean isDisplayAddress() {
        return displayAddress;
    }

    public void setDisplayAddress(boolean displayAddress) {
        this.displayAddress = displayAddress;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public MemberPrice getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(MemberPrice memberPrice) {
        this.memberPrice = memberPrice;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation: lists and memberPrice print through their own
        // toString, and a null reference prints as null. displayGiftPackage and orderNo are not
        // included in the output.
        return "PreCourseDetailBean{" +
                "courseId=" + courseId +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", hasFree=" + hasFree +
                ", salePrice=" + salePrice +
                ", originalPrice=" + originalPrice +
                ", subscribersStr='" + subscribersStr + '\'' +
                ", detailId='" + detailId + '\'' +
                ", outlineId='" + outlineId + '\'' +
                ", isBuy=" + isBuy +
                ", bizType=" + bizType +
                ", topicId=" + topicId +
                ", frontCoverList=" + frontCoverList +
                ", headerUrls=" + headerUrls +
                ", courseList=" + courseList +
                ", courseNodeId=" + courseNodeId +
                ", displayAddress=" + displayAddress +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", memberPrice=" + memberPrice +
                '}';
    }
}
