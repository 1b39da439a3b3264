package com.dorrotor.base_lib.net.res.solidfood;

public class PageQueryFeedSourceListRes {

    public static class PageQueryFeedSourceListResItem {
        private long id;
        private String type;
        private String name;
        private String picture;
        private String url;
        private String liteUrl;
        private long wxAppId;
        private String seq;

        public long getId() {
            return id;
        }

        public String getType() {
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

        public long getWxAppId() {
            return wxAppId;
        }

        public String getSeq() {
            return seq;
        }
    }
}
