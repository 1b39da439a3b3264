/*
 * Turns a post-change payload from Flutter into a PostChangeEvent and broadcasts it on EventBusX
 * so native subscribers learn about the change.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context
import android.util.Log

import com.dorrotor.base_lib.event.EventBusX
import com.dorrotor.base_lib.event.post.PostChangeEvent
import com.dorrotor.base_lib.utils.JSONUtils

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object MethodNotifyPostChangeHandler : MethodCallHandler2 {
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val arguments = methodCall.arguments
            // Only a JSONObject argument is handled; it is re-serialized to a string so JSONUtils
            // can map it onto the event class.
            if (arguments is JSONObject) {
                val postChangeEvent = JSONUtils.parseObject(arguments.toString(), PostChangeEvent::class.java)
                Log.d("alvin", "NotifyPostChange:" + arguments)
                EventBusX.post(postChangeEvent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
