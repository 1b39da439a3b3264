/*
 * Read-only page of feed sources: an int totalNumber and a list of items. Each item has an id,
 * type, name, picture, URL, lite URL, app id string and a sequence number.
 */
package com.dorrotor.base_lib.net.res.solidfood;

import java.util.List;

public class PageQueryFeedSourceListRes {
    /**
     * Held apart from data, so it need not equal data's size; the class does not relate the two.
     */
    private int totalNumber;
    private List<PageQueryFeedSourceListResItem> data;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<PageQueryFeedSourceListResItem> getData() {
        return data;
    }

    public static class PageQueryFeedSourceListResItem {
        private long id;
        private int type;
        private String name;
        private String picture;
        private String url;
        private String liteUrl;
        private String wxAppId;
        /**
         * An int seq; the list is not sorted by it here, so any ordering is left to callers.
         */
        private int seq;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getUrl() {
            return url;
        }

        public String getLiteUrl() {
            return liteUrl;
        }

        public String getWxAppId() {
            return wxAppId;
        }

        public int getSeq() {
            return seq;
        }
    }
}
