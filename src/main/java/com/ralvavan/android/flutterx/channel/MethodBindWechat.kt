/*
 * Starts Weixin binding: when DeviceUtils.isWeixinAvilible passes and the Context is an
 * AppCompatActivity, IAppService is fetched through ARouter and its bindWx is called. A failed
 * check shows a toast instead.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.dorrotor.base_lib.service.IAppService
import com.dorrotor.base_lib.utils.DeviceUtils
import com.dorrotor.base_lib.utils.ToastUtils

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object MethodBindWechat : MethodCallHandler2 {

    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            if (DeviceUtils.isWeixinAvilible(context)) {
                // A Context that is not an AppCompatActivity, or a missing IAppService, leads to
                // no action. Flutter still receives success(null), so the reply does not show
                // whether binding started.
                if (context is AppCompatActivity) {
                    ARouter.getInstance().navigation(IAppService::class.java)?.let {
                        it.bindWx(context as AppCompatActivity?)
                    }
                }
            } else {
                ToastUtils.toast("您还没有安装微信")
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        result.success(null)
    }

}
