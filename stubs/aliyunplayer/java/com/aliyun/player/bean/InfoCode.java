// Stand-in for the Aliyun player SDK (com.aliyun.player.bean), written from the app's calls.
package com.aliyun.player.bean;

/** Kinds of {@link InfoBean} the app tells apart. */
public enum InfoCode {
    /** Extra value: the position up to which the media is buffered, in ms. */
    BufferedPosition,
    /** Extra value: the play position, in ms. */
    CurrentPosition,
    LoopingStart,
    AutoPlayStart,
    AudioCodecNotSupport,
    AudioDecoderDeviceError,
    VideoCodecNotSupport,
    VideoDecoderDeviceError,
    NetworkRetry,
    CacheError,
    LowMemory
}
