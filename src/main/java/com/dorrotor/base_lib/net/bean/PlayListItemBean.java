/*
 * Read-only record of one play list entry, with getters only: identifiers (id, sourceId,
 * contentId), text (name, subtitle, tag), a numeric type, time values and a play share.
 */
package com.dorrotor.base_lib.net.bean;

public class PlayListItemBean {
    private String name;
    private String contentId;
    /**
     * createTime, publishDate and updateTime are longs; this class fixes no unit for them.
     */
    private long createTime;
    /**
     * duration is a String while the times are longs, so it needs parsing before arithmetic.
     */
    private String duration;
    private long id;
    private long publishDate;
    private String subtitle;
    private String tag;
    private int type;
    private long updateTime;
    /**
     * playPercent is a float whose range this class does not check; it reads 0 when never filled.
     */
    private float playPercent;
    private long sourceId;

    public String getName() {
        return name;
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

    public long getId() {
        return id;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public float getPlayPercent() {
        return playPercent;
    }

    public long getSourceId() {
        return sourceId;
    }
}
