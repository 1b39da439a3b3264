/*
 * String keys for course symbol categories, each commented with its Chinese label, plus the
 * TypeCode annotation that lets lint check a String argument against them. Lint compares the
 * literal values, so code that reads server data must match these exact, case-sensitive strings,
 * such as "weekBook" or "mathGame".
 */
package com.dorrotor.base_lib.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CourseSymbolType {

    /**
     * 六十秒
     */
    public static final String SIXTY = "sixty";
    /**
     * 周书
     */
    public static final String WEEKBOOK = "weekBook";
    /**
     * 跟读
     */
    public static final String FOLLOWREAD = "followRead";
    /**
     * 乐乐馆
     */
    public static final String Music_venue = "music_venue";

    /**
     * 数学盒子
     */
    public static final String MATH_BOX = "mathbox";

    /**
     *NICO电台
     */
    public static final String MOM_RADIO_STATION = "mom_radio_station";

    /**
     * 微知识
     */
    public static final String Knowledge = "knowledge";

    /**
     * 育儿
     */
    public static final String CHILDCARE = "childcare";
    /**
     * 宝宝
     */
    public static final String BABY = "baby";

    /**
     * 早教免费体验课
     */
    public static final String Early_trail_course = "early_trail_course";

    /**
     * 早教七天宝宝护理课
     */
    public static final String Early_baby_care = "early_baby_care";
    /***
     * 早教七天数学课
     */
    public static final String Math_Game = "mathGame";
    /**
     * 早教亲子艺术手工盒
     */
    public static final String art_boxes = "art_boxes";
    /**
     * 早教百变积木
     */
    public static final String series_assembling_blocks = "assembling_blocks";
    /**
     * 早教首购限定课
     */
    public static final String Early_first_course = "early_first_course";
    /**
     * 早教早教新课
     */
    public static final String Early_new_course = "early_new_course";




    /**
     * Every constant above is listed, sixteen in all, so the annotation accepts any of them. The
     * check is by value, not by name: series_assembling_blocks carries "assembling_blocks" with no
     * series prefix, and Music_venue is "music_venue". With SOURCE retention nothing is enforced
     * at runtime.
     */
    @StringDef({CHILDCARE,
            BABY,
            FOLLOWREAD,
            SIXTY,
            WEEKBOOK,
            Music_venue,
            Early_trail_course,
            Early_baby_care,
            MATH_BOX,
            MOM_RADIO_STATION,
            Knowledge,
            Math_Game,
            art_boxes,
            series_assembling_blocks,
            Early_first_course,
            Early_new_course,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeCode {

    }


}
