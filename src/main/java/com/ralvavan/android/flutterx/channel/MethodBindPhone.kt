/*
 * Opens the bind-phone page through the router with a fixed source label, and replies
 * success(null) even when navigation throws.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.utils.ARouterEx

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object MethodBindPhone : MethodCallHandler2 {

    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            ARouterEx.Login.skipToBindPhonePage("家长中心").navigation()
        }catch (e: Exception){
            e.printStackTrace()
        }
        result.success(null)
    }

}
