/*
 * Mutable holder for a share request's content id, course symbol and content type, each with a
 * plain getter and setter.
 */
package com.dorrotor.base_lib.net.req.free_course;

public class ShareReq {

    /**
     * [必填参数] serverId 分享内容的ID：如果分享的内容是专辑，传专辑ID，serverType 传3；如果分享的内容是单品，传singleProductId，serverType 传4。
     */
    private long serverId;

    /**
     * 分享的课程symbol
     */
    private String courseSymbol;

    /**
     * [必填参数] serverType 分享内容的类型：分享内容 1:百科下子模块列表链接 2:百科下子模块详情链接 3:新专辑的分享 4:新单品的分享 5:获取赠课的课程分享  6:真人课堂
     */
    private int serverType;

    /**
     * Returns 0 when setServerId was never called, since the field is a primitive long with no
     * initializer.
     */
    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    /**
     * Returns 0 if unset; the setter accepts any int, with no check against the type codes listed
     * on the field.
     */
    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }
}
