/*
 * Holds one course entry linked to a post as plain fields with getters and setters; no method
 * computes or checks anything. Besides its own courseId and courseName, it carries a related
 * item's id, name and cover in the rela fields and a separate phaseCourseId. Three distinct ids
 * therefore live side by side, and callers must pick the right one. It is Serializable with no
 * transient fields, so default serialization writes every field.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class PostSeriesCourseBean implements Serializable {

    private long courseId;
    private String courseName;
    private long relaId;
    private String relaName;
    private String relaFrontCover;

    /**
     * The explicit 0 matches the int default, so a freshly constructed bean reports zero
     * subscriptions until setSubscriptions is called.
     */
    private int subscriptions = 0;

    private String phaseDesc;
    private String frontCover;
    private int medalNums;
    private long phaseCourseId;
    /**
     * bizSymbol is a string and bizType an int; they are set and read independently, and nothing
     * here keeps them consistent.
     */
    private String bizSymbol;
    private int bizType;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public String getRelaName() {
        return relaName;
    }

    public void setRelaName(String relaName) {
        this.relaName = relaName;
    }

    public String getRelaFrontCover() {
        return relaFrontCover;
    }

    public void setRelaFrontCover(String relaFrontCover) {
        this.relaFrontCover = relaFrontCover;
    }

    public int getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(int subscriptions) {
        this.subscriptions = subscriptions;
    }

    public String getPhaseDesc() {
        return phaseDesc;
    }

    public void setPhaseDesc(String phaseDesc) {
        this.phaseDesc = phaseDesc;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public int getMedalNums() {
        return medalNums;
    }

    public void setMedalNums(int medalNums) {
        this.medalNums = medalNums;
    }

    public long getPhaseCourseId() {
        return phaseCourseId;
    }

    public void setPhaseCourseId(long phaseCourseId) {
        this.phaseCourseId = phaseCourseId;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
