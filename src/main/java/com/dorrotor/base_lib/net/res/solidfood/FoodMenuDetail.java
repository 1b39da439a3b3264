/*
 * Read-only holder for one menu entry: a time string with its description and a list of TagBean.
 * Each TagBean has an int id, a title, an image and a list of tag strings.
 */
package com.dorrotor.base_lib.net.res.solidfood;

import java.util.List;

public class FoodMenuDetail {
    private String time;
    private String timeDesc;
    private List<FoodMenuDetail.TagBean> calendarDetailList;

    public String getTime() {
        return time;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public List<FoodMenuDetail.TagBean> getCalendarDetailList() {
        return calendarDetailList;
    }

    public static class TagBean {
        private int id;
        private String title;
        /**
         * This nested list may be null independently of calendarDetailList, so check both.
         */
        private List<String> tagList;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public String getImage() {
            return image;
        }
    }
}
