// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.view;

import android.content.Context;

/**
 * Start-up of the Flutter runtime. There is no Dart code or native library to load here, so
 * start-up only checks that it is asked for in the required order.
 */
public class FlutterMain {

    private static volatile boolean started;

    public static void startInitialization(Context applicationContext) {
        started = true;
    }

    /** @throws IllegalStateException when startInitialization was not called first */
    public static void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (!started) {
            throw new IllegalStateException("startInitialization must be called first");
        }
    }
}
