package com.dorrotor.base_lib.net.res.nico60;

import java.io.Serializable;

public class NgmmLoreListRes implements Serializable {

    public static class LoreListItem {
        private String bizType;
        private long contentId;
        private String contentName;
        private long courseId;
        private String createTime;
        private long detailId;
        private String frontCoverUrl;
        private int hasLearned;
        private long operatorId;
        private String operatorName;
        private String playNum;
        private Boolean praised;
        private String praiseNum;
        private long relaId;
        private String shareMessage;
        private String shareNumStr;
        private long sourceId;
        private String sourceType;
        private String tag;
        private String title;
        private String updateTime;

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setContentId(long contentId) {
            this.contentId = contentId;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDetailId(long detailId) {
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

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }

        public void setPraised(Boolean praised) {
            this.praised = praised;
        }

        public void setPraiseNum(String praiseNum) {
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

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
