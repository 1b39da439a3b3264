/*
 * Sends named app events to Flutter over a JSON event channel. onListen stores the sink, and
 * onUserInfoChange wraps its event name as a JSON object with a "name" field and pushes it. Before
 * any listener the push is skipped because the sink is null. onCancel only logs, so the stored
 * sink is kept.
 */
package com.ralvavan.android.flutterx.channel

import com.dorrotor.base_lib.utils.nlog.NLog

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.JSONMethodCodec

import org.json.JSONObject

class CommonEventHandler : EventChannel.StreamHandler{

    private var eventSink: EventChannel.EventSink ?= null

    fun registerWith(flutterEngine: FlutterEngine) {
        EventChannel(flutterEngine.dartExecutor.binaryMessenger, Channel_event_App, JSONMethodCodec.INSTANCE)
            .setStreamHandler(this)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        NLog.info(TAG, "CommonEventHandler onListen")
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        NLog.info(TAG, "CommonEventHandler onCancel = $arguments")
        System.out.print(arguments.toString())
    }

    fun onUserInfoChange() {
        sendCommonEvent(Event_UserInfo_Changed)
    }

    private fun sendCommonEvent(eventName: String) {
        NLog.info(TAG, "eventName: $eventName")
        try {
            val jsonObject = JSONObject()
            jsonObject.put("name", eventName)
            // JSONObject.put declares JSONException, hence the catch; a failure is printed and no
            // event is sent.
            eventSink?.success(jsonObject)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        val TAG         = "CommonEventHandler"  //For Log 标示自己
        val Channel_event_App = "com.ralvavan.niangaomama/common_event"

        /**
         * These strings are the values Dart receives in the "name" field.
         */
        var Event_AppInfo_Changed     = "Event_AppInfo_Changed"
        var Event_UserInfo_Changed    = "Event_UserInfo_Changed"
    }

}
