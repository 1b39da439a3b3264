/*
 * Answers a Flutter call with the app's total cache size from DataCleanUtils without changing
 * anything. If the measurement throws, it answers with GET_CACHED_SIZE_ERROR and the exception
 * message instead.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.utils.DataCleanUtils

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object MethodGetCachedSize : MethodCallHandler2 {

    override fun onMethodCall(
        context: Context,
        methodCall: MethodCall,
        result: MethodChannel.Result
    ) {
        try {
            result.success(DataCleanUtils.getTotalCacheSize(context))
        } catch (e: Exception) {
            e.printStackTrace()
            result.error("GET_CACHED_SIZE_ERROR", e.message, null)
        }
    }
}
