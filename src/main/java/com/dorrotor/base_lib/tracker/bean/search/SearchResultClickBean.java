package com.dorrotor.base_lib.tracker.bean.search;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Builds the JSON for a click on a search result from page, element and element content, each
 * added only when non-empty. A builder with nothing set produces an empty JSON object, and an
 * exception during assembly produces null.
 */
public class SearchResultClickBean {
    public static class Builder {
        private String page_name;
        private String element_name;
        private String element_content;


        public Builder elementName(String element_name) {
            this.element_name = element_name;
            return this;
        }

        public Builder pageName(String page_name) {
            this.page_name = page_name;
            return this;
        }

        public Builder elementContent(String element_content){
            this.element_content = element_content;
            return this;
        }

        public JSONObject build() {
            try {
                JSONObject jsonObject = new JSONObject();
                // Empty strings are treated like null, so they never appear as keys with blank
                // values.
                if (!TextUtils.isEmpty(page_name)){
                    jsonObject.put("page_name",page_name);
                }
                if (!TextUtils.isEmpty(element_name)){
                    jsonObject.put("element_name",element_name);
                }
                if (!TextUtils.isEmpty(element_content)){
                    jsonObject.put("element_content",element_content);
                }
                return jsonObject;
            }catch (Exception e){
                return null;
            }
        }
    }
}
