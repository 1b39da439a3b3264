/*
 * Integer codes that select a list type: group buy, bargain, or the second group-buy version with
 * value 4.
 */
package com.ralvavan.niangaomama.micropage.component.group.constant;

public class GroupbuyBargainListType {

    /** 拼团 */
    public static final int Groupbuy = 0;
    /** 砍价 */
    public static final int Bargain = 1;
    /** 拼团V2 */
    public static final int GroupbuyV2 = 4;
}
