package com.dorrotor.base_lib.micropage;

public class MicroVideoBean {
    private String src;
    private String poster;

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
