/*
 * Turns a BannerBean's JSON value into an ImageBean by calling JSONUtils.parseObject. The static
 * method is the only entry point, and ImageBean is the parse target, with getters and setters for
 * an image, a link, a start and end time, a rang value and four string fields.
 */
package com.dorrotor.base_lib.net.res.banner;

import com.dorrotor.base_lib.utils.JSONUtils;

public class AudioPlayBannerBean {

    /**
     * The banner's JSON value as an ImageBean. Null for a null banner, status 0 (switched off) or a
     * value that cannot be parsed.
     */
    public static ImageBean getBannerImage(BannerBean bannerBean) {
        // The null test comes first, so getStatus is never called on a null banner.
        if (bannerBean == null || bannerBean.getStatus() == 0) {
            return null;
        }
        try {
            // Any exception from this call is caught below, so a bad value never reaches the
            // caller as an exception.
            return JSONUtils.parseObject(bannerBean.getValue(), ImageBean.class);
        } catch (Exception e) {
            // Only a stack trace is printed, and the method then falls through to the final
            // return.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parse target holding an image and a link, a long start time and end time, an int rang and
     * four string fields, each with its own getter and setter.
     */
    public static class ImageBean {
        private String image;
        private String link;
        /**
         * The times are long values, and nothing in this class checks them against the current
         * time.
         */
        private long startTime;
        private long endTime;
        private int rang;
        private String blackEducation;
        private String blackKnowledge;
        private String whiteEducation;
        private String whiteKnowledge;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getRang() {
            return rang;
        }

        public void setRang(int rang) {
            this.rang = rang;
        }

        public String getBlackEducation() {
            return blackEducation;
        }

        public void setBlackEducation(String blackEducation) {
            this.blackEducation = blackEducation;
        }

        public String getBlackKnowledge() {
            return blackKnowledge;
        }

        public void setBlackKnowledge(String blackKnowledge) {
            this.blackKnowledge = blackKnowledge;
        }

        public String getWhiteEducation() {
            return whiteEducation;
        }

        public void setWhiteEducation(String whiteEducation) {
            this.whiteEducation = whiteEducation;
        }

        public String getWhiteKnowledge() {
            return whiteKnowledge;
        }

        public void setWhiteKnowledge(String whiteKnowledge) {
            this.whiteKnowledge = whiteKnowledge;
        }
    }
}
