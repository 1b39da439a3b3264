/*
 * Builds a JSON payload holding business, page, notification state and extra info from a chained
 * Builder. Each key is written only if its setter was called, which is tracked by a matching has*
 * flag.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

public class CommonDevBean {
    public static class Builder{
        private boolean hasBusiness = false;
        private boolean hasPage = false;
        private boolean hasEnableNotification = false;
        private boolean hasExtraInfo = false;
        private String business;
        private String page;
        /**
         * Stored as 1 or 0 rather than as a boolean, so enableNotification(true) puts
         * "enableNotification":1 in the output.
         */
        private int enableNotification = 0;
        private String extraInfo;


        //	是	业务
        public Builder business(String business) {
            this.hasBusiness = true;
            this.business = business;
            return this;
        }

        //	是	页面唯一标识，如果有子页面标识在页面名称后面拼接
        public Builder page(String page) {
            this.hasPage = true;
            this.page = page;
            return this;
        }

        //	是	是否打开了通知栏
        public Builder enableNotification(boolean enableNotification) {
            this.hasEnableNotification = true;
            this.enableNotification = enableNotification ? 1 : 0;
            return this;
        }

        //	否	其他
        public Builder extraInfo(String extraInfo) {
            this.hasExtraInfo = true;
            this.extraInfo = extraInfo;
            return this;
        }

        public JSONObject build() {
            JSONObject jsonObject = new JSONObject();
            try {
                // Flags, not values, decide inclusion; business(null) sets the flag, but org.json
                // drops a null value, so the key is still absent.
                if (this.hasBusiness) {
                    jsonObject.put("business", this.business);
                }
                if (this.hasPage) {
                    jsonObject.put("page", this.page);
                }
                if (this.hasEnableNotification) {
                    jsonObject.put("enableNotification", this.enableNotification);
                }
                if (this.hasExtraInfo) {
                    jsonObject.put("extraInfo", this.extraInfo);
                }
            } catch (Exception e) {
                // On failure, jsonObject is replaced with null, and the shared return below hands
                // that null back.
                jsonObject = null;
            }
            return jsonObject;
        }
    }
}
