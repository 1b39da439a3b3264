/*
 * Holds one entry of an ask list as a plain mutable record: course id and title text, a sort
 * value, group-buy name, ids, status and creation time, an activity tab picture, and a list of
 * TagBean entries. Each accessor reads or writes its own field with no checks or conversion. Unset
 * fields keep Java defaults: null for strings and the list, 0 for numbers. Nothing here keeps
 * related fields consistent, such as groupBuyId with groupBuyStatus, so whoever fills the object
 * must do that.
 */
package com.dorrotor.base_lib.net.myBean;

import java.util.List;

public class AskListBean {
    private long courseId;
    private String courseSymbol;
    private String title;
    /**
     * Sort key kept as an int; this class has no compareTo or Comparator, so any ordering of
     * entries is done by callers reading this value.
     */
    private int sortValue;
    private String groupBuyName;
    private long groupBuyCreateTime;
    private long groupBuyDefineId;
    /**
     * Plain int with no range check; it reads 0 when never set, so an unset status cannot be told
     * apart from a status whose code is 0.
     */
    private int groupBuyStatus;
    /**
     * Null until set; the setter stores the given list reference and the getter returns that same
     * reference, so changes made through it are seen by every holder of this object.
     */
    private List<TagBean> subjectLoreResponses;
    private long groupBuyId;
    /**
     * 活动tab图片
     */
    private String activityTabPicture;

    /**
     * 标题
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 课程ID
     */
    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    /**
     * 课程标题
     */
    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    /**
     * 排序
     */
    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    /**
     * 拼团名称
     */
    public String getGroupBuyName() {
        return groupBuyName;
    }

    public void setGroupBuyName(String groupBuyName) {
        this.groupBuyName = groupBuyName;
    }

    /**
     * 拼团创建时间
     */
    public long getGroupBuyCreateTime() {
        return groupBuyCreateTime;
    }

    public void setGroupBuyCreateTime(long groupBuyCreateTime) {
        this.groupBuyCreateTime = groupBuyCreateTime;
    }

    /**
     * 拼团定义ID
     */
    public long getGroupBuyDefineId() {
        return groupBuyDefineId;
    }

    public void setGroupBuyDefineId(long groupBuyDefineId) {
        this.groupBuyDefineId = groupBuyDefineId;
    }

    /**
     * 拼团状态
     */
    public int getGroupBuyStatus() {
        return groupBuyStatus;
    }

    public void setGroupBuyStatus(int groupBuyStatus) {
        this.groupBuyStatus = groupBuyStatus;
    }

    /**
     * 标签
     */
    public List<TagBean> getSubjectLoreResponses() {
        return subjectLoreResponses;
    }

    public void setSubjectLoreResponses(List<TagBean> subjectLoreResponses) {
        this.subjectLoreResponses = subjectLoreResponses;
    }

    public long getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public String getActivityTabPicture() {
        return activityTabPicture;
    }

    public void setActivityTabPicture(String activityTabPicture) {
        this.activityTabPicture = activityTabPicture;
    }

    /**
     * Non-static inner class, so code that creates one directly needs an enclosing AskListBean
     * instance, as in outer.new TagBean(); each element of subjectLoreResponses is one of these.
     */
    public class TagBean {
        private String contentId;
        private String title;
        private String frontCover;
        private String shareMessage;
        /**
         * Numeric id kept apart from the string contentId; the two are set independently and
         * nothing ties one to the other.
         */
        private long loreId;
        private String tagColor;
        private String tag;
        private String detail;
        /**
         * Plain int copied in and out unchanged; nothing here keeps it non-negative.
         */
        private int praiseCount;


        public String getFrontCover() {
            return frontCover;
        }

        public void setFrontCover(String frontCover) {
            this.frontCover = frontCover;
        }

        public String getShareMessage() {
            return shareMessage;
        }

        public void setShareMessage(String shareMessage) {
            this.shareMessage = shareMessage;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        /**
         * 标签内容
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * 标签ID
         */
        public long getLoreId() {
            return loreId;
        }

        public void setLoreId(long loreId) {
            this.loreId = loreId;
        }

        /**
         * 标签颜色
         */
        public String getTagColor() {
            return tagColor;
        }

        public void setTagColor(String tagColor) {
            this.tagColor = tagColor;
        }

        /**
         * 标签名称
         */
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }
    }
}
