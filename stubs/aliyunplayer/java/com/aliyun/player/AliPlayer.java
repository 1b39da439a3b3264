// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;

/**
 * A player that decodes and fetches nothing. It keeps a play clock instead: after prepare it
 * reports state 2 and onPrepared, while started it advances the position by one second of media
 * (times the speed) every second of wall time and reports it through onInfo(CurrentPosition) and
 * onInfo(BufferedPosition), and at the end of the media it reports state 6 and onCompletion (or
 * starts over when looping). Every callback is delivered on the main looper.
 *
 * <p>The media length comes from the source: a {@code duration} query parameter of a UrlSource's
 * URI, in seconds (e.g. {@code http://127.0.0.1:8080/v.mp4?duration=90}); otherwise, and for every
 * VidAuth, {@link #DEFAULT_DURATION_MS}. Each source has one track, of definition "OD" (original).
 */
public class AliPlayer {

    private static final String TAG = "AliPlayer(stand-in)";

    /** Length of a source that names none. */
    static final long DEFAULT_DURATION_MS = 60_000L;
    private static final long TICK_MS = 1000L;

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_COMPLETION = 6;
    private static final int STATE_ERROR = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnLoadingStatusListener onLoadingStatusListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IPlayer.OnInfoListener onInfoListener;
    private IPlayer.OnStateChangedListener onStateChangedListener;
    private IPlayer.OnTrackChangedListener onTrackChangedListener;

    private UrlSource urlSource;
    private VidAuth vidAuth;

