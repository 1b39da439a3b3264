/*
 * Read-only holder for the nodes of one category in a course. Course and category ids, titles and
 * cover wrap a list of NodeBean entries, each with ids, titles, tag, type, duration, timestamps
 * and a play percentage. No member sets a field, so unset values read as 0, 0.0f or null, and
 * dataList needs a null check.
 */
package com.dorrotor.base_lib.net.res.freecourse;

import java.util.List;

public class WeekBookNodeListBean {
    /**
     * Named dataList, unlike data in ChildcareNodeListResponse or loreData in
     * LatestWeekBookNodeListRes.
     */
    private List<WeekBookNodeListBean.NodeBean> dataList;
    private long courseId;
    private String courseTitle;
    private long categoryId;
    private String categoryName;
    private String categoryFrontCover;

    public List<WeekBookNodeListBean.NodeBean> getDataList() {
        return dataList;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryFrontCover() {
        return categoryFrontCover;
    }

    /**
     * Same fields as ChildcareNodeBean in a different order, but a separate type, so the two are
     * not interchangeable without copying.
     */
    public static class NodeBean {
        private long relaId;
        private String title;
        private String subTitle;
        private String contentId;
        private long sourceId;
        private String tag;
        private int type;
        private String duration;
        private long publishDate;
        private long createTime;
        private long updateTime;
        /**
         * A float, so fractional progress is kept; nothing here clamps it to a range.
         */
        private float playPercent;

        public long getRelaId() {
            return relaId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getContentId() {
            return contentId;
        }

        public long getSourceId() {
            return sourceId;
        }

        public String getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }

        public String getDuration() {
            return duration;
        }

        public long getPublishDate() {
            return publishDate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public float getPlayPercent() {
            return playPercent;
        }
    }
}
