/*
 * Serializable parameters for a share task: cover image URLs, a data URL, a link, a title, a
 * description, an app id with a path, and tracking parameters. Every field is a plain get/set pair
 * with no checks, so any of them may be null. Java serialization of this object also needs
 * TrackParams to be Serializable; otherwise writing it throws NotSerializableException.
 */
package com.dorrotor.base_lib.bean;

import com.dorrotor.base_lib.jsbridge.bean.TrackParams;
import java.io.Serializable;
import java.util.List;

public class ShareDistTaskParams implements Serializable {
    /**
     * Declared as the List interface; serialization works only if the list actually given is
     * serializable, such as an ArrayList.
     */
    private List<String> coverList;
    private String dataUrl;
    private String link;
    private String title;
    private String desc;
    private String appId;
    private String path;
    private TrackParams trackParams;

    public List<String> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<String> coverList) {
        this.coverList = coverList;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public TrackParams getTrackParams() {
        return trackParams;
    }

    public void setTrackParams(TrackParams trackParams) {
        this.trackParams = trackParams;
    }
}
