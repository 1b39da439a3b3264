/*
 * Declares the Retrofit endpoints for user data: fetching and editing a profile, follow and daily
 * recommendations, the muted-status check, recommended accounts, and the series-course teacher
 * replies with their read marking. Every method is a POST that sends its request object as the
 * body and gets the payload wrapped in BaseResponse. Some paths are declared twice, once as a
 * Retrofit Call and once as an RxJava type, so callers can use either style. The
 * recommended-accounts path has no leading slash, so Retrofit resolves it relative to the base
 * URL's path rather than from the host root.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.bean.UserItemBean;
import com.dorrotor.base_lib.bean.WorthyUserBean;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.EditUserInfoReqParams;
import com.dorrotor.base_lib.net.req.PagingReq;
import com.dorrotor.base_lib.net.req.RecommendFollowReq;
import com.dorrotor.base_lib.net.req.RecommendTodayReq;
import com.dorrotor.base_lib.net.req.UserInfoReq;
import com.dorrotor.base_lib.net.req.UserIsForbiddenReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseReadTeacherReplyReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseTeacherReplyReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.level2.SeriesCourseTeacherReplyDataBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserService {
    //获取用户信息
    @POST("/content/user/info")
    Call<BaseResponse<UserInfo>> userInfo(@Body UserInfoReq userInfoReq);

    /**
     * Same path as userInfo, returned as an Observable; this return type only works when the
     * Retrofit instance that builds this interface has an RxJava 2 call adapter factory.
     */
    @POST("/content/user/info")
    Observable<BaseResponse<UserInfo>> userInfo_Ob(@Body UserInfoReq userInfoReq);


    //编辑用户信息
    @POST("/content/user/update")
    Call<BaseResponse<Boolean>> editUserInfo(@Body EditUserInfoReqParams params);

    /**
     * Flowable variant of editUserInfo on the same update path; like the other Rx variants, no
     * request is sent until it is subscribed to.
     */
    @POST("/content/user/update")
    Flowable<BaseResponse<Boolean>> editUserInfo_Ob(@Body EditUserInfoReqParams params);


    //推荐关注
    @POST("/content/user/recommend/follow")
    Observable<BaseResponse<ArrayList<WorthyUserBean>>> recommendFollow_Ob(@Body RecommendFollowReq recommendFollowReq);

    //获取今日推荐用户
    @POST("/content/user/recommend/today")
    Call<BaseResponse<ArrayList<UserItemBean>>> getFindStarofDayInfo(@Body RecommendTodayReq recommendTodayReq);


    //获取被禁言信息
    @POST("/content/user/isforbidden")
    Call<BaseResponse<Boolean>> userIsForbidden(@Body UserIsForbiddenReq userIsForbiddenReq);

    //推荐号主
    @POST("content/user/recommend/worthy")
    Call<BaseResponse<ArrayList<WorthyUserBean>>> recommendWorthy(@Body PagingReq pagingReq);

    /**
     * 拼答课程老师回复过的拼答题目
     *
     * @param params params
     */
    @POST("/content/message/getTeacherReply")
    Observable<BaseResponse<SeriesCourseTeacherReplyDataBean>> getSeriesCourseTeacherReply(@Body SeriesCourseTeacherReplyReq params);

    /**
     * 拼答课程老师回复的未读状态字段变为已读
     *
     * @param params params
     */
    @POST("/content/message/updateMessageRead")
    Observable<BaseResponse<String>> readSeriesCourseTeacherReply(@Body SeriesCourseReadTeacherReplyReq params);

}
