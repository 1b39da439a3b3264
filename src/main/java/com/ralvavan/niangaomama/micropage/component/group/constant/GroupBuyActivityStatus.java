/*
 * Integer codes for a group-buy activity's phase, with -1 marking items outside any group-buy
 * activity.
 */
package com.ralvavan.niangaomama.micropage.component.group.constant;

public class GroupBuyActivityStatus {

    /** 活动未开始 */
    public static final int NotStart = 0;
    /** 活动进行中 */
    public static final int InActivity = 1;
    /** 活动结束 */
    public static final int Finish = 2;
    /**
     * 非拼团活动
     */
    public static final int Invalid = -1;
}
