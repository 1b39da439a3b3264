/*
 * Wraps the app's learning and course backend calls as RxJava streams. Each method builds a
 * request object from its arguments, passes it to the learn or knowledge service obtained from
 * ServiceFactory, and returns the resulting Observable for the caller to subscribe to. Responses
 * are finished in one of three ways: composed with an RxHelper transformer, given explicit
 * new-thread and main-thread schedulers, or returned exactly as the service produced them. Only
 * getPhaseCourseList changes the returned data, by flagging subjects after the fetch. Only
 * babyInfoCheck and getEvaluationCourseList can fail early without sending a request.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.BarrageListItemBean;
import com.dorrotor.base_lib.bean.ServerException;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.common.CommonUserIdReq;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.myBean.AskListBean;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.req.AuthorityAuditionReq;
import com.dorrotor.base_lib.net.req.BarrageListReq;
import com.dorrotor.base_lib.net.req.EarlyCourseSymbolReq;
import com.dorrotor.base_lib.net.req.GetCoursePlayAuthReq;
import com.dorrotor.base_lib.net.req.GetPlaceHolderReq;
import com.dorrotor.base_lib.net.req.GetSharePictureReq;
import com.dorrotor.base_lib.net.req.KnowledgeCouponReq;
import com.dorrotor.base_lib.net.req.ResetPointReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthReq;
import com.dorrotor.base_lib.net.req.evalucation.EvaluationPlayReq;
import com.dorrotor.base_lib.net.req.learn.Activity300BackReq;
import com.dorrotor.base_lib.net.req.learn.ActivityListReq;
import com.dorrotor.base_lib.net.req.learn.BabyCareCourseDetailReq;
import com.dorrotor.base_lib.net.req.learn.BabyInfoReq;
import com.dorrotor.base_lib.net.req.learn.BuyYearCardBabyInfoReq;
import com.dorrotor.base_lib.net.req.learn.CalendarReq;
import com.dorrotor.base_lib.net.req.learn.CourseDetailReq;
import com.dorrotor.base_lib.net.req.learn.CourseListIndexReq;
import com.dorrotor.base_lib.net.req.learn.CoursesReq;
import com.dorrotor.base_lib.net.req.learn.CurrentActivityReq;
import com.dorrotor.base_lib.net.req.learn.DropSignActivityReq;
import com.dorrotor.base_lib.net.req.learn.EditListenBirthdayReq;
import com.dorrotor.base_lib.net.req.learn.GetEvaluationCourseListReq;
import com.dorrotor.base_lib.net.req.learn.JoinSignActivityReq;
import com.dorrotor.base_lib.net.req.learn.LaernCheckBabyInfo;
import com.dorrotor.base_lib.net.req.learn.LearnCourseReq;
import com.dorrotor.base_lib.net.req.learn.LearnEarlyBabyCareCourseReq;
import com.dorrotor.base_lib.net.req.learn.LearnGamListReq;
import com.dorrotor.base_lib.net.req.learn.LearnShareSuccessReq;
import com.dorrotor.base_lib.net.req.learn.LearnSignUserListReq;
import com.dorrotor.base_lib.net.req.learn.LearnTradeReq;
import com.dorrotor.base_lib.net.req.learn.LikeCourseReq;
import com.dorrotor.base_lib.net.req.learn.LikeEarlyBabyCareCourseReq;
import com.dorrotor.base_lib.net.req.learn.MissionCalendarReq;
import com.dorrotor.base_lib.net.req.learn.PageQueryCompensateCardReq;
import com.dorrotor.base_lib.net.req.learn.PageQueryMusicReq;
import com.dorrotor.base_lib.net.req.learn.PromotionInfoReq;
import com.dorrotor.base_lib.net.req.learn.PromotionStatisticsReq;
import com.dorrotor.base_lib.net.req.learn.ReceiveSignRewardReq;
import com.dorrotor.base_lib.net.req.learn.SignActivitySuccessInfoReq;
import com.dorrotor.base_lib.net.req.learn.SignCalendarReq;
import com.dorrotor.base_lib.net.req.learn.SignCompensateReq;
import com.dorrotor.base_lib.net.req.learn.SignCreateReq;
import com.dorrotor.base_lib.net.req.learn.SignLogsReq;
import com.dorrotor.base_lib.net.req.learn.SubjectPreviewReq;
import com.dorrotor.base_lib.net.req.learn.TogglePromotionReq;
import com.dorrotor.base_lib.net.req.learn.TrialCourseDetailReq;
import com.dorrotor.base_lib.net.req.learn.TrialCourseVideoReq;
import com.dorrotor.base_lib.net.req.learn.UpdateIntroductionSettingReq;
import com.dorrotor.base_lib.net.req.learn.UpdateSignActivitySuccessInfoReq;
import com.dorrotor.base_lib.net.req.learn.UserActivityReq;
import com.dorrotor.base_lib.net.req.learn.UserOpenActivityReq;
import com.dorrotor.base_lib.net.res.GetBoxTradeNotifyRes;
import com.dorrotor.base_lib.net.res.GetPlaceHolderRes;
import com.dorrotor.base_lib.net.res.KnowledgeCouponsResponse;
import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.net.res.SuccessVoidResponse;
import com.dorrotor.base_lib.net.res.VoidResponse;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;
import com.dorrotor.base_lib.net.res.evalucation.EvaluationPlayBean;
import com.dorrotor.base_lib.net.res.learn.ActivityDetailRes;
import com.dorrotor.base_lib.net.res.learn.BabyCareCourseDetailRes;
import com.dorrotor.base_lib.net.res.learn.CheckBabyResponse;
import com.dorrotor.base_lib.net.res.learn.CourseDetailResponse;
import com.dorrotor.base_lib.net.res.learn.CourseListIndexRes;
import com.dorrotor.base_lib.net.res.learn.CoursesResponse;
import com.dorrotor.base_lib.net.res.learn.CurrentPromotionResponse;
import com.dorrotor.base_lib.net.res.learn.EarlyFirstLessonRes;
import com.dorrotor.base_lib.net.res.learn.EarlyPreSaleConfigRes;
import com.dorrotor.base_lib.net.res.learn.GetEvaluationSubject;
import com.dorrotor.base_lib.net.res.learn.GoodBean;
import com.dorrotor.base_lib.net.res.learn.IntroductionSettingRes;
import com.dorrotor.base_lib.net.res.learn.LearnAccountInfo;
import com.dorrotor.base_lib.net.res.learn.LearnActivity300BackInfo;
import com.dorrotor.base_lib.net.res.learn.LearnCardInfo;
import com.dorrotor.base_lib.net.res.learn.LearnCoursePlayAuthority;
import com.dorrotor.base_lib.net.res.learn.LearnGamListRes;
import com.dorrotor.base_lib.net.res.learn.LearnIndexResponse;
import com.dorrotor.base_lib.net.res.learn.LearnMusicBean;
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
import com.dorrotor.base_lib.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;

/**
 * Keeps no state between calls apart from the shared instance, so the methods have no required
 * call order.
 */
