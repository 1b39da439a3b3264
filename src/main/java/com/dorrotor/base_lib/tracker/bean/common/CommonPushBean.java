package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

/**
 * Builds the properties of the "ngmm_push" event. Only keys whose setter was called with a value appear.
 */
public class CommonPushBean {

    public static class Builder {

        private final JSONObject json = new JSONObject();

        public Builder action(String value) {
            return put("action", value);
        }

        public Builder title(String value) {
            return put("title", value);
        }

        public Builder content(String value) {
            return put("content", value);
        }

        public Builder extra(String value) {
            return put("extra", value);
        }

        /**
         * A null value leaves the key out, as JSONObject drops it.
         */
        private Builder put(String key, String value) {
            try {
                json.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public JSONObject build() {
            return json;
        }
    }
}
