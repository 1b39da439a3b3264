package com.dorrotor.base_lib.tracker.bean.article;

/**
 * Properties of the "viewEssayDetail" event, with the page the essay was opened from.
 */
public class ViewEssayDetail extends BaseEssayBean {

    private String source_page;

    public String getSource_page() {
        return source_page;
    }

    public void setSource_page(String source_page) {
        this.source_page = source_page;
    }
}
