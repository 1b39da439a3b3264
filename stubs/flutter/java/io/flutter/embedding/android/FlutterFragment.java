// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

/**
 * Hosts one Flutter page with an engine of its own. No Dart runs, so the page is a plain view that
 * shows the page's initial route; the splash (if any) covers it until the view is on screen, and
 * then {@link #onFlutterUiDisplayed()} is called once. The engine exists from onAttach on, so its
 * channels can be registered there and driven through
 * {@code getFlutterEngine().getDartExecutor().invokeFromDart(...)}.
 */
public class FlutterFragment extends Fragment {

    private static final String ARG_INITIAL_ROUTE = "flutter.initial_route";
    private static final String ARG_TRANSPARENCY_MODE = "flutter.transparency_mode";

    private FlutterEngine flutterEngine;
    private boolean uiDisplayed;

    /** Builds a fragment of a given FlutterFragment class that makes a new engine. */
    public static class NewEngineFragmentBuilder {

        private final Class<? extends FlutterFragment> fragmentClass;
        private String initialRoute = "/";
        private TransparencyMode transparencyMode = TransparencyMode.transparent;

        public NewEngineFragmentBuilder(Class<? extends FlutterFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public NewEngineFragmentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public NewEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        /** @throws RuntimeException when the class has no public no-argument constructor */
        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment;
            try {
                fragment = fragmentClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot create " + fragmentClass.getName(), e);
            }
            Bundle args = new Bundle();
            args.putString(ARG_INITIAL_ROUTE, initialRoute);
            args.putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
            fragment.setArguments(args);
            return (T) fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine();
        }
    }

    /** Null before onAttach. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        if (getTransparencyMode() == TransparencyMode.opaque) {
            root.setBackgroundColor(Color.WHITE);
        }

        TextView routeView = new TextView(context);
        routeView.setText(getInitialRoute());
        routeView.setTextColor(Color.DKGRAY);
        routeView.setGravity(Gravity.CENTER);
        routeView.setContentDescription("Flutter page");
        root.addView(routeView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        SplashScreen splashScreen = provideSplashScreen();
        final View splashView = splashScreen == null ? null : splashScreen.createSplashView(context);
        if (splashView != null) {
            root.addView(splashView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        final FrameLayout page = root;
        root.post(new Runnable() {
            @Override
            public void run() {
                if (splashView != null) {
                    page.removeView(splashView);
                }
                if (!uiDisplayed) {
                    uiDisplayed = true;
                    onFlutterUiDisplayed();
                }
            }
        });
        return root;
    }

    /** Called once, when the page is first on screen. */
    public void onFlutterUiDisplayed() {
    }

    /** What to show until the page is on screen; none by default. */
    public SplashScreen provideSplashScreen() {
        return null;
    }

    /**
     * A back press goes to the Dart side. Its page has no route of its own to go back to, so it
     * does what Dart's navigator does at its first route: it asks the platform to pop, which the
     * engine's platform plugin (when one is attached) carries out by finishing the activity.
     */
    public void onBackPressed() {
        if (flutterEngine != null) {
            flutterEngine.getDartExecutor().invokeFromDart(PlatformChannel.CHANNEL, PlatformChannel.METHOD_POP,
                    null, null);
        }
    }

    private String getInitialRoute() {
        Bundle args = getArguments();
        String route = args == null ? null : args.getString(ARG_INITIAL_ROUTE);
        return route == null ? "/" : route;
    }

    private TransparencyMode getTransparencyMode() {
        Bundle args = getArguments();
        String mode = args == null ? null : args.getString(ARG_TRANSPARENCY_MODE);
        return mode == null ? TransparencyMode.transparent : TransparencyMode.valueOf(mode);
    }
}
