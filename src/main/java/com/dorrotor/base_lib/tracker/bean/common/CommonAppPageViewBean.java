/*
 * Collects a page title, a page name and a pay status on a chained Builder and turns them into a
 * new JSONObject on build, returning null if filling it throws.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import android.text.TextUtils;

import org.json.JSONObject;

public class CommonAppPageViewBean {
    public static class Builder{
        private String page_title = null;
        private String page_name = null;
        private String payLessionsStatus;
        /**
         * hasPageTitle and hasPageName record whether their setters were called. A key is added only after
         * its setter ran, whatever value it was given.
         */
        private boolean hasPageTitle = false;
        private boolean hasPageName = false;

        //	是	页面标题
        public Builder pageTitle(String pageTitle) {
            this.page_title = pageTitle;
            this.hasPageTitle = true;
            return this;
        }

        //	是	页面唯一标识，如果有子页面标识在页面名称后面拼接
        public Builder pageName(String pageName) {
            this.page_name = pageName;
            this.hasPageName = true;
            return this;
        }

        // 套餐课程付费状态
        public Builder payLessionsStatus(String payLessionsStatus) {
            this.payLessionsStatus = payLessionsStatus;
            return this;
        }

        public JSONObject build() {
            try {

                JSONObject jsonObject = new JSONObject();
                if (this.hasPageTitle) {
                    // With org.json, putting a null value removes the key, so pageTitle(null)
                    // leaves page_title out even though the flag is set.
                    jsonObject.put("page_title", this.page_title);
                }
                if (this.hasPageName) {
                    jsonObject.put("page_name", this.page_name);
                }
                // The pay status follows a different rule from the flags: it needs a non-empty
                // value, so payLessionsStatus("") writes nothing.
                if(!TextUtils.isEmpty(payLessionsStatus)) {
                    jsonObject.put("payLessionsStatus", payLessionsStatus);
                }

                return jsonObject;
            } catch (Exception e) {
                return null;
            }

        }
    }
}
