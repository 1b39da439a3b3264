/*
 * Holds four strings for a click inside a video page: the element name, page name, page title and
 * video id. Each is stored as given and stays null until set.
 */
package com.dorrotor.base_lib.tracker.bean.video;

/**
 * Properties of the "VideoElementClick" event.
 */
public class VideoElementClick {

    private String elementName;
    private String pageName;
    private String pageTitle;
    /**
     * Kept as a string, so the id passes through without numeric parsing.
     */
    private String videoId;

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
