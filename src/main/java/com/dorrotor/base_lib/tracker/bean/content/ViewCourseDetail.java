/*
 * Adds a current price, an original price and a channel code to the inherited course id and title;
 * all are plain settable fields with no range checks.
 */
package com.dorrotor.base_lib.tracker.bean.content;

/**
 * Properties of the "viewCourseDetail" event; prices in yuan.
 */
public class ViewCourseDetail extends BaseContent {

    /**
     * A double that defaults to 0.0, so an unset price reads the same as a price of zero.
     */
    private double course_price;
    private double course_original_price;
    private String channel_code;

    public double getCourse_price() {
        return course_price;
    }

    public void setCourse_price(double course_price) {
        this.course_price = course_price;
    }

    public double getCourse_original_price() {
        return course_original_price;
    }

    public void setCourse_original_price(double course_original_price) {
        this.course_original_price = course_original_price;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }
}