public class LearnModel {
    /**
     * Lazily created by newInstance and then reused for the life of the process.
     */
    private static LearnModel learnModel;

    /**
     * Result codes for callers to compare against a response code. The 1376000x group differs only
     * in the case that its comment names.
     */
    public static final int RES_CODE_NO_BABY_AND_NO_COURSE = 13750006;//未创建宝宝&今日无课程
    public static final int RES_CODE_AUDITION_LIMIT = 13751001;//当前次数超过试听限制次数
    public static final int RES_CODE_NO_COURSE_0_5 = 13760001;//今日无课程，0-5
    public static final int RES_CODE_NO_COURSE_19_24 = 13760002;//今日无课程，19-24
    public static final int RES_CODE_NO_COURSE_25_36 = 13760003;//今日无课程，25-36
    public static final int RES_CODE_NO_COURSE_37 = 13760004;//今日无课程，37以上
    public static final int RES_CODE_NO_COURSE_PREGNANCY = 13760005;//今日无课程，孕期

    /**
     * Private so that newInstance is the only way to obtain the object.
     */
    private LearnModel() {

    }

    /**
     * Check, lock, check again: the first test skips locking once the instance exists, and the
     * second, made under the class lock, stops two threads that both saw null from each creating
     * an object.
     */
    public static LearnModel newInstance() {
        if (learnModel == null) {
            synchronized (LearnModel.class) {
                // Reached only by the first thread to take the lock while the field is still null;
                // later callers find it set and return it.
                if (learnModel == null) {
                    learnModel = new LearnModel();
                }
            }
        }
        return learnModel;
    }

    /**
     * The endpoint needs no parameters, so an empty VoidReq serves as the body. The same pattern
     * recurs in the other no-argument calls below.
     */
    public Observable<LearnIndexResponse> learnIndex() {
        VoidReq request = new VoidReq();
        return ServiceFactory.getServiceFactory().getLearnService()
                .learnIndex(request).compose(RxHelper.handleResult());
    }

    public Observable<MicroPageEarlyLearningRes> getEarlyLearningIndex() {
        VoidReq request = new VoidReq();
        return ServiceFactory.getServiceFactory().getLearnService()
                .queryEarlyLearningIndex(request).compose(RxHelper.handleResult());
    }

    /**
     * The transformer turns the service response into the bare list that the return type declares.
     */
    public Observable<List<BabyInfo>> babyInfoList() {
        VoidReq request = new VoidReq();
        return ServiceFactory.getServiceFactory().getLearnService()
                .babyInfoList(request).compose(RxHelper.handleResult());
    }

    /**
     * Unlike most methods here, the service stream is returned with no transformer and no
     * schedulers. The caller receives the full BaseResponse, reads its code and CheckBabyResponse
     * itself, and chooses the threads.
     */
    public Observable<BaseResponse<CheckBabyResponse>> babyInfoCheck(String birthDay, int cardType) {
        // Network availability is checked once, when this method is called, not when the stream is
        // subscribed.
        if (NetworkUtils.isNetworkAvailable(BaseApplication.appContext)) {
            LaernCheckBabyInfo laernCheckBabyInfo = new LaernCheckBabyInfo();
            laernCheckBabyInfo.setBirthDay(birthDay);
            laernCheckBabyInfo.setCardType(cardType);
            return ServiceFactory.getServiceFactory().getLearnService()
                    .babyInfoCheck(laernCheckBabyInfo);
        } else {
            // With no network, no request is built. The stream fails at once with a
            // ServerException carrying the localized base_net_error text, so callers handle
            // offline and server errors on the same error path.
            return Observable.error(new ServerException(BaseApplication.appContext.getString(R.string.base_net_error)));
        }
    }

