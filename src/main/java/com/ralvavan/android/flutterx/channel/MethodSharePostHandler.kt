/*
 * Parses a JSONObject argument into SharePostParamsF and starts the post-sharing flow through
 * FlutterShare with the caller's context.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.utils.JSONUtils
import com.ralvavan.android.flutterx.channel.bean.SharePostParamsF
import com.ralvavan.android.flutterx.channel.share.FlutterShare

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object MethodSharePostHandler : MethodCallHandler2 {
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val arguments = methodCall.arguments
            if (arguments is JSONObject) {
                val shareLinkParamsF = JSONUtils.parseObject(arguments.toString(), SharePostParamsF::class.java)
                FlutterShare.sharePost(context, shareLinkParamsF)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Because the reply comes after the catch, every call ends in a null success, whether or
        // not the share was started.
        result.success(null)
    }
}
