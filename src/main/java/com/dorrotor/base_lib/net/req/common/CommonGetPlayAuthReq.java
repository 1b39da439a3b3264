/*
 * Mutable holder of the ids and flags one request needs, filled field by field through setters
 * after the no-argument constructor and read back through matching getters. The boxed fields stay
 * null until set, so a caller can leave out any it does not need. Only the trial flag has a
 * primitive default.
 */
package com.dorrotor.base_lib.net.req.common;

public class CommonGetPlayAuthReq {
    private String contentId;
    private Long subjectId;
    private Long courseId;
    private Long relaId;
    private Integer bizType;
    private String courseSymbol;
    private Long userId;
    /**
     * Primitive int starting at 0, so unlike the boxed fields it is never null and reads 0 when
     * setOnTrail is not called.
     */
    private int onTrail = 0;

    public CommonGetPlayAuthReq() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getRelaId() {
        return relaId;
    }

    public void setRelaId(Long relaId) {
        this.relaId = relaId;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getOnTrail() {
        return onTrail;
    }

    public void setOnTrail(int onTrail) {
        this.onTrail = onTrail;
    }
}
