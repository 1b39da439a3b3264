/*
 * Assembles one course playback tracking record as a JSONObject. setPlaykey_time stamps the record
 * with a generated key and the current time; the other setters fill course, column, knowledge
 * point, progress and speed details. build writes every field every time, so unset ints appear as
 * 0 and unset strings are absent. A failure while building returns null.
 */
package com.dorrotor.base_lib.tracker.bean.video;

import java.util.UUID;

import org.json.JSONObject;

public class EducationTrackerBean {
    public static class Builder {
        /**
         * A random UUID text followed by the same milliseconds stored in play_time, so the key
         * ends with the play_time digits.
         */
        private String play_key;
        private long play_time;
        private String course_form;
        private String business;
        private String column_title;
        private String column_id;
        private String knowledge_point_id;
        private String knowledge_point_title;
        private String knowledge_point_property;
        /**
         * Ints default to 0 and build always writes them, so 0 can mean either zero or never set.
         */
        private int play_period;
        private int total_period;
        private String speed_num;

        /**
         * Call before build; calling again replaces both key and time, and build never generates a
         * key, so several builds after one call share it. Example: time 1000 and UUID text u give
         * play_key u + "1000" and play_time 1000.
         */
        public Builder setPlaykey_time() {
            long time = System.currentTimeMillis();
            String uuid = UUID.randomUUID().toString();
            this.play_key = uuid + time;
            this.play_time = time;
            return this;
        }

        public Builder setCourse_form(String course_form) {
            this.course_form = course_form;
            return this;
        }


        public Builder setBusiness(String business) {
            this.business = business;
            return this;
        }

        public Builder setColumn_title(String column_title) {
            this.column_title = column_title;
            return this;
        }

        public Builder setColumn_id(String column_id) {
            this.column_id = column_id;
            return this;
        }

        public Builder setKnowledge_point_id(String knowledge_point_id) {
            this.knowledge_point_id = knowledge_point_id;
            return this;
        }

        public Builder setKnowledge_point_title(String knowledge_point_title) {
            this.knowledge_point_title = knowledge_point_title;
            return this;
        }

        public Builder setKnowledge_point_property(String knowledge_point_property) {
            this.knowledge_point_property = knowledge_point_property;
            return this;
        }


        public Builder setPlay_period(int play_period) {
            this.play_period = play_period;
            return this;
        }


        public Builder setTotal_period(int total_period) {
            this.total_period = total_period;
            return this;
        }

        public Builder setSpeed_num(String speed_num) {
            this.speed_num = speed_num;
            return this;
        }


        public JSONObject build() {
            try {
                JSONObject jsonObject = new JSONObject();
                // Without setPlaykey_time the key is null and omitted, while play_time is still
                // written as 0.
                jsonObject.put("play_key", play_key);
                jsonObject.put("play_time", play_time);
                jsonObject.put("course_form", course_form);
                jsonObject.put("business", business);
                jsonObject.put("column_title", column_title);
                jsonObject.put("column_id", column_id);
                jsonObject.put("knowledge_point_id", knowledge_point_id);
                jsonObject.put("knowledge_point_title", knowledge_point_title);
                jsonObject.put("knowledge_point_property", knowledge_point_property);
                jsonObject.put("play_period", play_period);
                jsonObject.put("total_period", total_period);
                // String fields are put unchecked: null drops the name, and an empty string is
                // written as "".
                jsonObject.put("speed_num", speed_num);
                return jsonObject;
            } catch (Exception e) {
                return null;
            }
        }


        /**
         * Prints the builder's current values, with 0 for unset numbers and null for unset
         * strings, which helps compare it against the built JSON.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "play_key='" + play_key + '\'' +
                    ", play_time=" + play_time +
                    ", course_form='" + course_form + '\'' +
                    ", business='" + business + '\'' +
                    ", column_title='" + column_title + '\'' +
                    ", column_id='" + column_id + '\'' +
                    ", knowledge_point_id='" + knowledge_point_id + '\'' +
                    ", knowledge_point_title='" + knowledge_point_title + '\'' +
                    ", knowledge_point_property='" + knowledge_point_property + '\'' +
                    ", play_period=" + play_period +
                    ", total_period=" + total_period +
                    ", speed_num='" + speed_num + '\'' +
                    '}';
        }
    }


}
