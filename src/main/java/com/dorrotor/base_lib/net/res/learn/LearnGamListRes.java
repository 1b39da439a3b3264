/*
 * Splits a list response into two groups of group-buy activity entries: endList and
 * haveInHandList. Each entry carries banner and tab images, a link, a course id, group-buy
 * identity and status, a title and a list of lore items. The two entry classes share most keys but
 * type several of them differently, so values cannot move between them without conversion. Each
 * entry class nests its own SubjectLoreResponsesBean, and the two nested types are distinct even
 * though their simple names match.
 */
package com.dorrotor.base_lib.net.res.learn;

import java.util.List;

public class LearnGamListRes {

    /**
     * Both lists are stored and returned by reference, so edits made through a getter's list show
     * up here; either one stays null if never set.
     */
    private List<EndListBean> endList;
    private List<HaveInHandListBean> haveInHandList;

    public List<EndListBean> getEndList() {
        return endList;
    }

    public void setEndList(List<EndListBean> endList) {
        this.endList = endList;
    }

    public List<HaveInHandListBean> getHaveInHandList() {
        return haveInHandList;
    }

    public void setHaveInHandList(List<HaveInHandListBean> haveInHandList) {
        this.haveInHandList = haveInHandList;
    }

    /**
     * Stores group-buy data as numbers: the create time as a long, and the definition id and
     * status as ints. The comment lists statuses 1 to 3, but nothing in this class checks that
     * range.
     */
    public static class EndListBean {
        /**
         * activityBanner : 游戏banner
         * activityTabPicture : 首页游戏tab运营小图
         * activityUrl : 游戏tab跳转链接
         * courseId : 22
         * groupBuyCreateTime : 游戏创建时间
         * groupBuyDefineId : 拼团活动id
         * groupBuyName : 拼团活动的名称
         * groupBuyStatus : 1 未开始； 2 进行中；3 已结束
         * subjectLoreResponses : [{"contentId":"244","frontCover":"封面","loreId":2,"shareMessage":"分享的微信的文案","title":"游戏标题"}]
         * title : 首页标题命名
         */

        private String activityBanner;
        private String activityTabPicture;
        private String activityUrl;
        /**
         * An int here, while the course detail classes in this package use long course ids; larger
         * values do not fit.
         */
        private int    courseId;
        /**
         * A long with no unit stated in this code. HaveInHandListBean keeps the same key as
         * date-time text instead.
         */
        private long groupBuyCreateTime;
        /**
         * An int here but a String in HaveInHandListBean, so comparing ids across the two groups
         * needs a conversion.
         */
        private int    groupBuyDefineId;
        private String groupBuyName;
        /**
         * Held as an int, so status checks compare numbers; HaveInHandListBean keeps the same key
         * as a String such as "2".
         */
        private int    groupBuyStatus;
        private String title;
        /**
         * Resolves to EndListBean.SubjectLoreResponsesBean, the nearest nested class of that name,
         * not the one inside HaveInHandListBean.
         */
        private List<SubjectLoreResponsesBean> subjectLoreResponses;

        public String getActivityBanner() {
            return activityBanner;
        }

        public void setActivityBanner(String activityBanner) {
            this.activityBanner = activityBanner;
        }

        public String getActivityTabPicture() {
            return activityTabPicture;
        }

