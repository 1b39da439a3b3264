/*
 * Pauses the shared AudioPlayClient when audio focus is lost or a call starts ringing, and resumes
 * it when focus comes back or the call ends. The focus listener and the call-state listener share
 * the isChangeToPause flag, so a resume only happens for playback that this service paused itself.
 * onCreate registers both listeners and onDestroy removes them. onBind returns null, so the
 * service is started, not bound.
 */
package com.dorrotor.lib.audioplayer.server.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dorrotor.lib.audioplayer.client.AudioPlayClient;

public class PhoneService extends Service {

    private TelephonyManager tm;
    private MyListener listener;


    /**
     * Set to true only when this service pauses audio that was playing. Whichever listener resumes
     * first clears it. For example, if a ring pauses playback, the flag becomes true; IDLE then
     * resumes and clears it, so a later focus gain finds false and does nothing.
     */
    private boolean isChangeToPause = false;

    private AudioManager ams = null;


    /**
     * Every focus change other than AUDIOFOCUS_GAIN goes to the default branch, including
     * transient and duckable losses. All of them pause playback; none of them lower the volume.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Exceptions thrown by AudioPlayClient are caught and printed, so a failing player
            // call does not escape the focus callback.
            try {
                switch (focusChange) {
                    // 获得了焦点
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if (isChangeToPause) {
                            isChangeToPause = false;
                            AudioPlayClient.getInstance().playResume();
                        }
                        break;
                    // 失去焦点
                    default:
                        boolean isPlaying = AudioPlayClient.getInstance().isPlaying();
                        if (isPlaying) {
                            isChangeToPause = true;
                            AudioPlayClient.getInstance().playPause();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        // Listening for LISTEN_CALL_STATE is what routes ringing, off-hook and idle changes to
        // MyListener.
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        listener = new MyListener();
        //监听电话状态
        tm.listen(listener,PhoneStateListener.LISTEN_CALL_STATE);

        initAudio();
        super.onCreate();
    }

    /**
     * Focus is requested once, at creation, for the music stream. The result of requestAudioFocus
     * is not checked, so the service carries on even if focus is denied.
     */
    private void initAudio() {
        ams = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        ams.getMode();
        ams.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onDestroy() {
        // Both listeners are unregistered before their fields are nulled. Nulling
        // mAudioFocusListener first would pass null to abandonAudioFocus.
        super.onDestroy();
        tm.listen(listener,PhoneStateListener.LISTEN_NONE);
        listener = null;
        ams.abandonAudioFocus(mAudioFocusListener);
        mAudioFocusListener = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * RINGING pauses playback and IDLE resumes it. OFFHOOK only logs, so audio paused at the ring
     * stays paused for the whole call. A call that reaches OFFHOOK without RINGING does not set
     * the flag here.
     */
    private class MyListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: // 来电响铃
                    try {
                        //播放状态
                        boolean isPlaying = AudioPlayClient.getInstance().isPlaying();
                        if (isPlaying) {
                            isChangeToPause = true;
                            AudioPlayClient.getInstance().playPause();
                        }
                        Log.d("myService", "铃响状态");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://电话状态，通话或者是拨打电话
                    try {
                        Log.d("myService", "通话状态");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // IDLE can also arrive when no call came before it. The flag check keeps that case
                // from resuming audio the user paused.
                case TelephonyManager.CALL_STATE_IDLE://空闲状态：电话状态中的初始化状态：通话结束或是挂断电话
                    try {
                        if (isChangeToPause) {
                            isChangeToPause = false;
                            AudioPlayClient.getInstance().playResume();
                        }
                        Log.d("myService", "空闲状态");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }
}
