/*
 * Holds identifiers for ad placements and course entry themes as strings, and platform and ad
 * resource types as ints. The string constants are compared by value, so two constants with the
 * same text stand for the same placement.
 */
package com.dorrotor.base_lib.constant;

public class AdConstant {


    //启动页全端终端
    public static final String AD_SPLASH_TERMINAL = "APP";

    //尼格大冒险
    public static final String NICO_BOX_TERMINAL = "NICO_BOX";

    //----------子课程启动显示主题----------
    //早教课
    public static final String EARLY_LEARNING_INDEX = "EARLY_LEARNING_INDEX";
    //数学思维课
    public static final String MATH_BOX_INDEX = "MATH_BOX_INDEX";
    //拼装积木课
    public static final String ASSEMBLING_BLOCKS_INDEX = "ASSEMBLING_BLOCKS_INDEX";
    //手工艺术课
    public static final String ART_BOXES_INDEX = "ART_BOXES_INDEX";

    /**
     * Platform types run from 0 to 2, where 0 covers all platforms. They are declared without
     * final, so they are not compile-time constants and cannot serve as switch case labels.
     */
    public static int PLATFORM_TYPE_ALL = 0;
    public static int PLATFORM_TYPE_H5 = 1;
    public static int PLATFORM_TYPE_APP = 2;

    //----------广告类型----------
    public static final String APP_CHILDREN_TERMINAL = "APP_CHILDREN";//儿童模式广告位
    /**
     * This has the same string value as NICO_BOX_TERMINAL, so the two match in any equals check.
     */
    public static final String AD_NICOBOX_SPLASH_TERMINAL = "NICO_BOX";//尼格大冒险开屏广告位
    public static final String AD_HOME_TERMINAL = "APP_HOME";//首页
    public static final String AD_MALL_TERMINAL = "APP_MALL";//商城
    public static final String AD_COLLEGE_TERMINAL = "APP_COLLEGE";//商学园
    public static final String AD_MINE_TERMINAL = "APP_MINE";//我的
    public static final String AD_WIKI_TERMINAL = "APP_WIKI";//宝宝健康
    public static final String AD_COMP_FOOD_TERMINAL = "APP_COMP_FOOD";//辅食页
    public static final String AD_LISTEN_BOOK_TERMINAL = "APP_LISTEN_BOOK";//亲子绘本页

    //----------广告资源类型----------
    public static final int AD_RESOURCE_TYPE_SPLASH = 1;//闪屏
    /**
     * Ad resource types are numbered 1 to 4 and compared as int values.
     */
    public static final int AD_RESOURCE_TYPE_MAIN_POSTER = 2;//主海报
    public static final int AD_RESOURCE_TYPE_MAIN_FLOAT_POSTER = 3;//主浮动海报
    public static final int AD_RESOURCE_TYPE_BANNER = 4;//banner

    //----------广告商品购买来源----------
    public static final String APP_BUY_COURSE = "APP_BUY_COURSE";
}
