/*
 * Retrofit endpoints for comments: add, delete, like, a list wrapped in BaseListResponse, and the
 * top list. Each posts its own request type as the body. Only add has an Observable variant; the
 * others return Call objects for execute or enqueue.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.CommentBean;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.CommentAddReq;
import com.dorrotor.base_lib.net.req.CommentDeleteReq;
import com.dorrotor.base_lib.net.req.CommentLikeReq;
import com.dorrotor.base_lib.net.req.CommentListReq;
import com.dorrotor.base_lib.net.req.CommentListTop;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentService {

    //添加评论
    @POST("content/comment/add")
    Call<BaseResponse<Long>> commentAdd(@Body CommentAddReq param);

    /**
     * Rx twin of commentAdd on the same path; both return a Long inside BaseResponse.
     */
    @POST("content/comment/add")
    Observable<BaseResponse<Long>> commentAdd_ob(@Body CommentAddReq param);

    //删除评论
    @POST("content/comment/delete")
    Call<BaseResponse<Boolean>> commentDelete(@Body CommentDeleteReq param);

    //点赞
    @POST("content/comment/like")
    Call<BaseResponse<Boolean>> commentLike(@Body CommentLikeReq param);

    //获取评论列表
    @POST("content/comment/list")
    Call<BaseResponse<BaseListResponse<CommentBean>>> commentList(@Body CommentListReq param);

    //获取置顶评论
    @POST("content/comment/list/top")
    Call<BaseResponse<ArrayList<CommentBean>>> commentListTop(@Body CommentListTop param);
}
