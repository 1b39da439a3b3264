/*
 * Wraps the system AudioManager for media playback on the music stream. It requests and abandons
 * transient audio focus with itself as the focus listener. Both transient and permanent losses go
 * to one registered OnAudioFocusListener. The same object also reads and sets the music stream
 * volume. Set the listener before requesting focus, because a loss that arrives while the listener
 * is null is dropped.
 */
package dyp.com.library.monitor;

import android.content.Context;
import android.media.AudioManager;

/**
 * 功能:音频焦点的监听
 */
public class AudioFocusMonitor implements AudioManager.OnAudioFocusChangeListener {
    public static String tag = AudioFocusMonitor.class.getSimpleName();
    private AudioManager audioManager;
    private OnAudioFocusListener onAudioFocusListener;

    public AudioFocusMonitor(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (onAudioFocusListener != null) {
                    onAudioFocusListener.loseAudioFocus();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (onAudioFocusListener != null) {
                    onAudioFocusListener.loseAudioFocus();
                }
                break;
        }
    }

    /**
     * 获取最大音频流数据
     */
    public int getStreamMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getStreamVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The argument goes to AudioManager unchanged as the volume index, whose valid range is 0 to
     * getStreamMaxVolume(); flags 0 means no system volume UI is shown.
     */
    public void setStreamVolume(int percentVolume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, percentVolume, 0);
    }

    /**
     * 申请音频焦点
     */
    public void requestAudioFocus() {
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * 释放音频焦点
     */
    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
    }

    public void setOnAudioFocusListener(OnAudioFocusListener onAudioFocusListener) {
        this.onAudioFocusListener = onAudioFocusListener;
    }

    public interface OnAudioFocusListener {
        void getAudioFocus();

        void loseAudioFocus();
    }
}