    private volatile int state = STATE_IDLE;
    /** Set once onPrepared has been delivered for the current source. */
    private volatile boolean prepared;
    private volatile long durationMs;
    private volatile long positionMs;
    private MediaInfo mediaInfo;
    /** onRenderingStart is reported once per prepared source, on its first start. */
    private boolean renderingStarted;
    private boolean released;

    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private float speed = 1f;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private SurfaceHolder surfaceHolder;
    private Surface surface;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED) {
                return;
            }
            positionMs += Math.round(TICK_MS * speed);
            if (positionMs < durationMs) {
                reportPosition();
                handler.postDelayed(this, TICK_MS);
                return;
            }
            positionMs = durationMs;
            reportPosition();
            if (loop) {
                positionMs = 0;
                deliverInfo(InfoCode.LoopingStart, 0);
                reportPosition();
                handler.postDelayed(this, TICK_MS);
            } else {
                changeState(STATE_COMPLETION);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        }
    };

    AliPlayer(Context context) {
    }

    // ------------------------------------------------------------------ source and lifecycle

    public void setDataSource(UrlSource source) {
        if (released) {
            return;
        }
        clearSource();
        urlSource = source;
        postState(STATE_INITIALIZED);
    }

    public void setDataSource(VidAuth source) {
        if (released) {
            return;
        }
        clearSource();
        vidAuth = source;
        postState(STATE_INITIALIZED);
    }

    public void prepare() {
        if (released) {
            return;
        }
        final String problem = sourceProblem();
        if (problem != null) {
            state = STATE_ERROR;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyState(STATE_ERROR);
                    if (onErrorListener != null) {
                        onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_SOURCE_EMPTY, problem));
                    }
                }
            });
            return;
        }
        final long duration = sourceDuration();
        handler.post(new Runnable() {
            @Override
            public void run() {
                durationMs = duration;
                positionMs = 0;
                mediaInfo = new MediaInfo(Collections.singletonList(new TrackInfo(0, "OD")));
                renderingStarted = false;
                prepared = true;
                changeState(STATE_PREPARED);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay && state == STATE_PREPARED) {
                    deliverInfo(InfoCode.AutoPlayStart, 0);
                    startPlaying();
                }
            }
        });
    }

    public void start() {
        if (released || !prepared) {
            return;
        }
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETION) {
            if (state == STATE_COMPLETION && positionMs >= durationMs) {
                positionMs = 0;
            }
            startPlaying();
        }
    }

    public void pause() {
        if (released || state != STATE_STARTED) {
            return;
        }
        handler.removeCallbacks(tick);
        changeState(STATE_PAUSED);
    }

    public void stop() {
        if (released) {
            return;
        }
        if (state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED
                || state == STATE_COMPLETION) {
            handler.removeCallbacks(tick);
            changeState(STATE_STOPPED);
        }
    }

    /** Back to idle: the source, the media and the position are dropped; listeners stay. */
    public void reset() {
        if (released) {
            return;
        }
        clearSource();
        if (state != STATE_IDLE) {
            postState(STATE_IDLE);
        }
    }

    /** Ends this player: nothing more is reported and later calls do nothing. */
    public void release() {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        released = true;
        prepared = false;
        state = STATE_IDLE;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onLoadingStatusListener = null;
        onRenderingStartListener = null;
        onSeekCompleteListener = null;
        onInfoListener = null;
        onStateChangedListener = null;
        onTrackChangedListener = null;
        surfaceHolder = null;
        surface = null;
    }

    public void seekTo(long position, IPlayer.SeekMode seekMode) {
        if (released || !prepared || state == STATE_STOPPED || state == STATE_ERROR) {
            Log.d(TAG, "seekTo(" + position + ") ignored in state " + state);
            return;
        }
        positionMs = Math.max(0, Math.min(position, durationMs));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
                reportPosition();
            }
        });
    }

    /** The media length in ms once prepared, else 0. */
    public long getDuration() {
        return prepared ? durationMs : 0;
    }

    /** The prepared media's tracks, or null before prepare has finished. */
    public MediaInfo getMediaInfo() {
        return prepared ? mediaInfo : null;
    }

    public void selectTrack(final int index) {
        if (released) {
            return;
        }
        final MediaInfo info = getMediaInfo();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onTrackChangedListener == null) {
                    return;
                }
                if (info != null && index >= 0 && index < info.getTrackInfos().size()) {
                    onTrackChangedListener.onChangedSuccess(info.getTrackInfos().get(index));
                } else {
                    onTrackChangedListener.onChangedFail(null,
                            new ErrorInfo(ErrorCode.ERROR_TRACK_NOT_FOUND, "no track " + index));
                }
            }
        });
    }

    // ------------------------------------------------------------------ settings

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Nothing is heard either way; the flag is kept. */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** The play clock advances by speed x 1 s of media per second. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Nothing is decoded, so there is no frame to draw again. */
    public void redraw() {
    }

    // ------------------------------------------------------------------ listeners

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Nothing is fetched, so no loading is ever reported. */
    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        onTrackChangedListener = listener;
    }

    // ------------------------------------------------------------------ inner workings

    private void startPlaying() {
        changeState(STATE_STARTED);
        handler.removeCallbacks(tick);
        if (!renderingStarted) {
            renderingStarted = true;
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        }
        reportPosition();
        handler.postDelayed(tick, TICK_MS);
    }

    private void reportPosition() {
        deliverInfo(InfoCode.CurrentPosition, positionMs);
        // Nothing has to be fetched, so the whole media counts as buffered.
        deliverInfo(InfoCode.BufferedPosition, durationMs);
    }

    private void deliverInfo(InfoCode code, long value) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(code, value));
        }
    }

    /** Sets the state now and reports it now; for calls already on the main looper. */
    private void changeState(int newState) {
        state = newState;
        notifyState(newState);
    }

    /** Sets the state now and reports it from the main looper, after earlier callbacks. */
    private void postState(final int newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyState(newState);
            }
        });
    }

    private void notifyState(int reported) {
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(reported);
        }
    }

    private void clearSource() {
        handler.removeCallbacksAndMessages(null);
        urlSource = null;
        vidAuth = null;
        prepared = false;
        mediaInfo = null;
        durationMs = 0;
        positionMs = 0;
    }

    /** Why the current source cannot be prepared, or null when it can. */
    private String sourceProblem() {
        if (urlSource != null) {
            String uri = urlSource.getUri();
            return uri == null || uri.trim().isEmpty() ? "the url source has no uri" : null;
        }
        if (vidAuth != null) {
            if (isEmpty(vidAuth.getVid()) || isEmpty(vidAuth.getPlayAuth())) {
                return "the vid auth lacks its vid or play auth";
            }
            // the stand-in server issues "stub-auth-<vid>-<user>"
            return vidAuth.getPlayAuth().startsWith("stub-auth-" + vidAuth.getVid() + "-") ? null
                    : "the play auth was not issued for vid " + vidAuth.getVid();
        }
        return "no data source was set";
    }

    private long sourceDuration() {
        if (urlSource == null) {
            return DEFAULT_DURATION_MS;
        }
        String uri = urlSource.getUri();
        int query = uri.indexOf('?');
        if (query < 0) {
            return DEFAULT_DURATION_MS;
        }
        String rest = uri.substring(query + 1);
        int fragment = rest.indexOf('#');
        if (fragment >= 0) {
            rest = rest.substring(0, fragment);
        }
        for (String pair : rest.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0 || !"duration".equals(pair.substring(0, eq))) {
                continue;
            }
            try {
                double seconds = Double.parseDouble(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                if (seconds > 0) {
                    return Math.round(seconds * 1000);
                }
            } catch (NumberFormatException | UnsupportedEncodingException e) {
                Log.w(TAG, "bad duration in " + uri);
            }
        }
        return DEFAULT_DURATION_MS;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
