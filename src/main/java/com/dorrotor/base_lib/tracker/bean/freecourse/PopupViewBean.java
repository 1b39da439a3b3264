/*
 * Carries the fields of a popup-view tracking event, built through a nested Builder and turned
 * into JSON by toJSON(). The Builder gathers values, and build() hands it to the private
 * constructor, which copies all six through the public setters. toJSON() then passes the finished
 * bean to JSONUtils for conversion. No flags track which fields were set, so unset fields stay
 * null in the bean.
 */
package com.dorrotor.base_lib.tracker.bean.freecourse;

import com.dorrotor.base_lib.utils.JSONUtils;

import org.json.JSONObject;

public class PopupViewBean {

    private String popup_position;
    private String popup_type;
    private String ad_id;
    private String ad_link;
    private String page_title;
    private String micro_page_id;

    /**
     * Copies every Builder field once; later Builder changes do not reach this bean.
     */
    private PopupViewBean(Builder builder) {
        setPopup_position(builder.popup_position);
        setPopup_type(builder.popup_type);
        setAd_id(builder.ad_id);
        setAd_link(builder.ad_link);
        setMicro_page_id(builder.micro_page_id);
        setPage_title(builder.page_title);
    }


    public String getPopup_position() {
        return popup_position;
    }

    public void setPopup_position(String popup_position) {
        this.popup_position = popup_position;
    }

    public String getPopup_type() {
        return popup_type;
    }

    public void setPopup_type(String popup_type) {
        this.popup_type = popup_type;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public String getPage_title() {
        return page_title;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public String getMicro_page_id() {
        return micro_page_id;
    }

    public void setMicro_page_id(String micro_page_id) {
        this.micro_page_id = micro_page_id;
    }


    /**
     * Delegates the whole conversion to JSONUtils.toJSONObject, so key names and null handling are
     * decided there.
     */
    public JSONObject toJSON() {
        return JSONUtils.toJSONObject(this);
    }

    public static final class Builder {
        private String popup_position;
        private String popup_type;
        private String ad_id;
        private String ad_link;
        private String page_title;
        private String micro_page_id;


        public Builder() {
        }


        /**
         * Setter names mix field style (popup_position, ad_id) with camel case (pageTitle,
         * microPageId); each overwrites its field and returns this.
         */
        public Builder popup_position(String val) {
            popup_position = val;
            return this;
        }

        public Builder popup_type(String val) {
            popup_type = val;
            return this;
        }

        public Builder ad_id(String val) {
            ad_id = val;
            return this;
        }

        public Builder ad_link(String val) {
            ad_link = val;
            return this;
        }

        public Builder pageTitle(String val) {
            page_title = val;
            return this;
        }

        public Builder microPageId(String val) {
            micro_page_id = val;
            return this;
        }

        public PopupViewBean build() {
            return new PopupViewBean(this);
        }
    }
}
