/*
 * Groups course items under one integer type. The outer object holds that type and a list of
 * MyMathCourseItemBean entries, each a plain record of course ids, title, level, cover, display
 * flags, order number, topic id and bizType. The only derived value is isMathGame, computed from
 * bizType on every call. The accessors store and return values unchanged, and unset fields keep
 * Java defaults.
 */
package com.dorrotor.base_lib.net.myBean;

import java.util.List;

public class MyCourseListBean {
    /**
     * 数据类型
     */
    private int type;
    /**
     * 子类型list
     */
    private List<MyMathCourseItemBean> courseList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list reference, which is null until setCourseList is called.
     */
    public List<MyMathCourseItemBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<MyMathCourseItemBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * Non-static inner class, so code that creates one directly needs an enclosing
     * MyCourseListBean instance.
     */
    public class MyMathCourseItemBean {
        /**
         * 数课程ID
         */
        private long courseId;
        /**
         * 课程标题
         */
        private String title;
        /**
         * 数课程等级
         */
        private int levelType;
        private long courseNodeId;
        private String frontCover;
        /**
         * The two display flags are independent; no method here derives either of them from the
         * other or from bizType.
         */
        private boolean displayAddress;
        private boolean displayGiftPackage;
        /**
         * 排序号
         */
        private long orderNo;
        /**
         * 数的专题id
         */
        private long topicId;

        /**
         * 课程类型，8 为数学游戏
         */
        private int bizType;

        /**
         * Worked out from the current bizType on each call, so a later setBizType changes the
         * answer; any value other than 8, including the default 0 of an item never given a
         * bizType, returns false.
         */
        public boolean isMathGame() {
            return 8 == bizType ? true : false;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public int getLevelType() {
            return levelType;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }

        public long getCourseNodeId() {
            return courseNodeId;
        }

        public void setCourseNodeId(long courseNodeId) {
            this.courseNodeId = courseNodeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFrontCover() {
            return frontCover;
        }

        public void setFrontCover(String frontCover) {
            this.frontCover = frontCover;
        }

        public boolean isDisplayAddress() {
            return displayAddress;
        }

        public void setDisplayAddress(boolean displayAddress) {
            this.displayAddress = displayAddress;
        }

        public boolean isDisplayGiftPackage() {
            return displayGiftPackage;
        }

        public void setDisplayGiftPackage(boolean displayGiftPackage) {
            this.displayGiftPackage = displayGiftPackage;
        }

        public long getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public long getTopicId() {
            return topicId;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }
    }
}
