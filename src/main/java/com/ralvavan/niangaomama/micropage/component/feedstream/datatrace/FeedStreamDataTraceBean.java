/*
 * Holds one purchase-attribution trace: the path of entrances the user passed through, the context
 * captured at the latest entrance (course, lesson, icon, user group), and the order fields filled
 * in when a purchase is reported. Every setter returns the same instance so callers can chain
 * them. appendEntranceCollection keeps the path as entries joined by the gap string. When an entry
 * is appended again, it cuts the path back to that entry instead of adding a duplicate.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.datatrace;

import android.text.TextUtils;

public class FeedStreamDataTraceBean {

    /**
     * Separator between path entries. String.split treats it as a regular expression, which works
     * because "&" has no special meaning in one.
     */
    public static final String ENTRANCE_TYPE_GAP = "&";

    //&APP首页底部feed流
    public static final String ENTRANCE_TYPE_MAIN_HOME_FEED = "APP首页底部feed流";

    //&APP首页icon
    public static final String ENTRANCE_TYPE_MAIN_HOME_ICON = "APP首页icon";

    //&福利专区
    public static final String ENTRANCE_TYPE_WELFARE_ZONE = "福利专区";

    //&搜索
    public static final String ENTRANCE_TYPE_SEARCH = "搜索";

    //&爆款好课
    public static final String ENTRANCE_TYPE_BREAKPOINT_CLASS = "爆款好课";

    //已购tab
    public static final String ENTRANCE_TYPE_BUY_COURSE_TAB = "已购tab";

    //课程tab
    public static final String ENTRANCE_TYPE_LESSON_TAB = "课程tab";

    //我的tab
    public static final String ENTRANCE_TYPE_MINE_TAB = "我的tab";

    /**
     * Tracker alias values. The helper compares them with the alias of a clicked image list or
     * table to decide which entrance constant, if any, to append.
     */
    public static final String TRACK_ALIAS_WELWARE_ZONE = "APP首页福利专区";
    public static final String TRACK_ALIAS_BREAKPOINT_CLASS_ALL = "APP首页爆款好课——全部";
    public static final String TRACK_ALIAS_BREAKPOINT_CLASS = "APP首页爆款好课";
    public static final String TRACK_ALIAS_MAIN_HOME_ICON = "首页icon";


    /**
     * Entrance credited with a purchase. The helper writes it only at purchase time, from the last
     * path entry.
     */
    private String yieldEntrance;

    //入口路径，各入口以&分隔
    private String entranceCollection;

    /**
     * For the hot-course and home-feed entrances, a purchase is reported only when the bought item
     * id, as a string, equals this value.
     */
    private String courseIdEntrance;//父课程id
    private String courseNameEntrance;//父课程名称

    /**
     * Sent as the click origin id when the last path entry is the home feed.
     */
    private String lessonIdEntrance;
    private String lessonNameEntrance;

    /**
     * The order fields stay null until a purchase is reported. Payment holds the amount already
     * divided by 100.
     */
    private String trade_id;
    private String payment;
    private String item_id;
    private String item_name;

    /**
     * Used as the click origin id when the last entry is the home icon. In that case icon_name is
     * joined onto the credited entrance.
     */
    private String icon_id;
    private String user_group_name; //人群名称
    private String icon_name;

    public String getYieldEntrance() {
        return yieldEntrance;
    }

    public FeedStreamDataTraceBean setYieldEntrance(String yieldEntrance) {
        this.yieldEntrance = yieldEntrance;
        return this;
    }

    public String getEntranceCollection() {
        return entranceCollection;
    }

    public FeedStreamDataTraceBean setEntranceCollection(String entranceCollection) {
        this.entranceCollection = entranceCollection;
        return this;
    }

    /**
     * A null or empty path takes the value as its whole content. Otherwise the path is rebuilt
     * entry by entry: if an equal entry is found, the path ends there; if not, the value is added
     * at the end. Examples: "A&B&C" plus "B" gives "A&B", "A&B&C" plus "D" gives "A&B&C&D", "A"
     * plus "A" stays "A", and "A" plus "B" gives "A&B".
     */
    public FeedStreamDataTraceBean appendEntranceCollection(String appendValue) {
        if (TextUtils.isEmpty(entranceCollection)) {
            entranceCollection = appendValue;
        } else {
            if (entranceCollection.contains(ENTRANCE_TYPE_GAP)) {
                //如果包含&要判定是否是同一个

                String[] split = entranceCollection.split(ENTRANCE_TYPE_GAP);
                final int length = split.length;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    stringBuilder.append(split[i]);
                    stringBuilder.append(ENTRANCE_TYPE_GAP);
                    if (TextUtils.equals(split[i], appendValue)) {
                        //如果已经包含了该值，截断到该值为止，不再追加
                        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                        break;
                    }
                    // Reached only at the last entry when none matched, so the new value follows
                    // the separator appended just above.
                    if (i == length - 1) {//集合中不包含该项
                        stringBuilder.append(appendValue);
                        break;
                    }
                }
                entranceCollection = stringBuilder.toString();
            } else {
                // A single-entry path has no separator to split on, so it is compared directly.
                if (TextUtils.equals(entranceCollection, appendValue)) {
                    //如果已经包含了该值不再追加
                } else {
                    entranceCollection += ENTRANCE_TYPE_GAP + appendValue;
                }
            }
        }
        return this;
    }

    public String getCourseIdEntrance() {
        return courseIdEntrance;
    }

    public FeedStreamDataTraceBean setCourseIdEntrance(String courseIdEntrance) {
        this.courseIdEntrance = courseIdEntrance;
        return this;
    }

    public String getCourseNameEntrance() {
        return courseNameEntrance;
    }

    public FeedStreamDataTraceBean setCourseNameEntrance(String courseNameEntrance) {
        this.courseNameEntrance = courseNameEntrance;
        return this;
    }

    public String getLessonIdEntrance() {
        return lessonIdEntrance;
    }

    public FeedStreamDataTraceBean setLessonIdEntrance(String lessonIdEntrance) {
        this.lessonIdEntrance = lessonIdEntrance;
        return this;
    }

    public String getLessonNameEntrance() {
        return lessonNameEntrance;
    }

    public FeedStreamDataTraceBean setLessonNameEntrance(String lessonNameEntrance) {
        this.lessonNameEntrance = lessonNameEntrance;
        return this;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public FeedStreamDataTraceBean setTrade_id(String trade_id) {
        this.trade_id = trade_id;
        return this;
    }

    public String getPayment() {
        return payment;
    }

    public FeedStreamDataTraceBean setPayment(String payment) {
        this.payment = payment;
        return this;
    }

    public String getItem_id() {
        return item_id;
    }

    public FeedStreamDataTraceBean setItem_id(String item_id) {
        this.item_id = item_id;
        return this;
    }

    public String getItem_name() {
        return item_name;
    }

    public FeedStreamDataTraceBean setItem_name(String item_name) {
        this.item_name = item_name;
        return this;
    }

    public FeedStreamDataTraceBean setIcon_id(String icon_id) {
        this.icon_id = icon_id;
        return this;
    }

    public String getIcon_id() {
        return icon_id;
    }

    public FeedStreamDataTraceBean setIcon_name(String icon_name) {
        this.icon_name = icon_name;
        return this;
    }

    public String getUser_group_name() {
        return user_group_name;
    }

    public FeedStreamDataTraceBean setUser_group_name(String user_group_name) {
        this.user_group_name = user_group_name;
        return this;
    }

    public String getIcon_name() {
        return icon_name;
    }

    /**
     * Lists every field on one line for logging, including the order fields.
     */
    @Override
    public String toString() {
        return "FeedStreamDataTraceBean{" +
                "yieldEntrance='" + yieldEntrance + '\'' +
                ", entranceCollection='" + entranceCollection + '\'' +
                ", courseIdEntrance='" + courseIdEntrance + '\'' +
                ", courseNameEntrance='" + courseNameEntrance + '\'' +
                ", lessonIdEntrance='" + lessonIdEntrance + '\'' +
                ", lessonNameEntrance='" + lessonNameEntrance + '\'' +
                ", trade_id='" + trade_id + '\'' +
                ", payment='" + payment + '\'' +
                ", item_id='" + item_id + '\'' +
                ", item_name='" + item_name + '\'' +
                ", icon_id='" + icon_id + '\'' +
                ", icon_name='" + icon_name + '\'' +
                ", user_group_name='" + user_group_name + '\'' +
                '}';
    }
}
