/*
 * Read-only holder for a node list under one course and one category. The outer class carries the
 * course and category ids, names and covers. The nested LoreDataBean holds each entry's ids,
 * titles, tag and duration. Getters only, so absent fields read as 0 or null, and loreData must be
 * null-checked before iterating.
 */
package com.dorrotor.base_lib.net.res.freecourse;

import java.util.List;

public class LatestWeekBookNodeListRes {
    private List<LatestWeekBookNodeListRes.LoreDataBean> loreData;
    private long courseId;
    private long categoryId;
    private String categoryName;
    private String courseName;
    private String categoryFrontCover;
    private String courseFrontCover;

    public List<LatestWeekBookNodeListRes.LoreDataBean> getLoreData() {
        return loreData;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCategoryFrontCover() {
        return categoryFrontCover;
    }

    public String getCourseFrontCover() {
        return courseFrontCover;
    }

    /**
     * Per-entry record; unlike ChildcareNodeBean it has no type, timestamps or play progress.
     */
    public static class LoreDataBean {
        private long relaId;
        private String title;
        private String subTitle;
        private String contentId;
        private long sourceId;
        private String tag;
        /**
         * A string, so comparing or adding durations needs parsing first.
         */
        private String duration;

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

        public String getDuration() {
            return duration;
        }
    }
}
