/*
 * Passes an event name and its "properties" JSONObject from Flutter straight to
 * SensorsDataMgr.track, then logs both.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr
import com.dorrotor.base_lib.utils.nlog.NLog

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object MethodSensorDataTrackHandler : MethodCallHandler2 {
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val eventName = methodCall.argument<String>("eventName")
            val properties = methodCall.argument<JSONObject>("properties")
            SensorsDataMgr.getInstance().track(eventName, properties)
            // This log line runs after tracking, so if track throws, the line is skipped and only
            // the stack trace is printed.
            NLog.info("alvin","sensordatatrack: eventName $eventName  properties:$properties")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
