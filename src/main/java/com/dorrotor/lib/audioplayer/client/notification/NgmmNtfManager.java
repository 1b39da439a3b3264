/*
 * Owns the single audio playback notification. One shared instance creates the silent channel,
 * builds the Notification once, and on each notifyAudio call refreshes its custom views from an
 * AudioNtfBean through an AudioRemoteViewsHolder. The last bean, the holder and the Notification
 * are kept between calls, so an equal bean is skipped. Posting goes through startForeground when a
 * Service is given and through NotificationManager otherwise, and cancel makes the same choice.
 */
package com.dorrotor.lib.audioplayer.client.notification;

import static com.dorrotor.lib.audioplayer.client.notification.NotificationConstants.ACTION_CANCEL;
import static com.dorrotor.lib.audioplayer.client.notification.NotificationConstants.ACTION_CLICK_OPEN_AUDIO;
import static com.dorrotor.lib.audioplayer.client.notification.NotificationConstants.EXTRA_NOTIFICATION_ID;
import static com.dorrotor.lib.audioplayer.client.notification.NotificationConstants.NOTIFY_ID_AUDIO;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.notification.bean.AudioNtfBean;
import com.dorrotor.lib.audioplayer.client.notification.view.AudioRemoteViewsHolder;
import com.dorrotor.lib.audioplayer.server.AudioNotificationService;

public class NgmmNtfManager {
    private static final String LOG_TAG = NgmmNtfManager.class.getSimpleName();
    private Context context = BaseApplication.appContext;

    /**
     * Created when the class initialises, which runs the constructor and reads
     * BaseApplication.appContext, so that context must already be set before the first
     * getInstance().
     */
    private static final NgmmNtfManager ourInstance = new NgmmNtfManager();

    public static NgmmNtfManager getInstance() {
        return ourInstance;
    }

    protected NotificationManager mSystemNotifyMgr;
    NotificationChannel mNotificationChannel;

    /**
     * Shared by the channel and the Android 8+ builder; both must use the same id for the
     * notification to land in this channel.
     */
    public static final String CHANNEL_ID_AUDIO = "id_audio";
    private static final String CHANNEL_NAME_AUDIO = "音频通知";
    private static final String CHANNEL_DESCRIPTION_AUDIO =
            "音频通知。关闭通知后，音频可能无法正常在后台播放。";

    Notification mAudioNtf;

    private NgmmNtfManager() {
        mSystemNotifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        createNotificationChannel();
    }

    /**
     * Channels exist only on Android 8 (API 26) and later. Calling this again with the same id
     * keeps a single channel for that id.
     */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            mNotificationChannel = new NotificationChannel(CHANNEL_ID_AUDIO,
                    CHANNEL_NAME_AUDIO, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationChannel.setDescription(CHANNEL_DESCRIPTION_AUDIO);

            // 关闭音效，会遭到静音。
            mNotificationChannel.setSound(null, null);

            mSystemNotifyMgr.createNotificationChannel(mNotificationChannel);
        }
    }

    private AudioRemoteViewsHolder audioRemoteViewsHolder;
    AudioNtfBean audioNtfBean;

    public void notifyAudio(AudioNtfBean bean, Service service) {
        // The first call creates the holder and always posts; later calls return early when the
        // bean equals the last one posted, such as a repeated update with the same title, cover
        // and flags.
        boolean isNewViewsHolder = false;
        if (audioRemoteViewsHolder == null) {
            audioRemoteViewsHolder = new AudioRemoteViewsHolder(context, NOTIFY_ID_AUDIO);
            isNewViewsHolder = true;
        } else {
            if (bean.equals(audioNtfBean)) {
                return;
            }
        }
        audioNtfBean = bean;
        // Must come before initAudioNotification, which reads the holder's views; it also replaces
        // those view objects, so the two assignments below are needed on every call.
        audioRemoteViewsHolder.updateRemoteViews(bean);
        // The Notification is built once and reused. Later calls only replace its content views.
        if (mAudioNtf == null) {
            mAudioNtf = initAudioNotification(context);
            // FLAG_NO_CLEAR is set once on the shared Notification so a clear-all leaves it in
            // place.
            mAudioNtf.flags = Notification.FLAG_NO_CLEAR;
        }
        mAudioNtf.contentView = audioRemoteViewsHolder.getContentView();
        mAudioNtf.bigContentView = audioRemoteViewsHolder.getBigContentView();
        // Ticker text is set only when the holder is new, so it keeps the first title posted.
        if (isNewViewsHolder) {
            mAudioNtf.tickerText = audioRemoteViewsHolder.getTickerText();
        }

        try {
            // With a Service, the notification makes that service foreground under
            // NOTIFY_ID_AUDIO; without one it is simply posted. Any exception here is printed and
            // dropped.
            if (service != null) {
                service.startForeground(NOTIFY_ID_AUDIO, mAudioNtf);
            } else {
                mSystemNotifyMgr.notify(NOTIFY_ID_AUDIO, mAudioNtf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Notification initAudioNotification(Context context) {
        NotificationCompat.Builder mAudioBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Pre-O builders take no channel; there the MAX priority set below ranks the
            // notification, while on O and later the channel's importance applies.
            mAudioBuilder = new NotificationCompat.Builder(context, CHANNEL_ID_AUDIO);
        } else {
            mAudioBuilder = new NotificationCompat.Builder(context);
        }
        mAudioBuilder.setSmallIcon(R.mipmap.base_ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setSound(null)
                .setCustomContentView(audioRemoteViewsHolder.getContentView())
                .setCustomBigContentView(audioRemoteViewsHolder.getBigContentView())
                .setPriority(Notification.PRIORITY_MAX);

        // Tapping the body and swiping it away both start AudioNotificationService, with
        // ACTION_CLICK_OPEN_AUDIO and ACTION_CANCEL respectively.
        mAudioBuilder.setContentIntent(getDefaultIntent(context));
        mAudioBuilder.setDeleteIntent(getCancelIntent(context));
        return mAudioBuilder.build();
    }

    private PendingIntent getDefaultIntent(Context context) {
        Intent intent = new Intent(context, AudioNotificationService.class);
        intent.setAction(ACTION_CLICK_OPEN_AUDIO);
        PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private PendingIntent getCancelIntent(Context context) {
        Intent intent = new Intent(context, AudioNotificationService.class);
        intent.setAction(ACTION_CANCEL);
        intent.putExtra(EXTRA_NOTIFICATION_ID, NOTIFY_ID_AUDIO);
        // Request code 1 is shared with the other PendingIntents; they stay distinct by action.
        // The holder's close button builds this same ACTION_CANCEL intent, so FLAG_UPDATE_CURRENT
        // just refreshes its extra.
        PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    public void cancel(int notifyId, Service service) {
        // With a Service, stopForeground(true) removes its notification and notifyId is not used.
        // The cached bean, holder and Notification are kept, so a later notifyAudio with an equal
        // bean returns without posting.
        if (service != null) {
            service.stopForeground(true);
        } else {
            mSystemNotifyMgr.cancel(notifyId);
        }
    }
}
