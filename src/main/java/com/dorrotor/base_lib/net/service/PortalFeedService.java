/*
 * Declares the two home feed endpoints. One fetches the feed data and the other fetches the jump
 * target and access check for a feed item, each as an Observable of a BaseResponse.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamReq;
import com.dorrotor.base_lib.net.feedstream.check.FeedSourceCheckBean;
import com.dorrotor.base_lib.net.feedstream.check.FeedStreamPermissionReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both paths are relative and are appended to the base URL's path.
 */
public interface PortalFeedService {
    /**
     * 首页feed流数据查询接口
     *
     * @return FeedStreamDataBean
     */
    @POST("portalfeed/feed/homepage")
    Observable<BaseResponse<FeedStreamDataBean>> getHomeFeedStreamData(@Body FeedStreamReq feedStreamReq);


    /**
     * 首页feed流内容的跳转地址查询接口
     */
    @POST("portalfeed/feed/jumpUrl")
    Observable<BaseResponse<FeedSourceCheckBean>> getHomeFeedFreePermisssion(@Body FeedStreamPermissionReq feedStreamPermissionReq);

}
