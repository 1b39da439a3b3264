/*
 * Serializable data holder for one course's detail: identifiers, a purchase flag, a course type
 * code, cover images, a title and link fields, each with plain accessors. The type code also backs
 * three predicates that test it against fixed values. No serialVersionUID is declared, so Java
 * derives one from the class shape. Adding or removing fields therefore makes older serialized
 * instances fail to deserialize.
 */
package com.dorrotor.lib.base.component.bean;

import java.io.Serializable;

public class CourseDetailBean implements Serializable {

    private long id;
    //专题courseId
    private long subItemId;
    //标识是否订阅
    private boolean isBuy;
    //专题topicId
    private long topicId;
    //课程类别 精品课、知识课
    private int courseBizType;
    //课程类别 symbol
    private String courseSymbol;
    //课程id detailId
    private String detailId;
    //课程id  sourceId
    private long sourceId;
    //课程封面图
    private String frontCover;
    //是否是结束的课程标志
    private int isEnd;
    //课程期数
    private int periods;
    //订阅人数
    private String subscribersStr;

    /**
     * The fields below carry no explanatory comments; of them, only wxappId and liteUrl appear in
     * toString.
     */
    private String courseFrontCover;
    private String courseTitle;
    private String wxappId;
    private String liteUrl;
    private String gameUrl;

    private String gameImage;

    /**
     * Accessors store and return values as given with no validation, so null strings and zero or
     * negative ids pass through unchanged.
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public long getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(long subItemId) {
        this.subItemId = subItemId;
    }

    /**
     * The boolean field isBuy is exposed through isBuy() and setBuy(), so JavaBean-style
     * introspection sees the property as buy rather than isBuy.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public int getCourseBizType() {
        return courseBizType;
    }

    public void setCourseBizType(int courseBizType) {
        this.courseBizType = courseBizType;
    }

    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    /**
     * isEnd is an int flag, not a boolean; callers compare it to values that this class does not
     * define.
     */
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

    public String getSubscribersStr() {
        return subscribersStr;
    }

    public void setSubscribersStr(String subscribersStr) {
        this.subscribersStr = subscribersStr;
    }

    /**
     * Each predicate tests courseBizType against one code (1, 5 or 10), so at most one is true. A
     * type of 0, the default for an unset field, makes all three false.
     */
    public boolean isKnowledge(){
        return this.courseBizType == 1;
    }
    public boolean isFreeKnowledge(){
        return this.courseBizType == 5;
    }
    public boolean isFollowRead(){
        return this.courseBizType == 10;
    }

    public String getCourseFrontCover() {
        return courseFrontCover;
    }

    public void setCourseFrontCover(String courseFrontCover) {
        this.courseFrontCover = courseFrontCover;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getWxappId() {
        return wxappId;
    }

    public void setWxappId(String wxappId) {
        this.wxappId = wxappId;
    }

    public String getLiteUrl() {
        return liteUrl;
    }

    public void setLiteUrl(String liteUrl) {
        this.liteUrl = liteUrl;
    }

    /**
     * courseFrontCover, courseTitle, gameUrl and gameImage are left out. courseSymbol, detailId
     * and frontCover are wrapped in single quotes, so a null prints as 'null'; subscribersStr,
     * wxappId and liteUrl are printed unquoted.
     */
    @Override
    public String toString() {
        return "CourseDetailBean{" +
                "id=" + id +
                ", subItemId=" + subItemId +
                ", isBuy=" + isBuy +
                ", topicId=" + topicId +
                ", courseBizType=" + courseBizType +
                ", courseSymbol='" + courseSymbol + '\'' +
                ", detailId='" + detailId + '\'' +
                ", sourceId=" + sourceId +
                ", frontCover='" + frontCover + '\'' +
                ", isEnd=" + isEnd +
                ", periods=" + periods +
                ", subscribersStr=" + subscribersStr +
                ", wxappId=" + wxappId +
                ", liteUrl=" + liteUrl +
                '}';
    }
}