    public Observable<Boolean> babyInfoUpdate(long babyId, String babyName,
                                              String babyBirthday) {
        // The id is always set. Name and birthday are set only when non-null, so a call such as
        // babyInfoUpdate(7, null, "2020-01-01") leaves the name unset on the request.
        BabyInfoReq request = new BabyInfoReq();
        request.setBabyId(babyId);
        if (babyName != null)
            request.setBabyName(babyName);
        if (babyBirthday != null)
            request.setBabyBirthday(babyBirthday);
        return ServiceFactory.getServiceFactory().getLearnService()
                .babyInfoUpdate(request).compose(RxHelper.handleResult());
    }

    /**
     * 获取所有月龄阶段
     */
    public Observable<CoursesResponse> getAllPhaseCourseList() {
        // A null phase means the request carries no age filter. The same post-processing in
        // getPhaseCourseList then applies.
        return getPhaseCourseList(null);
    }

    /**
     * 按月龄查询宝宝的所有课程；月龄选填。
     */
    public Observable<CoursesResponse> getPhaseCourseList(Integer mPhase) {
        // mPhase is boxed so that null can stand for "no phase".
        CoursesReq coursesReq = new CoursesReq(mPhase);
        return ServiceFactory.getServiceFactory().getLearnService()
                .getCourseList(coursesReq).compose(RxHelper.handleResult())
                .map(new Function<CoursesResponse, CoursesResponse>() {
                    @Override
                    public CoursesResponse apply(CoursesResponse coursesResponse) throws Exception {
                        // A null response passes through untouched. Any isBuy value other than 0
                        // or 1 also falls through unchanged to the final return.
                        if (coursesResponse != null) {
                            // Example with isBuy 0 and history [[A,B],[C]]: A and B get
                            // informal=true and C is untouched. With isBuy 1 and isLastMonth
                            // nonzero, only A gets lastSubject=true.
                            int buyState = coursesResponse.getIsBuy();
                            //未购买的情况下，把首个历史分组的课程标记为试看课程
                            if (buyState == 0) {
                                List<CoursesResponse.HistoryBean> historyBeans = coursesResponse
                                        .getHistory();
                                // A missing or empty history leaves nothing to mark, so the
                                // response is returned unchanged.
                                if (historyBeans == null || historyBeans.size() == 0) {
                                    return coursesResponse;
                                }
                                // Only the first history group is considered. Later groups are
                                // never marked in either branch.
                                CoursesResponse.HistoryBean historyBean = historyBeans.get(0);
                                if (historyBean == null) {
                                    return coursesResponse;
                                }
                                List<CoursesResponse.HistoryBean.SubjectsBean> subjectsBeans = historyBean
                                        .getSubjects();
                                if (subjectsBeans != null) {
                                    // Every subject in the first group is flagged, not just the
                                    // first. An empty subject list simply leaves the loop with
                                    // nothing to do.
                                    for (CoursesResponse.HistoryBean.SubjectsBean item : subjectsBeans) {
                                        item.setInformal(true);
                                    }
                                    //虽然是同一个引用对象，还是覆盖一下。
                                    historyBean.setSubjects(subjectsBeans);
                                }
                                return coursesResponse;
                            } else if (buyState == 1) {
                                // isLastMonth 0 means no subject is marked, even though the user
                                // has bought.
                                int hasLastMonthCourse = coursesResponse.getIsLastMonth();
                                if (hasLastMonthCourse == 0) {
                                    return coursesResponse;
                                }

                                List<CoursesResponse.HistoryBean> historyBeans = coursesResponse
                                        .getHistory();
                                if (historyBeans == null || historyBeans.size() == 0) {
                                    return coursesResponse;
                                }
                                CoursesResponse.HistoryBean historyBean = historyBeans.get(0);
                                if (historyBean == null) {
                                    return coursesResponse;
                                }
                                List<CoursesResponse.HistoryBean.SubjectsBean> subjectsBeans = historyBean
                                        .getSubjects();
                                // Unlike the unbought branch, this one needs at least one subject,
                                // because it reads index 0 directly.
                                if (subjectsBeans == null || subjectsBeans.size() == 0) {
                                    return coursesResponse;
                                }
                                CoursesResponse.HistoryBean.SubjectsBean subjectsBean = subjectsBeans
                                        .get(0);

                                // Only this one subject gains the flag. Its siblings and other
                                // groups keep whatever the server sent.
                                subjectsBean.setLastSubject(true);
                            }
                        }
                        // Covers the null response, the paths where isBuy is neither 0 nor 1, and
                        // the isBuy 1 path after a subject has been marked.
                        return coursesResponse;
                    }
                });
    }

