/*
 * Declares the account endpoints as Retrofit POST methods, each sending its request object as the
 * body. Many operations come in pairs on one path: a Call version for execute or enqueue, and an
 * _Ob version returning an RxJava Observable. Paths without a leading slash resolve under the base
 * URL's path, while paths with one resolve from the host root.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.AccountVo;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.config.AppConfigResponse;
import com.dorrotor.base_lib.net.req.BindDeviceInfoReq;
import com.dorrotor.base_lib.net.req.BindPhoneReq;
import com.dorrotor.base_lib.net.req.BindWxReq;
import com.dorrotor.base_lib.net.req.GetWxLiteQrcodeUrlReq;
import com.dorrotor.base_lib.net.req.LoginReqParams;
import com.dorrotor.base_lib.net.req.LogoutReq;
import com.dorrotor.base_lib.net.req.MatchOperationReq;
import com.dorrotor.base_lib.net.req.QueryUserInfoReq;
import com.dorrotor.base_lib.net.req.RefreshTokenParams;
import com.dorrotor.base_lib.net.req.SmsCodeParams;
import com.dorrotor.base_lib.net.req.SwitchAccountReq;
import com.dorrotor.base_lib.net.req.ThirdPartyLoginReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.req.config.AppConfigReq;
import com.dorrotor.base_lib.net.res.AppNewUserBean;
import com.dorrotor.base_lib.net.res.BindResultRes;
import com.dorrotor.base_lib.net.res.QueryConfigRes;
import com.dorrotor.base_lib.net.res.QueryUserInfoRes;
import com.dorrotor.base_lib.net.res.VoidResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountService {
    /**
     * 获取当前用户微信小程序二维码链接
     */
    @POST("account/wechat/getWxLiteQrcodeUrl")
    Observable<BaseResponse<String>> getWxLiteQrcodeUrl(@Body GetWxLiteQrcodeUrlReq aReq);

    /**
     * 发送验证码
     */
    @POST("account/smsCode")
    Call<VoidResponse> smsCode(@Body SmsCodeParams req);

    /**
     * Rx twin of smsCode on the same path, with the same body and response type.
     */
    @POST("account/smsCode")
    Observable<VoidResponse> smsCode_Ob(@Body SmsCodeParams req);

    /**
     * 刷新token
     */
    @POST("account/refreshToken")
    Call<BaseResponse<AccountVo>> refreshToken(@Body RefreshTokenParams req);

    /**
     * Rx twin of refreshToken. Like login, it yields an AccountVo in the response.
     */
    @POST("account/refreshToken")
    Observable<BaseResponse<AccountVo>> refreshToken_Ob(@Body RefreshTokenParams req);

    /**
     * 登出
     */
    @POST("account/logout")
    Call<VoidResponse> logout(@Body LogoutReq req);

    /**
     * Rx twin of logout, with the same body and a VoidResponse result.
     */
    @POST("account/logout")
    Observable<VoidResponse> logout_Ob(@Body LogoutReq req);

    /**
     * 登录
     */
    @POST("account/login")
    Call<BaseResponse<AccountVo>> login(@Body LoginReqParams req);

    /**
     * 登录
     */
    @POST("account/login")
    Observable<BaseResponse<AccountVo>> login_Ob(@Body LoginReqParams req);

    /**
     * Same path, body and response type as login_Ob; it differs only in name.
     */
    @POST("account/login")
    Observable<BaseResponse<AccountVo>> onelogin(@Body LoginReqParams loginReqParams);

    /**
     * 第三方登录
     */
    @POST("account/thirdPartyLogin")
    Call<BaseResponse<AccountVo>> thirdPartyLogin(@Body ThirdPartyLoginReq req);

    /**
     * Rx twin of thirdPartyLogin, also yielding an AccountVo.
     */
    @POST("account/thirdPartyLogin")
    Observable<BaseResponse<AccountVo>> thirdPartyLogin_Ob(@Body ThirdPartyLoginReq req);

    /**
     * 查询App配置
     */
    @POST("/config/app/check")
    Observable<BaseResponse<AppConfigResponse>> obtainAppConfig(@Body AppConfigReq appConfigReq);


    /**
     * 获取当前用户信息
     */
    @POST("account/userInfo")
    Observable<BaseResponse<QueryUserInfoRes>> queryUserInfo(@Body QueryUserInfoReq aReq);

    /**
     * The leading slash makes this resolve from the host root, not under the base path.
     */
    @POST("/deviceInfo/bind")
    Observable<VoidResponse> bindDeviceInfo(@Body BindDeviceInfoReq req);

    //绑定微信号到手机号
    @POST("account/accountBind/bindWx")
    Observable<BaseResponse<BindResultRes>> bindWx(@Body BindWxReq req);

    //绑定手机号到微信号
    @POST("account/accountBind/bindPhone")
    Observable<BaseResponse<BindResultRes>> bindPhone(@Body BindPhoneReq req);

    /**
     * Sends a VoidReq body and returns QueryConfigRes.
     */
    @POST("account/accountBind/queryConfig")
    Observable<BaseResponse<QueryConfigRes>> queryConfig(@Body VoidReq req);

    /**
     * Returns an AccountVo, the same type login yields.
     */
    @POST("account/accountBind/switchAccount")
    Observable<BaseResponse<AccountVo>> switchAccount(@Body SwitchAccountReq req);

    /**
     * Returns a Boolean result for the posted MatchOperationReq.
     */
    @POST("account/operation/match")
    Observable<BaseResponse<Boolean>> matchOperation(@Body MatchOperationReq req);

    /**
     * Sends a VoidReq body and returns an AppNewUserBean.
     */
    @POST("account/noPay/check")
    Observable<BaseResponse<AppNewUserBean>> accountstatusCheck(@Body VoidReq req);
}
