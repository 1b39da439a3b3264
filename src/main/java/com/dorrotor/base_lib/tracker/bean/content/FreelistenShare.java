/*
 * Instances can only be made through the nested Builder, and once built they offer getters only.
 * Callers chain Builder setters in any order, then build() copies the builder's seven current
 * values into a new instance. Values are stored as given, so any field that was never set reads
 * null.
 */
package com.dorrotor.base_lib.tracker.bean.content;

/**
 * Properties of the "FreelistenShare" event (a free lesson shared).
 */
public class FreelistenShare {

    private String course_id;
    private String lesson_id;
    private String project_id;
    private String share_method;
    private String platform;
    private String userid;
    private String position;

    /**
     * The constructor is private, so build() is the only way to get an instance; it reads the
     * builder's private fields directly, which the nesting allows.
     */
    private FreelistenShare(Builder builder) {
        course_id = builder.course_id;
        lesson_id = builder.lesson_id;
        project_id = builder.project_id;
        share_method = builder.share_method;
        platform = builder.platform;
        userid = builder.userid;
        position = builder.position;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getShare_method() {
        return share_method;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUserid() {
        return userid;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Holds the values between setter calls. Each setter returns this so calls can be chained, and
     * setting a field twice keeps the last value.
     */
    public static class Builder {

        private String course_id;
        private String lesson_id;
        private String project_id;
        private String share_method;
        private String platform;
        private String userid;
        private String position;

        public Builder course_id(String course_id) {
            this.course_id = course_id;
            return this;
        }

        public Builder lesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
            return this;
        }

        public Builder project_id(String project_id) {
            this.project_id = project_id;
            return this;
        }

        public Builder share_method(String share_method) {
            this.share_method = share_method;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder userid(String userid) {
            this.userid = userid;
            return this;
        }

        public Builder position(String position) {
            this.position = position;
            return this;
        }

        /**
         * Each call makes a new instance from the current values. One builder can therefore
         * produce several instances, and later setter calls never change an instance already
         * built.
         */
        public FreelistenShare build() {
            return new FreelistenShare(this);
        }
    }
}
