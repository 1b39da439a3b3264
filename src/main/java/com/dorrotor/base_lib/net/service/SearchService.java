/*
 * Declares the search endpoints for users, courses, week books, posts, mall goods, ordered goods
 * and a combined search. Each method posts its request and returns an Observable of a
 * BaseResponse.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.CourseItemBean;
import com.dorrotor.base_lib.bean.MallItemBean;
import com.dorrotor.base_lib.bean.PostItemBean;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.myBean.FollowerBean;
import com.dorrotor.base_lib.net.req.SearchListKonwReqParams;
import com.dorrotor.base_lib.net.req.SearchListUserReqParams;
import com.dorrotor.base_lib.net.req.search.SearchAllReq;
import com.dorrotor.base_lib.net.res.SearchWeekBookResponse;
import com.dorrotor.base_lib.net.res.search.SearchAllResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchService {

    @POST("/search/content/user")
    Observable<BaseResponse<BaseListResponse<FollowerBean>>> searchUserListIndex(@Body SearchListUserReqParams req);

    /**
     * The course, week book, post, mall goods and ordered goods searches all take
     * SearchListKonwReqParams, so one request object can drive any of these tabs.
     */
    @POST("/search/knowledge/curse")
    Observable<BaseResponse<BaseListResponse<CourseItemBean>>> searchCourseListIndex(@Body SearchListKonwReqParams req);

    /**
     * The only keyword search that returns its own response type instead of a BaseListResponse of
     * items.
     */
    @POST("/search/knowledge/weekBook")
    Observable<BaseResponse<SearchWeekBookResponse>> searchWeekBookListIndex(@Body SearchListKonwReqParams req);

    @POST("/search/content/post")
    Observable<BaseResponse<BaseListResponse<PostItemBean>>> searchNoteListIndex(@Body SearchListKonwReqParams req);

    @POST("/search/mall/goods")
    Observable<BaseResponse<BaseListResponse<MallItemBean>>> searchMallListIndex(@Body SearchListKonwReqParams req);

    @POST("/search/mall/orderGoods")
    Observable<BaseResponse<BaseListResponse<MallItemBean>>> searchOrderGoodsListIndex(@Body SearchListKonwReqParams req);

    /**
     * Returns a plain List of SearchAllResponse with no BaseListResponse paging wrapper.
     */
    @POST("/search/all")
    Observable<BaseResponse<List<SearchAllResponse>>> searchAll(@Body SearchAllReq req);

}
