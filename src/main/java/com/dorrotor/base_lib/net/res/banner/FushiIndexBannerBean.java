package com.dorrotor.base_lib.net.res.banner;

public class FushiIndexBannerBean {

    public static class BannerImageBean {
        private String locationTag;
        private String link;
        private String image;

        public String getLocationTag() {
            return locationTag;
        }

        public String getLink() {
            return link;
        }

        public String getImage() {
            return image;
        }
    }
}
