/*
 * Assembles the JSON payload for an app element click. A caller chains setter calls on the nested
 * Builder and then calls build, which copies each field holding a non-null value into a new
 * JSONObject under a fixed key. The outer class holds nothing itself; all state lives in the
 * Builder, and each build call returns a fresh object made from the current state.
 */
package com.dorrotor.base_lib.tracker.bean.common;

import android.text.TextUtils;

import org.json.JSONObject;

public class CommonAppElementClickBean {
    public static class Builder{
        private String element_name;
        private String page_name;
        private String page_title;
        private String ad_id;
        private String ad_link;
        private String lesson_title;
        private String lesson_id;
        private String course_title;
        private String course_id;
        /**
         * Unlike the other fields, this one is written only when it is non-empty, which is checked
         * with TextUtils.isEmpty at build time.
         */
        private String payLessionsStatus;

        //	是	元素名字
        public Builder elementName(String elementName) {
            this.element_name = elementName;
            return this;
        }

        //	是	页面标题
        public Builder pageTitle(String pageTitle) {
            this.page_title = pageTitle;
            return this;
        }

        //	是	页面唯一标识，如果有子页面标识在页面名称后面拼接
        public Builder pageName(String pageName) {
            this.page_name = pageName;
            return this;
        }

        //	是	资源位
        public Builder adId(String adId) {
            this.ad_id = adId;
            return this;
        }

        //	是	资源位链接
        public Builder adLink(String adLink) {
            this.ad_link = adLink;
            return this;
        }

        // 课节标题
        public Builder lessonTitle(String lessonTitle) {
            this.lesson_title = lessonTitle;
            return this;
        }

        // 课节id
        public Builder lessonId(String lessonId) {
            this.lesson_id = lessonId;
            return this;
        }

        // 课程标题
        public Builder courseTitle(String courseTitle) {
            this.course_title = courseTitle;
            return this;
        }

        // 课程id
        public Builder courseId(String courseId) {
            this.course_id = courseId;
            return this;
        }

        // 套餐课程付费状态
        public Builder payLessionsStatus(String payLessionsStatus) {
            this.payLessionsStatus = payLessionsStatus;
            return this;
        }

        /**
         * This is the only getter on the Builder; it exposes page_name so a caller can read the
         * page name without building.
         */
        public String getPage_name() {
            return page_name;
        }

        /**
         * Null fields are skipped, but an empty string still passes the != null test:
         * elementName("x").pageName("") gives {"element_name":"x","page_name":""}. A builder with
         * nothing set yields an empty object, not null.
         */
        public JSONObject build() {
            try {

                JSONObject jsonObject = new JSONObject();
                if (this.element_name != null) {
                    jsonObject.put("element_name", this.element_name);
                }

                if (this.page_name != null) {
                    jsonObject.put("page_name", this.page_name);
                }

                if (this.page_title != null) {
                    jsonObject.put("page_title", this.page_title);
                }

                if (this.ad_id != null) {
                    jsonObject.put("ad_id", this.ad_id);
                }

                if (this.ad_link != null) {
                    jsonObject.put("ad_link", this.ad_link);
                }

                if (this.lesson_title != null) {
                    jsonObject.put("lesson_title", this.lesson_title);
                }
                if (this.lesson_id != null) {
                    jsonObject.put("lesson_id", this.lesson_id);
                }
                if (this.course_title != null) {
                    jsonObject.put("course_title", this.course_title);
                }
                if (this.course_id != null) {
                    jsonObject.put("course_id", this.course_id);
                }
                // This test is stricter than the null checks above: an empty payLessionsStatus is
                // dropped, so payLessionsStatus("") adds no key.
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
