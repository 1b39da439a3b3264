/*
 * Represents one page of a paged subscription query: the paging numbers pageSize, pageNumber and
 * totalNumber sit beside the list of items for that page, each item a nested DataBean describing
 * one subscribed course. The class only stores what it is given; any page arithmetic, such as
 * whether another page remains, is left to the caller. An unset list is null rather than empty, so
 * callers should check data for null before iterating.
 */
package com.dorrotor.base_lib.net.res.purchased;

import java.util.List;

/**
 * 分页查询所有订阅列表
 */
public class PageQueryAllSubscriptionsRes {

        private int pageSize;
        /**
         * The total is a long, unlike the int page size and page number, so it can hold counts
         * beyond the int range.
         */
        private long totalNumber;
        private int pageNumber;
        /**
         * Holds the items of this page only; the getter hands back this same list object, so
         * changes a caller makes to it show in this response.
         */
        private List<DataBean> data;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public long getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(long totalNumber) {
            this.totalNumber = totalNumber;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One subscribed course in the page, with ids, display text, three separate cover images,
         * int type codes, learning progress counts and a link. It is static, so it can be created
         * without an outer instance.
         */
        public static class DataBean {

            /**
             * courseId and relationId below are separate long ids; nothing here ties one to the
             * other.
             */
            private long courseId;
            private String title;
            private String subTitle;
            /**
             * frontCover, squareFrontCover and learningCoverImage are three independent image
             * fields; none falls back to another when null.
             */
            private String frontCover;
            private String squareFrontCover;
            private String learningCoverImage;

            /**
             * bizType, levelType, courseType and sourceType are int codes with no values defined
             * in this class, so 0 also means the field was never set.
             */
            private int bizType;
            private int levelType;

            /**
             * 订阅数
             */
            private String subscribersStr;

            /**
             * Read through isDisplayAddress(), not getDisplayAddress(), and false when never set.
             */
            private boolean displayAddress;
            /**
             * notLearnNum and hasLearnNum are stored separately from periods, and nothing checks
             * that they agree; for example, 3 not learned and 5 learned against 8 periods is not
             * enforced.
             */
            private int notLearnNum;
            private int hasLearnNum;
            private int periods;

            private int courseType;
            private int sourceType;

            private long  relationId;

            /**
             * These three Strings pass through as received; linkURL is read with getLinkURL(),
             * keeping the upper-case URL in the accessor name.
             */
            private String cellCourseLearnDomain;
            private String bizSymbol;
            private String linkURL;

            public long getCourseId() {
                return courseId;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getFrontCover() {
                return frontCover;
            }

            public void setFrontCover(String frontCover) {
                this.frontCover = frontCover;
            }

            public String getSquareFrontCover() {
                return squareFrontCover;
            }

            public void setSquareFrontCover(String squareFrontCover) {
                this.squareFrontCover = squareFrontCover;
            }

            public String getLearningCoverImage() {
                return learningCoverImage;
            }

            public void setLearningCoverImage(String learningCoverImage) {
                this.learningCoverImage = learningCoverImage;
            }

            public int getBizType() {
                return bizType;
            }

            public void setBizType(int bizType) {
                this.bizType = bizType;
            }

            public int getLevelType() {
                return levelType;
            }

            public void setLevelType(int levelType) {
                this.levelType = levelType;
            }

            /**
             * Returns the count as text, so it can carry a formatted value and must be parsed
             * before any arithmetic.
             */
            public String getSubscribersStr() {
                return subscribersStr;
            }

            public void setSubscribersStr(String subscribersStr) {
                this.subscribersStr = subscribersStr;
            }

            public boolean isDisplayAddress() {
                return displayAddress;
            }

            public void setDisplayAddress(boolean displayAddress) {
                this.displayAddress = displayAddress;
            }

            public int getNotLearnNum() {
                return notLearnNum;
            }

            public void setNotLearnNum(int notLearnNum) {
                this.notLearnNum = notLearnNum;
            }

            public int getHasLearnNum() {
                return hasLearnNum;
            }

            public void setHasLearnNum(int hasLearnNum) {
                this.hasLearnNum = hasLearnNum;
            }

            public int getPeriods() {
                return periods;
            }

            public void setPeriods(int periods) {
                this.periods = periods;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public long getRelationId() {
                return relationId;
            }

            public void setRelationId(long relationId) {
                this.relationId = relationId;
            }

            public String getCellCourseLearnDomain() {
                return cellCourseLearnDomain;
            }

            public void setCellCourseLearnDomain(String cellCourseLearnDomain) {
                this.cellCourseLearnDomain = cellCourseLearnDomain;
            }

            public String getBizSymbol() {
                return bizSymbol;
            }

            public void setBizSymbol(String bizSymbol) {
                this.bizSymbol = bizSymbol;
            }

            public String getLinkURL() {
                return linkURL;
            }

            public void setLinkURL(String linkURL) {
                this.linkURL = linkURL;
            }
        }
}
