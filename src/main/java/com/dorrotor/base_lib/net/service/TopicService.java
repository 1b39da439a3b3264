package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.TopicDetailReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Community topics, on the content host.
 */
public interface TopicService {

    /**
     * 话题详情
     */
    @POST("content/community/topic/detail")
    Observable<BaseResponse<TopicDetailBean>> getTopicDetail_Ob(@Body TopicDetailReq req);
}
