package com.dorrotor.base_lib.bean;

/**
 * All fields are public and boxed, so each is null until set. The view and like counts are kept as
 * text.
 */
public class KnowFoodBean {
    public Integer nodeId;// 课程或者知食id，匹配ops_request_misc 字段信息
    public Integer nodeResourceType;//1:课程 2:知食
    public String requestId;
    public String opsRequestMisc;//透传字段
    public String frontCover;//封面
    public String title;//标题
    public String pageviewNum;//观看人长
    public String praiseNum;//点赞人数
    public String introduction;//知识点简介,
}
