/*
 * Micro-page node for a live-room entry, filled through setters. hasLive tells whether a room is
 * named, and buildUrl links to the live detail page with the room id as the liveId query
 * parameter.
 */
package com.dorrotor.base_lib.micropage;

import com.dorrotor.base_lib.constant.AppUrlAddress;

public class MicroLiveBean implements IMicroNodeBean {
    private int liveStatus;
    private long liveId;
    private boolean mall;
    private boolean knowledge;
    private String title;
    private long startTime;
    private String ownerString;

    /**
     * A live entry is present when the node names a live room.
     */
    public boolean hasLive() {
        // Zero or a negative id counts as no live, e.g. an unset bean with liveId 0 returns false.
        return liveId > 0;
    }

    @Override
    public String buildUrl() {
        // buildUrl does not consult hasLive, so an empty node still yields a link ending in
        // "liveId=0"; callers that need a real room must check hasLive before opening it.
        return AppUrlAddress.getAppHostUrl() + "live/detail?liveId=" + liveId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public boolean isMall() {
        return mall;
    }

    public void setMall(boolean mall) {
        this.mall = mall;
    }

    public boolean isKnowledge() {
        return knowledge;
    }

    public void setKnowledge(boolean knowledge) {
        this.knowledge = knowledge;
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

    public String getOwnerString() {
        return ownerString;
    }

    public void setOwnerString(String ownerString) {
        this.ownerString = ownerString;
    }
}
