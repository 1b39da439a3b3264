/*
 * Connects a Flutter engine to native code: for a non-null engine it builds and registers the app
 * method handler with the Activity as its Context, then the audio and common event handlers, then
 * a PlatformPlugin; a null engine changes nothing. Handlers stay in public fields for later use.
 */
package com.ralvavan.android.flutterx.channel

import android.app.Activity

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.platform.PlatformPlugin

class AppPlugin {

    var appMethodHandler     : AppMethodHandler?      = null
    var audioEventHandler    : AudioEventHandler?     = null
    var commonEventHandler   : CommonEventHandler?    = null

    fun registerWith(activity: Activity, engine: FlutterEngine?) {
        if (engine != null) {
            appMethodHandler = AppMethodHandler(activity)
            appMethodHandler?.registerWith(engine)

            audioEventHandler = AudioEventHandler()
            audioEventHandler?.registerWith(engine)

            commonEventHandler = CommonEventHandler()
            commonEventHandler?.registerWith(engine)

            PlatformPlugin(activity, engine.platformChannel)
        }
    }

}
