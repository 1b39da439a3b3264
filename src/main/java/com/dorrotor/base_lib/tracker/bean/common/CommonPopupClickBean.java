/*
 * Turns popup click details into a JSONObject from a chained Builder: position, type, clicked
 * element, page title, micro page id, link and ad slot. build returns null if filling the object
 * throws.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

/**
 * Popup click event. Each has* flag is set by its setter. A key is written once its setter ran,
 * whatever value it got.
 */
public class CommonPopupClickBean {
    /**
     * All state lives in this nested Builder; the outer class has no members of its own.
     */
    public static class Builder{
        //	是	弹窗位置
        private String popup_position;
        //	是	弹窗类型
        private String popup_type;
        //	是	元素名称
        private String element_name;
        //	是	元素ID
        private String element_id;
        //	是	页面标题
        private String page_title;
        //	是	微页面id
        private String micro_page_id;
        //	是	点击跳转的链接
        private String ad_link;
        //	是	资源位
        private String ad_id;
        /**
         * The flags start false, so a fresh builder builds to an empty JSONObject rather than
         * null.
         */
        private boolean hasPopupPosition = false;
        private boolean hasPopupType = false;
        private boolean hasElementName = false;
        private boolean hasElementId = false;
        private boolean hasPageTitle = false;
        private boolean hasMicroPageId = false;
        private boolean hasAdLink = false;
        private boolean hasAdId = false;

        //	是	弹窗位置
        public Builder popupPosition(String popup_position) {
            // The parameters use snake_case names that match the fields, so the this. prefix is
            // needed to assign the field rather than the parameter.
            this.popup_position = popup_position;
            this.hasPopupPosition = true;
            return this;
        }

        //	是	弹窗类型
        public Builder popupType(String popup_type) {
            this.popup_type = popup_type;
            this.hasPopupType = true;
            return this;
        }

        //	是	元素名称
        public Builder elementName(String element_name) {
            this.element_name = element_name;
            this.hasElementName = true;
            return this;
        }

        //	是	元素ID
        public Builder elementId(String element_id) {
            this.element_id = element_id;
            this.hasElementId = true;
            return this;
        }

        //	是	页面标题
        public Builder pageTitle(String page_title) {
            this.page_title = page_title;
            this.hasPageTitle = true;
            return this;
        }

        //	是	微页面id
        public Builder microPageId(String micro_page_id) {
            this.micro_page_id = micro_page_id;
            this.hasMicroPageId = true;
            return this;
        }

        //	是	点击跳转的链接
        public Builder adLink(String ad_link) {
            this.ad_link = ad_link;
            this.hasAdLink = true;
            return this;
        }

        //	是	资源位
        public Builder adId(String ad_id) {
            this.ad_id = ad_id;
            this.hasAdId = true;
            return this;
        }

        /**
         * Example: popupType("dialog").adId("7") builds {"popup_type":"dialog","ad_id":"7"}; the
         * other six keys are absent because their flags stayed false.
         */
        public JSONObject build() {
            try {

                JSONObject jsonObject = new JSONObject();
                // A setter given null still sets its flag, but org.json treats a put with a null
                // value as a removal, so the key does not appear.
                if (this.hasPopupPosition) {
                    jsonObject.put("popup_position", this.popup_position);
                }

                if (this.hasPopupType) {
                    jsonObject.put("popup_type", this.popup_type);
                }
                if (this.hasElementName) {
                    jsonObject.put("element_name", this.element_name);
                }
                if (this.hasElementId) {
                    jsonObject.put("element_id", this.element_id);
                }

                if (this.hasPageTitle) {
                    jsonObject.put("page_title", this.page_title);
                }

                if (this.hasMicroPageId) {
                    // micro_page_id is written as the String it was given, so an id like "12"
                    // appears quoted in the JSON.
                    jsonObject.put("micro_page_id", this.micro_page_id);
                }

                if (this.hasAdLink) {
                    jsonObject.put("ad_link", this.ad_link);
                }

                if (this.hasAdId) {
                    jsonObject.put("ad_id", this.ad_id);
                }

                return jsonObject;
            } catch (Exception e) {
                // Any failure yields null rather than the keys already added, so callers need a
                // null check before sending.
                return null;
            }

        }
    }
}
