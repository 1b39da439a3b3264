/*
 * Serializable outer class with no fields of its own, wrapping the nested LoreListItem, a
 * write-only record for one lore entry. LoreListItem holds ids for course, relation, source,
 * operator and detail, plus content and display text, a cover URL, counters, share text and
 * timestamps. Every LoreListItem field has a setter and none has a getter, so values set here
 * can't be read back through this class.
 */
package com.dorrotor.base_lib.net.res.nico60;

import java.io.Serializable;

public class NgmmLoreListRes implements Serializable {

    /**
     * LoreListItem does not itself implement Serializable; only the outer class does.
     */
    public static class LoreListItem {
        private int bizType;
        private String contentId;
        private String contentName;
        private long courseId;
        private long createTime;
        private String detailId;
        private String frontCoverUrl;
        /**
         * An int rather than a boolean; the values it takes are not defined here.
         */
        private int hasLearned;
        private long operatorId;
        private String operatorName;
        private long playNum;
        /**
         * A boxed Boolean, so it can hold null as well as true and false; unboxing a null into
         * boolean throws NullPointerException.
         */
        private Boolean praised;
        /**
         * A boxed Long, so it may be null, unlike playNum, a primitive long that defaults to 0.
         */
        private Long praiseNum;
        private long relaId;
        private String shareMessage;
        /**
         * A string, not a number, unlike playNum and praiseNum.
         */
        private String shareNumStr;
        private long sourceId;
        private int sourceType;
        private String tag;
        private String title;
        private long updateTime;

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setFrontCoverUrl(String frontCoverUrl) {
            this.frontCoverUrl = frontCoverUrl;
        }

        public void setHasLearned(int hasLearned) {
            this.hasLearned = hasLearned;
        }

        public void setOperatorId(long operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setPlayNum(long playNum) {
            this.playNum = playNum;
        }

        public void setPraised(Boolean praised) {
            this.praised = praised;
        }

        public void setPraiseNum(Long praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setRelaId(long relaId) {
            this.relaId = relaId;
        }

        public void setShareMessage(String shareMessage) {
            this.shareMessage = shareMessage;
        }

        public void setShareNumStr(String shareNumStr) {
            this.shareNumStr = shareNumStr;
        }

        public void setSourceId(long sourceId) {
            this.sourceId = sourceId;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
