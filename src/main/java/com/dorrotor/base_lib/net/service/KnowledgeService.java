/*
 * Declares, as a Retrofit interface with no code of its own, the HTTP endpoints for courses,
 * music, baby profiles, question answers, comments, coupons, group buys, series courses, ratings,
 * solid-food content and parenting wiki feeds. Retrofit builds the implementation from the
 * annotations. Each request object is serialized into the body by whichever converter the Retrofit
 * instance was built with, and each reply is parsed into the declared generic type. All methods
 * but one return RxJava Observables, whose request is sent only when subscribed;
 * queryPaidContentList returns a Retrofit Call instead. The interface holds no fields, so its
 * methods share no state and can be called in any order.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.BarrageListItemBean;
import com.dorrotor.base_lib.bean.BuyKnowledgeBean;
import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.bean.GroupBuyInfoBean;
import com.dorrotor.base_lib.bean.KnowledgeBean;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.KnowledgeConciseBean;
import com.dorrotor.base_lib.bean.PlayAuthBean;
import com.dorrotor.base_lib.bean.PreCourseDetailBean;
import com.dorrotor.base_lib.bean.ProgressingGroupBuy;
import com.dorrotor.base_lib.bean.QueryContentListBean;
import com.dorrotor.base_lib.bean.UpdatePlayPrecentInfoBean;
import com.dorrotor.base_lib.net.base.BaseKnowledgeListResponse;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.common.CommonPageQueryReq;
import com.dorrotor.base_lib.net.fushimicropage.MicroFuShiDataBean;
import com.dorrotor.base_lib.net.fushimicropage.MicroPageFuShiReq;
import com.dorrotor.base_lib.net.myBean.AskListBean;
import com.dorrotor.base_lib.net.myBean.EarlyCourseRelatedMusicReq;
import com.dorrotor.base_lib.net.myBean.EarlyMusicRelatedCourseBean;
import com.dorrotor.base_lib.net.myBean.EarlyMusicRelatedCourseReq;
import com.dorrotor.base_lib.net.req.AddBabyInfoReqParams;
import com.dorrotor.base_lib.net.req.BabyInfoReq;
import com.dorrotor.base_lib.net.req.BarrageListReq;
import com.dorrotor.base_lib.net.req.BuyKnowledgeReq;
import com.dorrotor.base_lib.net.req.CheckReportReq;
import com.dorrotor.base_lib.net.req.ColumnGoodsRelationReq;
import com.dorrotor.base_lib.net.req.CommodityListReq;
import com.dorrotor.base_lib.net.req.CommonConfigReq;
import com.dorrotor.base_lib.net.req.EarlyCourseSymbolReq;
import com.dorrotor.base_lib.net.req.GetCourseSeckillInfoReq;
import com.dorrotor.base_lib.net.req.GetDiscountReq;
import com.dorrotor.base_lib.net.req.GetGoodsInfoReq;
import com.dorrotor.base_lib.net.req.GetPlayListReq;
import com.dorrotor.base_lib.net.req.GetSourcePlayAuthReq;
import com.dorrotor.base_lib.net.req.GroupBuyInfoReq;
import com.dorrotor.base_lib.net.req.KnowledgeAddCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeCommentListReq;
import com.dorrotor.base_lib.net.req.KnowledgeCouponReq;
import com.dorrotor.base_lib.net.req.KnowledgeRemoveCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeReplyCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeUpdateAgreeReq;
import com.dorrotor.base_lib.net.req.PreCourseDetailReq;
import com.dorrotor.base_lib.net.req.QueryAskDetailReq;
import com.dorrotor.base_lib.net.req.QueryGroupBuyReq;
import com.dorrotor.base_lib.net.req.QueryLastestSubscription;
import com.dorrotor.base_lib.net.req.QueryNgmmLoreReq;
import com.dorrotor.base_lib.net.req.QueryPaidContentListReq;
import com.dorrotor.base_lib.net.req.SearchListKonwReqParams;
import com.dorrotor.base_lib.net.req.SearchSolidFoodReqParams;
import com.dorrotor.base_lib.net.req.UpdatePlayPrecentReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.req.birthstatus.GetBabyAgeDescReq;
import com.dorrotor.base_lib.net.req.birthstatus.GetUserBabyInfoRes;
import com.dorrotor.base_lib.net.req.birthstatus.MergeBabyReq;
import com.dorrotor.base_lib.net.req.birthstatus.SetUserBabyInfoReq;
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthForVisitorReq;
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthReq;
import com.dorrotor.base_lib.net.req.learn.BabyCareCourseDetailReq;
import com.dorrotor.base_lib.net.req.learn.CourseListIndexReq;
import com.dorrotor.base_lib.net.req.learn.CourseTeachItemReq;
import com.dorrotor.base_lib.net.req.learn.CourseTeachItems;
import com.dorrotor.base_lib.net.req.learn.IsLikeEarlyMusicReq;
import com.dorrotor.base_lib.net.req.learn.LearnCourseReq;
import com.dorrotor.base_lib.net.req.learn.LearnEarlyBabyCareCourseReq;
import com.dorrotor.base_lib.net.req.learn.LearnGamListReq;
import com.dorrotor.base_lib.net.req.learn.LearnMusicLikeReq;
import com.dorrotor.base_lib.net.req.learn.LikeCourseReq;
import com.dorrotor.base_lib.net.req.learn.LikeEarlyBabyCareCourseReq;
import com.dorrotor.base_lib.net.req.learn.LikeEarlyMusicReq;
import com.dorrotor.base_lib.net.req.learn.PageQueryMusicReq;
import com.dorrotor.base_lib.net.req.learn.UpdateIntroductionSettingReq;
import com.dorrotor.base_lib.net.req.nico60.GetNgmmLoreListReq;
import com.dorrotor.base_lib.net.req.nico60.MicroHomeloreReq;
import com.dorrotor.base_lib.net.req.nico60.NgmmLoreListReq;
import com.dorrotor.base_lib.net.req.nico60.PraiseAskDetailReq;
import com.dorrotor.base_lib.net.req.nico60.PraiseReq;
import com.dorrotor.base_lib.net.req.purchased.QueryKnowledgeRecommendReq;
import com.dorrotor.base_lib.net.req.solidfood.FuShiHomeListReq;
import com.dorrotor.base_lib.net.req.solidfood.GetTagCategoryListReq;
import com.dorrotor.base_lib.net.req.solidfood.SolidFoodsHomeReq;
import com.dorrotor.base_lib.net.req.vote.GetRateInfoReq;
import com.dorrotor.base_lib.net.req.vote.KnowledgeRecommendCourseReq;
import com.dorrotor.base_lib.net.req.vote.RateReq;
import com.dorrotor.base_lib.net.req.wiki.WikiPageQueryReq;
import com.dorrotor.base_lib.net.res.BoxSubscriptionsRes;
import com.dorrotor.base_lib.net.res.CheckReportRes;
import com.dorrotor.base_lib.net.res.CollectKnowListResponse;
import com.dorrotor.base_lib.net.res.GetBabyAgeDescRes;
import com.dorrotor.base_lib.net.res.GetCourseSeckillInfoRes;
import com.dorrotor.base_lib.net.res.KnowFoodListResponse;
import com.dorrotor.base_lib.net.res.KnowledgeCouponsResponse;
import com.dorrotor.base_lib.net.res.LastestSubscriptionsRes;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.net.res.QueryAskDetailBean;
import com.dorrotor.base_lib.net.res.QueryNgmmLoreRes;
import com.dorrotor.base_lib.net.res.VoidResponse;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;
import com.dorrotor.base_lib.net.res.learn.BabyCareCourseDetailRes;
import com.dorrotor.base_lib.net.res.learn.CourseListIndexRes;
import com.dorrotor.base_lib.net.res.learn.EarlyFirstLessonRes;
import com.dorrotor.base_lib.net.res.learn.EarlyTaskStatisticsRes;
import com.dorrotor.base_lib.net.res.learn.IntroductionSettingRes;
import com.dorrotor.base_lib.net.res.learn.LearnGamListRes;
import com.dorrotor.base_lib.net.res.learn.LearnMusicBean;
import com.dorrotor.base_lib.net.res.learn.MusicVenueIndexBean;
import com.dorrotor.base_lib.net.res.learn.MusicVenueIndexReq;
import com.dorrotor.base_lib.net.res.nico60.GetNgmmLoreListRes;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.net.res.nico60.NgmmLoreListRes;
import com.dorrotor.base_lib.net.res.purchased.GetStudyDaysRes;
import com.dorrotor.base_lib.net.res.purchased.PageQueryAllSubscriptionsRes;
import com.dorrotor.base_lib.net.res.purchased.QueryKnowledgeRecommendRes;
import com.dorrotor.base_lib.net.res.purchased.StudyRecentlyRes;
import com.dorrotor.base_lib.net.res.purchased.TryLearnRecentlyRes;
import com.dorrotor.base_lib.net.res.solidfood.CookBookListResponse;
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes;
import com.dorrotor.base_lib.net.res.solidfood.MyCollectBean;
import com.dorrotor.base_lib.net.res.solidfood.PageQueryFeedSourceListRes;
import com.dorrotor.base_lib.net.res.solidfood.RecipeRecommendListRes;
import com.dorrotor.base_lib.net.res.solidfood.SolidFoodSearchBean;
import com.dorrotor.base_lib.net.res.solidfood.SolidFoodsHomeRes;
import com.dorrotor.base_lib.net.res.vote.GetRateInfoRes;
import com.dorrotor.base_lib.net.res.vote.KnowledgeRecommendCourseRes;
import com.dorrotor.base_lib.net.res.vote.RateRes;
import com.dorrotor.base_lib.net.res.wiki.WikiPageQueryRes;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseBabyReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseLevel1Req;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseLevel2Req;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseLevel3Req;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseSubscriptionInfoReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.babyinfo.SeriesCourseBabyInfoBean;
import com.dorrotor.base_lib.net.seriescourse.pinda.level1.SeriesCourseLevel1Bean;
import com.dorrotor.base_lib.net.seriescourse.pinda.level1.SeriesCourseSubscriptionInfoResponse;
import com.dorrotor.base_lib.net.seriescourse.pinda.level2.SeriesCourseLevel2DataBean;
import com.dorrotor.base_lib.net.seriescourse.pinda.level3.SeriesCourseLevel3DataBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface KnowledgeService {
    //TODO ========================================================================================================================================
    //TODO 百科
    //TODO ========================================================================================================================================


    /**
     * 用户维度课程/知识列表
     */
    @POST("knowledge/subscriptions/pageQuerySubscriptions")
    Call<BaseResponse<QueryContentListBean>> queryPaidContentList(@Body QueryPaidContentListReq req);

    /**
     * 内容商品关系库
     */
    @POST("knowledge/commodityRelation/getCommodityRelation")
    Observable<BaseResponse<ColumnGoodsRelationBean>> getCommodityRelation(@Body ColumnGoodsRelationReq req);



    /**
     * Pages through the content items related to one goods entry. Each KnowledgeConciseBean page
     * sits inside BaseKnowledgeListResponse, which is itself inside the BaseResponse envelope, so
     * callers unwrap twice to reach the items. The path is relative, so it resolves under the base
     * URL's path like the other knowledge endpoints.
     */
    @POST("knowledge/commodityRelation/pageQueryCommodityRelationByGoodsId")
    Observable<BaseResponse<BaseKnowledgeListResponse<KnowledgeConciseBean>>> queryCommodityList(@Body CommodityListReq req);

    /**
     * Fetches the full KnowledgeBean for the commodity identified in GetGoodsInfoReq. It shares
     * the relative knowledge/commodity prefix with buyKnowledge, but each uses its own request and
     * response types.
     */
    @POST("knowledge/commodity/getCommodityById")
    Observable<BaseResponse<KnowledgeBean>> getGoodsInfo_Ob(@Body GetGoodsInfoReq req);


    /**
     * 根据商品获取播放凭证
     */
    @POST("knowledge/source/getSourcePlayAuth")
    Observable<BaseResponse<PlayAuthBean>> getSourcePlayAuth(@Body GetSourcePlayAuthReq req);


    /**
     * 百科-视频查询
     */
    @POST("education/common/video/getSourcePlayAuth")
    Observable<BaseResponse<CommonGetPlayAuthRes>> getEducationSourcePlayAuth(@Body CommonGetPlayAuthReq req);


    /**
     * 百科-访客视频查询
     */
    @POST("education/common/video/getSourcePlayAuthForVisitor")
    Observable<BaseResponse<CommonGetPlayAuthRes>> getEducationSourcePlayAuthForVisitor(@Body CommonGetPlayAuthForVisitorReq req);


    /**
     * 获取首课证书
     */
    @POST("/education/3/early/getFirstLessonCert")
    Observable<VoidResponse> getFirstLessonCert(@Body VoidReq req);
    /**
     * 根据课程id获取相关乐曲
     */
    @POST("/education/5/early/getCourseRelatedMusic")
    Observable<BaseResponse<List<LearnMusicBean>>> getCourseRelatedMusic(@Body EarlyCourseRelatedMusicReq req);
    /**
     * 根据乐曲获取相关课程
     */
    @POST("/education/5/early/getMusicRelatedCourse")
    Observable<BaseResponse<List<EarlyMusicRelatedCourseBean>>> getMusicRelatedCourse(@Body EarlyMusicRelatedCourseReq req);

    /**
     * GET variant of getMusicRelatedCourse with an absolute URL, so the base URL is not used. It
     * takes no arguments, so the EarlyMusicRelatedCourseReq the POST version sends is absent. The
     * reply is parsed into the same List of EarlyMusicRelatedCourseBean, so either call can feed
     * the same subscriber.
     */
    @GET("https://www.fastmock.site/mock/YOUR_MOCK_PROJECT_ID/n/education/5/early/getMusicRelatedCourse")
    Observable<BaseResponse<List<EarlyMusicRelatedCourseBean>>> getMusicRelatedCourseDebug();
    /**
     * 喜欢某一乐曲
     */
    @POST("/education/5/early/likeMusic")
    Observable<VoidResponse> earlyLikeMusic(@Body LikeEarlyMusicReq req);

    /**
     * 音乐馆首页
     */
    @POST("/education/5/early/musicVenueIndex")
    Observable<BaseResponse<MusicVenueIndexBean>> musicVenueIndex(@Body MusicVenueIndexReq req);

    /**
     * Same pattern for musicVenueIndex: a GET to an absolute URL with no body, parsed into the
     * same BaseResponse of MusicVenueIndexBean. Whatever MusicVenueIndexReq carries in the POST
     * version is not sent here.
     */
    @GET("https://your-mock-id.mock.pstmn.io/music_mee_index")
    Observable<BaseResponse<MusicVenueIndexBean>> musicVenueIndexDebug();

    /**
     * 课程首页
     */
    @POST("/education/3/early/courseListIndex")
    Observable<BaseResponse<CourseListIndexRes>> courseListIndex(@Body CourseListIndexReq req);

    /**
     * 我喜欢的音乐列表
     */
    @POST("/education/5/early/getLikedMusicList")
    Observable<BaseResponse<List<LearnMusicBean>>> earlygetLikedMusicList(@Body LearnMusicLikeReq req);

    /**
     * GET variant of earlygetLikedMusicList at an absolute URL. It sends no LearnMusicLikeReq, so
     * nothing the request object would carry reaches the endpoint. The reply is read as the same
     * List of LearnMusicBean.
     */
    @GET("https://www.fastmock.site/mock/YOUR_MOCK_PROJECT_ID/n/education/5/early/getLikedMusicList")
    Observable<BaseResponse<List<LearnMusicBean>>> earlygetLikedMusicListDebug();

    /**
     *  GAM课程列表
     */
    @POST("/education/5/question/early/gamList")
    Observable<BaseResponse<LearnGamListRes>> gamList(@Body LearnGamListReq req);


    /**
     *  判断是否喜欢某一乐曲
     */
    @POST("/education/5/early/isLikeMusic")
    Observable<BaseResponse<Boolean>> isLikeMusic(@Body IsLikeEarlyMusicReq req);

    /**
     *  查询用户的喜欢音乐数
     */
    @POST("/education/5/early/countLikedMusic")
    Observable<BaseResponse<Integer>> earlyCountLikedMusic(@Body VoidReq req);

    /**
     *  分页查询乐曲
     */
    @POST("/education/5/early/pageQueryMusic")
    Observable<BaseResponse<List<LearnMusicBean>>> pageQueryMusic(@Body PageQueryMusicReq req);


    /**
     *  判断是否已经查看了介绍
     */
    @POST("/education/3/early/getIntroductionSetting")
    Observable<IntroductionSettingRes> getIntroductionSetting(@Body VoidReq req);

    /**
     *  阅读介绍
     */
    @POST("/education/3/early/updateIntroductionSetting")
    Observable<BaseResponse<Boolean>> updateIntroductionSetting(@Body UpdateIntroductionSettingReq req);

    /**
     *  早教任务统计
     */
    @POST("/education/3/early/task/statistics")
    Observable<BaseResponse<EarlyTaskStatisticsRes>> earlyTaskStatistics(@Body VoidReq req);

    /**
     *  学习首课
     */
    @POST("/education/3/early/learnFirstLesson")
    Observable<BaseResponse<Boolean>> learnFirstLesson(@Body LearnCourseReq req);

    /**
     *  喜欢某一课程
     */
    @POST("/education/3/early/likeCourse")
    Observable<BaseResponse<Boolean>> likeCourse(@Body LikeCourseReq req);

    /**
     *  学习某一课程
     */
    @POST("/education/3/early/learnCourse")
    Observable<BaseResponse<Boolean>> earlyLearnCourse(@Body LearnCourseReq req);

    /**
     * Posts to early/extendsCourse with no number segment, unlike the /education/3/early/ and
     * /education/5/early/ endpoints above; the leading slash makes it resolve from the host root.
     * The reply is declared as VoidResponse rather than a BaseResponse wrapper, so no payload type
     * is given.
     */
    @POST("/education/early/extendsCourse/learnEarlyBabyCareCourse")
    Observable<VoidResponse> learnEarlyBabyCareCourse(@Body LearnEarlyBabyCareCourseReq req);
    /**
     * Sits on the same extendsCourse prefix as learnEarlyBabyCareCourse and is also answered with
     * VoidResponse. It takes its own LikeEarlyBabyCareCourseReq rather than the LikeCourseReq that
     * likeCourse uses.
     */
    @POST("/education/early/extendsCourse/likeEarlyBabyCareCourse")
    Observable<VoidResponse> likeEarlyBabyCareCourse(@Body LikeEarlyBabyCareCourseReq req);

    /**
     * Reads course detail from the same extendsCourse prefix. Unlike the two calls above, it
     * declares a BaseResponse payload of BabyCareCourseDetailRes.
     */
    @POST("/education/early/extendsCourse/babyCareCourseDetail")
    Observable<BaseResponse<BabyCareCourseDetailRes>> babyCareCourseDetail(@Body BabyCareCourseDetailReq req);

    /**
     *  查询首课
     */
    @POST("/education/3/early/firstLesson")
    Observable<BaseResponse<EarlyFirstLessonRes>> earlyFirstLesson(@Body VoidReq req);

    /**
     *  课程教学项
     */
    @POST("/education/3/early/getCourseTeachItem")
    Observable<BaseResponse<CourseTeachItems>> getCourseTeachItem(@Body CourseTeachItemReq req);


    /**
     *  新增宝宝信息并设置为当前宝宝
     */
    @POST("education/common/baby/addBaby")
    Observable<BaseResponse<Long>> addBabyAndSetCurrent(@Body AddBabyInfoReqParams req);
    /**
     *  融合宝宝
     */
    @POST(" education/common/baby/mergeBaby")
    Observable<VoidResponse> mergeBaby(@Body MergeBabyReq req);
    /**
     *  获取宝宝年龄
     */
    @POST("education/common/baby/getBabyAgeDesc")
    Observable<BaseResponse<GetBabyAgeDescRes>> getBabyAgeDesc(@Body GetBabyAgeDescReq req);


    /**
     *  设置（增加）宝宝信息不设置为当前宝宝
     */
    @POST("education/common/baby/setUserBabyInfo")
    Observable<BaseResponse<Boolean>> setUserBabyInfo(@Body SetUserBabyInfoReq req);

    /**
     *  添加准妈宝宝
     */
    @POST("education/common/baby/addUserPrepareBaby")
    Observable<BaseResponse<Boolean>> addUserPrepareBaby(@Body VoidReq req);

    /**
     *  移除准妈宝宝
     */
    @POST("education/common/baby/removeUserPrepareBaby")
    Observable<BaseResponse<Boolean>> removeUserPrepareBaby(@Body VoidReq req);

    /**
     *  获取通用配置
     */
    @POST("education/common/config/getConfig")
    Observable<BaseResponse<String>> getCommonConfig(@Body CommonConfigReq req);

    /**
     * 弹窗开关
     */
    @POST("knowledge/popup/switch")
    Observable<BaseResponse<Boolean>> popupSwitch(@Body VoidReq req);
    /**
     * GET variant of popupSwitch on an absolute plain http URL, so neither the base URL nor its
     * scheme applies. It sends no VoidReq body and parses the reply into the same BaseResponse of
     * Boolean.
     */
    @GET("http://www.wanandroid.com/tools/mockapi/7178/knowledgeswitch")
    Observable<BaseResponse<Boolean>> popupSwitch2();

    /**
     *    知识服务购买下单接口
     */
    @POST("knowledge/commodity/buyKnowledge")
    Observable<BaseResponse<BuyKnowledgeBean>> buyKnowledge(@Body BuyKnowledgeReq req);

    /**
     *  拼团列表接口
     */
    @POST("knowledge/group/pageQueryGroupBuy")
    Observable<BaseResponse<ProgressingGroupBuy>> queryGroupBuy(@Body QueryGroupBuyReq req);


    /**
     *  推荐课程查询接口
     */
    @POST("education/1/course/queryKnowledgeRecommendCourse")
    Observable<BaseResponse<KnowledgeRecommendCourseRes>> queryKnowledgeRecommendCourse(@Body KnowledgeRecommendCourseReq req);

    /**
     *  新的推荐课程查询接口
     */
    @POST("/education/1/course/queryNewKnowledgeRecommendCourse")
    Observable<BaseResponse<QueryKnowledgeRecommendRes>> queryNewKnowledgeRecommendCourse(@Body QueryKnowledgeRecommendReq req);


    /**
     *  团购详情
     */
    @POST("knowledge/group/detail")
    Observable<BaseResponse<GroupBuyInfoBean>> queryGroupBuyInfo(@Body GroupBuyInfoReq req);

    /**
     *  弹幕
     */
    @POST("knowledge/group/barrageList")
    Observable<BaseResponse<List<BarrageListItemBean>>> barrageList(@Body BarrageListReq req);

    /**
     *  更新播放进度
     */
    @POST("knowledge/playBehavior/update")
    Observable<BaseResponse<UpdatePlayPrecentInfoBean>> updatePlayPrecent(@Body UpdatePlayPrecentReq req);

    /**
     *  新人专享微页面id
     */
    @POST("/education/course/newPeopleMicroPageId")
    Observable<BaseResponse<String>> newPeopleMicroPageId(@Body VoidReq req);


    /**
     *  查询历史购买记录
     */
    @POST("/education/course/pageQueryAllSubscriptions")
    Observable<BaseResponse<PageQueryAllSubscriptionsRes>> pageQueryAllSubscriptions(@Body CommonPageQueryReq req);


    /**
     *  用户最近一次购买课程接口
     */
    @POST("education/course/queryLastestCourseSubscription")
    Observable<BaseResponse<LastestSubscriptionsRes>> queryLastestSubscription(@Body QueryLastestSubscription req);


    //TODO ========================================================================================================================================
    //TODO 点赞
    //TODO ========================================================================================================================================

    /**
     *  点赞
     */
    @POST("education/5/useraction/praise")
    Observable<BaseResponse<Boolean>> praise(@Body PraiseReq req);

    /**
     *  问答点赞
     */
    @POST("/education/5/question/praise")
    Observable<BaseResponse<Object>> praiseAskDetail(@Body PraiseAskDetailReq req);

    /**
     *  问答列表
     */
    @POST("education/5/question/early/index")
    Observable<BaseResponse<List<AskListBean>>> queryAskHomeList(@Body VoidReq req);
    /**
     *  问答课程列表
     */
    @POST("education/5/question/early/index")
    Observable<BaseResponse<ArrayList<AskListBean>>> queryGamCourseList(@Body EarlyCourseSymbolReq req);

    /**
     * GET variant of queryGamCourseList at an absolute URL, without the EarlyCourseSymbolReq body;
     * it keeps the ArrayList element type. queryGamCourseList and queryAskHomeList above post to
     * the same education/5/question/early/index path. They differ only in request object and in
     * List versus ArrayList, so a change to that endpoint's reply affects both.
     */
    @GET("http://www.wanandroid.com/tools/mockapi/12520/queryGamCourseList")
    Observable<BaseResponse<ArrayList<AskListBean>>> queryGamCourseList2();
    /**
     *  问答详情
     */
    @POST("education/5/question/detail")
    Observable<BaseResponse<QueryAskDetailBean>> queryAskDetail(@Body QueryAskDetailReq req);

    //TODO ========================================================================================================================================
    //TODO 评论
    //TODO ========================================================================================================================================

    /**
     *  评论列表
     */
    @POST("knowledge/comment/pageQueryKnowledgeComment")
    Observable<BaseResponse<BaseKnowledgeListResponse<KnowledgeCommentBean>>> queryKnowledgeCommentList(@Body KnowledgeCommentListReq req);

    /**
     *  发表评论
     */
    @POST("knowledge/comment/addComment")
    Observable<BaseResponse<Long>> addComment(@Body KnowledgeAddCommentReq req);

    /**
     *  回复评论
     */
    @POST("knowledge/comment/replyComment")
    Observable<BaseResponse<Long>> replyComment(@Body KnowledgeReplyCommentReq req);

    /**
     *  删除评论
     */
    @POST("knowledge/comment/deleteComment")
    Observable<BaseResponse<Boolean>> removeComment(@Body KnowledgeRemoveCommentReq req);

    /**
     *  API 评论点赞
     */
    @POST("knowledge/comment/updateAgree")
    Observable<BaseResponse<Boolean>> updateAgree(@Body KnowledgeUpdateAgreeReq req);


    //TODO ========================================================================================================================================
    //TODO 优惠券
    //TODO ========================================================================================================================================

    /**
     *  优惠券列表
     */
    @POST("knowledge/coupon/pageQueryCoupon")
    Observable<BaseResponse<KnowledgeCouponsResponse>> queryMyCoupons(@Body KnowledgeCouponReq req);


    /**
     * 团购单品优惠券计算
     */
    @POST("knowledge/coupon/calculationCoupon")
    Observable<BaseResponse<Long>> getDiscount(@Body GetDiscountReq req);

    //TODO ========================================================================================================================================
    //TODO 甜品站 通用
    //TODO ========================================================================================================================================

    @POST("/education/course/studyRecently")
    Observable<BaseResponse<StudyRecentlyRes>> studyRecently(@Body VoidReq req);

    /**
     * Uses the same VoidReq body type as studyRecently on the /education/course prefix, but
     * answers with its own TryLearnRecentlyRes.
     */
    @POST("/education/course/tryLearnRecently")
    Observable<BaseResponse<TryLearnRecentlyRes>> tryLearnRecently(@Body VoidReq req);

    @POST("/education/getStudyDays")
    Observable<BaseResponse<GetStudyDaysRes>> getStudyDays(@Body VoidReq req);

    //TODO ========================================================================================================================================
    //TODO 甜品站 课堂
    //TODO ========================================================================================================================================

    @POST("education/13/series/setBabyInfo")
    Observable<BaseResponse<SeriesCourseBabyInfoBean>> getAndSetSeriesCourseBabyInfo(@Body SeriesCourseBabyReq req);

    /**
     * The series-course calls map to numbered levels by method name, not by path. Level 1 is
     * getLearningInfo, level 2 is getLearningCourseAndSourse here, and level 3 is
     * getLearningDetail, each with its own request and data bean. All five series calls share the
     * relative education/13/series/ prefix, so they resolve under the base URL's path.
     */
    @POST("education/13/series/getLearningCourseAndSourse")
    Observable<BaseResponse<SeriesCourseLevel2DataBean>> getSeriesCourseLevel2Data(@Body SeriesCourseLevel2Req req);

    /**
     * Level 1 returns SeriesCourseLevel1Bean, while levels 2 and 3 return DataBean types. The
     * subscription call below also takes its response class from the level1 package.
     */
    @POST("education/13/series/getLearningInfo")
    Observable<BaseResponse<SeriesCourseLevel1Bean>> getSeriesCourseLevel1Data(@Body SeriesCourseLevel1Req req);

    /**
     * Reads the series-course subscription information into SeriesCourseSubscriptionInfoResponse.
     * Its request type sits in the same pinda package as the level requests.
     */
    @POST("education/13/series/getSubscription")
    Observable<BaseResponse<SeriesCourseSubscriptionInfoResponse>> getSeriesCourseSubscription(@Body SeriesCourseSubscriptionInfoReq req);

    /**
     * Level 3 of the series course takes SeriesCourseLevel3Req and returns
     * SeriesCourseLevel3DataBean from the getLearningDetail path.
     */
    @POST("education/13/series/getLearningDetail")
    Observable<BaseResponse<SeriesCourseLevel3DataBean>> getSeriesCourseLevel3LearningDetailData(@Body SeriesCourseLevel3Req req);

    //TODO ========================================================================================================================================
    //TODO 评分
    //TODO ========================================================================================================================================

    @POST("education/common/rate/rate")
    Observable<BaseResponse<RateRes>> rate(@Body RateReq req);
    /**
     * Companion to rate(). Both share the relative education/common/rate/ prefix, and each
     * declares its own request and response type.
     */
    @POST("education/common/rate/getRateOptionInfo")
    Observable<BaseResponse<GetRateInfoRes>> getRateOptionInfo(@Body GetRateInfoReq req);


    //TODO ========================================================================================================================================
    //TODO CMS 搜索接口
    //TODO ========================================================================================================================================

    @POST("education/{isNewWiki}/childRearing/node/list")
    Observable<BaseResponse<KnowFoodListResponse>> searchKonwListIndex(@Path("isNewWiki") int isNewWiki, @Body SearchListKonwReqParams req);

    /**
     * Posts to the childRearing collection detail with the number segment 103 and reads
     * CollectKnowListResponse. It takes the same SearchSolidFoodReqParams as
     * searchKonwFoodListIndex and colectFoodListIndex. Only the number in the path and the
     * response type separate it from colectFoodListIndex, so swapping 103 and 101 sends the same
     * body to another endpoint whose reply is parsed into another type.
     */
    @POST("education/103/childRearing/usercollection/detail")
    Observable<BaseResponse<CollectKnowListResponse>> colectKnowListIndex(@Body SearchSolidFoodReqParams req);

    @POST("solidfoods/search")
    Observable<BaseResponse<BaseListResponse<SolidFoodSearchBean>>> searchKonwFoodListIndex(@Body SearchSolidFoodReqParams req);


    /**
     * The 101 counterpart of colectKnowListIndex posts the same SearchSolidFoodReqParams body. Its
     * reply is parsed as a BaseListResponse of MyCollectBean.
     */
    @POST("education/101/childRearing/usercollection/detail")
    Observable<BaseResponse<BaseListResponse<MyCollectBean>>> colectFoodListIndex(@Body SearchSolidFoodReqParams req);

    //TODO ========================================================================================================================================
    //TODO 甜品站--微页面（声音，知识）
    //TODO ========================================================================================================================================

    @POST("knowledge/mathbox/course/getPreCourseDetailById")
    Observable<BaseResponse<PreCourseDetailBean>> getMathCourseDetail(@Body PreCourseDetailReq req);



    //TODO ========================================================================================================================================
    //TODO 甜品站--微知识
    //TODO ========================================================================================================================================
    @POST("education/homelore")
    Observable<BaseResponse<HomeLoreRes>> getHomeLore(@Body MicroHomeloreReq req);

    //TODO ========================================================================================================================================
    //TODO 甜品站--fushi
    //TODO ========================================================================================================================================
    @POST("/solidfoods/indexCalendar")
    Observable<BaseResponse<MicroFuShiDataBean>> microPageFuShiData(@Body MicroPageFuShiReq req);

    /**
     * Takes SolidFoodsHomeReq, the same body type as solidFoodstagCategoryList, so one request
     * object can feed both calls. It is a different endpoint from education/homelore above, which
     * has its own request and response types.
     */
    @POST("/solidfoods/homelore")
    Observable<BaseResponse<SolidFoodsHomeRes>> solidFoodsHomelore(@Body SolidFoodsHomeReq req);

    /**
     * Posts to tagCategoryList and parses CookBookListResponse. This is a different endpoint from
     * getTagCategoryList below, which has its own request and response types even though both sit
     * under /solidfoods/.
     */
    @POST("/solidfoods/tagCategoryList")
    Observable<BaseResponse<CookBookListResponse>> solidFoodstagCategoryList(@Body SolidFoodsHomeReq req);

    /**
     * Pages the feed source list into PageQueryFeedSourceListRes. FuShiHomeListReq is also the
     * body type for recipeRecommendList, so the two calls can be built from the same request
     * object.
     */
    @POST("/solidfoods/pageQueryFeedSourceList")
    Observable<BaseResponse<PageQueryFeedSourceListRes>> pageQueryFeedSourceList(@Body FuShiHomeListReq req);

    /**
     * Recipe recommendations use the same FuShiHomeListReq body as pageQueryFeedSourceList and are
     * parsed into RecipeRecommendListRes.
     */
    @POST("/solidfoods/recipeRecommendList")
    Observable<BaseResponse<RecipeRecommendListRes>> recipeRecommendList(@Body FuShiHomeListReq req);
    //TODO ========================================================================================================================================
    //TODO wiki tab - stream
    //TODO ========================================================================================================================================

    @POST("education/103/parentingwiki/feed/pageQuery")
    Observable<BaseResponse<BaseListResponse<WikiPageQueryRes>>> getWikiStreamData(@Body WikiPageQueryReq req);

    //TODO ========================================================================================================================================
    //TODO ngmm月龄圈子
    //TODO ========================================================================================================================================
    @POST("education/5/lore/queryNgmmLoreList")
    Observable<BaseResponse<BaseListResponse<GetNgmmLoreListRes>>> getNgmmLoreList(@Body GetNgmmLoreListReq req);

    /**
     * Reads a single entry from education/5/lore into QueryNgmmLoreRes, next to the two list calls
     * that share the queryNgmmLoreList path.
     */
    @POST("education/5/lore/queryNgmmLore")
    Observable<BaseResponse<QueryNgmmLoreRes>> queryNgmmLore(@Body QueryNgmmLoreReq req);

    /**
     * Posts to the same path as getNgmmLoreList but with NgmmLoreListReq, and reads the reply as
     * NgmmLoreListRes rather than a BaseListResponse of GetNgmmLoreListRes. The two methods hit
     * one endpoint and parse its reply into different types, so any change to that reply must keep
     * both types parseable.
     */
    @POST("education/5/lore/queryNgmmLoreList")
    Observable<BaseResponse<NgmmLoreListRes>> queryNgmmLoreList(@Body NgmmLoreListReq req);

    /**
     * The leading slash resolves this from the host root, like the other /solidfoods/ calls.
     * GetTagCategoryListReq goes in and GetTagCategoryListRes comes back.
     */
    @POST("/solidfoods/getTagCategoryList")
    Observable<BaseResponse<GetTagCategoryListRes>> getTagCategoryList(@Body GetTagCategoryListReq req);

    /**
     * Uses the common baby prefix that also serves addBaby, getBabyAgeDesc and setUserBabyInfo.
     * This path has a leading slash while those do not. With a base URL that has a path, this one
     * resolves from the host root and the others resolve under the base path.
     */
    @POST("/education/common/baby/getUserBabyInfo")
    Observable<BaseResponse<GetUserBabyInfoRes>> getUserBabyInfo(@Body BabyInfoReq baseReq);

    /**
     * Posts CheckReportReq to education/300/supervision/report/check, a relative path, and parses
     * CheckReportRes.
     */
    @POST("education/300/supervision/report/check")
    Observable<BaseResponse<CheckReportRes>> checkReport(@Body CheckReportReq req);

    /**
     * Reads a playlist from the knowledge/source prefix, which getSourcePlayAuth also uses. The
     * reply is parsed into PlayListBean.
     */
    @POST("knowledge/source/getPlaylist")
    Observable<BaseResponse<PlayListBean>> getPlayList(@Body GetPlayListReq req);


    /**
     * Sits under /education/1/ with a leading slash. The
     * education/1/course/queryKnowledgeRecommendCourse path above is relative, so the two resolve
     * differently when the base URL has a path.
     */
    @POST("/education/1/getCourseSeckillInfo")
    Observable<BaseResponse<GetCourseSeckillInfoRes>> getCourseSeckillInfo(@Body GetCourseSeckillInfoReq req);


    /**
     * Observable form of queryPaidContentList: same path, request type and payload type. The Call
     * version is sent by execute or enqueue. This one is sent on subscribe, and each new
     * subscription issues a new request. With Retrofit's RxJava adapter, a non-2xx status arrives
     * as an error rather than as a parsed BaseResponse.
     */
    @POST("knowledge/subscriptions/pageQuerySubscriptions")
    Observable<BaseResponse<QueryContentListBean>> pageQuerySubscriptions(@Body QueryPaidContentListReq req);

    // 获取宝盒订阅信息列表
    @POST("education/course/pageQuerySubscriptions")
    Observable<BaseResponse<BoxSubscriptionsRes>> pageQueryBoxSubscriptions(@Body CommonPageQueryReq req);

}
