package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

/**
 * Builds the properties of the "AudioControls" event. Only keys whose setter was called with a value appear.
 */
public class CommonAudioControlsBean {

    public static class Builder {

        private final JSONObject json = new JSONObject();

        public Builder lessonTitle(String value) {
            return put("lesson_title", value);
        }

        public Builder lessonId(String value) {
            return put("lesson_id", value);
        }

        public Builder columnName(String value) {
            return put("column_name", value);
        }

        public Builder classifyName(String value) {
            return put("classify_name", value);
        }

        public Builder entryPageName(String value) {
            return put("entry_page_name", value);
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
