/*
 * Builds an AppInfo record of user, build, device and environment details and sends it to Flutter
 * as a JSON object. onMethodCall starts a coroutine on the main thread. getAppInfo gathers the
 * values on the IO dispatcher, and the result is delivered back on the main thread. The isDebug
 * flag is shared state set from outside and copied into both debug fields. The distribution role
 * is looked up through ARouter on every call.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context
import android.os.Build

import com.alibaba.android.arouter.launcher.ARouter
import com.dorrotor.base_lib.base.BaseApplication
import com.dorrotor.base_lib.base.tourist.GuestEngine
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.service.IGlobalService
import com.dorrotor.base_lib.utils.AppUtils
import com.dorrotor.base_lib.utils.DeviceUtils
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.LoginUtils
import com.dorrotor.base_lib.utils.SharePreferenceUtils
import com.dorrotor.base_lib.utils.nlog.NLog
import com.ralvavan.android.flutterx.bean.AppInfo

import dyp.com.library.utils.ScreenUtils

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MethodGetAppInfoHandler : MethodCallHandler2 {

    /**
     * Read on each getAppInfo call and defaults to false, so both debug fields stay false unless
     * it is set before the call.
     */
    var isDebug = false

    override fun onMethodCall(
        context: Context,
        methodCall: MethodCall,
        result: MethodChannel.Result
    ) {
        // Launched on Main so result.success runs on the main thread once the IO work resumes.
        // GlobalScope ties the job to no lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            val data = getAppInfo()

            result.success(JSONUtils.toJSONObject(data))
            // The payload carries the access token, so it is not written to the log
            NLog.info("flutter-app", "onMethodCall:result")
        }
    }

    suspend fun getAppInfo(): AppInfo {
        return withContext(Dispatchers.IO) {
            // Uses the application context from BaseApplication, not the caller's context.
            val applicationContext = BaseApplication.appContext
            // Guest mode is sent as 1 or 0, and appName is nicobox or NgmmApp depending on
            // AppUtils.isNicoboxApp.
            AppInfo.Builder()
                .userId(LoginUtils.getUserId(applicationContext))
                .accessToken(LoginUtils.getAccessToken(applicationContext, null))
                .nickName(LoginUtils.getUserNickname(applicationContext))
                .avatar(LoginUtils.getUserAvatar(applicationContext))
                .serverEnv(AppUrlAddress.getEnv())
                .systemVersion(Build.VERSION.SDK_INT.toString())
                .clientToken(AppUtils.getTerminal(applicationContext))
                .clientVersion(DeviceUtils.getAppVersionName(applicationContext))
                .localhost(SharePreferenceUtils.Flutter.getFlutterProxyIp())
                .visitorMode(if (GuestEngine.isOpenGuest()) 1 else 0)
                .platform("Android")
                .isDistRole(isDistRole)
                .isDebug(isDebug)
                .isShowDebugTool(isDebug)
                .isPad(ScreenUtils.isPad(applicationContext))
                .appName(
                    if (AppUtils.isNicoboxApp(applicationContext)) "nicobox" else "NgmmApp"
                ).build()
        }
    }

    val isDistRole: Boolean
        get() {
            val globalService =
                ARouter.getInstance().navigation(IGlobalService::class.java)
            // Falls back to false when no IGlobalService is registered with ARouter.
            return globalService?.isJoinDistribution ?: false
        }
}
