/*
 * Declares the Retrofit endpoints of the early-learning backend: the learning index, family
 * accounts, trial listening courses, check-in calendars and logs, promotion and cash-back check-in
 * activities, baby info, cards and coupons, trades, red-dot counts, previews, evaluations and play
 * authority. Every method is a POST with a body. Endpoints that need no input still send a
 * VoidReq. Most replies come wrapped in BaseResponse, paged lists nest BaseListResponse inside it,
 * and some methods return VoidResponse, SuccessVoidResponse or another response class directly, so
 * the envelope to check differs from method to method. Three paths (signlogs, task/calendar and
 * activity/get) are each declared twice with different request and response types, and the method
 * the caller invokes decides how the reply is decoded.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.common.CommonUserIdReq;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.req.AuthorityAuditionReq;
import com.dorrotor.base_lib.net.req.GetCoursePlayAuthReq;
import com.dorrotor.base_lib.net.req.GetDiscountReq;
import com.dorrotor.base_lib.net.req.GetPlaceHolderReq;
import com.dorrotor.base_lib.net.req.GetSharePictureReq;
import com.dorrotor.base_lib.net.req.KnowledgeCouponReq;
import com.dorrotor.base_lib.net.req.ResetPointReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.req.evalucation.EvaluationPlayReq;
import com.dorrotor.base_lib.net.req.learn.Activity300BackReq;
import com.dorrotor.base_lib.net.req.learn.ActivityListReq;
import com.dorrotor.base_lib.net.req.learn.BabyInfoReq;
import com.dorrotor.base_lib.net.req.learn.BuyYearCardBabyInfoReq;
import com.dorrotor.base_lib.net.req.learn.CalendarReq;
import com.dorrotor.base_lib.net.req.learn.CourseDetailReq;
import com.dorrotor.base_lib.net.req.learn.CoursesReq;
import com.dorrotor.base_lib.net.req.learn.CurrentActivityReq;
import com.dorrotor.base_lib.net.req.learn.DropSignActivityReq;
import com.dorrotor.base_lib.net.req.learn.EditListenBirthdayReq;
import com.dorrotor.base_lib.net.req.learn.GetEvaluationCourseListReq;
import com.dorrotor.base_lib.net.req.learn.JoinSignActivityReq;
import com.dorrotor.base_lib.net.req.learn.LaernCheckBabyInfo;
import com.dorrotor.base_lib.net.req.learn.LearnShareSuccessReq;
import com.dorrotor.base_lib.net.req.learn.LearnSignUserListReq;
import com.dorrotor.base_lib.net.req.learn.LearnSignlogBean;
import com.dorrotor.base_lib.net.req.learn.LearnSignlogsReq;
import com.dorrotor.base_lib.net.req.learn.LearnTradeReq;
import com.dorrotor.base_lib.net.req.learn.MissionCalendarReq;
import com.dorrotor.base_lib.net.req.learn.PageQueryCompensateCardReq;
import com.dorrotor.base_lib.net.req.learn.PromotionInfoReq;
import com.dorrotor.base_lib.net.req.learn.PromotionStatisticsReq;
import com.dorrotor.base_lib.net.req.learn.ReceiveSignRewardReq;
import com.dorrotor.base_lib.net.req.learn.SignActivitySuccessInfoReq;
import com.dorrotor.base_lib.net.req.learn.SignCalendarReq;
import com.dorrotor.base_lib.net.req.learn.SignCompensateReq;
import com.dorrotor.base_lib.net.req.learn.SignCreateReq;
import com.dorrotor.base_lib.net.req.learn.SignLogsReq;
import com.dorrotor.base_lib.net.req.learn.SubjectPreviewReq;
import com.dorrotor.base_lib.net.req.learn.TakeRewardReq;
import com.dorrotor.base_lib.net.req.learn.TogglePromotionReq;
import com.dorrotor.base_lib.net.req.learn.TrialCourseDetailReq;
import com.dorrotor.base_lib.net.req.learn.TrialCourseVideoReq;
import com.dorrotor.base_lib.net.req.learn.UpdateSignActivitySuccessInfoReq;
import com.dorrotor.base_lib.net.req.learn.UserActivityReq;
import com.dorrotor.base_lib.net.req.learn.UserOpenActivityReq;
import com.dorrotor.base_lib.net.res.GetBoxTradeNotifyRes;
import com.dorrotor.base_lib.net.res.GetPlaceHolderRes;
import com.dorrotor.base_lib.net.res.KnowledgeCouponsResponse;
import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.net.res.SuccessVoidResponse;
import com.dorrotor.base_lib.net.res.VoidResponse;
import com.dorrotor.base_lib.net.res.evalucation.EvaluationPlayBean;
import com.dorrotor.base_lib.net.res.learn.ActivityDetailRes;
import com.dorrotor.base_lib.net.res.learn.CheckBabyResponse;
import com.dorrotor.base_lib.net.res.learn.CourseDetailResponse;
import com.dorrotor.base_lib.net.res.learn.CoursesResponse;
import com.dorrotor.base_lib.net.res.learn.CurrentPromotionResponse;
import com.dorrotor.base_lib.net.res.learn.EarlyPreSaleConfigRes;
import com.dorrotor.base_lib.net.res.learn.GetEvaluationSubject;
import com.dorrotor.base_lib.net.res.learn.GoodBean;
import com.dorrotor.base_lib.net.res.learn.LearnAccountInfo;
import com.dorrotor.base_lib.net.res.learn.LearnActivity300BackInfo;
import com.dorrotor.base_lib.net.res.learn.LearnCardInfo;
import com.dorrotor.base_lib.net.res.learn.LearnCoursePlayAuthority;
import com.dorrotor.base_lib.net.res.learn.LearnIndexResponse;
import com.dorrotor.base_lib.net.res.learn.LearnShareInfo;
import com.dorrotor.base_lib.net.res.learn.LearnShareSuccessResponse;
import com.dorrotor.base_lib.net.res.learn.LearnSignResponse;
import com.dorrotor.base_lib.net.res.learn.LearnTradeBean;
import com.dorrotor.base_lib.net.res.learn.ListenIndexRes;
import com.dorrotor.base_lib.net.res.learn.MissionCalendarBean;
import com.dorrotor.base_lib.net.res.learn.MissionCompleteInfoBean;
import com.dorrotor.base_lib.net.res.learn.PageQueryCompensateCardRes;
import com.dorrotor.base_lib.net.res.learn.PromotionInfoResponse;
import com.dorrotor.base_lib.net.res.learn.PromotionStatisticsResponse;
import com.dorrotor.base_lib.net.res.learn.SignActivitySuccessInfoRes;
import com.dorrotor.base_lib.net.res.learn.SignCalendarBean;
import com.dorrotor.base_lib.net.res.learn.SignCalendarResponse;
import com.dorrotor.base_lib.net.res.learn.SignCheckResponse;
import com.dorrotor.base_lib.net.res.learn.SignLogBean;
import com.dorrotor.base_lib.net.res.learn.SubjectPreviewResponse;
import com.dorrotor.base_lib.net.res.learn.TrialCourseDetailRes;
import com.dorrotor.base_lib.net.res.learn.TrialCourseVideoRes;
import com.dorrotor.base_lib.net.res.learn.UpdateSignActivitySuccessInfoRes;
import com.dorrotor.base_lib.net.res.learn.UserActivityListRes;
import com.dorrotor.base_lib.net.res.learn.UserActivityStateResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Instances come from Retrofit.create; each call returns a cold Observable, so every subscription
 * issues its own HTTP request and an unsubscribed Observable sends nothing.
 */
