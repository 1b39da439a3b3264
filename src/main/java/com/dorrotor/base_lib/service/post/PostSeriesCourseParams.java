/*
 * Carries the identifiers for one series-course request: a course, its phase, a related record and
 * a baby with a name, plus an int flag, a business type and a business symbol. Callers fill a
 * Builder through chained calls and finish with build(), which hands the Builder to the private
 * constructor. The constructor copies every Builder field through the public setters. The built
 * object therefore starts with the Builder's values and can still be changed afterwards.
 */
package com.dorrotor.base_lib.service.post;

public class PostSeriesCourseParams {

    private int isbaby;
    private int bizType;
    private String bizSymbol;
    /**
     * 课程的id
     */
    private long courseId;
    /**
     * 阶段id
     */
    private long phaseCourseId;
    /**
     * 关联id
     */
    private long relaId;
    /**
     * 宝宝id
     */
    private long babyId;
    /**
     * 宝宝名字
     */
    private String babyName;

    /**
     * Reachable only through Builder.build(). Fields never set on the Builder arrive as 0 for the
     * numeric ones and as null for bizSymbol and babyName.
     */
    private PostSeriesCourseParams(Builder builder){
        setIsbaby(builder.isbaby);
        setBizType(builder.bizType);
        setBizSymbol(builder.bizSymbol);
        setCourseId(builder.courseId);
        setPhaseCourseId(builder.phaseCourseId);
        setRelaId(builder.relaId);
        setBabyId(builder.babyId);
        setBabyName(builder.babyName);
    }
    public int getIsbaby() {
        return isbaby;
    }

    public void setIsbaby(int isbaby) {
        this.isbaby = isbaby;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getPhaseCourseId() {
        return phaseCourseId;
    }

    public void setPhaseCourseId(long phaseCourseId) {
        this.phaseCourseId = phaseCourseId;
    }

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public long getBabyId() {
        return babyId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    /**
     * Each setter stores its value and returns the same Builder, so calls chain in any order. A
     * later call for the same field replaces the earlier value.
     */
    public static final class Builder {
        private int isbaby;
        private int bizType;
        private String bizSymbol;
        private long courseId;
        private long phaseCourseId;
        private long relaId;
        private long babyId;
        private String babyName;

        public Builder() {
        }

        public Builder isbaby(int val) {
            isbaby = val;
            return this;
        }

        public Builder bizType(int val) {
            bizType = val;
            return this;
        }

        public Builder bizSymbol(String val) {
            bizSymbol = val;
            return this;
        }

        public Builder courseId(long val) {
            courseId = val;
            return this;
        }

        public Builder phaseCourseId(long val) {
            phaseCourseId = val;
            return this;
        }

        public Builder relaId(long val) {
            relaId = val;
            return this;
        }

        public Builder babyId(long val) {
            babyId = val;
            return this;
        }

        public Builder babyName(String val) {
            babyName = val;
            return this;
        }

        /**
         * Creates a new object on every call, so one Builder can produce several independent
         * parameter objects, each holding the Builder's state at that moment.
         */
        public PostSeriesCourseParams build() {
            return new PostSeriesCourseParams(this);
        }
    }
}
