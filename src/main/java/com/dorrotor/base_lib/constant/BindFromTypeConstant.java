/*
 * Chinese display labels for phone-binding entry points: account settings, parent center,
 * purchased courses, my orders and the login flow.
 */
package com.dorrotor.base_lib.constant;

/**
 * 手机号绑定来源
 */
public class BindFromTypeConstant {

    public static final String ACCOUNT = "帐号设置";
    public static final String PARENT = "家长中心";
    public static final String COURSE = "已购课程";
    public static final String ORDER = "我的订单";
    public static final String LOGIN = "登录流程";
}
