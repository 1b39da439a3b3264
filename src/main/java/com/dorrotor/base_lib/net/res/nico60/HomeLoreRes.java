/*
 * Models a home-page response for lore content: top-level course fields plus three lists, two of
 * LoreData items and one of LoreVOListItem items. All three classes implement Serializable and
 * keep only per-instance state reached through getters and setters. LoreData stores primitives, so
 * missing values read as 0 or false. LoreVOListItem stores wrapper types, and several of its
 * getters turn null into 0, 0L or false. LoreVOListItem.convertTo copies an item into an
 * NgmmLoreListRes.LoreListItem through those getters, so the defaults carry over into the copy.
 */
package com.dorrotor.base_lib.net.res.nico60;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing fields changes it and makes instances serialized before the change incompatible.
 */
public class HomeLoreRes implements Serializable {

    private int bizType;
    /**
     * loreData and hotLoreData share the LoreData element type; the lists are stored and returned
     * as the same references, with no copy, so a caller that changes a returned list changes this
     * object's state.
     */
    private List<LoreData> loreData;
    private List<LoreData> hotLoreData;

    private String courseSymbol;
    /**
     * Held as a primitive long, so an absent value reads as 0, unlike the nullable Long courseId
     * in LoreVOListItem.
     */
    private long courseId;
    private String courseName;
    private String courseFrontCover;

    private String courseSubTitle;

    /**
     * Items in this list can be turned into NgmmLoreListRes.LoreListItem one at a time through
     * convertTo.
     */
    private List<LoreVOListItem> loreVOList;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public List<LoreData> getLoreData() {
        return loreData;
    }

    public void setLoreData(List<LoreData> loreData) {
        this.loreData = loreData;
    }

    public List<LoreData> getHotLoreData() {
        return hotLoreData;
    }

    public void setHotLoreData(List<LoreData> hotLoreData) {
        this.hotLoreData = hotLoreData;
    }

    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseFrontCover() {
        return courseFrontCover;
    }

    public void setCourseFrontCover(String courseFrontCover) {
        this.courseFrontCover = courseFrontCover;
    }

    public List<LoreVOListItem> getLoreVOList() {
        return loreVOList;
    }

    public void setLoreVOList(List<LoreVOListItem> loreVOList) {
        this.loreVOList = loreVOList;
    }

    public String getCourseSubTitle() {
        return courseSubTitle;
    }

    public void setCourseSubTitle(String courseSubTitle) {
        this.courseSubTitle = courseSubTitle;
    }

    /**
     * One lore entry held entirely in primitives and strings, so numbers default to 0, praised to
     * false and text fields to null; each getter and setter touches only its own field.
     */
    public static class LoreData implements Serializable {

        private int relaId;
        private String title;
        private long sourceId;
        private String contentId;
        private String duration;
        private long playNum;
        /**
         * Returned exactly as set; no range is enforced, so any scaling is up to whoever fills it.
         */
        private double playPercent;
        private int sourceType;
        /**
         * Both timestamps are raw longs with no unit conversion in this class.
         */
        private long createTime;
        private long updateTime;
        private boolean praised;
        private String detailId; //详情id\画廊id
        private String subTitle; //副标题

        public int getRelaId() {
            return relaId;
        }

