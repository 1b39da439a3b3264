/*
 * Plain data holder for a course-share tracking record, adding two prices and three share strings
 * to what BaseContent carries; each field is read and written through its own getter and setter
 * with no checks.
 */
package com.dorrotor.base_lib.tracker.bean.content;

public class ShareCourse extends BaseContent {

    /**
     * Both prices are doubles, so an unset price reads as 0.0 rather than null and cannot be told
     * apart from a real zero.
     */
    private double course_original_price;
    private double course_price;
    private String share_method;
    private String position;
    private String share_url;

    public double getCourse_original_price() {
        return course_original_price;
    }

    public void setCourse_original_price(double course_original_price) {
        this.course_original_price = course_original_price;
    }

    public double getCourse_price() {
        return course_price;
    }

    public void setCourse_price(double course_price) {
        this.course_price = course_price;
    }

    public String getShare_method() {
        return share_method;
    }

    public void setShare_method(String share_method) {
        this.share_method = share_method;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
