/*
 * Holds fixed page-name strings used as tracking page identifiers, plus an annotation type with
 * source retention that is dropped at compile time and adds no runtime behaviour.
 */
package com.dorrotor.base_lib.tracker.bean.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//页面唯一标识，如果有子页面标识在页面名称后面拼接二级别名 名称需要使用纯中文
public class PlaceHolderPageNameBean {

    //应用类型配置
    public static final String HOME = "主页";// 主页
    public static final String COLLEDGE = "学院";// 主页-学院
    public static final String MALL = "商城";// 主页-商城

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlaceHolderParams {
    }
}
