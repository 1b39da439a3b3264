/*
 * Retrofit endpoints for baby profiles: fetch one or all, add, remove, set the current one and
 * update, plus birth status and the smallest age. Most profile operations appear twice on the same
 * path, as a Call version and an Observable version, so both callback code and Rx code can use
 * them. The getBabyInfo and getSmallestAge paths have no leading slash and resolve under the base
 * URL path, while the others resolve from the host root.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.common.CommonUserIdReq;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.myBean.GetBirthStatusRes;
import com.dorrotor.base_lib.net.myBean.SmallestAgeBean;
import com.dorrotor.base_lib.net.req.AddBabyInfoReqParams;
import com.dorrotor.base_lib.net.req.GetAllBabyReqParams;
import com.dorrotor.base_lib.net.req.GetBabyInfoReq;
import com.dorrotor.base_lib.net.req.RemoveBabyInfoReqParams;
import com.dorrotor.base_lib.net.req.SetCurrentBabyReqParams;
import com.dorrotor.base_lib.net.req.UpdateBabyInfoReqParams;
import com.dorrotor.base_lib.net.req.UpdateBirthStatusReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.VoidResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BabyInfoService {

    /**
     * 获得某个宝宝的信息
     */
    @POST("content/babyinfo/getBabyInfo")
    Observable<BaseResponse<BabyInfo>> getBabyInfo_Ob(@Body GetBabyInfoReq req);

    /**
     * Call twin of getBabyInfo_Ob. It has no leading slash, so it resolves under the base path.
     */
    @POST("content/babyinfo/getBabyInfo")
    Call<BaseResponse<BabyInfo>> getBabyInfo(@Body GetBabyInfoReq req);

    /**
     * 获取所有宝宝的信息
     */
    @POST("/content/babyinfo/getAllBaby")
    Observable<BaseResponse<List<BabyInfo>>> getAllBaby_Ob(@Body GetAllBabyReqParams param);

    /**
     * Call twin of getAllBaby_Ob, returning the same list type.
     */
    @POST("/content/babyinfo/getAllBaby")
    Call<BaseResponse<List<BabyInfo>>> getAllBaby(@Body GetAllBabyReqParams param);

    /**
     * 新增宝宝
     */
    @POST("/content/babyinfo/addBabyInfo")
    Observable<BaseResponse<Long>> addBabyInfo_Ob(@Body AddBabyInfoReqParams param);

    /**
     * Both add variants return a Long payload inside BaseResponse.
     */
    @POST("/content/babyinfo/addBabyInfo")
    Call<BaseResponse<Long>> addBabyInfo(@Body AddBabyInfoReqParams param);

    /**
     * 删除宝宝信息
     */
    @POST("/content/babyinfo/removeBabyInfo")
    Call<VoidResponse> removeBabyInfo(@Body RemoveBabyInfoReqParams param);

    /**
     * The Rx variant returns BaseResponse<Boolean> while the Call variant above returns
     * VoidResponse, so the same path is parsed into different types.
     */
    @POST("/content/babyinfo/removeBabyInfo")
    Observable<BaseResponse<Boolean>> removeBabyInfo_ob(@Body RemoveBabyInfoReqParams param);

    /**
     * 设置当前宝宝
     */
    @POST("/content/babyinfo/setCurrentBaby")
    Call<BaseResponse<Boolean>> setCurrentBaby(@Body SetCurrentBabyReqParams req);

    /**
     * Rx twin of setCurrentBaby; both return BaseResponse<Boolean>.
     */
    @POST("/content/babyinfo/setCurrentBaby")
    Observable<BaseResponse<Boolean>> setCurrentBaby_Ob(@Body SetCurrentBabyReqParams req);

    /**
     * 更新宝宝信息
     */
    @POST("/content/babyinfo/updateBabyInfo")
    Call<BaseResponse<Boolean>> updateBabyInfo(@Body UpdateBabyInfoReqParams param);

    /**
     * Rx twin of updateBabyInfo; both return BaseResponse<Boolean>.
     */
    @POST("/content/babyinfo/updateBabyInfo")
    Observable<BaseResponse<Boolean>> updateBabyInfo_ob(@Body UpdateBabyInfoReqParams param);


    /**
     * 更新宝宝的出生状态
     */
    @POST("/content/user/updateBirthStatus")
    Observable<VoidResponse> updateBirthStatus(@Body UpdateBirthStatusReq req);


    /**
     * 获取出生状态
     */
    @POST("/content/user/getBirthStatus")
    Observable<BaseResponse<GetBirthStatusRes>> getBirthStatus(@Body CommonUserIdReq req);

    /**
     * 获取宝宝最小的年龄
     */
    @POST("personalCenter/getUserMinBabyMonthAge")
    Observable<BaseResponse<SmallestAgeBean>> getSmallestAge(@Body VoidReq req);
}