public interface LearnService {

    /**
     * 果果学习首页数据
     */
    @POST("/earlylearning/learning/index")
    Observable<BaseResponse<LearnIndexResponse>> learnIndex(@Body VoidReq req);

    /**
     * Takes no input beyond the empty VoidReq and decodes the payload into a list of
     * LearnAccountInfo.
     */
    @POST("/earlylearning/account/family")
    Observable<BaseResponse<List<LearnAccountInfo>>> accountFamily(@Body VoidReq req);

    /**
     * The payload is a bare String, returned as the server sends it.
     */
    @POST("/earlylearning/account/invite")
    Observable<BaseResponse<String>> accountInvite(@Body VoidReq req);

    /**
     * Uses the shared CommonUserIdReq rather than a learn-specific request, so only the fields of
     * that class reach the server.
     */
    @POST("/earlylearning/listen/listenIndex")
    Observable<BaseResponse<ListenIndexRes>> listenIndex(@Body CommonUserIdReq req);

    /**
     * Trial course detail and trial course play are separate calls with separate request and
     * response types; the detail call returns TrialCourseDetailRes.
     */
    @POST("/earlylearning/listen/listenDetail")
    Observable<BaseResponse<TrialCourseDetailRes>> trialCourseDetail(@Body TrialCourseDetailReq req);

