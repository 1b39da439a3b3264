/*
 * Declares the Retrofit endpoints for math courses, categories, coupons, purchases, learning
 * progress, trial camps, game comments and game tokens. Each method posts its request object as
 * the body and returns an RxJava Observable of a BaseResponse; no request is sent until that
 * Observable is subscribed. Paths with a leading slash resolve against the host root and drop any
 * path in the base URL. Paths without one are appended to the base URL's path, so the two forms
 * reach the same place only when the base URL has no path.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.BoxCategoryListBean;
import com.dorrotor.base_lib.bean.BuyBoxCourseBean;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.PreCourseDetailBean;
import com.dorrotor.base_lib.bean.TrailCampSubscribeInfo;
import com.dorrotor.base_lib.net.base.BaseMathGameListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.bean.BuyMathGameReq;
import com.dorrotor.base_lib.net.bean.CategoryCourseBean;
import com.dorrotor.base_lib.net.bean.CheckMathGameTokenReq;
import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;
import com.dorrotor.base_lib.net.bean.MathGameTokenReq;
import com.dorrotor.base_lib.net.math.MathLearnedReq;
import com.dorrotor.base_lib.net.myBean.MyCourseListBean;
import com.dorrotor.base_lib.net.req.BuyBoxCourseReq;
import com.dorrotor.base_lib.net.req.CategoryCourseReq;
import com.dorrotor.base_lib.net.req.CategoryListReq;
import com.dorrotor.base_lib.net.req.CourseUnLockReq;
import com.dorrotor.base_lib.net.req.EducationAddCommentReq;
import com.dorrotor.base_lib.net.req.EducationCommentListReq;
import com.dorrotor.base_lib.net.req.EducationReplyCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeRemoveCommentReq;
import com.dorrotor.base_lib.net.req.MyCourseListReq;
import com.dorrotor.base_lib.net.req.PreCourseDetailReq;
import com.dorrotor.base_lib.net.req.PreMathGameCourseDetailReq;
import com.dorrotor.base_lib.net.req.TrailCampSubscribeInfoReq;
import com.dorrotor.base_lib.net.req.box.CountCouponPriceReq;
import com.dorrotor.base_lib.net.req.box.CouponReq;
import com.dorrotor.base_lib.net.req.box.GetCourseRelaDetailReq;
import com.dorrotor.base_lib.net.req.nico60.PraiseReq;
import com.dorrotor.base_lib.net.res.MathGameTokenRes;
import com.dorrotor.base_lib.net.res.box.CourseRelaWebVO;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MathService {

    @POST("/education/4/course/queryMyMathCourseList")
    Observable<BaseResponse<MyCourseListBean>> getMyCourseList(@Body MyCourseListReq myCourseListReq);

    @POST("/education/4/category/getCategory")
    Observable<BaseResponse<CategoryCourseBean>> getCategory(@Body CategoryCourseReq reqParams);

    @POST("/education/4/course/queryMathCourseDetailById")
    Observable<BaseResponse<PreCourseDetailBean>> getCourseDetail(@Body PreCourseDetailReq detailReq);

    /**
     * Emits the same PreCourseDetailBean type as getCourseDetail but takes its own request type
     * and posts under the /8/ segment instead of /4/, so code that renders a course detail can
     * consume either call.
     */
    @POST("/education/8/course/queryMathGameCourseDetailById")
    Observable<BaseResponse<PreCourseDetailBean>> getMathGameCourseDetail(@Body PreMathGameCourseDetailReq detailReq);

    /**
     * Emits the same BuyBoxCourseBean as buyMathGame, which differs in request type, in the /8/
     * segment and in having no leading slash.
     */
    @POST("/education/4/course/buy")
    Observable<BaseResponse<BuyBoxCourseBean>> buyCourse(@Body BuyBoxCourseReq req);

    /**
     * The coupons arrive as a plain ArrayList inside BaseResponse, with no paging wrapper, so each
     * call returns the whole list the server sends.
     */
    @POST("/education/4/coupon/getUserCouponList")
    Observable<BaseResponse<ArrayList<KnowledgeCouponsBean>>> queryCoupons(@Body CouponReq couponReq);

    @POST("/education/4/learning/unlock")
    Observable<BaseResponse<Boolean>> unlock(@Body CourseUnLockReq req);

    /**
     * Relative path, so Retrofit appends it to the base URL's path instead of resolving it from
     * the host root as buyCourse does.
     */
    @POST("education/8/course/buy")
    Observable<BaseResponse<BuyBoxCourseBean>> buyMathGame(@Body BuyMathGameReq req);

    /**
     * The computed price comes back as a Long rather than a bean, so callers read it straight from
     * the BaseResponse.
     */
    @POST("/education/4/coupon/calcuCouponPrice")
    Observable<BaseResponse<Long>> countCouponPrice(@Body CountCouponPriceReq req);

    /**
     * The only call in this interface that wraps its list in BaseMathGameListResponse, and the
     * request type is shared with no other method here.
     */
    @POST("education/8/comment/pageQueryComment")
    Observable<BaseResponse<BaseMathGameListResponse<KnowledgeCommentBean>>>
                                            mathGameQueryKnowledgeCommentList(@Body EducationCommentListReq commentListReq);

    @POST("/education/4/math/learnCourse")
    Observable<BaseResponse<Boolean>> mathLearnedCourse(@Body MathLearnedReq mathLearnedReq);

    /**
     * Uses a common path outside both the /4/ and /8/ segments.
     */
    @POST("/education/common/user/experience/info")
    Observable<BaseResponse<TrailCampSubscribeInfo>> getTrailCampSubscribeInfo(@Body TrailCampSubscribeInfoReq req);

    /**
     * Adding and replying, at 92, both emit a Long from the server, while deleting and praising
     * emit only a Boolean.
     */
    @POST("education/8/comment/addComment")
    Observable<BaseResponse<Long>> mathGameAddComment(@Body EducationAddCommentReq req);

    @POST("education/8/comment/deleteComment")
    Observable<BaseResponse<Boolean>> mathGameRemoveComment(@Body KnowledgeRemoveCommentReq req);

    @POST("education/8/useraction/praise")
    Observable<BaseResponse<Boolean>> mathGamePraise(@Body PraiseReq req);

    @POST("education/8/comment/replyComment")
    Observable<BaseResponse<Long>> mathGameReplyComment(@Body EducationReplyCommentReq req);

    @POST("education/8/game/getGameToken")
    Observable<BaseResponse<MathGameTokenRes>> getGameToken(@Body MathGameTokenReq req);

    /**
     * Shares CheckMathGameTokenReq with checkGameToken, so one request object can be used for
     * both; this call emits a String and the other a Boolean.
     */
    @POST("education/8/game/getGameJS")
    Observable<BaseResponse<String>> getGameJS(@Body CheckMathGameTokenReq req);

    @POST("education/8/game/checkGameToken")
    Observable<BaseResponse<Boolean>> checkGameToken(@Body CheckMathGameTokenReq req);

    @POST("/education/4/category/getCategoryList")
    Observable<BaseResponse<BoxCategoryListBean>> getCategoryList(@Body CategoryListReq req);

    @POST("/education/4/course/getCourseRelaDetail")
    Observable<BaseResponse<CourseRelaWebVO>> getCourseRelaDetail(@Body GetCourseRelaDetailReq req);
}
