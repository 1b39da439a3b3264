package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.ChangePhoneNumberReq;
import com.dorrotor.base_lib.net.req.DeleteBindRelateReq;
import com.dorrotor.base_lib.net.req.QueryBindReq;
import com.dorrotor.base_lib.net.req.SaveOrUpdateConfigReq;
import com.dorrotor.base_lib.net.res.QueryBindRes;
import com.dorrotor.base_lib.net.res.SaveOrUpdateConfigRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Account binding (phone and WeChat), on the bind-account host. The bind and switch calls
 * themselves are in AccountService under the same account/accountBind/ prefix.
 */
public interface AccountBindService {

    /**
     * 保存或更新设备配置
     */
    @POST("account/accountBind/saveOrUpdateConfig")
    Observable<BaseResponse<SaveOrUpdateConfigRes>> saveOrUpdateConfig(@Body SaveOrUpdateConfigReq req);

    /**
     * 查询绑定关系
     */
    @POST("account/accountBind/queryBind")
    Observable<BaseResponse<QueryBindRes>> queryBind(@Body QueryBindReq req);

    /**
     * 更换手机号
     */
    @POST("account/accountBind/changePhoneNumber")
    Observable<BaseResponse<Boolean>> changePhoneNumber(@Body ChangePhoneNumberReq req);

    /**
     * 解除绑定关系
     */
    @POST("account/accountBind/deleteBindRelate")
    Observable<BaseResponse<Boolean>> deleteBindRelate(@Body DeleteBindRelateReq req);
}