    /**
     * Returns TrialCourseVideoRes for the trial course selected in TrialCourseVideoReq.
     */
    @POST("/earlylearning/listen/listenPlay")
    Observable<BaseResponse<TrialCourseVideoRes>> trialCourseVideo(@Body TrialCourseVideoReq req);

    /**
     * Shares its path with signlogs but sends LearnSignlogsReq and decodes pages of
     * LearnSignlogBean, a class kept in the req package even though it is used here as a response
     * element.
     */
    @POST("/earlylearning/learning/signlogs")
    Observable<BaseResponse<BaseListResponse<LearnSignlogBean>>> getLearnSignlogs2(@Body LearnSignlogsReq req);

    /**
     * Returns VoidResponse directly rather than a BaseResponse, so success has to be read from
     * that object's own fields.
     */
    @POST("/earlylearning/listen/editListenBirthday")
    Observable<VoidResponse> editListenBirthday(@Body EditListenBirthdayReq req);

    /**
     * The Boolean payload is the server's answer to the toggle described by TogglePromotionReq.
     */
    @POST("/earlylearning/activity/toggle")
    Observable<BaseResponse<Boolean>> toggle(@Body TogglePromotionReq req);

    /**
     * Shares the activity/get path with get300BackInfo; this variant sends PromotionInfoReq and
     * decodes PromotionInfoResponse.
     */
    @POST("/earlylearning/activity/get")
    Observable<BaseResponse<PromotionInfoResponse>> getPromotionInfo(@Body PromotionInfoReq req);

    /**
     * Promotion statistics use their own request type and decode into PromotionStatisticsResponse.
     */
    @POST("/earlylearning/activity/statistics/get")
    Observable<BaseResponse<PromotionStatisticsResponse>> getPromotionStatics(@Body PromotionStatisticsReq req);

    /**
     * The sign check lives under activity/sign/check and takes no input, while the check-in itself
     * is a separate call on sign/sign.
     */
    @POST("/earlylearning/activity/sign/check")
    Observable<BaseResponse<SignCheckResponse>> signCheck(@Body VoidReq req);

    /**
     * Posts SignCreateReq and returns the LearnSignResponse for that check-in.
     */
    @POST("/earlylearning/sign/sign")
    Observable<BaseResponse<LearnSignResponse>> learnSign(@Body SignCreateReq req);

    /**
     * One of three calendar endpoints (sign/calendar, task/calendar and signActivity/calendar);
     * this one decodes a list of SignCalendarBean.
     */
    @POST("/earlylearning/sign/calendar")
    Observable<BaseResponse<List<SignCalendarBean>>> signCalendar(@Body SignCalendarReq req);

