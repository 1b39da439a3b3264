/*
 * Carries one key string and defines the string constants used as keys, plus an empty annotation
 * named Bannerkey.
 */
package com.dorrotor.base_lib.net.req.banner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BannerReq {
    private String key;

    /**
     * Stores the key as given with no check against the constants below, so null or any other
     * string is accepted.
     */
    public BannerReq(String key) {
        this.key = key;
    }

    public BannerReq() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Declares no members and is kept only in source, so it is gone from compiled classes and
     * cannot be read through reflection; neither the constructor nor setKey is marked with it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Bannerkey {
    }

    /**
     * From here down to APP_NEWUSER_POPUP each value is the constant's own name spelled exactly,
     * so the key sent matches the identifier.
     */
    public static final String ACCOUNT_WALLET_BANNER = "ACCOUNT_WALLET_BANNER";
    public static final String MALL_INDEX_SUSPENDED_WINDOW = "MALL_INDEX_SUSPENDED_WINDOW";
    public static final String PAY_RESULT_BANNER = "PAY_RESULT_BANNER";
    public static final String INDEX_SUSPENDED_WINDOW= "INDEX_SUSPENDED_WINDOW";
    public static final String GOODS_DETAIL_BANNER= "GOODS_DETAIL_BANNER";
    public static final String WEEK_BOOK_BANNER= "WEEK_BOOK_BANNER";
    public static final String GOODS_DETAIL_ASSISTANT= "GOODS_DETAIL_ASSISTANT";
    public static final String FUSHI_INDEX_BANNER= "FUSHI_INDEX_BANNER";
    public static final String PAY_RESULT_POPUP= "PAY_RESULT_POPUP";
    public static final String AUDIO_PLAY_BANNER= "AUDIO_PLAY_BANNER";
    public static final String CHILD_CARE_KNOWLEDGE_BANNER= "CHILD_CARE_KNOWLEDGE_BANNER";
    public static final String KNOWLEDGE_CATEGORY_BANNER= "KNOWLEDGE_CATEGORY_BANNER";
    public static final String DAILY_NEW_BANNER= "DAILY_NEW_BANNER";
    public static final String COLLEGE_COLUMN_BANNER= "COLLEGE_COLUMN_BANNER";
    public static final String COLLEGE_INDEX_SUSPENDED_WINDOW= "COLLEGE_INDEX_SUSPENDED_WINDOW";
    //亲子分享模版
    public static final String PARENTCHILD_SHARE_SETTING= "PARENTCHILD_SHARE_SETTING";
    public static final String PARENTCHILD_INDEX_LETTER= "PARENTCHILD_INDEX_LETTER";
    public static final String MAIN_MENU_DEFAULT_TAB= "MAIN_MENU_DEFAULT_TAB";
    public static final String APP_TABLE_SETTING= "APP_TABLE_SETTING";
    /**
     * A separate key from APP_TABLE_SETTING; the two values differ by the suffix, so they select
     * different entries.
     */
    public static final String APP_TABLE_SETTING_NEW= "APP_TABLE_SETTING_NEW";
    public static final String APP_SERIES_DIALOG= "APP_SERIES_DIALOG";
    public static final String APP_NEWUSER_POPUP= "APP_NEWUSER_POPUP";
    //曝光埋点
    public static final String EXPOSURE_TRACK_ALL= "ExpoureTrack_All";
    public static final String APP_CHECK_UPDATE= "CommonConfiguration_App";
}
