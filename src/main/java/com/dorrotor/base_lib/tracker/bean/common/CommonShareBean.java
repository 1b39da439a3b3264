/*
 * Assembles the JSON payload for a share tracking event about a lesson or video through a fluent
 * Builder. Unlike the flag-based builders beside it, presence is decided by value: build() adds a
 * key only when its field is non-null. Setting a field to null is therefore the same as never
 * setting it, and it also drops an earlier value from later builds.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

public class CommonShareBean {

    public static class Builder {

        /**
         * All fields start null and stay out of the output until given a non-null value.
         */
        private String lesson_title;
        private String lesson_id;
        private String column_name;
        private String share_method;
        private String position;
        private String share_url;
        private String video_id;
        private String video_title;
        private String platform;
        private String business_line;

        /**
         * Each setter overwrites its field and returns this for chaining.
         */
        public Builder lessonTitle(String lessonTitle) {
            this.lesson_title = lessonTitle;
            return this;
        }

        public Builder lessonId(String lessonId) {
            this.lesson_id = lessonId;
            return this;
        }

        public Builder columnName(String columnName) {
            this.column_name = columnName;
            return this;
        }

        public Builder shareMethod(String shareMethod) {
            this.share_method = shareMethod;
            return this;
        }

        public Builder position(String position) {
            this.position = position;
            return this;
        }

        public Builder shareUrl(String shareUrl) {
            this.share_url = shareUrl;
            return this;
        }

        public Builder videoId(String videoId) {
            this.video_id = videoId;
            return this;
        }

        public Builder videoTitle(String videoTitle) {
            this.video_title = videoTitle;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder businessLine(String businessLine) {
            this.business_line = businessLine;
            return this;
        }

        /**
         * Checks each field for null in a fixed order and puts only the non-null ones, using the
         * field names as JSON keys. For example, lessonId("42").shareUrl(null).build() gives
         * {"lesson_id":"42"}, and lesson_title and share_url are left out. Returns a new object on
         * each call, or null if any exception is raised.
         */
        public JSONObject build() {
            try {
                JSONObject jsonObject = new JSONObject();

                if (lesson_title != null) {
                    jsonObject.put("lesson_title", this.lesson_title);
                }

                if (lesson_id != null) {
                    jsonObject.put("lesson_id", this.lesson_id);
                }

                if (column_name != null) {
                    jsonObject.put("column_name", this.column_name);
                }

                if (share_method != null) {
                    jsonObject.put("share_method", this.share_method);
                }
                if (position != null) {
                    jsonObject.put("position", this.position);
                }

                if (share_url != null) {
                    jsonObject.put("share_url", this.share_url);
                }

                if (video_id != null) {
                    jsonObject.put("video_id", this.video_id);
                }

                if (video_title != null) {
                    jsonObject.put("video_title", this.video_title);
                }

                if (platform != null) {
                    jsonObject.put("platform", this.platform);
                }

                if (business_line != null) {
                    jsonObject.put("business_line", this.business_line);
                }

                return jsonObject;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
