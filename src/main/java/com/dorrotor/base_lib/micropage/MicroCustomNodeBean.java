/*
 * Pairs content text with a URL; its buildUrl returns the stored URL unchanged.
 */
package com.dorrotor.base_lib.micropage;

public class MicroCustomNodeBean implements IMicroNodeBean {

    private String content;
    private String buildUrl;

    public MicroCustomNodeBean() {
    }

    public MicroCustomNodeBean(String content, String buildUrl) {
        this.content = content;
        this.buildUrl = buildUrl;
    }

    public String getContent() {
        return content;
    }

    public String getBuildUrl() {
        return buildUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBuildUrl(String buildUrl) {
        this.buildUrl = buildUrl;
    }

    /**
     * Same value as getBuildUrl, and null when the no-arg constructor was used and no URL was set.
     */
    @Override
    public String buildUrl() {
        return this.buildUrl;
    }
}
