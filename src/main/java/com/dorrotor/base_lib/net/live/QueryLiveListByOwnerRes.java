/*
 * Response row describing one live session: its id, the owner's user id, a test flag kept as an
 * int, a title, a start time and a cover image URL. Fields are plain values exposed through
 * getters and setters, with no logic and no checks, so whatever the response carries is stored
 * unchanged.
 */
package com.dorrotor.base_lib.net.live;

public class QueryLiveListByOwnerRes {

    private long liveId;
    private long ownerUserId;

    /**
     * Stored as an int, not a boolean, so callers compare its numeric value themselves.
     */
    private int isTest;
    private String title;
    private long startTime;
    private String coverImgUrl;

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }
}
