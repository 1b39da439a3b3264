/*
 * Integer codes for the four play-order modes, numbered 0 to 3, with a source-only annotation for
 * marking ints that hold them.
 */
package com.dorrotor.lib.audioplayer.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AudioPlayMode {
    public static final int PlayModeCircleOrder = 0;

    public static final int PlayModeOrder = 1;

    public static final int PlayModeCircleOne = 2;

    public static final int PlayModeRandom = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayModeCode {
    }
}
