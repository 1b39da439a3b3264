/*
 * Reports to Flutter the audio player's current status and track info, wrapped in an
 * AudioPlayingBean and converted to a JSON object. Any exception is logged and returned as an
 * error whose code is GetPlayingAudioInfoBean and whose message is the exception's text.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.nlog.NLog
import com.dorrotor.lib.audioplayer.client.AudioPlayClient
import com.ralvavan.android.flutterx.channel.bean.AudioPlayingBean

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object MethodGetPlayAudioHandler : MethodCallHandler2 {
    override fun onMethodCall(
        context: Context,
        methodCall: MethodCall,
        result: MethodChannel.Result
    ) {
        try {
            NLog.info("GetPlayingAudioInfoBean", "111111")
            val instance: AudioPlayClient = AudioPlayClient.getInstance()
            val bean = AudioPlayingBean()
            // Both values come from the AudioPlayClient singleton at the moment of the call.
            bean.audioState = instance.currentAudioStatus
            bean.audioInfo = instance.currentAudioInfo
            result.success(JSONUtils.toJSONObject(bean))
        } catch (e: Exception) {
            NLog.info("GetPlayingAudioInfoBean", e.toString())
            e.printStackTrace()
            result.error("GetPlayingAudioInfoBean", e.toString(), null)
        }
    }
}
