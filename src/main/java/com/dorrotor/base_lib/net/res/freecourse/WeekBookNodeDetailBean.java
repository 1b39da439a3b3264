/*
 * Read-only holder for the detail of one node within a category of a course. It carries the
 * category id, names and cover, and the node's ids, titles, tag, type, timestamps, topic and
 * detail ids, cover, end flag and period count. It also carries the course's subscriber string,
 * cover and title. Only getters exist, so each field stays at 0 or null unless assigned from
 * outside the class.
 */
package com.dorrotor.base_lib.net.res.freecourse;

public class WeekBookNodeDetailBean {
    private long courseId;
    private long categoryId;
    private String categoryFrontCover;
    private String categoryName;
    private String categorySubName;
    private long relaId;
    private String title;
    private String tag;
    private String subTitle;
    private int type;
    private long sourceId;
    private String contentId;
    private long createTime;
    private long publishDate;
    private long updateTime;
    private long topicId;
    private String detailId;
    private String frontCover;
    /**
     * An int flag, not a boolean; the class does not define which values mean ended.
     */
    private int isEnd;
    private int periods;
    /**
     * A string like subscribersStr in ChildcareNodeDetailBean but named differently, so code
     * mapping one type to the other must pair these fields by hand.
     */
    private String courseSubscribers;
    private String courseFrontCover;
    private String courseTitle;

    public long getCourseId() {
        return courseId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryFrontCover() {
        return categoryFrontCover;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategorySubName() {
        return categorySubName;
    }

    public long getRelaId() {
        return relaId;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getType() {
        return type;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getContentId() {
        return contentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPublishDate() {
        return publishDate;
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

    public int getPeriods() {
        return periods;
    }

    public String getCourseSubscribers() {
        return courseSubscribers;
    }

    public String getCourseFrontCover() {
        return courseFrontCover;
    }

    public String getCourseTitle() {
        return courseTitle;
    }
}
