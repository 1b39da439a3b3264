// Stand-in for the Hpplay/LeBo cast SDK (com.hpplay.sdk.source), written from the app's calls.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cast SDK's entry point. There is no receiver to cast to here: a search finishes after
 * {@link #BROWSE_WINDOW_MS} with an empty list, nothing is ever connected, and pushing a video
 * fails with a push-play error. The vendor's authorisation service is out of reach, so binding
 * reports failure. Callbacks come from the SDK's own thread, as the app expects (it moves them to
 * the UI thread itself).
 */
public class LelinkSourceSDK {

    private static final String TAG = "LelinkSourceSDK(stand-in)";

    private static final int BROWSE_FINISHED = 1;
    /** "Push play error", the what code the app's error table reads for a failed push. */
    private static final int ERROR_PUSH_PLAY = 210010;
    private static final long BROWSE_WINDOW_MS = 1000L;

    private static volatile LelinkSourceSDK instance;

    private final Handler sdkHandler;
    private final Map<Integer, Object[]> options = new HashMap<>();
    private volatile IBrowseListener browseListener;
    /** Kept, but never called: no receiver is ever connected or disconnected. */
    private volatile IConnectListener connectListener;
    private volatile ILelinkPlayerListener playListener;
    private volatile boolean debug;

    private final Runnable browseFinished = new Runnable() {
        @Override
        public void run() {
            log("browse finished: no receiver found");
            IBrowseListener listener = browseListener;
            if (listener != null) {
                listener.onBrowse(BROWSE_FINISHED, new ArrayList<LelinkServiceInfo>());
            }
        }
    };

    private LelinkSourceSDK() {
        HandlerThread thread = new HandlerThread("lelink-sdk");
        thread.start();
        sdkHandler = new Handler(thread.getLooper());
    }

    public static LelinkSourceSDK getInstance() {
        if (instance == null) {
            synchronized (LelinkSourceSDK.class) {
                if (instance == null) {
                    instance = new LelinkSourceSDK();
                }
            }
        }
        return instance;
    }

    /** Keeps the values given for an option; none of them changes what this stand-in does. */
    public void setOption(int option, Object... values) {
        synchronized (options) {
            options.put(option, values);
        }
        log("setOption " + option + " = " + Arrays.toString(values));
    }

    public void bindSdk(Context context, String appId, String appSecret, final IBindSdkListener listener) {
        log("bindSdk appId=" + appId);
        sdkHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBindCallback(false);
                }
            }
        });
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    /** Starts a search; it ends after the search window with the (empty) list found. */
    public void startBrowse() {
        log("startBrowse");
        sdkHandler.removeCallbacks(browseFinished);
        sdkHandler.postDelayed(browseFinished, BROWSE_WINDOW_MS);
    }

    /** Ends a running search without a result. */
    public void stopBrowse() {
        log("stopBrowse");
        sdkHandler.removeCallbacks(browseFinished);
    }

    /** The receivers connected now: always none. */
    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>();
    }

    /** Nothing is connected, so there is nothing to disconnect. */
    public void disConnect(LelinkServiceInfo serviceInfo) {
        log("disConnect " + serviceInfo + ": not connected");
    }

    /** The receiver cannot be reached, so the push fails. */
    public void startPlayMedia(final LelinkPlayerInfo playerInfo) {
        log("startPlayMedia " + (playerInfo == null ? null : playerInfo.getUrl()));
        sdkHandler.post(new Runnable() {
            @Override
            public void run() {
                ILelinkPlayerListener listener = playListener;
                if (listener != null) {
                    listener.onError(ERROR_PUSH_PLAY, 0);
                }
            }
        });
    }

    /** No push ever plays, so there is nothing to stop. */
    public void stopPlay() {
        log("stopPlay: nothing is playing");
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
