/*
 * Read-only response holding a list of courses, each with its category, covers and a list of lore
 * entries. Fields are private with no setters or constructor, so only reflection, such as a JSON
 * mapper, can fill them. Any field the source leaves out keeps its Java default.
 */
package com.dorrotor.base_lib.net.res.week_book;

import java.util.List;

public class WeekBookRes {
    /**
     * Stays null if the response has no list, and getResponseList hands back null as it is.
     */
    private List<WeekBookRes.ResponseListItem> responseList;

    public List<WeekBookRes.ResponseListItem> getResponseList() {
        return responseList;
    }

    /**
     * A single lore entry under a course; duration and tag are kept as text.
     */
    public static class LoreDataItem {
        private long relaId;
        private String title;
        private String subTitle;
        private String contentId;
        private long sourceId;
        private String tag;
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

    public static class ResponseListItem {
        /**
         * Returned as stored, so an absent list comes back as null.
         */
        private List<WeekBookRes.LoreDataItem> loreData;
        private long courseId;
        private long categoryId;
        private String categoryName;
        private String courseName;
        private String categoryFrontCover;
        private String courseFrontCover;

        public List<WeekBookRes.LoreDataItem> getLoreData() {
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
    }
}
