package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

/**
 * Popup click event. Flags is1 to is8 pair with the setters in declaration order, from
 * popupPosition as is1 to adId as is8. A key is written once its setter ran, whatever value it
 * got.
 */
public class CommonPopupClickBean {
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
         * When adding a field, also add a flag, set it in the setter and add a matching branch in
         * build. Otherwise the value is never emitted.
         */
        private boolean is1 = false;
        private boolean is2 = false;
        private boolean is3 = false;
        private boolean is4 = false;
        private boolean is5 = false;
        private boolean is6 = false;
        private boolean is7 = false;
        private boolean is8 = false;

        //	是	弹窗位置
        public Builder popupPosition(String popup_position) {
            this.popup_position = popup_position;
            this.is1 = true;
            return this;
        }

        //	是	弹窗类型
        public Builder popupType(String popup_type) {
            this.popup_type = popup_type;
            this.is2 = true;
            return this;
        }

        //	是	元素名称
        public Builder elementName(String element_name) {
            this.element_name = element_name;
            this.is3 = true;
            return this;
        }

        //	是	元素ID
        public Builder elementId(String element_id) {
            this.element_id = element_id;
            this.is4 = true;
            return this;
        }

        //	是	页面标题
        public Builder pageTitle(String page_title) {
            this.page_title = page_title;
            this.is5 = true;
            return this;
        }

        //	是	微页面id
        public Builder microPageId(String micro_page_id) {
            this.micro_page_id = micro_page_id;
            this.is6 = true;
            return this;
        }

        //	是	点击跳转的链接
        public Builder adLink(String ad_link) {
            this.ad_link = ad_link;
            this.is7 = true;
            return this;
        }

        //	是	资源位
        public Builder adId(String ad_id) {
            this.ad_id = ad_id;
            this.is8 = true;
            return this;
        }

        public JSONObject build() {
            try {

                JSONObject jsonObject = new JSONObject();
                if (this.is1) {
                    jsonObject.put("popup_position", this.popup_position);
                }

                if (this.is2) {
                    jsonObject.put("popup_type", this.popup_type);
                }
                if (this.is3) {
                    jsonObject.put("element_name", this.element_name);
                }
                if (this.is4) {
                    jsonObject.put("element_id", this.element_id);
                }

                if (this.is5) {
                    jsonObject.put("page_title", this.page_title);
                }

                if (this.is6) {
                    jsonObject.put("micro_page_id", this.micro_page_id);
                }

                if (this.is7) {
                    jsonObject.put("ad_link", this.ad_link);
                }

                if (this.is8) {
                    jsonObject.put("ad_id", this.ad_id);
                }

                return jsonObject;
            } catch (Exception e) {
                return null;
            }

        }
    }
}
