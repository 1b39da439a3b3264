/*
 * Groups route path constants into nested holders for web pages and native pages.
 */
package com.dorrotor.base_lib.base.tourist;

public class UrlWareHouse {


    public static class WebPage {
        public static final String BABY_TIPS = "parentingChannel/mySilkBag";
    }

    public static class NativePage {

    }




}
