/*
 * Assembles the JSON payload for a popup-view tracking event through a fluent Builder. Each setter
 * stores a value and raises a matching flag. build() then copies into a fresh JSONObject only the
 * keys whose flag is raised, so a field that was never set produces no key at all. The outer class
 * has no members and serves only as a namespace for the Builder.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

public class CommonPopupViewBean {

    public static class Builder {
        /**
         * One flag per field records whether its setter was called, whatever the value, so an
         * explicit null still counts as set; flags are only ever raised, never cleared.
         */
        private boolean popupPositionSet = false;
        private boolean popupTypeSet = false;
        private boolean pageTitleSet = false;
        private boolean microPageIdSet = false;
        private boolean adIdSet = false;
        private boolean adLinkSet = false;
        private boolean elementNameSet = false;

        private String popup_position;
        private String popup_type;
        private String page_title;
        private String micro_page_id;
        private String ad_id;
        private String ad_link;
        private String element_name;

        /**
         * Setters return this for chaining; calling one twice keeps the last value.
         */
        public Builder popupPosition(String value) {
            popup_position = value;
            popupPositionSet = true;
            return this;
        }

        public Builder popupType(String value) {
            popup_type = value;
            popupTypeSet = true;
            return this;
        }

        public Builder pageTitle(String value) {
            page_title = value;
            pageTitleSet = true;
            return this;
        }

        public Builder microPageId(String value) {
            micro_page_id = value;
            microPageIdSet = true;
            return this;
        }

        public Builder adId(String value) {
            ad_id = value;
            adIdSet = true;
            return this;
        }

        public Builder adLink(String value) {
            ad_link = value;
            adLinkSet = true;
            return this;
        }

        public Builder elementName(String value) {
            element_name = value;
            elementNameSet = true;
            return this;
        }

        /**
         * Builds a new JSONObject on every call, so the builder can be reused and later setter
         * calls do not change objects already returned. Any exception yields null instead of a
         * partial object, so callers must check the result for null.
         */
        public JSONObject build() {
            try {
                JSONObject json = new JSONObject();

                if (popupPositionSet) json.put("popup_position", this.popup_position);
                if (popupTypeSet) json.put("popup_type", this.popup_type);
                if (pageTitleSet) json.put("page_title", this.page_title);
                if (microPageIdSet) json.put("micro_page_id", this.micro_page_id);
                if (adIdSet) json.put("ad_id", this.ad_id);
                if (adLinkSet) json.put("ad_link", this.ad_link);
                if (elementNameSet) json.put("element_name", this.element_name);

                return json;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
