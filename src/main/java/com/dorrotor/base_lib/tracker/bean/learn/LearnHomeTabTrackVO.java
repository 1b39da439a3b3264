package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of a tab click on the learning home page.
 */
public class LearnHomeTabTrackVO {

    private int pageType;
    private int tagName;

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getTagName() {
        return tagName;
    }

    public void setTagName(int tagName) {
        this.tagName = tagName;
    }
}
