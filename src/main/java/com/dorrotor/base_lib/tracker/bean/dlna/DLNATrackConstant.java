/*
 * Holds fixed string labels for tracking screen-casting events: one group names business
 * attributes and the other names buttons.
 */
package com.dorrotor.base_lib.tracker.bean.dlna;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DLNATrackConstant {


    public static final String BusinessAttribute_CONTENT = "课程";
    public static final String BusinessAttribute_PinDa = "拼搭盒子";
    public static final String BusinessAttribute_Art_box = "艺术盒子";
    public static final String BusinessAttribute_EARLY_LEAN = "早教";
    public static final String BusinessAttribute_WEB_Game = "游戏";
    public static final String BusinessAttribute_MATH = "数学";

    /**
     * Source-retained marker annotations with no members; they are dropped at compile time and do
     * not limit which strings a parameter accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BusinessAttribute{

    }

    public static final String Button_name_go_tv_play = "投屏";

    public static final String Button_name_change_device = "换设备";
    public static final String Button_name_exit = "退出";

    @Retention(RetentionPolicy.SOURCE)
    public @interface BusinessName{

    }
}
