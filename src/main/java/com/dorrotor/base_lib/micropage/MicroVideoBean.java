/*
 * Micro-page video node holding the video source and poster image on top of
 * BaseMicroComponentBean; as a node it has no link.
 */
package com.dorrotor.base_lib.micropage;

public class MicroVideoBean extends BaseMicroComponentBean implements IMicroNodeBean {
    private String src;
    private String poster;

    /**
     * A video node opens no page.
     */
    @Override
    public String buildUrl() {
        // Callers must handle this null rather than try to open it.
        return null;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
