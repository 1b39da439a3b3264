/*
 * Runs as a started service that turns notification intents into audio player calls. A notify
 * intent hands its AudioNtfBean to NgmmNtfManager to show the notification. Cancel, next,
 * previous, start and pause actions reach AudioPlayerServer only when they carry the notification
 * id 1111111. A notification-click action opens a screen chosen by the type of the current
 * AudioBean. The service cannot be bound.
 */
package com.dorrotor.lib.audioplayer.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.lib.audioplayer.client.notification.NgmmNtfManager;
import com.dorrotor.lib.audioplayer.client.notification.bean.AudioNtfBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;

public class AudioNotificationService extends Service {
    public AudioNotificationService() {
    }

    /**
     * The bean travels as a Serializable extra under the same key that onStartCommand reads. Any
     * exception from startService is printed and swallowed, so the caller gets no signal that it
     * failed.
     */
    public static void intentNotifyAudio(Context context, AudioNtfBean audioNtfBean) {
        try {
            Intent intent = new Intent("action_Notify_audio");
            intent.putExtra("AudioNtfBean", audioNtfBean);
            intent.setClass(context, AudioNotificationService.class);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intentCancelAudio(Context context) {
        try {
            Intent intent = new Intent(context, AudioNotificationService.class);
            intent.setAction("com.dorrotor.lib.audioplayer.notification.canceled");
            // This id is required: onStartCommand ignores every control action unless
            // notification_id equals 1111111, so the cancel would do nothing without it.
            intent.putExtra("notification_id", 1111111);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("action_Notify_audio".equals(intent.getAction())) {
            try {
                // If the extra is not an AudioNtfBean, the cast throws; the catch below prints it
                // and the method moves on to the other checks.
                AudioNtfBean audioNtfBean = (AudioNtfBean) intent.getSerializableExtra("AudioNtfBean");
                NgmmNtfManager.getInstance().notifyAudio(audioNtfBean,AudioNotificationService.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final String action = intent.getAction();
        // The default of -1 sends intents without the extra, such as the notify and click intents,
        // past the control branch.
        final int notifyId = intent.getIntExtra("notification_id", -1);
        if (notifyId == 1111111) {
            if (action.equals("com.dorrotor.lib.audioplayer.notification.canceled")) {
                //释放音频信息，然后取消通知
                AudioPlayerServer.getInstance().releaseListAudio();
                // The notification is cancelled 300 ms after releaseListAudio has been called, on
                // the looper of the calling thread; notifyId is final so the runnable can capture
                // it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NgmmNtfManager.getInstance().cancel(notifyId, AudioNotificationService.this);
                    }
                }, 300);
            } else if (action.equals("com.dorrotor.lib.audioplayer.notification.audio.next")) {
                //下一首
                AudioPlayerServer.getInstance().playNext();
            } else if (action.equals("com.dorrotor.lib.audioplayer.notification.audio.prev")) {
                //上一首
                AudioPlayerServer.getInstance().playPre();
            } else if (action.equals("com.dorrotor.lib.audioplayer.notification.audio.start")) {
                //播放
                AudioPlayerServer.getInstance().playNotificationResume();
            } else if (action.equals("com.dorrotor.lib.audioplayer.notification.audio.pause")) {
                //暂停
                AudioPlayerServer.getInstance().playPause();
            }
        }
        // This check ignores the notification id. The type flags are tested in order and the first
        // match decides the screen.
        if (action.equals("android.txfy.action.notificationapp")) {
            AudioBean audioBean = AudioPlayerServer.getInstance().getCurrentAudioInfo();
            if (audioBean != null) {
                if (audioBean.isLearnMusic()){
                    ARouterEx.Learn.skipToLearnMusicPlaying().navigation();
                }else if (audioBean.isLearnEarlyBabyCare()){
                    ARouterEx.Learn.skipToLearnCourseNewBorn(audioBean.getCourseId(),
                            audioBean.getRelationId(),audioBean.getSourceId()).navigation();
                }else if (audioBean.isParentingChannel()){
                    ARouterEx.Content.skipToOldAudioPlaying().navigation(ActivityUtils.getTopActivity());
                } else if (audioBean.isLearnCourseModuleAudio()) {
                    // For course-module audio no screen is opened; returning here skips the rest.
                    return START_NOT_STICKY;
                } else {
                    ARouterEx.Content.skipToAudioPlaying().navigation(ActivityUtils.getTopActivity());
                }
            }else {
                // With no current audio, the click opens the main home screen.
                ARouterEx.App.skipToMainHomeActivity().navigation();
            }
        }
        // If the process is killed, the system does not restart the service or redeliver the
        // last intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can only be used through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
