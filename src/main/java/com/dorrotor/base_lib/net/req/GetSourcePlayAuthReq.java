/*
 * Holds a bizType, relaId, courseSymbol and contentId, built either empty and filled by setters or
 * with contentId passed to the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class GetSourcePlayAuthReq {
    private int bizType;
    private long relaId;
    private String courseSymbol;
    private String contentId;

    public GetSourcePlayAuthReq() {
    }

    /**
     * Sets only contentId, so bizType and relaId stay 0 and courseSymbol stays null.
     */
    public GetSourcePlayAuthReq(String contentId) {
        this.contentId = contentId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
