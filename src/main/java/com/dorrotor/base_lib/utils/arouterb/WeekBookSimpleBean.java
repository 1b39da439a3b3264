/*
 * Holds one weekly-book entry: category id, names and cover, a course id and booking fields, all
 * left at Java defaults by the constructor.
 */
package com.dorrotor.base_lib.utils.arouterb;

public class WeekBookSimpleBean {
    private long    categoryId;       //分类id
    private String  categoryName;     //分类名称
    private String  categorySubName;  //分类副名称
    private String  categoryFrontCover; //分类封面
    private long     courseId;         //课程id
    private boolean isSubscribe;      //	是否预约
    private String  subscribers;
    private int preStatus;  //预约状态

    public WeekBookSimpleBean(){

    }
}
