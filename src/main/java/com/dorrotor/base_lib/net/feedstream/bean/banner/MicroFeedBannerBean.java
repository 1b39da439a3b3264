/*
 * Pairs a front cover string with a link URL string; both start null and are stored and returned
 * as given.
 */
package com.dorrotor.base_lib.net.feedstream.bean.banner;

public class MicroFeedBannerBean {
    private String frontCover;
    private String linkUrl;

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
