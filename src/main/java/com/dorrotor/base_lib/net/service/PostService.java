/*
 * Declares the Retrofit endpoints for community posts: listing, creating, updating, deleting,
 * detail, likes, collections, reports, comment counts, topic lists, pinned positions and series
 * post lists. Older calls return a Retrofit Call, which the caller must execute or enqueue. Newer
 * ones, mostly named with an _Ob or _OB suffix, return an Observable that runs on subscription.
 * Several paths are exposed in both forms with the same request type, so callers pick the form
 * that fits their threading code.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.CommentNumBean;
import com.dorrotor.base_lib.bean.LikeItemBean;
import com.dorrotor.base_lib.bean.PostDetailBean;
import com.dorrotor.base_lib.bean.PostItemBean;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.bean.TopicPinBean;
import com.dorrotor.base_lib.net.bean.TopicPostListItemBean;
import com.dorrotor.base_lib.net.req.CommentNumReq;
import com.dorrotor.base_lib.net.req.LikeListCommunityReqParams;
import com.dorrotor.base_lib.net.req.PagingReq;
import com.dorrotor.base_lib.net.req.PostCollectReq;
import com.dorrotor.base_lib.net.req.PostCreateReq;
import com.dorrotor.base_lib.net.req.PostDeleteReq;
import com.dorrotor.base_lib.net.req.PostDetailReq;
import com.dorrotor.base_lib.net.req.PostLikeReq;
import com.dorrotor.base_lib.net.req.PostListCollectReq;
import com.dorrotor.base_lib.net.req.PostListReq;
import com.dorrotor.base_lib.net.req.PostListReviewReq;
import com.dorrotor.base_lib.net.req.PostListUserReq;
import com.dorrotor.base_lib.net.req.PostReportReq;
import com.dorrotor.base_lib.net.req.PostUpdateReq;
import com.dorrotor.base_lib.net.req.TopicPostListReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseLevel3ShowProductReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.level3.SeriesCourseLevel3PostDataBean;
import com.dorrotor.base_lib.widget.report.ReportType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostService {

    /**
     * Paired with postList_Ob on the same path and request type; this form needs execute or
     * enqueue, and a Call can run only once.
     */
    @POST("content/community/post/list")
    Call<BaseResponse<BaseListResponse<PostItemBean>>> postList(@Body PostListReq req);

    @POST("content/community/post/list")
    Observable<BaseResponse<BaseListResponse<PostItemBean>>> postList_Ob(@Body PostListReq req);

    @POST("content/community/post/list/collect")
    Call<BaseResponse<ArrayList<PostItemBean>>> postListCollect(@Body PostListCollectReq req);

    @POST("content/community/post/list/user")
    Call<BaseResponse<ArrayList<LikeItemBean>>> postListUser(@Body PostListUserReq req);

    /**
     * Create emits a Long from the server, while update, delete, like and collect emit only a
     * Boolean.
     */
    @POST("/content/community/post/create")
    Observable<BaseResponse<Long>> postCreate_OB(@Body PostCreateReq req);

    @POST("/content/community/post/update")
    Observable<BaseResponse<Boolean>> postUpdate_OB(@Body PostUpdateReq req);

    @POST("/content/community/post/delete")
    Call<BaseResponse<Boolean>> postDelete(@Body PostDeleteReq req);

    @POST("content/community/post/detail")
    Observable<BaseResponse<PostDetailBean>> postDetail2(@Body PostDetailReq req);

    /**
     * Kept as a Call form of the like endpoint; postLike_Ob posts the same PostLikeReq to the same
     * path as an Observable.
     */
    @Deprecated
    @POST("content/community/post/like")
    Call<BaseResponse<Boolean>> postLike(@Body PostLikeReq req);

    @POST("content/community/post/like")
    Observable<BaseResponse<Boolean>> postLike_Ob(@Body PostLikeReq req);

    @POST("content/community/post/comment/num")
    Call<BaseResponse<CommentNumBean>> postCommentNum(@Body CommentNumReq req);

    /**
     * Takes only a generic PagingReq, unlike the other list calls, which each have their own
     * request type.
     */
    @POST("content/community/post/list/follow")
    Call<BaseResponse<BaseListResponse<PostItemBean>>> postListFollow(@Body PagingReq req);

    @POST("content/community/post/list/review")
    Call<BaseResponse<ArrayList<PostItemBean>>> postListReview(@Body PostListReviewReq req);

    /**
     * Same path as getLikePostLis_Ob; this Call form and the Observable form both decode a List of
     * PostItemBean.
     */
    @POST("/content/community/post/list/like")
    Call<BaseResponse<List<PostItemBean>>> likeListCommunity(@Body LikeListCommunityReqParams reqParams);

    @POST("/content/community/post/list/like")
    Observable<BaseResponse<List<PostItemBean>>> getLikePostLis_Ob(@Body LikeListCommunityReqParams reqParams);

    @POST("content/community/post/collect")
    Call<BaseResponse<Boolean>> postCollect(@Body PostCollectReq req);

    @POST("content/community/post/report")
    Call<BaseResponse<Boolean>> postReport(@Body PostReportReq req);

    @POST("content/community/post/report/type")
    Call<BaseResponse<ArrayList<ReportType>>> postReportType();

    /**
     * Takes the same PostListReq as postList but posts to the topic light-post path and returns an
     * Observable.
     */
    @POST("content/community/post/getTopicLightPostList")
    Observable<BaseResponse<BaseListResponse<PostItemBean>>> mathBoxPostList(@Body PostListReq req);

    @POST("/content/community/post/getTopicPostList")
    Observable<BaseResponse<ArrayList<TopicPostListItemBean>>> getTopicPostList(@Body TopicPostListReq req);

    @POST("/content/position/list")
    Observable<BaseResponse<ArrayList<TopicPinBean>>> getTopicPinDataList_Ob(@Body VoidReq req);

    /**
     * Pre-sale and regular series lists share both the request and the response type and differ
     * only in path.
     */
    @POST("/content/community/post/getPreSaleSeriesPostList")
    Observable<BaseResponse<SeriesCourseLevel3PostDataBean>> getPreSaleSeriesPostList(@Body SeriesCourseLevel3ShowProductReq req);
    @POST("/content/community/post/getSeriesPostList")
    Observable<BaseResponse<SeriesCourseLevel3PostDataBean>> getSeriesPostList(@Body SeriesCourseLevel3ShowProductReq req);

}
