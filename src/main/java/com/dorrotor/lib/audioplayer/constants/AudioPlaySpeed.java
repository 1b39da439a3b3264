/*
 * Fixed float playback speed presets ranging from 0.7 to 2.0, with 1.0 as the normal value.
 */
package com.dorrotor.lib.audioplayer.constants;

public class AudioPlaySpeed {
    public static final float PlaySpeedNormal = 1.0f;
    public static final float PlaySpeedSlower = 0.7f;
    public static final float PlaySpeedFast = 1.25f;
    public static final float PlaySpeedFaster = 1.5f;
    public static final float PlaySpeedFastest = 2.0f;
}
