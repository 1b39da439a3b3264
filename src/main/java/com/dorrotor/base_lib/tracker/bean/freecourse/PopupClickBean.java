/*
 * Carries the fields of a popup-click tracking event as a mutable bean filled through a nested
 * Builder. The Builder collects values in its own fields, and build() passes itself to the private
 * constructor, which copies each one into the bean. After that the bean and the builder share no
 * state, and the bean's public setters can still change any field. This class does no JSON
 * conversion.
 */
package com.dorrotor.base_lib.tracker.bean.freecourse;

public class PopupClickBean {
    private String popup_position;
    private String popup_type;
    private String element_id;
    private String element_name;
    private String ad_id;
    private String ad_link;
    private String page_title;

    /**
     * The only way to create an instance; fields the Builder never received are copied as null.
     * page_title is assigned directly while the others go through setters, which has the same
     * effect because those setters only assign.
     */
    private PopupClickBean(Builder builder) {
        setPopup_position(builder.popup_position);
        setPopup_type(builder.popup_type);
        setElement_id(builder.element_id);
        setElement_name(builder.element_name);
        setAd_id(builder.ad_id);
        setAd_link(builder.ad_link);
        page_title = builder.page_title;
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

    public String getElement_id() {
        return element_id;
    }

    public void setElement_id(String element_id) {
        this.element_id = element_id;
    }

    public String getElement_name() {
        return element_name;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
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


    /**
     * Setters use the field names, overwrite on repeat calls and return this for chaining.
     */
    public static final class Builder {
        private String popup_position;
        private String popup_type;
        private String element_id;
        private String element_name;
        private String ad_id;
        private String ad_link;
        private String page_title;

        public Builder() {
        }

        public Builder popup_position(String val) {
            popup_position = val;
            return this;
        }

        public Builder popup_type(String val) {
            popup_type = val;
            return this;
        }

        public Builder element_id(String val) {
            element_id = val;
            return this;
        }

        public Builder element_name(String val) {
            element_name = val;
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

        public Builder page_title(String val) {
            page_title = val;
            return this;
        }

        /**
         * Each call makes a new bean from the current builder values, so one builder can produce
         * several beans with the same contents.
         */
        public PopupClickBean build() {
            return new PopupClickBean(this);
        }
    }
}
