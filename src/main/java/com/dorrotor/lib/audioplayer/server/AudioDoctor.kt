/*
 * Records service lifecycle steps: each method writes an info line to the Android log and sends
 * the same step name to the audio tracker, with no state kept between calls.
 */
package com.dorrotor.lib.audioplayer.server

import android.util.Log

import com.dorrotor.base_lib.tracker.Tracker

// Logs and tracks the lifecycle of the audio service
object AudioDoctor {

    const val tag = "AudioDoctor"

    @JvmStatic
    fun onCreate() {
        Log.i(tag, "onCreate")
        Tracker.Audio.trackServiceLifecycle("onCreate")
    }

    @JvmStatic
    fun onBind() {
        Log.i(tag, "onBind")
        Tracker.Audio.trackServiceLifecycle("onBind")
    }

    @JvmStatic
    fun onUnBind() {
        Log.i(tag, "onUnBind")
        Tracker.Audio.trackServiceLifecycle("onUnBind")
    }

    @JvmStatic
    fun onDestroy() {
        Log.i(tag, "onDestroy")
        Tracker.Audio.trackServiceLifecycle("onDestroy")
    }

    @JvmStatic
    fun onStartCommand() {
        Log.i(tag, "onStartCommand")
        Tracker.Audio.trackServiceLifecycle("onStartCommand")
    }
}
