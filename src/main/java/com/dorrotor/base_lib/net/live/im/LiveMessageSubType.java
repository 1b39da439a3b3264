/*
 * Constant string keys for live message sub-types. Because they are static final Strings, they are
 * compile-time constants and can serve as switch case labels.
 */
package com.dorrotor.base_lib.net.live.im;

public class LiveMessageSubType {

    public static final String CUSTOM_TEXT_MESSAGE = "customTextMsg";
    public static final String TREND_UPDATE_MSG = "trendUpdateMsg";
    public static final String CHANGE_SPEAKING_GOODS = "changeSpeakingGoods";
    public static final String ISSUE_COUPON = "issueCoupon";
    public static final String MANAGE_BLACK_LIST = "manageBlacklist";
    public static final String END_STREAM = "endStream";
    public static final String BEGIN_STREAM = "beginStream";
    public static final String CLOSE_LIVE = "closeLive";
}
