/*
 * Root node of a micro page that carries a user group name and an exposure form label, and offers
 * no URL of its own.
 */
package com.dorrotor.base_lib.micropage;

public class MicroRootNodeBean implements IMicroNodeBean {

    private String exposureForm = "组件整体曝光";

    private String userGroupName = "";

    public MicroRootNodeBean() {

    }

    public MicroRootNodeBean(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public String getExposureForm() {
        return exposureForm;
    }

    public void setExposureForm(String exposureForm) {
        this.exposureForm = exposureForm;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    @Override
    public String buildUrl() {
        // The root node has no target page, so callers get null here rather than an empty string.
        return null;
    }
}
