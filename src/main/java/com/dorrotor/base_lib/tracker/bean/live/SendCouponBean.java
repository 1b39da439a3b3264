/*
 * Assembles a JSON payload for a live-stream coupon or message send event. Fluent setters fill the
 * builder's fields, and build copies them into a fresh JSONObject under fixed key names, filling
 * in a default delivery status when none was set.
 */
package com.dorrotor.base_lib.tracker.bean.live;

import org.json.JSONObject;

public class SendCouponBean {
    public static class Builder{
        private String business_line;
        private String page_name;
        private String SendContent_name;
        private String Send_status;
        private String Send_time;
        private String SendMessageUser;
        private String page_title;

        /**
         * Same effect as setPage_name; whichever of the two is called last wins.
         */
        public Builder pageName(String pageName){
            this.page_name=pageName;
            return this;
        }
        public Builder setPage_title(String page_title) {
            this.page_title = page_title;
            return this;
        }

        public Builder setBusiness_line(String business_line) {
            this.business_line = business_line;
            return this;
        }

        public Builder setPage_name(String page_name) {
            this.page_name = page_name;
            return this;
        }

        public Builder setSendContent_name(String sendContent_name) {
            SendContent_name = sendContent_name;
            return this;
        }

        public Builder setSend_status(String send_status) {
            Send_status = send_status;
            return this;
        }

        public Builder setSend_time(String send_time) {
            Send_time = send_time;
            return this;
        }

        public Builder setSendMessageUser(String sendMessageUser) {
            SendMessageUser = sendMessageUser;
            return this;
        }
        /**
         * business_line always gets a fixed label. Fields left null end up absent, since
         * JSONObject.put removes the key for a null value; any exception makes build return null.
         */
        public JSONObject build(){
            try {
                JSONObject jo = new JSONObject();
                jo.put("business_line", "直播");
                jo.put("page_name", page_name);
                jo.put("page_title", page_title);
                jo.put("SendContent_name", SendContent_name);
                // A null status becomes the fixed default label, so this key is always present; an
                // empty string is kept as is.
                jo.put("Send_status", Send_status != null ? Send_status : "送达");
                jo.put("Send_time", Send_time);
                jo.put("SendMessageUser", SendMessageUser);
                return jo;
            }catch (Exception e){
                return null;
            }

        }
    }
}
