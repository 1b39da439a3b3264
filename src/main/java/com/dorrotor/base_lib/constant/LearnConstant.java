/*
 * String keys and codes for opening learning pages: three channel code strings used as-is, and an
 * intent extra key whose int value picks the course-detail view type.
 */
package com.dorrotor.base_lib.constant;

public class LearnConstant {

    //能力测评代码
    public static final String zjChannelCode_Learn_course_buy = "H5_cc_90f79205920040328aa55b9537befc63";
    //早教课程代码
    public static final String zjChannelCode_Learn_music_buy = "H5_cc_6653201314d14e47ac60db4cfc5053f5";
    //微知识代码
    public static final String zjChannelCode_Learn_micro_buy = "H5_cc_0a8220ae7d664568834b43221d0fff35";



    //课程详情参数来源类型 1 早教， 2 能力测评， 3 试听
    public static final String LEARN_COURSE_DETAIL_INTENT_KEY_VIEW_TYPE = "view_type";

    public static final int LEARN_COURSE_DETAIL_VIEW_TYPE_EARLY_LEARN = 1;

    public static final int LEARN_COURSE_DETAIL_VIEW_TYPE_EVALUATION = 2;
    public static final int LEARN_COURSE_DETAIL_VIEW_TYPE_TRIAL = 3;

}
