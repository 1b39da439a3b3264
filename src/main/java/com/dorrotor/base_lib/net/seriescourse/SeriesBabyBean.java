/*
 * Serializable pair of a course id and a business symbol, created empty and filled by setters, or
 * set in one step by the two-argument constructor.
 */
package com.dorrotor.base_lib.net.seriescourse;

import java.io.Serializable;

public class SeriesBabyBean implements Serializable {
    /**
     * Package-private, so code in this package can read these directly without the getters.
     */
    long courseId;
    String bizSymbol;

    public SeriesBabyBean() {
    }

    public SeriesBabyBean(long courseId, String bizSymbol) {
        this.courseId = courseId;
        this.bizSymbol = bizSymbol;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }
}
