/*
 * Shares a node detail sent from Flutter: a JSONObject argument is parsed into NodeDetailRes and
 * passed to FlutterShare with the caller's Context.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.net.res.parent_channel.NodeDetailRes
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.nlog.NLog
import com.ralvavan.android.flutterx.channel.share.FlutterShare

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object MethodBaikeDetailShareHandler : MethodCallHandler2 {

    val TAG = "MethodBaikeDetailShareHandler"

    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val bodyStr = methodCall.arguments
            // Arguments of any other type skip sharing silently. Parse or share exceptions are
            // only printed, and in every case Flutter gets success(null) below.
            if (bodyStr is JSONObject) {
                val detail = JSONUtils.parseObject(bodyStr, NodeDetailRes::class.java)
                NLog.info(TAG, "detail = $detail")
                FlutterShare.shareYuerBaikeDetail(context, detail)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        result.success(null)
    }

}
