// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.View;

/** What a page host shows until its first frame is on screen. */
public interface SplashScreen {

    View createSplashView(Context context);
}
