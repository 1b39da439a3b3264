/*
 * Streams the current audio state to Flutter over a JSON event channel. On listen the sink is
 * saved, the instance joins the default EventBus and the current state is pushed once. Each
 * AudioChangeEvent on the bus then pushes a fresh snapshot on the main thread. Cancelling
 * unregisters from the bus, so changes stop reaching Dart until the next listen.
 */
package com.ralvavan.android.flutterx.channel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.nlog.NLog
import com.dorrotor.lib.audioplayer.client.AudioPlayClient
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent
import com.ralvavan.android.flutterx.channel.bean.AudioPlayingBean

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.JSONMethodCodec

class AudioEventHandler : EventChannel.StreamHandler{

    private var eventSink: EventChannel.EventSink ?= null

    fun registerWith(flutterEngine: FlutterEngine) {
        EventChannel(flutterEngine.dartExecutor.binaryMessenger, Channel_event_App, JSONMethodCodec.INSTANCE)
            .setStreamHandler(this)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        NLog.info(TAG, "AudioEventChannel onListen")
        eventSink = events
        // The isRegistered check keeps a repeated onListen from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        sendAudioPlaying()
    }

    override fun onCancel(arguments: Any?) {
        NLog.info(TAG, "AudioEventChannel onCancel = $arguments")
        System.out.print(arguments.toString())
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioStatusChanged(event: AudioChangeEvent){
        NLog.d("当前音频列表状态: " + event.action)
        try {
            sendAudioPlaying()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Builds a snapshot from the player client's status and info, and sends it only when the info
     * is non-null, so listeners get nothing while the client reports no current audio. A null sink
     * drops it silently.
     */
    private fun sendAudioPlaying() {
        val currentAudio =  AudioPlayClient.getInstance()
        val audioPlayingBean = AudioPlayingBean()
        audioPlayingBean.audioState =currentAudio.currentAudioStatus
        audioPlayingBean.audioInfo = currentAudio.currentAudioInfo

        val jsonObject = JSONUtils.toJSONObject(audioPlayingBean)
        if (audioPlayingBean.audioInfo != null) {
            eventSink?.success(jsonObject)
        }
    }


    companion object {
        val TAG         = "AudioEventHandler"  //For Log 标示自己
        val Channel_event_App = "com.ralvavan.niangaomama/event.audio"
    }

}
