// Stand-in for the Aliyun player SDK (com.aliyun.player.bean), written from the app's calls.
package com.aliyun.player.bean;

/** The errors the stand-in player can raise; the app reads the numeric value. */
public enum ErrorCode {
    /** prepare() without a URL, or a vid/play auth that is missing or not issued for the vid. */
    ERROR_SOURCE_EMPTY(1),
    /** selectTrack() with an index that the media does not have. */
    ERROR_TRACK_NOT_FOUND(2);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
