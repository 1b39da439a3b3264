// Stand-in for the Hpplay/LeBo cast SDK (com.hpplay.sdk.source), written from the app's calls.
package com.hpplay.sdk.source.api;

/** Playback events of the media pushed to a receiver. */
public interface ILelinkPlayerListener {
    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    void onInfo(int what, int extra);

    void onError(int what, int extra);

    void onVolumeChanged(float percent);

    void onPositionUpdate(long duration, long position);
}
