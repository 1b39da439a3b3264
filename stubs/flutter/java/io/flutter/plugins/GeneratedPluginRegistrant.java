// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the Dart packages' platform plugins; this build has none, so there is nothing to add. */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
