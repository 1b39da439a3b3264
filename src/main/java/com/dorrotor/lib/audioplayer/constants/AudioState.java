/*
 * Integer codes for player state events, numbered 1 to 16 in sequence, with 999 set apart for an
 * unrecognised state. The nested annotation has source retention only, so it is dropped at compile
 * time and serves only to mark which int values are meant to hold these codes.
 */
package com.dorrotor.lib.audioplayer.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AudioState {
    public static final int OnPrepared = 1;

    public static final int OnFirstFrameStart = 2;

    public static final int OnCompletion = 3;

    public static final int OnError = 4;

    public static final int OnStopped = 5;

    public static final int OnSeekComplete = 6;

    public static final int OnBufferingUpdate = 7;

    public static final int OnRePlay = 8;

    public static final int OnLoading = 9;

    public static final int OnPaused = 10;

    public static final int OnResume = 11;

    public static final int OnStart = 12;

    public static final int OnUploadPlayPrecent2Server = 13;
    public static final int OnPlayingTimeUpdate = 14;
    public static final int OnRelease = 15;
    public static final int OnAudioChange = 16;
    /**
     * Set far outside 1 to 16 so it cannot collide with any of the sequential codes.
     */
    public static final int OnUnknown = 999;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioStateType {
    }
}
