/*
 * Plain bean for a converted content item: id, title, image, a ready-made URL, and labels for user
 * group, business line, resource type and free status, plus an algorithm id and a second-level
 * index. It implements IMicroNodeBean by returning the stored buildUrl as is, so the URL is never
 * built here. Fields are set either through the setters or partly through the two-argument
 * constructor.
 */
package com.dorrotor.base_lib.micropage;

public class MicroConvertExBean implements IMicroNodeBean {

    private String id;
    private String title;
    private String image;
    private String buildUrl;
    private String userGroupName;
    private String businessLine;
    private String resourceType;
    /**
     * A string, not a boolean, so any value the source sends is stored unchanged.
     */
    private String isFree;
    /**
     * Primitive, so an unset value reads as 0 rather than null.
     */
    private long algoId;
    /**
     * Defaults to 0 when never set.
     */
    private int microComponentSecondSindex;

    /**
     * Leaves every string null and both numbers 0.
     */
    public MicroConvertExBean() {
    }

    /**
     * Sets only id and title; buildUrl stays null until setBuildUrl is called.
     */
    public MicroConvertExBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBuildUrl() {
        return buildUrl;
    }

    public void setBuildUrl(String buildUrl) {
        this.buildUrl = buildUrl;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public String getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(String businessLine) {
        this.businessLine = businessLine;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public long getAlgoId() {
        return algoId;
    }

    public void setAlgoId(long algoId) {
        this.algoId = algoId;
    }

    public int getMicroComponentSecondSindex() {
        return microComponentSecondSindex;
    }

    public void setMicroComponentSecondSindex(int microComponentSecondSindex) {
        this.microComponentSecondSindex = microComponentSecondSindex;
    }

    /**
     * Returns the same field as getBuildUrl, so both give null until a URL is set.
     */
    @Override
    public String buildUrl() {
        return buildUrl;
    }
}
