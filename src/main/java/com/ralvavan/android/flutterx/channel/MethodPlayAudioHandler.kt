/*
 * Plays audio by name through the ISeriesService that ARouter resolves, taking "audioName" from a
 * JSONObject argument.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.dorrotor.base_lib.service.ISeriesService

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object MethodPlayAudioHandler : MethodCallHandler2 {
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val arguments = methodCall.arguments
            if (arguments is JSONObject) {
                val audioName = arguments.optString("audioName")
                var audioService = ARouter.getInstance().navigation(ISeriesService::class.java)
                // The safe call skips playback when ARouter finds no service provider, and any
                // exception is only printed.
                audioService?.playAudio(audioName)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
