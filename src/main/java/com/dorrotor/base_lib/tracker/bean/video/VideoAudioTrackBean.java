package com.dorrotor.base_lib.tracker.bean.video;

/**
 * Tracking constants and shared state. None of them is final, so any code can reassign them
 * process-wide.
 */
public class VideoAudioTrackBean {
    /**
     * Process-wide state: whoever writes last sets the value every reader sees.
     */
    public static String businessType;
    /**
     * 早教 视频 Video_LEARN;
     * 每周听本书 AUDIO_WEEK;;
     * 新细胞 BUSINESS_NEW_CELL
     * 早教 音频 BUSINESS_LEARN
     * 亲子音频 BUSINESS_PATEN_CHILD
     * 音频 通用
     */

    //课程形式
    public static String COURSE_FORM_AUDIO = "音频";
    public static String COURSE_FORM_VIDEO = "视频";


    //课程业务
    //早教 视频
    public static String Video_LEARN = "早教";
    //每周听本书
    public static String AUDIO_WEEK = "每周听本书";
    //新细胞
    public static String BUSINESS_NEW_CELL = "新细胞";
    //数学 盒子
    public static String BUSINESS_MATH = "数学盒子";
    //系列课程
    public static String BUSINESS_seriescourse = "体系课";
    //早教 音频
    public static String BUSINESS_LEARN = "早教";
    //早教答疑
    public static String BUSINESS_LEARN_ASK = "早教答疑";
    //亲子 音频
    public static String BUSINESS_PATEN_CHILD = "亲子";
    //育儿知识
    public static String AUDIO_PARENTING = "育儿知识";
    //育儿大全
    public static String BUSINESS_PARENT_CHANNEL = "育儿大全";
    //知识付费
    public static String BUSINESS_KNOWLEDGE = "知识付费";
    //免费知识
    public static String BUSINESS_FREE_KNOW = "免费知识";
    //课程名字
    public static String title;
    //亲子
    public static String AUDIO_CHILD = "亲子";

    //视频课程
    public static String VIDEO_60S = "小禾六十秒";

}
