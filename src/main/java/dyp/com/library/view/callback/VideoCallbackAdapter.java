/*
 * Gives every VideoCallback method an empty body, so a listener can extend this class and override
 * only the events it handles.
 */
package dyp.com.library.view.callback;

import dyp.com.library.player.IVideoToken;

/**
 * Implements the raw VideoCallback type, so the token-carrying methods below take plain
 * IVideoToken rather than a subtype.
 */
public class VideoCallbackAdapter implements VideoCallback {
    @Override
    public void changeOrientation(boolean changeToLandscape) {

    }

    @Override
    public void changeProgressStart() {

    }

    @Override
    public void changeProgressEnd(long time) {

    }

    @Override
    public void doubleTap() {

    }

    @Override
    public void onVideoTimeChange(long currentTime, long totalTime, int bufferPercent) {

    }

    @Override
    public void onCheckVideoTokenFail(Throwable throwable) {

    }

    /**
     * An event the subclass does not override is silently ignored.
     */
    @Override
    public void onVideoPrepare(IVideoToken videoToken) {

    }

    @Override
    public void onVideoPrepareDone(IVideoToken videoToken) {

    }

    @Override
    public void onVideoStart(IVideoToken videoToken) {

    }

    @Override
    public void onVideoStop(IVideoToken videoToken) {

    }

    @Override
    public void onVideoPause(IVideoToken videoToken) {

    }

    @Override
    public void onVideoAutoComplete(IVideoToken videoToken) {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoFirstFrameStart() {

    }

    @Override
    public void setCircleMode(boolean circleMode) {

    }

    @Override
    public void onStartCirclePlay() {

    }

    /**
     * Left empty like the rest, so a subclass that reacts to the DLNA click must override it.
     */
    @Override
    public void clickDLNAPlay() {

    }
}
