/*
 * Chinese source labels for where an early-learning entry was opened. The Type annotation lists
 * the accepted labels, and parse2SourceType collapses any label into one of two coarse categories.
 */
package com.dorrotor.base_lib.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页早教from来源类型整理，用于上报和专题跳转
 */
public class LearnHomeMainFromType {
    /**
     * App_Community_Posts_Early_Learning is the one constant not listed, so lint flags it where a
     * Type is expected.
     */
    @StringDef({H5_SOCAIL_ACTIVITY_FROM,
            App_My_early_learn_course,
            App_Search_Early_Learning,
            App_evaluation_recommond_video,
            App_parentchild_early_learn_component,//亲子游戏在家早教模块
            App_Main_home_early_learn_micro_component,//首页在家早教模块
            App_Course_Detail_Guide,//从评测详情页引导进入
            App_Purchased_Knowledge_Recommend,//已购知识推荐位
            APP_Purchased_Knowledge_Purchased,//已购知识已购位
            APP_micro_knowledgeListDist,//知识和课程分销
            App_micro_page_link,//微页面链接
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }


    /**
     * APP微页面链接
     */
    public static final String App_micro_page_link = "APP微页面链接";


    public static final String App_My_early_learn_course = "APP我的早教课";

    public static final String App_evaluation_recommond_video = "APP端成长测评推荐视频";

    public static final String App_parentchild_early_learn_component = "APP亲子游戏在家早教模块";

    public static final String APP_micro_knowledgeListDist = "知识和课程分销";

    public static final String App_Main_home_early_learn_micro_component = "APP端首页在家早教模块";

    public static final String App_Course_Detail_Guide = "从评测详情页引导进入";

    public static final String APP_Purchased_Knowledge_Purchased = "已购知识已购位";

    public static final String App_Purchased_Knowledge_Recommend = "已购知识推荐位";

    //后台课程搜索API
    public static final String App_Search_Early_Learning = "课程搜索早教课";

    //后台社区话题API
    public static final String App_Community_Posts_Early_Learning = "APP社区帖子——早教打卡";

    //h5社交课入口
    public static final String H5_SOCAIL_ACTIVITY_FROM = "从早教线下社交课进入";



    /**
     * Exact, case-sensitive match: only App_evaluation_recommond_video yields "测评" (evaluation);
     * null, an empty string or any other label yields "早教" (early learning). The null check comes
     * first, so a null from never throws. Example: parse2SourceType(App_Course_Detail_Guide)
     * returns "早教".
     */
    public static String parse2SourceType(String from) {
        // This starting value is always replaced by one of the branches below.
        String sourceType = "早教";

        if(from != null && from.equals(App_evaluation_recommond_video)) {
            sourceType = "测评";
        }else {
            sourceType = "早教";
        }

        return sourceType;
    }



}
