package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.PostItemBean;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.myBean.PersonalDetailBean;
import com.dorrotor.base_lib.net.req.MyPostReq;
import com.dorrotor.base_lib.net.req.PersonalDetailReqParams;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.personal.QueryHomeRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The personal center (my home page, another user's page, a user's posts), on the content host.
 */
public interface PersonalCenterService {

    /**
     * 个人中心首页
     */
    @POST("personalCenter/queryHome")
    Observable<BaseResponse<QueryHomeRes>> queryHome(@Body VoidReq req);

    /**
     * 其他用户个人详情
     */
    @POST("personalCenter/personalDetail")
    Observable<BaseResponse<PersonalDetailBean>> personalDetail_Ob(@Body PersonalDetailReqParams req);

    /**
     * 用户发布的帖子；light 为 true 时只查精华帖
     */
    @POST("personalCenter/publishPostList")
    Observable<BaseResponse<BaseListResponse<PostItemBean>>> getPublishPostList_Ob(@Body MyPostReq req);
}
