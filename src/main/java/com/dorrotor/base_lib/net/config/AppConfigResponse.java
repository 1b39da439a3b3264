/*
 * Models a configuration response holding a free-text comment, a last-modified time kept as an
 * unparsed String, and an AppConfigBean of configuration values. Every field stays null until its
 * setter runs, so callers must handle a missing configurations object.
 */
package com.dorrotor.base_lib.net.config;

import com.dorrotor.base_lib.bean.AppConfigBean;

public class AppConfigResponse{
    private String comment;
    private String dataChangeLastModifiedTime;
    private AppConfigBean configurations;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDataChangeLastModifiedTime() {
        return dataChangeLastModifiedTime;
    }

    public void setDataChangeLastModifiedTime(String dataChangeLastModifiedTime) {
        this.dataChangeLastModifiedTime = dataChangeLastModifiedTime;
    }

    public AppConfigBean getConfigurations() {
        return configurations;
    }

    public void setConfigurations(AppConfigBean configurations) {
        this.configurations = configurations;
    }
}
