/*
 * Single-method callback that receives an AudioChangeEvent describing a playback change.
 */
package com.ralvavan.niangaomama.micropage.audio;

import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;

/**
 * <Pre>
 * 音频播放进度更新
 * </Pre>
 */
public interface IAudioUpdate {
    void update(AudioChangeEvent event);
}
