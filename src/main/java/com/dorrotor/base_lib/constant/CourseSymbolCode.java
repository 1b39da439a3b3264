/*
 * Integer codes for course symbol categories, most with a Chinese label, plus the SymbolCode
 * annotation that lets lint restrict annotated ints to a subset of them.
 */
package com.dorrotor.base_lib.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CourseSymbolCode {

    /**
     * 育儿频道
     */
    public static final int PARENTING_CHANNEL = 5;
    /**
     *  六十秒
     */
    public static final int SIXTY = 3;
    /**
     * 周书
     */
    public static final int WEEKBOOK = 4;
    /**
     * 跟读
     */
    public static final int FOLLOW_READ = 7;

    /**
     * 乐乐游戏
     */
    public static final int Music_venue = 6;

    /**
     * 育儿
     */
    public static final int CHILDCARE = 1;
    /**
     * 宝宝
     */
    public static final int BABY = 2;

    /**
     * NICO电台
     */
    public static final int NICO_RADIO = 10;
    /**
     * 亲子共读任务
     */
    public static final int PARENT_CHILD_TASK = 10001;



    /**
     * The annotation may name constants declared further down because they are compile-time
     * constants. CHILDCARE, BABY and PARENT_CHILD_TASK are left out, so lint flags them where a
     * SymbolCode is expected. NEW_CELL and LEARN_early_baby_care use small values (9 and 11),
     * while the module codes sit above 10000.
     */
    @IntDef({PARENTING_CHANNEL,
            LearnCourseModuleAudio,
            SLEEP_STORY,
            SIXTY,
            WEEKBOOK,
            FOLLOW_READ,
            Music_venue,
            LEARN_early_baby_care,
            NICO_RADIO,
            NEW_CELL,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SymbolCode {
    }

    /**早教宝宝护理课程模块*/
    public final static int LEARN_early_baby_care = 11;
    /**学习课程模块中的音频*/
    public final static int LearnCourseModuleAudio = 10003;
    /**宝宝电台模块*/
    public final static int SLEEP_STORY = 10002;
    /**
     * 新手育儿
     */
    public final static int NEW_CELL = 9;

}
