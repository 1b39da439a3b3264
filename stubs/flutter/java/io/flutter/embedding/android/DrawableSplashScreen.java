// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A splash that fills the page with a drawable. */
public class DrawableSplashScreen implements SplashScreen {

    private final Drawable drawable;

    public DrawableSplashScreen(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public View createSplashView(Context context) {
        View view = new View(context);
        view.setBackground(drawable);
        return view;
    }
}
