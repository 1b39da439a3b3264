package com.dorrotor.base_lib.jsbridge.bean;

import java.io.Serializable;

/**
 * Tracking fields that the H5 page sends with a share; each non-empty one overrides the value the
 * app would track. fastjson fills it through the setters.
 */
public class TrackParams implements Serializable {

    private String business_line;
    private String column_name;
    private String position;
    private String share_url;

    public String getBusiness_line() {
        return business_line;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getPosition() {
        return position;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setBusiness_line(String business_line) {
        this.business_line = business_line;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
