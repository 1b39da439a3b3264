package com.dorrotor.base_lib.net.res.banner;

public class AudioPlayBannerBean {

    public static class ImageBean {
        private String image;
        private String link;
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

        public String getLink() {
            return link;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getRang() {
            return rang;
        }

        public String getBlackEducation() {
            return blackEducation;
        }

        public String getBlackKnowledge() {
            return blackKnowledge;
        }

        public String getWhiteEducation() {
            return whiteEducation;
        }

        public String getWhiteKnowledge() {
            return whiteKnowledge;
        }
    }
}
