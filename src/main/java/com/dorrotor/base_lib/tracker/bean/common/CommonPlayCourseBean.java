/*
 * Builds the JSON payload for a course play event from a chained Builder. Text fields are written
 * only when non-empty, progress and play time only when positive, and is_finished always, so an
 * untouched builder still yields {"is_finished":false}. build returns null if filling the object
 * throws.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import android.text.TextUtils;

import org.json.JSONObject;

public class CommonPlayCourseBean {
    public static class Builder{
        private String course_title; //"宝妈速成课" 课程名称
        private String course_id;
        private String lesson_title;// 课程名称
        private String lesson_id; //"23456" 课程ID
        private String user_id; //用户id
        private boolean is_finished;// 是否完成
        /**
         * These are floats, where the audio builder uses doubles; put widens them to double, so
         * 0.1f is written as about 0.10000000149.
         */
        private float process;// 课程播放进度
        private float playtime;// 课程播放时长
        private String column_name;
        private String course_property; //"自购课/支持课" 自购课or支持课
        private String native_page_name; //"主页" 来源页面名称
        private String video_id;
        private String video_title;

        /**
         * Setters only store values and all filtering happens in build, so calling a setter twice
         * keeps the last value.
         */
        public Builder courseTitle(String courseTitle) {
            this.course_title = courseTitle;
            return this;
        }

        public Builder courseId(String courseId) {
            this.course_id = courseId;
            return this;
        }

        public Builder lessonTitle(String lessonTitle) {
            this.lesson_title = lessonTitle;
            return this;
        }

        public Builder lessonId(String lessonId) {
            this.lesson_id = lessonId;
            return this;
        }

        public Builder userId(String userId) {
            this.user_id = userId;
            return this;
        }

        public Builder isFinished(boolean finished) {
            this.is_finished = finished;
            return this;
        }

        public Builder process(float process) {
            this.process = process;
            return this;
        }

        public Builder playtime(float playtime) {
            this.playtime = playtime;
            return this;
        }

        public Builder columnName(String columnName) {
            this.column_name = columnName;
            return this;
        }

        public Builder courseProperty(String property) {
            this.course_property = property;
            return this;
        }

        public Builder nativePageName(String pageName) {
            this.native_page_name = pageName;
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

        public JSONObject build() {
            try {
                JSONObject jsonObject = new JSONObject();
                // TextUtils.isEmpty treats null and "" alike, so courseTitle("") and no call at
                // all both leave course_title out.
                if (!TextUtils.isEmpty(this.course_title)) {
                    jsonObject.put("course_title", this.course_title);
                }

                if (!TextUtils.isEmpty(this.course_id)) {
                    jsonObject.put("course_id", this.course_id);
                }
                if (!TextUtils.isEmpty(this.lesson_title)) {
                    jsonObject.put("lesson_title", this.lesson_title);
                }
                if (!TextUtils.isEmpty(this.lesson_id)) {
                    jsonObject.put("lesson_id", this.lesson_id);
                }
                if (!TextUtils.isEmpty(this.user_id)) {
                    jsonObject.put("user_id", this.user_id);
                }
                // Unlike every other key, is_finished has no guard: a builder never given
                // isFinished still reports false.
                jsonObject.put("is_finished", this.is_finished);

                // Zero and negative progress are both dropped, so process(0f) leaves the key out;
                // only a value above 0, such as 0.5f, is sent.
                if (this.process > 0) {
                    // A NaN fails the > 0 test and is skipped, but positive infinity passes and
                    // then makes put throw, so build returns null.
                    jsonObject.put("process", this.process);
                }

                // Same rule as process: a playtime of 0 cannot be told apart from one that was
                // never set.
                if (this.playtime > 0) {
                    jsonObject.put("playtime", this.playtime);
                }
                if (!TextUtils.isEmpty(this.column_name)) {
                    jsonObject.put("column_name", this.column_name);
                }

                if (!TextUtils.isEmpty(this.course_property)) {
                    jsonObject.put("course_property", this.course_property);
                }

                if (!TextUtils.isEmpty(this.native_page_name)) {
                    jsonObject.put("native_page_name", this.native_page_name);
                }

                if (!TextUtils.isEmpty(this.video_id)) {
                    jsonObject.put("video_id", this.video_id);
                }

                if (!TextUtils.isEmpty(this.video_title)) {
                    jsonObject.put("video_title", this.video_title);
                }

                return jsonObject;
            } catch (Exception e) {
                // Any exception discards the partial object, and the caller receives null.
                return null;
            }

        }
    }
}