    /**
     * Paged query. currentPage and pageSize are passed straight to the request without any range
     * check here.
     */
    public Observable<BaseListResponse<SignLogBean>> getSignlogs(Integer searchType,
                                                                 Long courseId, Long subjectId, int currentPage, int pageSize) {
        SignLogsReq signLogsReq = new SignLogsReq();
        // Any exception from these setters is printed and swallowed. The request is still sent,
        // with only the fields set before the failure.
        try {
            signLogsReq.setCourseId(courseId);
            signLogsReq.setSearchType(searchType);
            signLogsReq.setPageNumber(currentPage);
            signLogsReq.setPageSize(pageSize);
            signLogsReq.setSubjectId(subjectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ServiceFactory.getServiceFactory().getLearnService()
                .signlogs(signLogsReq).compose(RxHelper.handleResult());
    }

    /**
     * 获取课程详情
     */
    public Observable<CourseDetailResponse> courseDetail(CourseDetailReq req) {
        return ServiceFactory.getServiceFactory().getLearnService()
                .courseDetail(req).compose(RxHelper.handleResult());
    }

    /**
     * 获取学科详情
     */
    public Observable<SubjectPreviewResponse> subjectPreview(SubjectPreviewReq req) {
        return ServiceFactory.getServiceFactory().getLearnService()
                .subjectPreview(req).compose(RxHelper.handleResult());
    }

    /**
     * 学科课程权限验证，申请播放资源授权
     */
    public Observable<Integer> authorityAudition(long subjectId,
                                                 long courseId) {
        // The stream emits the Integer payload that the transformer extracts. Its meaning is
        // defined by the server.
        AuthorityAuditionReq req = new AuthorityAuditionReq();
        req.setCourseId(courseId);
        req.setSubjectId(subjectId);

        return ServiceFactory.getServiceFactory().getLearnService()
                .authorityAudition(req).compose(RxHelper.handleResult());
    }

    /**
     * 播放测评课程 获取课程地址
     */
    public Observable<EvaluationPlayBean> evaluationplay(long courseId) {
        EvaluationPlayReq req = new EvaluationPlayReq();
        // The request field is a String, so the numeric id is sent in decimal text, for example 42
        // becomes "42".
        req.setCourseId(String.valueOf(courseId));

        return ServiceFactory.getServiceFactory().getLearnService()
                .evaluationplay(req).compose(RxHelper.handleResult());
    }

    /**
     * Learn获取试听获取课程信息 获取播放鉴权（封装VID）
     *
     * @param courseId 课程id
     * @param sourceId 资源id
     */
    public Observable<LearnCoursePlayAuthority> getSourcePlayAuth(
            String courseId, String sourceId) {
        // Both ids go into the request exactly as given, as strings. A second getSourcePlayAuth
        // overload below instead takes a prepared request and uses the knowledge service.
        GetCoursePlayAuthReq req = new GetCoursePlayAuthReq(courseId, sourceId);
        return ServiceFactory.getServiceFactory().getLearnService()
                .getSourcePlayAuth(req).compose(RxHelper.handleResult());
    }

    /**
     * 学习签到
     */
    public Observable<LearnSignResponse> learnSign(SignCreateReq body) {

        // The caller builds the whole sign-in body. This method only sends it and applies the
        // result transformer.
        return ServiceFactory.getServiceFactory().getLearnService()
                .learnSign(body).compose(RxHelper.handleResult());
    }

    /**
     * 签到月历
     */
    public Observable<List<SignCalendarBean>> signCalendar(int year,
                                                           int moth) {
        // The moth argument is the month passed into SignCalendarReq alongside the year.
        return ServiceFactory.getServiceFactory().getLearnService()
                .signCalendar(new SignCalendarReq(year, moth))
                .compose(RxHelper.handleResult());
    }

    /**
     * 任务月历
     */
    public Observable<List<MissionCalendarBean>> missionCalendar(int year, int moth,
                                                                 int type) {
        // Same request type as missionCalendarNew, but this version sets only the type and no
        // subscription id.
        MissionCalendarReq req = new MissionCalendarReq(year, moth);
        req.setType(type);
        return ServiceFactory.getServiceFactory().getLearnService()
                .missionCalendar(req).compose(RxHelper.handleResult());
    }

    /**
     * 月历任务完成信息
     */
    public Observable<MissionCompleteInfoBean> getMissionCompleteInfo() {
        return ServiceFactory.getServiceFactory().getLearnService()
                .getMissionCompleteInfo(new VoidReq()).compose(RxHelper.handleResult());
    }

    /**
     * 产生邀请码
     */
    public Observable<String> accountInvite() {
        VoidReq request = new VoidReq();
        return ServiceFactory.getServiceFactory().getLearnService()
                .accountInvite(request).compose(RxHelper.handleResult());
    }

    /**
     * 学习家庭列表
     */
    public Observable<List<LearnAccountInfo>> accountFamily() {
        VoidReq request = new VoidReq();
        return ServiceFactory.getServiceFactory().getLearnService()
                .accountFamily(request).compose(RxHelper.handleResult());
    }

    /**
     * 返300
     */
    public Observable<LearnActivity300BackInfo> get300BackInfo() {
        Activity300BackReq req = new Activity300BackReq();
        // The activity type is fixed at 2 for this query. Callers cannot choose another.
        req.setActivityType(2);
        return ServiceFactory.getServiceFactory().getLearnService()
                .get300BackInfo(req).compose(RxHelper.handleResult());
    }

    /**
     * APP年卡商品列表
     */

    public Observable<List<LearnCardInfo>> queryCards() {
        VoidReq request = new VoidReq();
        return ServiceFactory.getServiceFactory().getLearnService()
                .queryCards(request).compose(RxHelper.handleResult());
    }


    /**
     * 创建年卡订单并绑定宝宝
     */

    public Observable<GoodBean> buyLearnCard(BuyYearCardBabyInfoReq body) {
        // The caller's request body is sent as is. The emitted GoodBean is the payload produced by
        // the transformer.
        return ServiceFactory.getServiceFactory().getLearnService()
                .buyLearnCard(body).compose(RxHelper.handleResult());
    }

    /**
     * 查询拉新活动补贴商品的有无
     */

    public Observable<GoodBean> addToPay() {
        VoidReq request = new VoidReq();
        return ServiceFactory.getServiceFactory().getLearnService()
                .addToPay(request).compose(RxHelper.handleResult());
    }

    /**
     * 查询订单列表
     */
    public Observable<BaseListResponse<LearnTradeBean>> getLearnTrades(LearnTradeReq req) {
        return ServiceFactory.getServiceFactory().getLearnService()
                .getLearnTrades(req).compose(RxHelper.handleResult());
    }

    public Observable<String> getSharePicture() {
        GetSharePictureReq req = new GetSharePictureReq();
        // The picture is looked up by the fixed key "share_img". The stream emits the String
        // payload.
        req.setKey("share_img");
        return ServiceFactory.getServiceFactory().getLearnService()
                .getSharePicture(req).compose(RxHelper.handleResult());
    }

    /**
     * 学习分享信息
     */
    public Observable<LearnShareInfo> getShareInfo() {
        return ServiceFactory.getServiceFactory().getLearnService()
                .getShareInfo(new VoidReq()).compose(RxHelper.handleResult());
    }

    /**
     * 分享成功回执
     */
    public Observable<LearnShareSuccessResponse> ackShareSuccess(int level, long subjectId) {

        // Level and subject id are wrapped in a new LearnShareSuccessReq, in that order.
        return ServiceFactory.getServiceFactory().getLearnService()
                .ackShareSuccess(new LearnShareSuccessReq(level, subjectId))
                .compose(RxHelper.handleResult());
    }

    //消除小红点
    public Observable<VoidResponse> resetRedminePoint(String redPointKey) {

        // The key chosen by the caller names which marker the server should reset.
        ResetPointReq req = new ResetPointReq(redPointKey);

        return ServiceFactory.getServiceFactory().getLearnService()
                .resetRedminePoint(req).compose(RxHelper.handleResult());
    }

    /**
     * Static, like getUserJoinActivity and pageQueryMusic. It needs no instance because the class
     * holds no per-call state.
     */
    public static Observable<GetPlaceHolderRes> getHomePagePlaceHolder(int type) {
        GetPlaceHolderReq getPlaceHolderReq = new GetPlaceHolderReq();
        getPlaceHolderReq.setType(type);
        return ServiceFactory.getServiceFactory().getLearnService()
                .getPlaceHolder(getPlaceHolderReq)
                .compose(RxHelper.handleResult());

    }

    //判断到手弹窗是否出现
    public Observable<GetBoxTradeNotifyRes> getBoxTradeNotify() {
        return ServiceFactory.getServiceFactory().getLearnService()
                .getBoxTradeNotify(new VoidReq())
                .compose(RxHelper.handleResult());
    }


    public Observable<KnowledgeCouponsResponse> getCoupons(long courseId, long userId) {
        // The constructor takes userId first and courseId second, the reverse of this method's
        // parameter order.
        KnowledgeCouponReq akReq = new KnowledgeCouponReq(
                userId,
                courseId);

        return ServiceFactory.getServiceFactory().getLearnService()
                .queryCardCoupons(akReq).compose(RxHelper.handleResult());
    }

    public Observable<ArrayList<GetEvaluationSubject>> getEvaluationCourseList(long babyId) {
        // Zero and negative ids fail at once with a ServerException, and no request is sent. For
        // example, babyId 0 errors and babyId 5 goes to the server.
        if (babyId <= 0) {
            return Observable.error(new ServerException("宝宝id不合法"));
        }
        return ServiceFactory.getServiceFactory().getLearnService()
                .getEvaluationCourseList(new GetEvaluationCourseListReq(babyId))
                .compose(RxHelper.handleResult());
    }

    public Observable<ArrayList<AskListBean>> getGamCourseList(String courseSymbol) {
        // This one calls the knowledge service, not the learn service, even though it lives beside
        // the learn calls.
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .queryGamCourseList(new EarlyCourseSymbolReq(courseSymbol))
                .compose(RxHelper.handleResult());
    }

    /**
     * 切换是否开启补签显示
     */
    public Observable<BaseResponse<Boolean>> toggleRewardActivity(int type) {
        // The activity type selects which activity to toggle. The caller supplies the code.
        TogglePromotionReq req = new TogglePromotionReq();
        req.setActivityType(type);
        // notHandleResult keeps the full BaseResponse<Boolean>, so the caller reads the code and
        // flag itself. signCompensate and takeCashBackGift do the same.
        return ServiceFactory.getServiceFactory().getLearnService().toggle(req)
                .compose(RxHelper.notHandleResult());
    }

    public Observable<BaseResponse<Boolean>> signCompensate(String date) {
        SignCompensateReq req = new SignCompensateReq();
        // The date string is passed through unparsed. Its format is whatever the server expects.
        req.setDate(date);
        return ServiceFactory.getServiceFactory().getLearnService().signCompensate(req)
                .compose(RxHelper.notHandleResult());
    }

    /**
     * Each argument maps to one request field. The stream emits the day list taken from the
     * response payload.
     */
    public Observable<List<SignCalendarResponse.SignDayBean>> calendar(int year, int month, int type) {
        CalendarReq req = new CalendarReq();
        req.setYear(year);
        req.setMonth(month);
        req.setType(type);
        return ServiceFactory.getServiceFactory().getLearnService().calendar(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * 活动获奖轮播
     *
     * @param type //1签到活动2返现活动
     */
    public Observable<PromotionStatisticsResponse> getRewardFlipperData(int type) {
        // type selects the activity, as the parameter note describes. The value is forwarded
        // without validation.
        PromotionStatisticsReq req = new PromotionStatisticsReq();
        req.setActivityType(type);

        return ServiceFactory.getServiceFactory().getLearnService().getPromotionStatics(req)
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取签到活动信息
     */
    public Observable<PromotionInfoResponse> getRewardActivityInfo(int type) {

        PromotionInfoReq req = new PromotionInfoReq();
        req.setActivityType(type);

        return ServiceFactory.getServiceFactory().getLearnService().getPromotionInfo(req)
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取用户参加的活动信息
     */
    public Observable<UserActivityStateResponse> getUserRewardActivityInfo(int type) {

        LearnSignUserListReq req = new LearnSignUserListReq();
        req.setActivityType(type);

        // Calls the service's getUserActivityOld endpoint, which is separate from the
        // getUserActivity endpoint used by the method of that name below.
        return ServiceFactory.getServiceFactory().getLearnService().getUserActivityOld(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * Static, so it can be called without newInstance. Only the user id is sent.
     */
    public static Observable<CurrentPromotionResponse> getUserJoinActivity(long userId) {

        CurrentActivityReq req = new CurrentActivityReq();
        req.setUserId(userId);

        return ServiceFactory.getServiceFactory().getLearnService().getCurrentActivity(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * 点赞列表
     *
     * @param type     点赞列表:1
     *                 评论列表:2
     * @param courseId 课程id,type为评论列表时传值
     */
    public Observable<List<BarrageListItemBean>> getBarrageList(int type,
                                                                long courseId) {

        // Both values go into the request whatever the type. The javadoc says courseId is
        // meaningful only for the comment-list type.
        BarrageListReq req = new BarrageListReq(type, courseId);

        return ServiceFactory.getServiceFactory().getKnowledgeService().barrageList(req)
                .compose(RxHelper.handleResult());
    }


    /**
     * 是否可以签到
     */
    public Observable<SignCheckResponse> signCheck() {
        // A parameterless check; the decision comes back in the SignCheckResponse payload.
        return ServiceFactory.getServiceFactory().getLearnService().signCheck(new VoidReq())
                .compose(RxHelper.handleResult());

    }

    /**
     * 领取返现礼品
     */
    public Observable<BaseResponse<Boolean>> takeCashBackGift() {
        // Keeps the full response, so the caller can tell a false result from a failed call by
        // inspecting the code.
        return ServiceFactory.getServiceFactory().getLearnService().takeCashBackGift(new VoidReq())
                .compose(RxHelper.notHandleResult());
    }


    /**
     * 新的活动列表接口
     */
    public Observable<UserActivityListRes> activityList(long userId) {
        // No result transformer is applied. The raw UserActivityListRes is emitted, with the
        // request subscribed on a new thread and delivered on the Android main thread.
        return ServiceFactory.getServiceFactory().getLearnService().activityList(new ActivityListReq(userId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取用户开启活动的详情
     */
    public Observable<ActivityDetailRes> userActivityDetail(long activityId) {

        // The activity id alone selects the detail. getUserActivity below also sends a user id.
        return ServiceFactory.getServiceFactory().getLearnService().userOpenActivity(new UserOpenActivityReq(activityId))
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取用户活动相关信息
     */
    public Observable<ActivityDetailRes> getUserActivity(long activityId, long userId) {

        return ServiceFactory.getServiceFactory().getLearnService().getUserActivity(new UserActivityReq(activityId, userId))
                .compose(RxHelper.handleResult());
    }


    /**
     * 新的任务月历
     *
     * @param type             模块类型：1完成任务日历，2热度日历，3直播日历，4补卡日历
     * @param earlySubscribeId 产品id
     */

    public Observable<List<MissionCalendarBean>> missionCalendarNew(int year, int month, int type, long earlySubscribeId) {
        // Like missionCalendar, but it also sends the product id as subscriptionId, so the
        // calendar is scoped to one subscription.
        MissionCalendarReq body = new MissionCalendarReq(year, month);
        body.setType(type);
        body.setSubscriptionId(earlySubscribeId);
        return ServiceFactory.getServiceFactory().getLearnService()
                .missionCalendarNew(body).compose(RxHelper.handleResult());
    }

    /**
     * 查询可补卡日期列表
     *
     * @param currentPage 当前页码，传-1则不设置
     * @param type        1正常补卡卡2周末补卡卡
     */
    public Observable<PageQueryCompensateCardRes> pageQueryCompensateCard(int type, int currentPage) {
        PageQueryCompensateCardReq req = new PageQueryCompensateCardReq(type);
        // -1 is a sentinel that leaves the page unset on the request. Any other value, including
        // 0, is sent. For example, 3 requests page 3.
        if (currentPage != -1) {
            req.setCurrentPage(currentPage);
        }

        return ServiceFactory.getServiceFactory().getLearnService().pageQueryCompensateCard(req)
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取连续签到活动页信息
     */

    public Observable<SignActivitySuccessInfoRes> signActivitySuccessInfo(@Body SignActivitySuccessInfoReq req) {

        // The caller's request is forwarded unchanged and the payload is extracted by the
        // transformer.
        return ServiceFactory.getServiceFactory().getLearnService().signActivitySuccessInfo(req)
                .compose(RxHelper.handleResult());
    }

    // 连续签到操作更新
    public Observable<UpdateSignActivitySuccessInfoRes> updateSignActivitySuccessInfo(@Body UpdateSignActivitySuccessInfoReq reqenty) {

        // Returns the raw response type, without the result transformer. Work runs on a new thread
        // and results arrive on the main thread, so the caller must inspect success itself.
        return ServiceFactory.getServiceFactory().getLearnService().updateSignActivitySuccessInfo(reqenty)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 领取签到奖励
     */

    public Observable<VoidResponse> receiveSignReward(long activityId, long eventId) {

        // Both ids go into ReceiveSignRewardReq in the order activity then event. The response
        // stays raw and uses the same new-thread and main-thread scheduling.
        return ServiceFactory.getServiceFactory().getLearnService().receiveSignReward(new ReceiveSignRewardReq(activityId, eventId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's join request is sent unchanged. Threading is the same as the other raw-response
     * calls, and no result transformer is applied.
     */
    public Observable<VoidResponse> joinActivity(JoinSignActivityReq joinSignActivityReq) {

        return ServiceFactory.getServiceFactory().getLearnService().joinSignActivity(joinSignActivityReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 本周末任务补完成任务
     */
    public Observable<SuccessVoidResponse> compensateSign(String datetime, long courseId) {
        SignCompensateReq signCompensateReq = new SignCompensateReq();
        signCompensateReq.setDate(datetime);
        // The courseId parameter is stored as the request's subscriptionId, so callers must pass
        // the subscription or product id here.
        signCompensateReq.setSubscriptionId(courseId);

        return ServiceFactory.getServiceFactory().getLearnService().compensateSign(signCompensateReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 连续打卡退出活动
     *
     * @param evenId         活动表
     * @param subscriptionId 产品id
     */
    public Observable<SuccessVoidResponse> dropSignActivity(long evenId, long subscriptionId) {
        // Event id and subscription id are passed to the constructor in that order. The
        // SuccessVoidResponse is emitted raw.
        DropSignActivityReq dropSignActivityReq = new DropSignActivityReq(evenId, subscriptionId);

        return ServiceFactory.getServiceFactory().getLearnService().dropSignActivity(dropSignActivityReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * VIP课程列表
     */
    public Observable<LearnGamListRes> gamList() {
        LearnGamListReq req = new LearnGamListReq();
        // The course symbol is fixed to "early_gam", so this always lists that one course group.
        req.setCourseSymbol("early_gam");
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .gamList(req).compose(RxHelper.handleResult());
    }


    /**
     * 用户是否已购买课程
     */
    public Observable<Boolean> userIsBuy(long userId) {
        // userIsBuy, isPresale, getEarlyPreSaleConfig and listenIndex all send the same
        // single-field CommonUserIdReq. They differ only in the endpoint.
        CommonUserIdReq req = new CommonUserIdReq();
        req.setUserId(userId);
        return ServiceFactory.getServiceFactory().getLearnService()
                .userIsBuy(req).compose(RxHelper.handleResult());
    }

    /**
     * 是否参与了尝鲜卷活动
     */
    public Observable<Boolean> isPresale(long userId) {
        CommonUserIdReq req = new CommonUserIdReq();
        req.setUserId(userId);
        return ServiceFactory.getServiceFactory().getLearnService()
                .userIsPresale(req).compose(RxHelper.handleResult());
    }

    /**
     * 获取早教预售配置
     */
    public Observable<EarlyPreSaleConfigRes> getEarlyPreSaleConfig(long userId) {
        CommonUserIdReq req = new CommonUserIdReq();
        req.setUserId(userId);
        return ServiceFactory.getServiceFactory().getLearnService()
                .getEarlyPreSaleConfig(req).compose(RxHelper.handleResult());
    }

    /**
     * The ListenIndexRes payload is extracted by the transformer.
     */
    public Observable<ListenIndexRes> listenIndex(long userId) {
        CommonUserIdReq req = new CommonUserIdReq();
        req.setUserId(userId);
        return ServiceFactory.getServiceFactory().getLearnService()
                .listenIndex(req).compose(RxHelper.handleResult());
    }

    //添加生日
    public Observable<VoidResponse> editListenBirthday(long userId, long birthday) {
        // The birthday is a long passed straight into the request. Its unit is not converted here.
        EditListenBirthdayReq req = new EditListenBirthdayReq(userId, birthday);

        return ServiceFactory.getServiceFactory().getLearnService()
                .editListenBirthday(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<TrialCourseDetailRes> trialCourseDetail(long userId, long subjectId) {
        // The user and subject ids go in that order. trialVideo below builds its request the same
        // way for the video endpoint.
        TrialCourseDetailReq req = new TrialCourseDetailReq(userId, subjectId);
        return ServiceFactory.getServiceFactory().getLearnService()
                .trialCourseDetail(req).compose(RxHelper.handleResult());
    }

    public Observable<TrialCourseVideoRes> trialVideo(long userId, long subjectId) {
        TrialCourseVideoReq req = new TrialCourseVideoReq(userId, subjectId);
        return ServiceFactory.getServiceFactory().getLearnService()
                .trialCourseVideo(req).compose(RxHelper.handleResult());
    }

    /**
     * A parameterless knowledge-service call; the payload is extracted by the transformer.
     */
    public Observable<EarlyFirstLessonRes> earlyFirstLesson() {
        VoidReq req = new VoidReq();
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .earlyFirstLesson(req).compose(RxHelper.handleResult());
    }

    public Observable<Boolean> learnFirstLesson(LearnCourseReq req) {
        // The caller builds the request. This uses the same LearnCourseReq type as learnCourse but
        // a different endpoint.
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .learnFirstLesson(req).compose(RxHelper.handleResult());
    }

    /**
     * Returns the raw VoidResponse with new-thread subscription and main-thread delivery. It does
     * not use the result transformer.
     */
    public Observable<VoidResponse> obatinFirstLessonCert() {
        VoidReq req = new VoidReq();
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .getFirstLessonCert(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseListIndexRes> courseListIndex(boolean isVIP, long userId) {
        // The boolean becomes the integer flag the request expects: true sends 1 and false sends
        // 0.
        CourseListIndexReq req = new CourseListIndexReq(isVIP ? 1 : 0, userId);
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .courseListIndex(req)
                .compose(RxHelper.handleResult());
    }

    public Observable<Boolean> learnCourse(LearnCourseReq req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .earlyLearnCourse(req).
                        compose(RxHelper.handleResult());
    }

    public Observable<Boolean> likeCourse(LikeCourseReq req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .likeCourse(req).
                        compose(RxHelper.handleResult());
    }

    public static Observable<List<LearnMusicBean>> pageQueryMusic(String keyword, int currentPage, int pageSize) {
        // The constructor order is pageSize, currentPage, keyword, which differs from this
        // method's parameter order.
        PageQueryMusicReq req = new PageQueryMusicReq(pageSize, currentPage, keyword);
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .pageQueryMusic(req).compose(RxHelper.handleResult());
    }


    /**
     * Overload of the learn-service getSourcePlayAuth. It takes a prepared request and calls the
     * knowledge service's education play-auth endpoint.
     */
    public Observable<CommonGetPlayAuthRes> getSourcePlayAuth(CommonGetPlayAuthReq commonGetPlayAuthReq) {
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .getEducationSourcePlayAuth(commonGetPlayAuthReq)
                .compose(RxHelper.handleResult());
    }

    public Observable<IntroductionSettingRes> getIntroductionSetting() {
        VoidReq req = new VoidReq();
        // No transformer or scheduler is applied. The caller gets the service stream as is and
        // must handle threads and response codes itself.
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .getIntroductionSetting(req);
    }

    public Observable<Boolean> updateIntroductionSetting(UpdateIntroductionSettingReq req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .updateIntroductionSetting(req).compose(RxHelper.handleResult());
    }

    public Observable<BabyCareCourseDetailRes> babyCareCourseDetail(long userId, long courseId) {
        BabyCareCourseDetailReq req = new BabyCareCourseDetailReq(userId, courseId);
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .babyCareCourseDetail(req).compose(RxHelper.handleResult());
    }

    public Observable<VoidResponse> likeEarlyBabyCareCourse(long userId, long courseId, int nowLike) {
        // nowLike is forwarded as the third constructor argument. Its values are defined by the
        // server.
        LikeEarlyBabyCareCourseReq req = new LikeEarlyBabyCareCourseReq(userId, courseId, nowLike);
        // Uses RxHelper.io2MainThread() rather than handleResult. The element stays the service's
        // VoidResponse, so the caller checks the result.
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .likeEarlyBabyCareCourse(req).compose(RxHelper.io2MainThread());
    }

    public Observable<VoidResponse> learnEarlyBabyCareCourse(long userId, long courseId) {
        LearnEarlyBabyCareCourseReq req = new LearnEarlyBabyCareCourseReq(userId, courseId);
        // Same raw-response pattern as the other void calls: subscribed on a new thread, observed
        // on the main thread, with no result transformer.
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .learnEarlyBabyCareCourse(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