        public void setActivityTabPicture(String activityTabPicture) {
            this.activityTabPicture = activityTabPicture;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public long getGroupBuyCreateTime() {
            return groupBuyCreateTime;
        }

        public void setGroupBuyCreateTime(long groupBuyCreateTime) {
            this.groupBuyCreateTime = groupBuyCreateTime;
        }

        public int getGroupBuyDefineId() {
            return groupBuyDefineId;
        }

        public void setGroupBuyDefineId(int groupBuyDefineId) {
            this.groupBuyDefineId = groupBuyDefineId;
        }

        public String getGroupBuyName() {
            return groupBuyName;
        }

        public void setGroupBuyName(String groupBuyName) {
            this.groupBuyName = groupBuyName;
        }

        public int getGroupBuyStatus() {
            return groupBuyStatus;
        }

        public void setGroupBuyStatus(int groupBuyStatus) {
            this.groupBuyStatus = groupBuyStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SubjectLoreResponsesBean> getSubjectLoreResponses() {
            return subjectLoreResponses;
        }

        public void setSubjectLoreResponses(List<SubjectLoreResponsesBean> subjectLoreResponses) {
            this.subjectLoreResponses = subjectLoreResponses;
        }

        /**
         * Lore item for ended activities, holding only a content id, cover, lore id, share text,
         * title and duration. Items from haveInHandList are the other nested type and cannot be
         * passed where this one is expected.
         */
        public static class SubjectLoreResponsesBean {
            /**
             * contentId : 244
             * frontCover : 封面
             * loreId : 2
             * shareMessage : 分享的微信的文案
             * title : 游戏标题
             */

            private String contentId;
            private String frontCover;
            /**
             * A long, so lore ids beyond int range fit.
             */
            private long  loreId;
            private String shareMessage;
            private String title;
            /**
             * Not listed in the sample above; a float that stays 0 if never set, with no unit
             * stated here.
             */
            private float  duration;

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getFrontCover() {
                return frontCover;
            }

            public void setFrontCover(String frontCover) {
                this.frontCover = frontCover;
            }

            public long getLoreId() {
                return loreId;
            }

            public void setLoreId(long loreId) {
                this.loreId = loreId;
            }

            public String getShareMessage() {
                return shareMessage;
            }

            public void setShareMessage(String shareMessage) {
                this.shareMessage = shareMessage;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public float getDuration() {
                return duration;
            }

            public void setDuration(float duration) {
                this.duration = duration;
            }

        }
    }

    /**
     * Entry for activities still running. It keeps group-buy id, status and all three times as
     * text, and the sample shows the times in date-time form. It adds courseSymbol, start and end
     * times, and sortValue, which the ended entries lack. It also has an activityUrl field that
     * the sample does not list.
     */
    public static class HaveInHandListBean {
        /**
         * activityBanner :
         * activityTabPicture : string
         * courseId : 0
         * courseSymbol : no2_early
         * groupBuyCreateTime : 2019-12-08 05:54:48
         * groupBuyDefineId : 17
         * groupBuyEndTime : 2019-12-08 05:54:48
         * groupBuyName : no2线上早教拼团锁定
         * groupBuyStartTime : 2019-12-08 05:54:48
         * groupBuyStatus : 2
         * sortValue : 0
         * title : string
         * subjectLoreResponses : [{"contentId":"string","detail":"string","duration":60,"loreId":123124,"praiseCount":12313,"shareMessage":"string","tag":":dsf,xcvzxc","tagColor":"#FF0001","title":"游戏口令名称"}]
         */

        private String activityBanner;
        private String activityTabPicture;
        private String activityUrl;
        /**
         * An int, like EndListBean's courseId, despite the sample's 0 giving no hint of range.
         */
        private int    courseId;
        /**
         * Free text with no parsing or checks here.
         */
        private String courseSymbol;
        /**
         * Text rather than a long, so ordering by time means parsing it first; nothing in this
         * class parses it.
         */
        private String groupBuyCreateTime;
        /**
         * Text here, so Integer.parseInt is needed to match EndListBean's int id and throws on
         * non-numeric text.
         */
        private String groupBuyDefineId;
        private String groupBuyEndTime;
        private String groupBuyName;
        private String groupBuyStartTime;
        /**
         * Text such as "2", so checks compare strings, and "2" does not equal the int 2 held by
         * EndListBean.
         */
        private String groupBuyStatus;
        /**
         * An int that stays 0 if never set; nothing in this class sorts by it.
         */
        private int    sortValue;
        private String title;
        /**
         * Resolves to HaveInHandListBean.SubjectLoreResponsesBean, the richer item type declared
         * below.
         */
        private List<SubjectLoreResponsesBean> subjectLoreResponses;

        public String getActivityBanner() {
            return activityBanner;
        }

        public void setActivityBanner(String activityBanner) {
            this.activityBanner = activityBanner;
        }

        public String getActivityTabPicture() {
            return activityTabPicture;
        }

        public void setActivityTabPicture(String activityTabPicture) {
            this.activityTabPicture = activityTabPicture;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseSymbol() {
            return courseSymbol;
        }

        public void setCourseSymbol(String courseSymbol) {
            this.courseSymbol = courseSymbol;
        }

        public String getGroupBuyCreateTime() {
            return groupBuyCreateTime;
        }

        public void setGroupBuyCreateTime(String groupBuyCreateTime) {
            this.groupBuyCreateTime = groupBuyCreateTime;
        }

        public String getGroupBuyDefineId() {
            return groupBuyDefineId;
        }

        public void setGroupBuyDefineId(String groupBuyDefineId) {
            this.groupBuyDefineId = groupBuyDefineId;
        }

        public String getGroupBuyEndTime() {
            return groupBuyEndTime;
        }

        public void setGroupBuyEndTime(String groupBuyEndTime) {
            this.groupBuyEndTime = groupBuyEndTime;
        }

        public String getGroupBuyName() {
            return groupBuyName;
        }

        public void setGroupBuyName(String groupBuyName) {
            this.groupBuyName = groupBuyName;
        }

        public String getGroupBuyStartTime() {
            return groupBuyStartTime;
        }

        public void setGroupBuyStartTime(String groupBuyStartTime) {
            this.groupBuyStartTime = groupBuyStartTime;
        }

        public String getGroupBuyStatus() {
            return groupBuyStatus;
        }

        public void setGroupBuyStatus(String groupBuyStatus) {
            this.groupBuyStatus = groupBuyStatus;
        }

        public int getSortValue() {
            return sortValue;
        }

        public void setSortValue(int sortValue) {
            this.sortValue = sortValue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SubjectLoreResponsesBean> getSubjectLoreResponses() {
            return subjectLoreResponses;
        }

        public void setSubjectLoreResponses(List<SubjectLoreResponsesBean> subjectLoreResponses) {
            this.subjectLoreResponses = subjectLoreResponses;
        }

        /**
         * Lore item for running activities. Besides the fields of the ended-activity item, it adds
         * detail, praiseCount, tag and tagColor. frontCover is present as a field even though the
         * sample omits it.
         */
        public static class SubjectLoreResponsesBean {
            /**
             * contentId : string
             * detail : string
             * duration : 60
             * loreId : 123124
             * praiseCount : 12313
             * shareMessage : string
             * tag : :dsf,xcvzxc
             * tagColor : #FF0001
             * title : 游戏口令名称
             */

            private String contentId;
            /**
             * Free text returned as stored.
             */
            private String detail;
            /**
             * A float, so whole-number values like the sample's 60 are held exactly; no unit is
             * stated here.
             */
            private float  duration;
            private String frontCover;
            private long   loreId;
            /**
             * An int count that stays 0 if never set.
             */
            private int    praiseCount;
            private String shareMessage;
            /**
             * A single string that this class does not split; the sample shows comma-separated
             * text.
             */
            private String tag;
            /**
             * Kept as text in the "#" hex form the sample shows; turning it into a color value
             * happens outside this class.
             */
            private String tagColor;
            private String title;

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public float getDuration() {
                return duration;
            }

            public void setDuration(float duration) {
                this.duration = duration;
            }

            public String getFrontCover() {
                return frontCover;
            }

            public void setFrontCover(String frontCover) {
                this.frontCover = frontCover;
            }

            public long getLoreId() {
                return loreId;
            }

            public void setLoreId(long loreId) {
                this.loreId = loreId;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public String getShareMessage() {
                return shareMessage;
            }

            public void setShareMessage(String shareMessage) {
                this.shareMessage = shareMessage;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTagColor() {
                return tagColor;
            }

            public void setTagColor(String tagColor) {
                this.tagColor = tagColor;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
