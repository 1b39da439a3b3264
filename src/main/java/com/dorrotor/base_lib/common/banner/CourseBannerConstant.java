/*
 * Integer codes used by CourseBannerAdapter: page locations, apply range types, course list modes
 * and banner status, each compared with values read from the banner config.
 */
package com.dorrotor.base_lib.common.banner;

/**
 * 课程模块轮播配置
 */
public class CourseBannerConstant {
    // 栏目页--最新成长、上传作业
     public static final int LOCATION_COLUMN                = 1;
    /**
     * 课程消息详情
     */
    public static final int LOCATION_COURSE_DETAIL         = 2;
    /**
     * 绘本精选列表
     */
    public static final int LOCATION_MATH_BOX        = 3;

    /**
     * 默认位置
     */
    public static final int LOCATION_DEFAULT        = -1;




    /**
     * Apply range types; CourseBannerAdapter maps each location to one of them.
     */
    public static final int APPLY_RANG_BASIC = 1;
    public static final int APPLY_RANG_ADD = 2;


    public static final int APPLY_COURSE_ALL = 1;
    public static final int APPLY_COURSE_BLACK_LIST = 2;
    public static final int APPLY_COURSE_WHITE_LIST = 3;
    public static final int BANNER_STATUS_CLOSE = 0;
    public static final int BANNER_STATUS_OPEN  = 1;

}
