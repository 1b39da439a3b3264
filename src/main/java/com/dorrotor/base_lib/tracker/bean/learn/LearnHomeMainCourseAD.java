package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of a click on the main course advert of the learning home page.
 */
public class LearnHomeMainCourseAD {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
