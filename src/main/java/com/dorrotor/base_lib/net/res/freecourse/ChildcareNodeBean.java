/*
 * Read-only holder for one node of the list carried by ChildcareNodeListResponse: ids (relaId,
 * sourceId, contentId), display text, a type code, timestamps and a play percentage. No field is
 * assigned in this class, so absent values read as 0, 0.0f or null.
 */
package com.dorrotor.base_lib.net.res.freecourse;

public class ChildcareNodeBean {
    private long relaId;
    private long sourceId;
    private String contentId;
    private String title;
    private String tag;
    private String subTitle;
    private int type;
    /**
     * Kept as a string, not a number, so arithmetic on it needs parsing first.
     */
    private String duration;
    private long publishDate;
    private long createTime;
    private long updateTime;
    /**
     * A float, so fractional progress is kept; nothing here clamps it to a range.
     */
    private float playPercent;

    public long getRelaId() {
        return relaId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getContentId() {
        return contentId;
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

    public float getPlayPercent() {
        return playPercent;
    }
}
