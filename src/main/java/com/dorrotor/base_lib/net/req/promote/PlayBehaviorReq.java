/*
 * A mutable holder for one play event: two ids, a course id, a business type, a symbol and a play
 * percentage. It can be filled through the five-argument constructor, or set field by field after
 * the empty one.
 */
package com.dorrotor.base_lib.net.req.promote;

/**
 * 记录播放行为请求体
 */
public class PlayBehaviorReq {

    private Long relaId;
    private Long sourceId;
    /**
     * playPercent is a primitive float, so it reads as 0 when never set and can never be null,
     * unlike the boxed Long and Integer fields. No range is checked here.
     */
    private float playPercent;
    private Long courseId;
    private Integer bizType;
    private String bizSymbol;

    public PlayBehaviorReq() {

    }

    /**
     * The argument order differs from the field order, with playPercent passed last. bizSymbol is
     * left null and must be set separately.
     */
    public PlayBehaviorReq(Long relaId, Long sourceId, Long courseId, Integer bizType, float playPercent) {
        this.relaId = relaId;
        this.sourceId = sourceId;
        this.playPercent = playPercent;
        this.courseId = courseId;
        this.bizType = bizType;
    }

    public Long getRelaId() {
        return relaId;
    }

    public void setRelaId(Long relaId) {
        this.relaId = relaId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public float getPlayPercent() {
        return playPercent;
    }

    public void setPlayPercent(float playPercent) {
        this.playPercent = playPercent;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }
}
