// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Requests of the Dart side to the platform. The one this stand-in knows is
 * "SystemNavigator.pop": the Dart side has no page left and asks to close its host.
 */
public class PlatformChannel {

    public static final String CHANNEL = "flutter/platform";
    public static final String METHOD_POP = "SystemNavigator.pop";

    private volatile Runnable popListener;

    public PlatformChannel(BinaryMessenger messenger) {
        new MethodChannel(messenger, CHANNEL, JSONMethodCodec.INSTANCE)
                .setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                        Runnable listener = popListener;
                        if (METHOD_POP.equals(call.method) && listener != null) {
                            listener.run();
                            result.success(null);
                        } else {
                            result.notImplemented();
                        }
                    }
                });
    }

    /** Who closes the host when the Dart side pops its last page. */
    public void setSystemNavigatorPopListener(Runnable listener) {
        popListener = listener;
    }
}
