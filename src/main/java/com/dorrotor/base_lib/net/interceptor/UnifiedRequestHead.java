/*
 * OkHttp interceptor that adds a common set of headers to every outgoing request: platform, SDK
 * level, app version, terminal, method version, IP, guest mode, app name and network type. When
 * the user is logged in it also adds the user id and access token. It adds the baby's due date or
 * birthday when that is known. After building the request, it drops the token header if the stored
 * token is empty and the user-id header if the stored id is not positive.
 */
package com.dorrotor.base_lib.net.interceptor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.DeviceUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.NetworkUtils;
import com.dorrotor.base_lib.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc        统一配置所有请求的公共请求头
 */
public class UnifiedRequestHead implements Interceptor {

    /**
     * Captured once in the constructor, so it reflects BaseApplication.appContext as it was at
     * that moment.
     */
    private Context context;

    public UnifiedRequestHead() {
        context = BaseApplication.appContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String appVersionName = DeviceUtils.getAppVersionName(context);
        String clientIp = DeviceUtils.getIPAddress(context);
        int systemVersion = Build.VERSION.SDK_INT;
        String networkType = NetworkUtils.getNetworkType();

        // addHeader appends rather than replaces, so a header of the same name already on the
        // incoming request is sent alongside these.
        Request.Builder builder = request.newBuilder()
                .addHeader("x-platform", "Android")
                //系统版本 比如：28
                .addHeader("x-system-version", systemVersion+"")
                //客户端版本 比如：1.0.0
                .addHeader("x-client-version", StringUtils.notNullToString(appVersionName))
                //移动端渠道
                .addHeader("x-client-token", AppUtils.getTerminal(context))
                //客户端接口的版本 ，比如：1.0
                .addHeader("x-method-version", "1.0")
                //客户端IP地址
                .addHeader("x-real-ip", StringUtils.notNullToString(clientIp))
                .addHeader("x-visitor-mode", GuestEngine.INSTANCE.isOpenGuest() ? "1" : "0")
                .addHeader("x-app-name", (AppUtils.isNicoboxApp(context)) ? "nicobox" : "NgmmApp");
        //网络类型
        if (!TextUtils.isEmpty(networkType)) {
            builder.addHeader("x-network-type", networkType);
        } else {
            // An empty or null network type falls back to "4g".
            builder.addHeader("x-network-type", "4g");
        }

        // Both auth headers are added only when isLogin is true; the checks further down can
        // remove them again.
        if(LoginUtils.isLogin()){
            //用户ID
            builder.addHeader("x-user-id", String.valueOf(LoginUtils.getUserId(context)))
                    //access-token
                    .addHeader("x-access-token", LoginUtils.getAccessToken(context, ""));
        }

        BabyInfo babyInfo = BaseApplication.getShareInfo()
                .getBabyInfo()
                .getValue();
        // Phase 0 uses the due date and any other phase uses the birthday. A null info or null
        // phase leaves birthday null, so no header is added.
        String birthday = null;
        if (babyInfo != null) {
            Integer phase = babyInfo.getPhase();
            if (phase != null) {
                if (phase == 0) {
                    birthday = babyInfo.getDueDate();
                } else {
                    birthday = babyInfo.getBabyBirthday();
                }
            }
        }

        if (!TextUtils.isEmpty(birthday)) {
            builder.addHeader("x-visitor-baby-birthday", birthday);
        }

        request = builder.build();

        //无token时不传"x-access-token"
        String accessToken = LoginUtils.getAccessToken(context, "");
        // This is checked separately from isLogin. For example, when logged in with an empty
        // stored token, the empty x-access-token header added above is removed here.
        if(TextUtils.isEmpty(accessToken)){
            request = request.newBuilder()
                    .removeHeader("x-access-token").build();
        }

        long userId = LoginUtils.getUserId(context);
        // A user id of 0 or below drops x-user-id even when isLogin reported true.
        if(userId <= 0){
            //未登录状态，不需要传用户id
            request = request.newBuilder()
                    .removeHeader("x-user-id").build();
        }

        return chain.proceed(request);
    }
}
