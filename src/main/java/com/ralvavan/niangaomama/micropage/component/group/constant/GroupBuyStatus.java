/*
 * Integer shelf-state codes for a group-buy item: on sale, off sale and sold out, using the values
 * 1, 2 and 5.
 */
package com.ralvavan.niangaomama.micropage.component.group.constant;

public class GroupBuyStatus {


    /** 上架 */
    public static final int OnSell = 1;
    /** 下架 */
    public static final int NotOnSell = 2;
    /** 售罄 */
    public static final int SoldOut = 5;
}
