/*
 * Read-only holder for one sleep story: title and subtitle, relation, content, server and source
 * ids, duration text and a cover. Only getters, so fields stay 0 or null unless filled from
 * outside the class.
 */
package com.dorrotor.base_lib.net.res.parentchild;

public class SleepStoryBean {
    private String title;
    private String subTitle;
    private long relaId;
    private String contentId;
    private long serverId;
    private long sourceId;
    private String duration;
    private String frontCover;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public long getRelaId() {
        return relaId;
    }

    public String getContentId() {
        return contentId;
    }

    public long getServerId() {
        return serverId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getDuration() {
        return duration;
    }

    public String getFrontCover() {
        return frontCover;
    }
}
