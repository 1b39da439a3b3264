/*
 * Holds a count together with a web link, a mini program path and an app id, with plain getters
 * and setters and no logic; it is not Serializable.
 */
package com.dorrotor.base_lib.bean;

public class TrailCampSubscribeInfo {

    /**
     * Starts at zero and is stored as given, with no range check.
     */
    private int count;
    private String linkUrl;
    private String miniProgramUrl;
    private String appId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMiniProgramUrl() {
        return miniProgramUrl;
    }

    public void setMiniProgramUrl(String miniProgramUrl) {
        this.miniProgramUrl = miniProgramUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
