/*
 * Handles a Flutter channel call that opens the series purchase dialog: it reads course and
 * tracking fields from a JSONObject argument, looks up ISeriesService through ARouter and passes
 * them on. Arguments of any other type are ignored, and any exception, including a failed cast of
 * context to Activity, is only printed.
 */
package com.ralvavan.android.flutterx.channel

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrotor.base_lib.service.ISeriesService
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

object MethodShowBuySeriesHandler : MethodCallHandler2 {

    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val jsonObject = methodCall.arguments
            if (jsonObject is JSONObject) {
                // optLong and optInt fall back to -1 when the key is missing or not numeric.
                val courseId = jsonObject.optLong("courseId", -1L)
                val bizType = jsonObject.optInt("bizType", -1)
                val bizSymbol = jsonObject.optString("bizSymbol")
                val trackParams = jsonObject.optJSONObject("trackParams")
                val pageTitle = trackParams?.optString("page_title")
                val popupPosition = trackParams?.optString("popup_position")
                val iSeriesService = ARouter.getInstance().navigation(ISeriesService::class.java)
                iSeriesService?.showBuyAlertDialog(
                    context as Activity,
                    courseId,
                    bizSymbol,
                    pageTitle,
                    popupPosition,
                    ""
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
