/*
 * Plain data holder for one ad: an id and a link given at construction, plus two splash fields
 * that are filled in afterwards through setters.
 */
package com.dorrotor.base_lib.tracker.bean.app;

public class AdBean {
    String splash_reasons;
    String splash_type;
    long ad_id;
    String ad_link;

    /**
     * Only the id and link are required here; splash_reasons and splash_type stay null until their
     * setters run.
     */
    public AdBean(long ad_id, String ad_link) {
        this.ad_id = ad_id;
        this.ad_link = ad_link;
    }

    public String getSplash_reasons() {
        return splash_reasons;
    }

    public void setSplash_reasons(String splash_reasons) {
        this.splash_reasons = splash_reasons;
    }

    public String getSplash_type() {
        return splash_type;
    }

    public void setSplash_type(String splash_type) {
        this.splash_type = splash_type;
    }

    public long getAd_id() {
        return ad_id;
    }

    public void setAd_id(long ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }
}
