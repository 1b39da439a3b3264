/*
 * Declares Retrofit POST endpoints for resource sharing, fission red-packet creation and query,
 * coupon lookup, a popup, user detail and commission calculation. Each method sends its request
 * object as the body and returns an Observable. Most wrap the reply in BaseResponse, but
 * distShareResource and getUserDistributionDetail2 parse it straight into their own type.
 * dist/user/detail is declared twice, once for each reply shape.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.CreateFissRedPacketReq;
import com.dorrotor.base_lib.net.req.DistPopUpReq;
import com.dorrotor.base_lib.net.req.FindFissCouponReq;
import com.dorrotor.base_lib.net.req.QueryFissRedPacketReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.req.distribution.DistributionReckonReq;
import com.dorrotor.base_lib.net.req.distribution.DistributionShareReq;
import com.dorrotor.base_lib.net.res.CreateFissRedPacketRes;
import com.dorrotor.base_lib.net.res.DistPopUpRes;
import com.dorrotor.base_lib.net.res.FindFissCouponRes;
import com.dorrotor.base_lib.net.res.QueryFissRedPacketRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionReckonRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionShareRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionUserDetailRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionUserDetailResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 裂变红包服务
 */
public interface DistributionService {

    /**
     * There is no BaseResponse wrapper here: the whole JSON reply is parsed into
     * DistributionShareRes, so status or message fields are readable only if that class declares
     * them.
     */
    @POST("dist/post/resource/share")
    Observable<DistributionShareRes> distShareResource(@Body DistributionShareReq distributionShareReq);

    /**
     * create and query are independent requests and nothing here orders them. A caller that
     * queries a packet it just created must chain the query after create emits, for example with
     * flatMap.
     */
    @POST("fiss/fissComponent/detail/create")
    Observable<BaseResponse<CreateFissRedPacketRes>> createFissRedPacket(@Body CreateFissRedPacketReq createFissRedPacketReq);

    @POST("fiss/fissComponent/detail/query")
    Observable<BaseResponse<QueryFissRedPacketRes>> queryFissRedPacket(@Body QueryFissRedPacketReq queryFissRedPacketReq);

    @POST("fiss/fissComponent/coupons/find")
    Observable<BaseResponse<FindFissCouponRes>> findFissCoupon(@Body FindFissCouponReq findFissCouponReq);

    @POST("dist/fiss/distPopUp")
    Observable<BaseResponse<DistPopUpRes>> distPopUp(@Body DistPopUpReq distPopUpReq);

    /**
     * 获取用户分销信息详情
     */
    @POST("dist/user/detail")
    Observable<BaseResponse<DistributionUserDetailRes>> getUserDistributionDetail(@Body VoidReq emptyBody);
    /**
     * 获取用户分销信息详情
     */
    @POST("dist/user/detail")
    Observable<DistributionUserDetailResponse> getUserDistributionDetail2(@Body VoidReq emptyBody);

    /**
     * 计算私人定制、体验课、试听课、、专辑、测评 分销佣金
     */
    @POST("dist/commission/reckon")
    Observable<BaseResponse<DistributionReckonRes>> getDistributionReckon(@Body DistributionReckonReq distributionReckonReq);

}
