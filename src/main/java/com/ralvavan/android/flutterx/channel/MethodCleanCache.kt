/*
 * Clears all app cache when Flutter calls, then replies with the cache size, or with
 * CLEAN_CACHE_ERROR if either step throws.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.utils.DataCleanUtils

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object MethodCleanCache : MethodCallHandler2 {
    override fun onMethodCall(
        context: Context,
        methodCall: MethodCall,
        result: MethodChannel.Result
    ) {
        try {
            DataCleanUtils.clearAllCache(context)
            // The size is read after clearing, so the reply shows what remains.
            result.success(DataCleanUtils.getTotalCacheSize(context))
        } catch (e: Exception) {
            e.printStackTrace()
            result.error("CLEAN_CACHE_ERROR", e.message, null)
        }
    }
}
