/*
 * Listener contract for a video view: user gestures, progress and loop-mode changes, and playback
 * lifecycle events, with the lifecycle events carrying a token of type T.
 */
package dyp.com.library.view.callback;

import dyp.com.library.player.IVideoToken;

public interface VideoCallback<T extends IVideoToken> {
    void changeOrientation(boolean changeToLandscape);

    void changeProgressStart();
    void changeProgressEnd(long time);

    void doubleTap();

    void onVideoTimeChange(long currentTime, long totalTime, int bufferPercent);

    void setCircleMode(boolean circleMode);
    void onStartCirclePlay();

    void onVideoFirstFrameStart();

    void onCheckVideoTokenFail(Throwable throwable);

    /**
     * Each lifecycle event receives the token it concerns, while onVideoRelease takes none.
     */
    void onVideoPrepare(T videoToken);
    void onVideoPrepareDone(T videoToken);
    void onVideoStart(T videoToken);
    void onVideoStop(T videoToken);
    void onVideoPause(T videoToken);
    void onVideoAutoComplete(T videoToken);
    void onVideoRelease();

    void clickDLNAPlay();
}
