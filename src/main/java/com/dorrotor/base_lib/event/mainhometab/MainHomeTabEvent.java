/*
 * Pairs an animation type with a tab key; both fields are public and mutable.
 */
package com.dorrotor.base_lib.event.mainhometab;

public class MainHomeTabEvent {
    //无动画
    public static final int ANIM_TYPE_ORIGIN = 101;
    //非置顶状态切换到置顶
    public static final int ANIM_TYPE_2_TOP = 102;
    //置顶状态切换到非置顶
    public static final int ANIM_TYPE_2_ORIGIN = 103;
    //切换到商城tab
    public static final int ANIM_TYPE_MALL_2_TOP = 104;
    /**
     * The ANIM_TYPE constants give the known values, but the constructor accepts any int without
     * checking it.
     */
    public int animType;
    public String tabKey;

    public MainHomeTabEvent(int animType, String tabKey) {
        this.animType = animType;
        this.tabKey = tabKey;
    }
}
