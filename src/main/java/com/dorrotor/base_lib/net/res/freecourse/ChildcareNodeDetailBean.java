/*
 * Read-only holder for the detail of one course node. It keeps the node's own ids, titles, cover,
 * type, duration and timestamps alongside the parent course's id, title and cover. It also holds
 * topic and detail ids, an end flag, a period count and a subscriber string. Only getters exist,
 * so each field keeps its default of 0, 0.0f or null unless set from outside the class.
 */
package com.dorrotor.base_lib.net.res.freecourse;

public class ChildcareNodeDetailBean {
    private long relaId;
    private long sourceId;
    private long courseId;
    private String courseTitle;
    private String title;
    private String subTitle;
    private String frontCover;
    private int type;
    private String contentId;
    private String duration;
    private long publishDate;
    private long createTime;
    private long updateTime;
    /**
     * Its name differs from playPercent in ChildcareNodeBean, so code copying between the two
     * types must map this field by hand.
     */
    private float playPrecent;
    private String courseFrontCover;
    private long topicId;
    private String detailId;
    /**
     * An int, not a boolean; the values it takes are not defined here.
     */
    private int isEnd;
    private int periods;
    /**
     * A string, not a number, so it can't be summed or compared numerically without parsing.
     */
    private String subscribersStr;

    public long getRelaId() {
        return relaId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public int getType() {
        return type;
    }

    public String getContentId() {
        return contentId;
    }

    public String getDuration() {
        return duration;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public float getPlayPrecent() {
        return playPrecent;
    }

    public String getCourseFrontCover() {
        return courseFrontCover;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getDetailId() {
        return detailId;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getPeriods() {
        return periods;
    }

    public String getSubscribersStr() {
        return subscribersStr;
    }
}
