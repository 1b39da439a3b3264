/*
 * Read-only record of one story: numeric storyId and sourceId, a text contentId, two titles, a
 * cover and a duration, each reachable only through its getter.
 */
package com.dorrotor.base_lib.net.bean;

public class AlbumStoryBean {
    private long storyId;
    private long sourceId;
    private String contentId;
    private String storyTitle;
    private String storySubTitle;
    private String storyFrontCover;
    /**
     * duration is kept as a String, not a number, so callers must parse it before doing any
     * arithmetic on it.
     */
    private String duration;

    public long getStoryId() {
        return storyId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getStorySubTitle() {
        return storySubTitle;
    }

    public String getStoryFrontCover() {
        return storyFrontCover;
    }

    public String getDuration() {
        return duration;
    }
}