    /**
     * 新课得签日历
     */
    @POST("/earlylearning/task/calendar")
    Observable<BaseResponse<List<SignCalendarResponse.SignDayBean>>> calendar(@Body CalendarReq req);

    /**
     * 新课得签列表
     */
    @POST("/earlylearning/learning/signlogs")
    Observable<BaseResponse<BaseListResponse<SignLogBean>>> signlogs(@Body SignLogsReq req);

    /**
     * 任务里程碑日历
     */
    @POST("/earlylearning/task/calendar")
    Observable<BaseResponse<List<MissionCalendarBean>>> missionCalendar(@Body MissionCalendarReq req);

    /**
     * 任务里程碑完成信息
     */
    @POST("/earlylearning/task/statistics/get")
    Observable<BaseResponse<MissionCompleteInfoBean>> getMissionCompleteInfo(@Body VoidReq req);

    /**
     * Acknowledges a finished share with LearnShareSuccessReq; the reply decodes into
     * LearnShareSuccessResponse.
     */
    @POST("/earlylearning/share/success")
    Observable<BaseResponse<LearnShareSuccessResponse>> ackShareSuccess(@Body LearnShareSuccessReq req);

    /**
     * Lists baby records as BabyInfo, a class from the myBean package rather than the learn
     * response package.
     */
    @POST("/earlylearning/babyinfo/list")
    Observable<BaseResponse<List<BabyInfo>>> babyInfoList(@Body VoidReq req);

    /**
     * The age check posts LaernCheckBabyInfo and decodes CheckBabyResponse; it is separate from
     * the update call, which only returns a Boolean.
     */
    @POST("/earlylearning/babyinfo/age/check")
    Observable<BaseResponse<CheckBabyResponse>> babyInfoCheck(@Body LaernCheckBabyInfo req);

    /**
     * The Boolean payload is the server's result for the update sent in BabyInfoReq.
     */
    @POST("/earlylearning/babyinfo/update")
    Observable<BaseResponse<Boolean>> babyInfoUpdate(@Body BabyInfoReq req);

    /**
     * Older user-activity query under activity/user/get; getUserActivity reaches the same kind of
     * data through signActivity/getUserActivity with a different request and response type.
     */
    @POST("/earlylearning/activity/user/get")
    Observable<BaseResponse<UserActivityStateResponse>> getUserActivityOld(@Body LearnSignUserListReq req);

    /**
     * 查询签到活动信息
     */
    @POST("/earlylearning/signActivity/userOpenActivity")
    Observable<BaseResponse<ActivityDetailRes>> userOpenActivity(@Body UserOpenActivityReq req);

    /**
     * 获取所有年份的 300返现
     */
    @POST("/earlylearning/signActivity/activityList")
    Observable<UserActivityListRes> activityList(@Body ActivityListReq req);

    /**
     * 领取300返现的礼品
     */
    @POST("/earlylearning/signActivity/receiveSignReward")
    Observable<VoidResponse> receiveSignReward(@Body ReceiveSignRewardReq req);

    /**
     * 参与该年度签到返现
     */
    @POST("/earlylearning/signActivity/joinSignActivity")
    Observable<VoidResponse> joinSignActivity(@Body JoinSignActivityReq req);

    /**
     * Paged query of compensation cards; the two compensate calls both take SignCompensateReq but
     * post to different paths and return different envelopes (a Boolean BaseResponse against a
     * SuccessVoidResponse).
     */
    @POST("/earlylearning/signActivity/pageQueryCompensateCard")
    Observable<BaseResponse<PageQueryCompensateCardRes>> pageQueryCompensateCard(@Body PageQueryCompensateCardReq req);

    /**
     * 补签
     */
    @POST("/earlylearning/activity/task/compensate")
    Observable<BaseResponse<Boolean>> signCompensate(@Body SignCompensateReq req);

    /**
     * 查询免费兑某年的活动信息
     */
    @POST("/earlylearning/signActivity/getUserActivity")
    Observable<BaseResponse<ActivityDetailRes>> getUserActivity(@Body UserActivityReq req);

