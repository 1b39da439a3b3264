/*
 * Declares the Retrofit endpoints of the education backend: early-learning info, settings, college
 * categories, follow-read content, comments and praise, series courses, and trade checkout or
 * purchase. Most methods POST their request object as the body and return an Observable of a
 * BaseResponse envelope. List endpoints nest BaseListResponse or BaseMathGameListResponse inside
 * that envelope. The comment and praise methods take bizType as a path segment. The two @Url
 * methods fetch a caller-given address and yield raw Gson trees. getVideoTranscodeStatus_call
 * returns a Retrofit Call instead of an Observable. The interface holds no state.
 */
package com.dorrotor.base_lib.net.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseMathGameListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.learn.EarlyBasicInfoReq;
import com.dorrotor.base_lib.net.learn.EarlyBasicInfoRes;
import com.dorrotor.base_lib.net.pay.req.EducationTradeCheckReq;
import com.dorrotor.base_lib.net.pay.res.EducationTradeDetailRes;
import com.dorrotor.base_lib.net.req.CheckoutTradeReq;
import com.dorrotor.base_lib.net.req.CollegeCategoryCourseListReq;
import com.dorrotor.base_lib.net.req.CollegeCategoryListReq;
import com.dorrotor.base_lib.net.req.CommonBuyReq;
import com.dorrotor.base_lib.net.req.DeleteMyFollowReadReq;
import com.dorrotor.base_lib.net.req.EducationAddCommentReq;
import com.dorrotor.base_lib.net.req.EducationCommentListReq;
import com.dorrotor.base_lib.net.req.EducationCommonSettingReq;
import com.dorrotor.base_lib.net.req.EducationReplyCommentReq;
import com.dorrotor.base_lib.net.req.FollowReadCourseDetailReq;
import com.dorrotor.base_lib.net.req.FollowReadPoetryDetailReq;
import com.dorrotor.base_lib.net.req.FollowReadcategoryDetailReq;
import com.dorrotor.base_lib.net.req.FollowReadcategoryListReq;
import com.dorrotor.base_lib.net.req.KnowledgeRemoveCommentReq;
import com.dorrotor.base_lib.net.req.MicroPageEarlyLearningReq;
import com.dorrotor.base_lib.net.req.MyFollowReadListReq;
import com.dorrotor.base_lib.net.req.NewCellCourseRelaDetailReq;
import com.dorrotor.base_lib.net.req.nico60.PraiseReq;
import com.dorrotor.base_lib.net.res.CheckoutTradeRes;
import com.dorrotor.base_lib.net.res.CollegeCategoryCourseListRes;
import com.dorrotor.base_lib.net.res.CollegeCategoryListRes;
import com.dorrotor.base_lib.net.res.CommonBuyRes;
import com.dorrotor.base_lib.net.res.FollowReadCourseDetailBean;
import com.dorrotor.base_lib.net.res.FollowReadPoetryDetailRes;
import com.dorrotor.base_lib.net.res.FollowReadcategoryDetailRes;
import com.dorrotor.base_lib.net.res.FollowReadcategoryListRes;
import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.net.res.MyFollowReadListBean;
import com.dorrotor.base_lib.net.res.NewCellCourseRelaDetailBean;
import com.dorrotor.base_lib.net.seriescourse.GetVideoTransStatusReq;
import com.dorrotor.base_lib.net.seriescourse.SeriesAuditionBean;
import com.dorrotor.base_lib.net.seriescourse.SeriesAuditionReq;
import com.dorrotor.base_lib.net.seriescourse.SeriesChannelCodeConfig;
import com.dorrotor.base_lib.net.seriescourse.SeriesChannelCodeReq;
import com.dorrotor.base_lib.net.seriescourse.SeriesCourseLearnedReq;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface EducationService {
    /**
     *  早教公共服务
     */
    @POST("/education/3/early/basicInfo")
    Observable<BaseResponse<EarlyBasicInfoRes>> earlybasicInfo(@Body EarlyBasicInfoReq earlyBasicInfoReq);

    /**
     * Returns a Retrofit Call rather than an Observable, so nothing is sent until the caller runs
     * execute(), which blocks the calling thread, or enqueue() with a callback. A Call runs only
     * once and a second run throws IllegalStateException, so repeated status checks need clone()
     * or a fresh Call from this method. The transcode status comes back as a String inside the
     * BaseResponse envelope.
     */
    @POST("/education/common/video/getVideoTranscodeStatus")
    Call<BaseResponse<String>> getVideoTranscodeStatus_call(@Body GetVideoTransStatusReq getVideoTransStatusReq);

    /**
     * Like earlybasicInfo and the series endpoints, this path starts with a slash, so Retrofit
     * resolves it from the host root. Paths such as education/9/course/getCourseRelaDetail have no
     * slash and are appended to the base URL's path. With a base path /gw/, the first becomes
     * /education/3/early/microPageIndex and the second becomes
     * /gw/education/9/course/getCourseRelaDetail. When the base URL has no path, both forms give
     * the same address.
     */
    @POST("/education/3/early/microPageIndex")
    Observable<BaseResponse<MicroPageEarlyLearningRes>> microPageIndex(@Body MicroPageEarlyLearningReq microPageIndexReq);

    /**
     * 获取通用配置
     */
    @POST("/education/common/setting/get")
    Observable<BaseResponse<String>> getCommonSetting(@Body EducationCommonSettingReq educationCommonSettingReq);
    @GET("http://www.wanandroid.com/tools/mockapi/7178/early_train_setting")
    Observable<BaseResponse<String>> getCommonSetting2();

    /**
     * 大学1分类列表
     */
    @POST("/education/1/classification/list")
    Observable<BaseResponse<ArrayList<CollegeCategoryListRes>>> getCollegeCategoryList(@Body CollegeCategoryListReq req);

    /**
     * 大学-分类课程列表
     */
    @POST("/education/1/classification/courserList")
    Observable<BaseResponse<BaseListResponse<CollegeCategoryCourseListRes>>> getCollegeCategoryCourseList(@Body CollegeCategoryCourseListReq req);

    /**
     * 获取相关课程详情 根据课程的parentId / belongType获取
     */
    @POST("education/9/course/getCourseRelaDetail")
    Observable<BaseResponse<NewCellCourseRelaDetailBean>> getNewCellCourseRelaDetail(@Body NewCellCourseRelaDetailReq req);


    /**
     * 阅读季 跟读课数据详情
     */
    @POST("education/10/followRead/getFollowReadCourseDetail")
    Observable<BaseResponse<FollowReadCourseDetailBean>> getFollowReadCourseDetail(@Body FollowReadCourseDetailReq followReadCourseDetailReq);
    /**
     * 获取跟读诗歌篇目详情
     */
    @POST("education/10/followRead/getFollowReadPoetryDetail")
    Observable<BaseResponse<FollowReadPoetryDetailRes>> getFollowReadPoetryDetail(@Body FollowReadPoetryDetailReq followReadCourseDetailBean);
    /**
     * 获取跟读诗歌一级目录列表
     */
    @POST("education/10/followRead/getFollowReadRelaList")
    Observable<BaseResponse<FollowReadcategoryListRes>> getFollowReadcategoryList(@Body FollowReadcategoryListReq followReadcategoryListBean);
    /**
     * 获取跟读诗歌二级目录详情
     */
    @POST("education/10/followRead/getFollowReadCategoryDetail")
    Observable<BaseResponse<FollowReadcategoryDetailRes>> getFollowReadcategoryDetail(@Body FollowReadcategoryDetailReq followReadcategoryDetailBean);

    /**
     * 获取我的跟读文章列表
     */
    @POST("education/10/followRead/myFollowReadList")
    Observable<BaseResponse<BaseListResponse<MyFollowReadListBean>>> myFollowReadList(@Body MyFollowReadListReq followReadcategoryDetailBean);

    /**
     * 删除我的跟读
     */
    @POST("education/10/followRead/deleteMyFollowRead")
    Observable<BaseResponse<Void>> deleteMyFollowRead(@Body DeleteMyFollowReadReq deleteMyFollowReadReq);

    /**
     * 拉取歌词文件
     */
    @GET
    Observable<JsonObject> getLyricsOSS(@Url String url);

    /**
     * 获取模板标签
     */
    @GET
    Observable<JsonArray> getLearnCourseModuleTemplateOSS(@Url String url);


    /**
     *  - 取消评论点赞接口存在的controller：PraiseController,
     *  url: /education/bizType/useraction/praise,
     *  - 请求参数：
     *  -请求方式：POST
     *  - 备注：使用场景（取消对某条知识评论的点赞）
     */
    @POST("education/{bizType}/useraction/praise")
    Observable<BaseResponse<Boolean>> like(@Path(value = "bizType", encoded = true) int bizType, @Body PraiseReq praiseReq);


    /**
     *  - 删除评论接口存在的controller：CommentController,
     *  url: /education/bizType/comment/deleteComment,
     *  - 请求参数：
     *  eduBizType	String	业务标识	bz_16a162c0ca6	必须		知识：bz_1606dd7aa33，早教：bz_161babb52ac  大学bz_164f9d7e638  小程序bz_16517b894d2
     *  commonId	Long	业务标识ID	123	必须
     *  parentId	Long	业务标识父ID	1234	非必须
     *  userId	Long	用户标识	124	非必须		传了之后校验此参数用于防止横向越权；防止跨App越权
     * *  - 备注：使用场景（知识删除评论）
     */
    @POST("education/{bizType}/comment/deleteComment")
    Observable<BaseResponse<Boolean>> removeComment(@Path(value = "bizType", encoded = true) int bizType, @Body KnowledgeRemoveCommentReq removeCommentReq);

    /**
     *  - 添加评论接口存在的controller：CommentController,
     *  url: /education/bizType/comment/addComment,
     *  - 请求参数：
     *  - 请求方式：POST
     *  - 备注：使用场景（知识添加评论）
     */
    @POST("education/{bizType}/comment/addComment")
    Observable<BaseResponse<Long>> addComment(@Path(value = "bizType", encoded = true) int bizType, @Body EducationAddCommentReq addCommentReq);


    /**
     *  - 回复评论接口存在的controller：CommentController,
     *  url: /education/bizType/comment/replyComment,
     *  - 请求参数：
     *  - 请求方式：POST
     *  - 备注：使用场景（知识回复评论）
     */
    @POST("education/{bizType}/comment/replyComment")
    Observable<BaseResponse<Long>> replyComment(@Path(value = "bizType", encoded = true) int bizType, @Body EducationReplyCommentReq replyCommentReq);

    /**
     *  - 评论列表接口存在的controller：CommentController,
     *  url: /education/bizType/comment/pageQueryComment,
     *  - 参数：
     *  eduBizType	String	业务标识	bz_16a162c0ca6	必须
     *  commonId	Long	业务标识ID	123	必须
     *  ---
     *  -备注：使用场景（知识下面评论列表）
     */
    @POST("education/{bizType}/comment/pageQueryComment")
    Observable<BaseResponse<BaseMathGameListResponse<KnowledgeCommentBean>>> queryCommentList(@Path(value = "bizType", encoded = true) int bizType, @Body EducationCommentListReq commentListReq);


    /**
     * 系列课试听-获取可试听课列表
     */
    @POST("/education/13/course/series/audition/courseIndex")
    Observable<BaseResponse<SeriesAuditionBean>> seriesAudition(@Body SeriesAuditionReq req);

    /**
     * 系列课小程序分享-获取渠道ID
     */
    @POST("/education/13/series/meta/channelCode")
    Observable<BaseResponse<SeriesChannelCodeConfig>> seriesChannelCode(@Body SeriesChannelCodeReq req);

    /**
     * 系列课-学习视频
     */
    @POST("/education/13/series/learnCourse")
    Observable<BaseResponse<Boolean>> seriesCourseLearned(@Body SeriesCourseLearnedReq req);

    /**
     * 交易查询接口-查询待支付-不加是否支付完成的校验
     */
    @POST("education/trade/checkout")
    Observable<BaseResponse<CheckoutTradeRes>> checkoutTrade(@Body CheckoutTradeReq req);

    /**
     * 通用购买接口
     */
    @POST("education/trade/commonBuy")
    Observable<BaseResponse<CommonBuyRes>> commonBuy(@Body CommonBuyReq req);

    /**
     * 线上课程交易查询接口
     */
    @POST("education/trade/course/queryMyTradeList")
    Observable<BaseResponse<List<EducationTradeDetailRes>>> getEducationTradeNoPay(@Body EducationTradeCheckReq req);

}
