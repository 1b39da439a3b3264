/*
 * Integer codes for the screen a staggered post card was opened from; the post binder compares
 * them to choose its tracking.
 */
package com.dorrotor.base_lib.common.staggered.post;

public class MultiStaggerFromType {
    //默认
    public static final int Default_Type = 0;
    //从搜索跳转进来
    public static final int Search = 1;
    //从收藏跳转进来
    public static final int Collect = 2;
    //从社区主页关注跳转进来
    public static final int COMMUNITY_FOCUS = 3;
    //从社区主页推荐跳转进来
    public static final int COMMUNITY_RECOMMEND = 4;
}
