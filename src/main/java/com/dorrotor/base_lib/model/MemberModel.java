/*
 * Static request builders for membership data: the personal member info and member card queries
 * send an empty VoidReq, while the charge list, rebate account and member rights queries wrap
 * their arguments or a fixed value in a request. Each goes through the member service from
 * ServiceFactory and is returned composed with RxHelper.handleResult(); nothing is kept between
 * calls.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.member.MemberCardInfo;
import com.dorrotor.base_lib.net.member.MemberRights;
import com.dorrotor.base_lib.net.member.MemberRightsQueryReq;
import com.dorrotor.base_lib.net.member.PersonalMemberBean;
import com.dorrotor.base_lib.net.member.RebateAccountBean;
import com.dorrotor.base_lib.net.member.RebateAccountReq;
import com.dorrotor.base_lib.net.req.QueryChargeListReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.QueryChargeListRes;

import io.reactivex.Observable;

public class MemberModel {

    public static Observable<PersonalMemberBean> getPersonalMemberInfo() {

        // No parameters are needed, so an empty VoidReq is sent; no user id is passed here, unlike
        // queryChargeList and querRebateyAccountInfo, which take one.
        VoidReq voidReq = new VoidReq();
        return ServiceFactory.getServiceFactory().getMemberService().getPersonalMemberInfo(voidReq)
                .compose(RxHelper.handleResult());
    }


    /**
     *
     * @param userId 用户id
     * @param category 服务方类型
     * @param currentPage 页码
     * @param pageSize 页数
     */
    public static Observable<QueryChargeListRes> queryChargeList(long userId, int category, int currentPage, int pageSize) {
        // Arguments go to the constructor in user id, category, page, size order, with no range
        // checks.
        QueryChargeListReq queryChargeListReq = new QueryChargeListReq(userId, category, currentPage, pageSize);
        return ServiceFactory.getServiceFactory().getMemberService().queryChargeList(queryChargeListReq)
                .compose(RxHelper.handleResult());
    }


    /**
     *
     * @param userId 用户id
     */
    public static Observable<RebateAccountBean> querRebateyAccountInfo(long userId) {
        RebateAccountReq rebateAccountReq = new RebateAccountReq(userId);
        return ServiceFactory.getServiceFactory().getMemberService().querRebateyAccountInfo(rebateAccountReq)
                .compose(RxHelper.handleResult());
    }

    public static Observable<MemberRights> getAllMemberRights() {
        // The request is built with the fixed value 1, so every call sends the same query.
        MemberRightsQueryReq memberRightsQueryReq = new MemberRightsQueryReq(1);
        return ServiceFactory.getServiceFactory().getMemberService().getMemberRights(memberRightsQueryReq)
                .compose(RxHelper.handleResult());
    }

    public static Observable<MemberCardInfo> getMemberCardInfo() {
        VoidReq voidReq = new VoidReq();
        return ServiceFactory.getServiceFactory().getMemberService().getMemberCardInfo(voidReq)
                .compose(RxHelper.handleResult());
    }

}