    /**
     * 购买补偿卡
     */
    @POST("/earlylearning/activity/compensation/buy")
    Observable<BaseResponse<GoodBean>> addToPay(@Body VoidReq req);

    /**
     * 用户可用产品列表
     */
    @POST("/earlylearning/card/query")
    Observable<BaseResponse<List<LearnCardInfo>>> queryCards(@Body VoidReq req);

    /**
     * 用户已购买课程列表
     */
    @POST("/earlylearning/learning/courses")
    Observable<BaseResponse<CoursesResponse>> getCourseList(@Body CoursesReq req);

    /**
     * 年卡券列表查询
     */
    @POST("earlylearning/card/coupon/pageQueryCoupon")
    Observable<BaseResponse<KnowledgeCouponsResponse>> queryCardCoupons(@Body KnowledgeCouponReq req);

    /**
     * 查看包内分享信息
     */
    @POST("/earlylearning/share/get")
    Observable<BaseResponse<LearnShareInfo>> getShareInfo(@Body VoidReq req);

    /**
     * 交易列表
     */
    @POST("/earlylearning/trade/pageQuery")
    Observable<BaseResponse<BaseListResponse<LearnTradeBean>>> getLearnTrades(@Body LearnTradeReq req);

    /**
     * 红点数量
     */
    @POST("/earlylearning/redmine/get")
    Observable<BaseResponse<GetBoxTradeNotifyRes>> getBoxTradeNotify(@Body VoidReq req);

    /**
     * 重置红点数量
     */
    @POST("/earlylearning/redmine/reset")
    Observable<BaseResponse<VoidResponse>> resetRedminePoint(@Body ResetPointReq req);

    /**
     * 设置提醒
     */
    @POST("/earlylearning/rewards/take")
    Observable<VoidResponse> takeRewards(@Body TakeRewardReq req);

    /**
     * 获取包内试听与年卡的共有状态:当前年龄是否能购买年卡
     */
    @POST("/earlylearning/listen/isPresale")
    Observable<BaseResponse<Boolean>> userIsPresale(@Body CommonUserIdReq req);

    /**
     * 优惠券是否新用户
     */
    @POST("/earlylearning/card/isNewUser")
    Observable<BaseResponse<Boolean>> isLearnNewUser(@Body VoidReq req);

    /**
     * 课程试看
     */
    @POST("/earlylearning/authority/audition")
    Observable<BaseResponse<Integer>> authorityAudition(@Body AuthorityAuditionReq req);

    /**
     * 金额计算
     */
    @POST("/earlylearning/card/coupon/calculationCoupon")
    Observable<BaseResponse<Long>> getCardDiscount(@Body GetDiscountReq req);

    /**
     * 优惠券是否购买年卡
     */
    @POST("/earlylearning/card/isBuy")
    Observable<BaseResponse<Boolean>> userIsBuy(@Body CommonUserIdReq req);

    /**
     * 当前活动查询
     */
    @POST("/earlylearning/activity/user/current/get")
    Observable<BaseResponse<CurrentPromotionResponse>> getCurrentActivity(@Body CurrentActivityReq req);

    /**
     * 预览：用于登录/未登录的课程预览
     */
    @POST("/earlylearning/learning/preview")
    Observable<BaseResponse<SubjectPreviewResponse>> subjectPreview(@Body SubjectPreviewReq req);

    /**
     * 未登录数据：从签到领实物导入的
     */
    @POST("/earlylearning/signActivity/signActivitySuccessInfo")
    Observable<BaseResponse<SignActivitySuccessInfoRes>> signActivitySuccessInfo(@Body SignActivitySuccessInfoReq req);

    /**
     * 未登录数据：从签到领实物导入的 实物信息
     */
    @POST("/earlylearning/signActivity/updateSignActivitySuccessInfo")
    Observable<UpdateSignActivitySuccessInfoRes> updateSignActivitySuccessInfo(@Body UpdateSignActivitySuccessInfoReq req);

