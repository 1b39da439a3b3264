/*
 * Lets a component say whether struck-through, member and group-buy prices are shown.
 */
package com.ralvavan.niangaomama.micropage.component.base;

public interface IMemberLinePrice{

    //是否显示划线价
    boolean showLinePriceBoolean();

    //是否显示会员价
    boolean showMemberPriceBoolean();

    //是否显示拼团价
    boolean showGroupBuyPriceBoolean();

}
