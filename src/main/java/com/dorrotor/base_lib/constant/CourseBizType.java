/*
 * Integer codes for course business lines, grouped under the TypeCode annotation so lint can flag
 * an int that is not one of these ten values; 6, 7 and 12 have no constant.
 */
package com.dorrotor.base_lib.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CourseBizType {
    public static final int Knowledge = 1;
    public static final int English = 2;
    public static final int Early_learn = 3;
    public static final int Math = 4;
    public static final int FreeKnowledge = 5;
    public static final int Math_Game = 8;
    public static final int New_Cell = 9;
    public static final int Follow_Read = 10;
    public static final int LearnExtends = 11;
    public static final int Series_course = 13;

    /**
     * SOURCE retention keeps the check at build time only; at runtime any int still passes.
     */
    @IntDef({
            Knowledge,
            English,
            Early_learn,
            Math,
            FreeKnowledge,
            Math_Game,
            New_Cell,
            Follow_Read,
            LearnExtends,
            Series_course,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeCode {

    }


}
