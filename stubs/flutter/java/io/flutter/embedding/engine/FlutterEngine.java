// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

/** One engine per page host: its messenger (and Dart-side stand-in) and its platform channel. */
public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformChannel platformChannel = new PlatformChannel(dartExecutor);

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformChannel getPlatformChannel() {
        return platformChannel;
    }
}
