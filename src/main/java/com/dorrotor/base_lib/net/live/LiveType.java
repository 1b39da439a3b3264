/*
 * The same two codes as LiveGoodsBigType: 1 for mall and 2 for online courses.
 */
package com.dorrotor.base_lib.net.live;

public class LiveType {

    /**
     * 商城
     */
    public static final int MALL = 1;

    /**
     * 在线课程
     */
    public static final int Knowledge = 2;
}
