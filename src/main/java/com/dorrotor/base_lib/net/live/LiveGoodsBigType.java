/*
 * Codes for the two goods categories, 1 for mall goods and 2 for online courses, used as the type
 * in LiveGoodsKey.
 */
package com.dorrotor.base_lib.net.live;

public class LiveGoodsBigType {

    /**
     * 商城
     */
    public static final int MALL = 1;

    /**
     * 在线课程
     */
    public static final int Knowledge = 2;
}
