/*
 * Contract for a list player widget: it can start, pause and cancel playback and initialise the
 * player, and it tells a listener when playback is cancelled.
 */
package com.dorrotor.lib.audioplayer.widget;

public interface IAudioListPlayer {

    void onPausePlayingAudio();

    void onCancelPlayingAudio();

    void onStartPlayingAudio();

    void initPlayer();

    void setOnAudioListPlayerListener(OnAudioListPlayerListener l);

    interface OnAudioListPlayerListener{
        void onCancelPlayingAudio();
    }
}
