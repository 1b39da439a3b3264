/*
 * Holds a single page-name string that is set and read directly, and stays null until set.
 */
package com.dorrotor.base_lib.tracker.bean.content;

/**
 * Properties of the "knowledge_screenshot_course" event.
 */
public class ViewScreenshotDetail {

    private String kn_page_name;

    public String getKn_page_name() {
        return kn_page_name;
    }

    public void setKn_page_name(String kn_page_name) {
        this.kn_page_name = kn_page_name;
    }
}
