/*
 * Passes Flutter page timing data to SLSDataBean: the JSONObject under parameter is turned back
 * into text, parsed into FlutterPageSLSDataBean, and its start time, end time and render type are
 * stored.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context
import com.dorrotor.base_lib.bean.SLSDataBean
import com.dorrotor.base_lib.utils.JSONUtils
import com.ralvavan.android.flutterx.channel.bean.FlutterPageSLSDataBean
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

object MethodUploadSLSDataHandler : MethodCallHandler2 {
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val data = methodCall.argument<JSONObject>("parameter")
            // A missing parameter skips the update; parse or cast failures land in the catch
            // below.
            if (data != null) {
                val bean =
                    JSONUtils.parseObject(data.toString(), FlutterPageSLSDataBean::class.java)
                SLSDataBean.setFlutterPageDataHelper(
                    bean.startTime,
                    bean.endTime,
                    bean.renderTotalType
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
