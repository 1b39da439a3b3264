/*
 * Produces the JSON body for an audio play event from a chained Builder, using fixed snake_case
 * key names, and build returns null if filling the object throws.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import org.json.JSONObject;

/**
 * Builder for an audio play event. The has* flags mark which setters ran, and build writes only
 * those keys.
 */
public class CommonPlayAudioBean {
    public static class Builder{
        private boolean hasLessonTitle = false;
        private boolean hasLessonId = false;
        private boolean hasIsFinished = false;
        private boolean hasProcess = false;
        private boolean hasPlayTime = false;
        private boolean hasColumnName = false;
        private boolean hasClassifyName = false;
        private boolean hasCourseProperty = false;
        private String lesson_title;

        //	是	课程id
        private String lesson_id;
        //	是	课程是否完成
        private boolean is_finished;
        //	是	课程分类
        private String classify_name;
        //		课程播放进度
        private double process;
        //		课程播放时长
        private double playtime;
        //		专栏名字
        private String column_name;
        //		自购课or支持课
        private String course_property;

        //	是	课程标题
        public Builder lessonTitle(String lessonTitle) {
            this.lesson_title = lessonTitle;
            this.hasLessonTitle = true;
            return this;
        }

        //	是	课程id
        public Builder lessonId(String lessonId) {
            this.lesson_id = lessonId;
            this.hasLessonId = true;
            return this;
        }

        //	是	课程是否完成
        public Builder isFinish(boolean isFinish) {
            this.is_finished = isFinish;
            this.hasIsFinished = true;
            return this;
        }

        //	课程播放进度
        public Builder process(double process) {
            this.process = process;
            this.hasProcess = true;
            return this;
        }

        //	课程播放时长
        public Builder playTime(double playtime) {
            this.playtime = playtime;
            this.hasPlayTime = true;
            return this;
        }

        //	专栏名字
        public Builder colunName(String colunName) {
            this.column_name = colunName;
            this.hasColumnName = true;
            return this;
        }

        //	是	课程分类
        public Builder classifyName(String classifyName) {
            this.classify_name = classifyName;
            this.hasClassifyName = true;
            return this;
        }

        //	自购课or支持课
        public Builder courseProperty(String courseProperty) {
            this.course_property = courseProperty;
            this.hasCourseProperty = true;
            return this;
        }

        /**
         * Each key depends only on its flag, so calling a setter twice keeps the last value and
         * still writes one key; for example, process(0.3).process(0.5) yields "process":0.5.
         */
        public JSONObject build() {
            try {

                JSONObject jsonObject = new JSONObject();
                if (this.hasLessonTitle) {
                    jsonObject.put("lesson_title", this.lesson_title);
                }
                if (this.hasLessonId) {
                    jsonObject.put("lesson_id", this.lesson_id);
                }
                if (this.hasIsFinished) {
                    jsonObject.put("is_finished", this.is_finished);
                }
                if (this.hasProcess) {
                    // Android's JSONObject.put(String, double) throws for NaN or infinite values,
                    // so process(Double.NaN) sends build into the catch, and build returns null.
                    jsonObject.put("process", this.process);
                }
                if (this.hasPlayTime) {
                    jsonObject.put("playtime", this.playtime);
                }
                if (this.hasColumnName) {
                    jsonObject.put("column_name", this.column_name);
                }
                if (this.hasClassifyName) {
                    jsonObject.put("classify_name", this.classify_name);
                }
                if (this.hasCourseProperty) {
                    jsonObject.put("course_property", this.course_property);
                }

                return jsonObject;
            } catch (Exception e) {
                return null;
            }

        }
    }
}