    /**
     * 300打卡返现，结束后的信息
     */
    @POST("/earlylearning/activity/get")
    Observable<BaseResponse<LearnActivity300BackInfo>> get300BackInfo(@Body Activity300BackReq req);

    /**
     * 新版预览：未登录的课程预览
     */
    @POST("/earlylearning/learning/courses/evaluation/v2")
    Observable<BaseResponse<ArrayList<GetEvaluationSubject>>> getEvaluationCourseList(@Body GetEvaluationCourseListReq req);

    /**
     * 新版预览：未登录的评测单（包括评测单压缩包后台下载地址）
     */
    @POST("/earlylearning/authority/evaluationplay")
    Observable<BaseResponse<EvaluationPlayBean>> evaluationplay(@Body EvaluationPlayReq req);

    /**
     * 福利卡券详情
     */
    @POST("/earlylearning/resource/get")
    Observable<BaseResponse<GetPlaceHolderRes>> getPlaceHolder(@Body GetPlaceHolderReq req);

    /**
     * 福利卡券（免费领取和立即购买）
     */
    @POST("/earlylearning/activity/reward/receive")
    Observable<BaseResponse<Boolean>> takeCashBackGift(@Body VoidReq req);

    /**
     * 终身卡预售配置
     */
    @POST("/earlylearning/config/getEarlyPreSaleConfig")
    Observable<BaseResponse<EarlyPreSaleConfigRes>> getEarlyPreSaleConfig(@Body CommonUserIdReq req);

    /**
     * 签到指标大盘
     */
    @POST("/earlylearning/signActivity/calendar")
    Observable<BaseResponse<List<MissionCalendarBean>>> missionCalendarNew(@Body MissionCalendarReq req);

    /**
     * 课程播放地址
     */
    @POST("/earlylearning/authority/play")
    Observable<BaseResponse<LearnCoursePlayAuthority>> getSourcePlayAuth(@Body GetCoursePlayAuthReq req);

    /**
     * 查询指定配置项的value
     * 防截屏的分享图片
     */
    @POST("/earlylearning/config/getValue")
    Observable<BaseResponse<String>> getSharePicture(@Body GetSharePictureReq req);

    /**
     * 新课导入的首页
     */
    @POST("/earlylearning/micropage/index")
    Observable<BaseResponse<MicroPageEarlyLearningRes>> queryEarlyLearningIndex(@Body VoidReq req);

    /**
     * Decodes the same MicroPageEarlyLearningRes type as queryEarlyLearningIndex but posts to
     * micropage/microIndex, so the two are only interchangeable if the server fills both alike.
     */
    @POST("/earlylearning/micropage/microIndex")
    Observable<BaseResponse<MicroPageEarlyLearningRes>> queryMicroLearnIndex(@Body VoidReq req);

    /**
     * Leaving a check-in activity returns SuccessVoidResponse, whereas joining one through
     * joinSignActivity returns VoidResponse, so callers must check each result type on its own
     * terms.
     */
    @POST("/earlylearning/signActivity/dropSignActivity")
    Observable<SuccessVoidResponse> dropSignActivity(@Body DropSignActivityReq req);

    /**
     * 补签打卡（个人补偿卡）
     */
    @POST("/earlylearning/signActivity/compensate")
    Observable<SuccessVoidResponse> compensateSign(@Body SignCompensateReq req);

    /**
     * 当前课程信息获取
     */
    @POST("/earlylearning/learning/detail")
    Observable<BaseResponse<CourseDetailResponse>> courseDetail(@Body CourseDetailReq req);

    /**
     * 年卡体验购
     */
    @POST("/earlylearning/card/buyCard")
    Observable<BaseResponse<GoodBean>> buyLearnCard(@Body BuyYearCardBabyInfoReq req);

}
