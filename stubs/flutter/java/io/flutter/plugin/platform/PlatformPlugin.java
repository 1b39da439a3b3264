// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.plugin.platform;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

/** Carries out the Dart side's platform requests on an activity: a pop finishes it. */
public class PlatformPlugin {

    public PlatformPlugin(final Activity activity, PlatformChannel platformChannel) {
        platformChannel.setSystemNavigatorPopListener(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
