package com.dorrotor.base_lib.micropage;

public class MicroLiveBean {
    private int liveStatus;
    private long liveId;
    private boolean mall;
    private boolean knowledge;
    private String title;
    private long startTime;
    private String ownerString;

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getLiveId() {
        return liveId;
    }

    public boolean isMall() {
        return mall;
    }

    public boolean isKnowledge() {
        return knowledge;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getOwnerString() {
        return ownerString;
    }
}
