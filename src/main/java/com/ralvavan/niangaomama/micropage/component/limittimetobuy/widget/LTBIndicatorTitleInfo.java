package com.ralvavan.niangaomama.micropage.component.limittimetobuy.widget;

/**
 * One tab of the limited-time sale indicator: the start time as title, the state ("抢购中",
 * "已开抢", "即将开抢") as summary, and the index of its session in the component's list.
 */
public class LTBIndicatorTitleInfo {

    public String title;
    public String summary;
    public int selectedColor;
    public int summaryNormalColor = 0xff333333;
    public int sessionIndex;
}
