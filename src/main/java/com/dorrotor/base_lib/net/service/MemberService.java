/*
 * Declares the Retrofit endpoints for member cards, member rights, personal member info, card
 * renewal and rebate accounts. Each method posts a request body and returns an Observable of a
 * BaseResponse that runs only when subscribed.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.member.MemberCardInfo;
import com.dorrotor.base_lib.net.member.MemberRights;
import com.dorrotor.base_lib.net.member.MemberRightsQueryReq;
import com.dorrotor.base_lib.net.member.MemberTrade;
import com.dorrotor.base_lib.net.member.PersonalMemberBean;
import com.dorrotor.base_lib.net.member.RebateAccountBean;
import com.dorrotor.base_lib.net.member.RebateAccountReq;
import com.dorrotor.base_lib.net.req.MemberTradeReq;
import com.dorrotor.base_lib.net.req.QueryChargeListReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.QueryChargeListRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MemberService {

    /**
     * 获取会员卡类型
     */
    @POST("member/cardInfo/get")
    Observable<BaseResponse<MemberCardInfo>> getMemberCardInfo(@Body VoidReq voidReq);

    /**
     * 获取用户身份
     */
    @POST("member/rights/query")
    Observable<BaseResponse<MemberRights>> getMemberRights(@Body MemberRightsQueryReq memberRightsQueryReq);

    /**
     * 查询用户会员信息
     */
    @POST("/member/personal/get")
    Observable<BaseResponse<PersonalMemberBean>> getPersonalMemberInfo(@Body VoidReq voidReq);

    /**
     * 会员续费
     */
    @POST("member/card/buy")
    Observable<BaseResponse<MemberTrade>> queryMemberReNewTradeId(@Body MemberTradeReq memberTradeReq);

    /**
     * Uses a relative path under the rebate segment, which is appended to the base URL's path.
     */
    @POST("rebate/account/info")
    Observable<BaseResponse<RebateAccountBean>> querRebateyAccountInfo(@Body RebateAccountReq req);

    /**
     * Shares the rebate path prefix with the account info call but takes its own paging request
     * and returns a QueryChargeListRes.
     */
    @POST("rebate/account/list")
    Observable<BaseResponse<QueryChargeListRes>> queryChargeList(@Body QueryChargeListReq req);
}