        public void setRelaId(int relaId) {
            this.relaId = relaId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getSourceId() {
            return sourceId;
        }

        public void setSourceId(long sourceId) {
            this.sourceId = sourceId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public long getPlayNum() {
            return playNum;
        }

        public void setPlayNum(long playNum) {
            this.playNum = playNum;
        }

        public double getPlayPercent() {
            return playPercent;
        }

        public void setPlayPercent(double playPercent) {
            this.playPercent = playPercent;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }


    /**
     * One list item held in wrapper types, so each numeric or boolean field may be null; some
     * getters replace null with a default and some do not, which decides what convertTo copies.
     */
    public static class LoreVOListItem implements Serializable {

        private Long courseId;
        private String courseSymbol;
        /**
         * Accessed through getSubscribe and setSubscribe rather than accessors named after the
         * field, and getSubscribe can return null because it has no fallback.
         */
        private Boolean isSubscribe;
        /**
         * subscribeNum and shareNum have no null fallback in their getters, unlike praiseNum and
         * playNum.
         */
        private Long subscribeNum;
        private Long shareNum;
        private Long relaId;
        private Long sourceId;
        private String detailId;
        private Long createTime;
        private Long updateTime;
        private String title;
        private String frontCoverUrl;
        private Integer sourceType;
        private Integer bizType;
        private String contentId;
        private String contentName;
        private String shareMessage;
        /**
         * Primitive int, so it reads 0 when never set instead of null.
         */
        private int hasLearned;
        private Long praiseNum;
        private Boolean praised;

        private String tag;

        /**
         * Text versions of the praise, share and play counts are kept apart from the numeric
         * fields; no code here derives one from the other, so setting praiseNum leaves
         * praiseNumStr unchanged.
         */
        private String praiseNumStr;
        private String shareNumStr;

        private Long playNum;

        // Nullable numeric and boolean getters fall back to 0 / false
        public Long getRelaId() {

            // Null becomes 0L here; for example, an item whose relaId was never set yields 0 from
            // this getter and in convertTo's copy.
            if (this.relaId == null) {
                return 0L;
            }

            return relaId;
        }

        public void setRelaId(Long relaId) {
            this.relaId = relaId;
        }

        public Long getSourceId() {
            if (this.sourceId == null) {
                return 0L;
            }

            return sourceId;
        }

        public void setSourceId(Long sourceId) {
            this.sourceId = sourceId;
        }

        public Long getCourseId() {
            if (this.courseId == null) {
                return 0L;
            }

            return courseId;
        }

        public void setCourseId(Long courseId) {
            this.courseId = courseId;
        }

        public String getCourseSymbol() {
            return courseSymbol;
        }

        public void setCourseSymbol(String courseSymbol) {
            this.courseSymbol = courseSymbol;
        }

        public Boolean getSubscribe() {
            return isSubscribe;
        }

        public void setSubscribe(Boolean isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public Long getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(Long subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public Long getShareNum() {
            return shareNum;
        }

        public void setShareNum(Long shareNum) {
            this.shareNum = shareNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFrontCoverUrl() {
            return frontCoverUrl;
        }

        public void setFrontCoverUrl(String frontCoverUrl) {
            this.frontCoverUrl = frontCoverUrl;
        }

        public Integer getSourceType() {
            // Returns the Integer 0 for null, so a caller unboxing the result to int gets 0
            // instead of a NullPointerException.
            if (this.sourceType == null) {
                return 0;
            }

            return sourceType;
        }

        public void setSourceType(Integer sourceType) {
            this.sourceType = sourceType;
        }

        public Integer getBizType() {

            if (this.bizType == null) {
                return 0;
            }

            return bizType;
        }

        public void setBizType(Integer bizType) {
            this.bizType = bizType;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getContentName() {
            return contentName;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        /**
         * Falls back to 0L like the other guarded count getters; playNumStr is separate and is not
         * consulted.
         */
        public Long getPlayNum() {

            if (this.playNum == null) {
                return 0L;
            }

            return playNum;
        }

        public void setPlayNum(Long playNum) {
            this.playNum = playNum;
        }

        public Long getPraiseNum() {
            if (this.praiseNum == null) {
                return 0L;
            }

            return praiseNum;
        }

        public void setPraiseNum(Long praiseNum) {
            this.praiseNum = praiseNum;
        }

        public Long getCreateTime() {

            if (this.createTime == null) {
                return 0L;
            }

            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        /**
         * Turns a null praised into false, so unboxing the result never meets null.
         */
        public Boolean getPraised() {
            if (this.praised == null) {
                return false;
            }

            return praised;
        }

        public void setPraised(Boolean praised) {
            this.praised = praised;
        }

        public String getShareMessage() {
            return shareMessage;
        }

        public void setShareMessage(String shareMessage) {
            this.shareMessage = shareMessage;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        /**
         * Null maps to 0L, matching getCreateTime.
         */
        public Long getUpdateTime() {
            if (this.updateTime == null) {
                return 0L;
            }

            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPraiseNumStr() {
            return praiseNumStr;
        }

        public void setPraiseNumStr(String praiseNumStr) {
            this.praiseNumStr = praiseNumStr;
        }

        public int getHasLearned() {
            return hasLearned;
        }

        public void setHasLearned(int hasLearned) {
            this.hasLearned = hasLearned;
        }

        public String getShareNumStr() {
            return shareNumStr;
        }

        public void setShareNumStr(String shareNumStr) {
            this.shareNumStr = shareNumStr;
        }

        /**
         * Declared after the accessors above; field order has no effect on access in Java. As a
         * primitive long it reads 0 when never set.
         */
        private long operatorId;

        public long getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(long operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        /**
         * Placing the field after its accessors is legal in Java; it is null until set and its
         * getter has no fallback.
         */
        private String operatorName;

        public String getPlayNumStr() {
            return playNumStr;
        }

        public void setPlayNumStr(String playNumStr) {
            this.playNumStr = playNumStr;
        }

        private String playNumStr;

        /**
         * Builds a new NgmmLoreListRes.LoreListItem and fills it from this item's getters rather
         * than its fields, so relaId, sourceId, courseId, createTime, updateTime, playNum,
         * praiseNum, sourceType, bizType and praised arrive as 0 or false when null here.
         * courseSymbol, isSubscribe, subscribeNum, shareNum, praiseNumStr and playNumStr are not
         * copied, so this method leaves those fields of the result untouched.
         */
        public NgmmLoreListRes.LoreListItem convertTo() {

            // A fresh object is made on each call, so later setter calls on the result do not
            // alter this item's fields.
            NgmmLoreListRes.LoreListItem loreListItem = new NgmmLoreListRes.LoreListItem();

            loreListItem.setBizType(this.getBizType());
            loreListItem.setContentId(this.getContentId());
            loreListItem.setContentName(this.getContentName());
            loreListItem.setCourseId(this.getCourseId());
            loreListItem.setCreateTime(this.getCreateTime());
            loreListItem.setDetailId(this.getDetailId());
            loreListItem.setFrontCoverUrl(this.getFrontCoverUrl());
            loreListItem.setHasLearned(this.getHasLearned());
            loreListItem.setOperatorId(this.getOperatorId());
            loreListItem.setOperatorName(this.getOperatorName());
            loreListItem.setPlayNum(this.getPlayNum());
            loreListItem.setPraised(this.getPraised());
            loreListItem.setPraiseNum(this.getPraiseNum());
            loreListItem.setRelaId(this.getRelaId());
            loreListItem.setShareMessage(this.getShareMessage());
            // Only the text share count is copied; the numeric shareNum is not carried over.
            loreListItem.setShareNumStr(this.getShareNumStr());
            loreListItem.setSourceId(this.getSourceId());
            loreListItem.setSourceType(this.getSourceType());
            loreListItem.setTag(this.getTag());
            loreListItem.setTitle(this.getTitle());
            loreListItem.setUpdateTime(this.getUpdateTime());

            return loreListItem;
        }
    }
}
