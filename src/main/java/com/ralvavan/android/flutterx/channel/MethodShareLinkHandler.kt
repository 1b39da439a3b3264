/*
 * Parses a JSONObject argument into ShareLinkParamsF and starts the link-sharing flow through
 * FlutterShare with the caller's context.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.utils.JSONUtils
import com.ralvavan.android.flutterx.channel.bean.ShareLinkParamsF
import com.ralvavan.android.flutterx.channel.share.FlutterShare

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object MethodShareLinkHandler : MethodCallHandler2 {
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val arguments = methodCall.arguments
            if (arguments is JSONObject) {
                val shareLinkParamsF = JSONUtils.parseObject(arguments.toString(), ShareLinkParamsF::class.java)
                FlutterShare.shareLink(context, shareLinkParamsF)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This reply sits outside the try block, so Flutter gets a null success even when the
        // argument was not a JSONObject or sharing threw.
        result.success(null)
    }
}
