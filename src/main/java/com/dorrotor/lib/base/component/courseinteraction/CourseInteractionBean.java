/*
 * Serializable holder for one course interaction: interaction, sub-item and topic ids, a purchase
 * flag, a business-type code and a symbol string. It uses plain getters and setters with no
 * validation. Until set, numbers are zero, the flag is false and the symbol is null.
 */
package com.dorrotor.lib.base.component.courseinteraction;

import java.io.Serializable;

public class CourseInteractionBean implements Serializable {
    private long interactionId;
    private long subItemId;
    private boolean isBuy;
    private long topicId;
    private int courseBizType;
    private String courseSymbol;


    public long getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(long interactionId) {
        this.interactionId = interactionId;
    }

    public long getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(long subItemId) {
        this.subItemId = subItemId;
    }

    /**
     * The isBuy field is read through isBuy() and written through setBuy(), following the JavaBean
     * "is" convention for booleans.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public int getCourseBizType() {
        return courseBizType;
    }

    public void setCourseBizType(int courseBizType) {
        this.courseBizType = courseBizType;
    }

    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

}
