/*
 * Forwards a background-music state change from a Flutter call to the series service found through
 * ARouter, then answers with null, or with an error coded by the exception's class name if
 * anything throws.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.dorrotor.base_lib.service.ISeriesService

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object MethodChangeBgMusicStateHandler: MethodCallHandler2 {

    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val obj = methodCall.arguments
            // Arguments of any other type are ignored, and the call still succeeds.
            if (obj is JSONObject) {
                val state = obj.optString("state")
                ARouter.getInstance().navigation(ISeriesService::class.java)?.changeBackgroundMusicState(context, state)
            }
            result.success(null)
        } catch (e: Exception) {
            e.printStackTrace()
            result.error(e.javaClass.simpleName, e.message, null)
        }
    }

}
