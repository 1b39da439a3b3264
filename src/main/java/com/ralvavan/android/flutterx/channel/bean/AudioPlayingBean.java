/*
 * Mutable pair of an audio item and an integer playing state. Both start unset, as null and 0,
 * until their setters run.
 */
package com.ralvavan.android.flutterx.channel.bean;

import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;

/**
 * 音频播放状态信息
 * <p>
 * 同步到flutter端bean
 */
public class AudioPlayingBean {

    private AudioBean audioInfo;
    private int audioState;

    public int getAudioState() {
        return audioState;
    }

    public void setAudioState(int audioState) {
        this.audioState = audioState;
    }

    public AudioBean getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioBean audioInfo) {
        this.audioInfo = audioInfo;
    }
}
