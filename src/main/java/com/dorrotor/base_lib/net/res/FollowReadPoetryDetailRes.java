/*
 * Read-only detail of one follow-read item together with its category and course: ids, titles,
 * covers, times, purchase values and progress markers. Each field is exposed only through a
 * getter, and nothing in the class sets a field, so every value is whatever the object held when
 * it was filled.
 */
package com.dorrotor.base_lib.net.res;

public class FollowReadPoetryDetailRes {
    private long categoryId;
    private long courseId;
    private String categoryFrontCover;
    private String categoryTitle;
    private String categorySubTitle;
    private long sourceId;
    private String title;
    /**
     * contentId and detailId are strings, while every other id here is a long.
     */
    private String contentId;
    private long createTime;
    /**
     * Duration is kept as text, so a caller that needs it as a number must parse it.
     */
    private String duration;
    private long relaId;
    private long publishDate;
    private String subTitle;
    private long updateTime;
    private long topicId;
    private String detailId;
    private String frontCover;
    /**
     * isEnd and isOnTrail are int markers rather than booleans, and this class gives their values
     * no meaning.
     */
    private int isEnd;
    private int updateNum;
    /**
     * buyNum is a string, even though updateNum is an int.
     */
    private String buyNum;
    private boolean buy;
    private int isOnTrail;

    public long getCategoryId() {
        return categoryId;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCategoryFrontCover() {
        return categoryFrontCover;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getCategorySubTitle() {
        return categorySubTitle;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentId() {
        return contentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public long getRelaId() {
        return relaId;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getUpdateNum() {
        return updateNum;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public boolean isBuy() {
        return buy;
    }

    public int getIsOnTrail() {
        return isOnTrail;
    }
}
