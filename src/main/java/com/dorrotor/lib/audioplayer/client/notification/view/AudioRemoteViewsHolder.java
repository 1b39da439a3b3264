/*
 * Renders an AudioNtfBean into the compact and expanded custom views of the audio notification and
 * wires their buttons to AudioNotificationService. NgmmNtfManager calls updateRemoteViews and then
 * reads the new views through the getters, so the getters reflect a bean only after that call.
 * Every button intent carries the notification id given at construction, and the expanded view
 * adds previous-track controls the compact one lacks.
 */
package com.dorrotor.lib.audioplayer.client.notification.view;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.client.notification.NotificationConstants;
import com.dorrotor.lib.audioplayer.client.notification.bean.AudioNtfBean;
import com.dorrotor.lib.audioplayer.server.AudioNotificationService;

/**
 * Holds the compact and expanded RemoteViews. Each update replaces them with fresh objects so
 * that actions do not pile up.
 */
public class AudioRemoteViewsHolder implements IRemoteViewsHolder<AudioNtfBean> {
    CharSequence tickerText;

    /**
     * Put as EXTRA_NOTIFICATION_ID into every button intent.
     */
    int notficationId;

    /**
     * Last bean rendered; getTickerText reads its title.
     */
    AudioNtfBean audioNtfBean;
    private Context context;
    RemoteViews remoteViews;
    private RemoteViews bigRemoteViews;

    private AudioPlayClient audioManager;

    /**
     * Empty views are created up front so both getters return non-null views even before the first
     * update.
     */
    public AudioRemoteViewsHolder(Context context, int nfyId) {
        this.notficationId = nfyId;
        this.context = context;
        remoteViews = new RemoteViews(BaseApplication.appContext.getPackageName(),
                R.layout.ngmm_player_widget_audio_notification);
        bigRemoteViews = new RemoteViews(BaseApplication.appContext.getPackageName(),
                R.layout.ngmm_player_widget_audio_notification_big);
    }

    @Override
    public RemoteViews getBigContentView() {
        return bigRemoteViews;
    }

    @Override
    public RemoteViews getContentView() {
        return remoteViews;
    }

    @Override
    public CharSequence getTickerText() {
        // Before any update there is no bean, so the ticker is an empty string.
        if (audioNtfBean != null) {
            return audioNtfBean.getTitle();
        }
        return "";
    }

    @Override
    public void updateRemoteViews(AudioNtfBean bean) {
        // New RemoteViews start with nothing set, so every field of the bean is applied again
        // below.
        audioNtfBean = bean;
        remoteViews = new RemoteViews(BaseApplication.appContext.getPackageName(),
                R.layout.ngmm_player_widget_audio_notification);
        bigRemoteViews = new RemoteViews(BaseApplication.appContext.getPackageName(),
                R.layout.ngmm_player_widget_audio_notification_big);

        audioManager =  AudioPlayClient.getInstance();
        // 设置按钮
        remoteViews.setTextViewText(R.id.tv_title, bean.getTitle());
        remoteViews.setTextColor(R.id.tv_title,
                ContextCompat.getColor(context, R.color.base_grey727));
        // Start and pause swap visibility: while playing only pause shows and a tap sends
        // ACTION_AUDIO_PAUSE; while paused only start shows and sends ACTION_AUDIO_START.
        remoteViews.setViewVisibility(R.id.iv_start, bean.isPlaying() ? View.GONE: View.VISIBLE);
        remoteViews
                .setViewVisibility(R.id.iv_pause, bean.isPlaying() ? View.VISIBLE : View.GONE);
        remoteViews.setOnClickPendingIntent(R.id.iv_next, createPendingIntent(
                NotificationConstants.ACTION_AUDIO_NEXT));
        remoteViews.setOnClickPendingIntent(R.id.iv_close, createPendingIntent(
                NotificationConstants.ACTION_CANCEL));
        remoteViews.setOnClickPendingIntent(R.id.iv_start, createPendingIntent(
                NotificationConstants.ACTION_AUDIO_START));
        remoteViews.setOnClickPendingIntent(R.id.iv_pause, createPendingIntent(
                NotificationConstants.ACTION_AUDIO_PAUSE));
        // With no next track the next button is hidden and iv_no_next shown in its place, e.g.
        // hasNext false gives iv_next GONE and iv_no_next VISIBLE.
        remoteViews.setViewVisibility(R.id.iv_next, bean.isHasNext() ? 
                View.VISIBLE: View.GONE);
        remoteViews.setViewVisibility(R.id.iv_no_next, bean.isHasNext() ?
                View.GONE: View.VISIBLE);

        // 设置按钮
        bigRemoteViews.setTextViewText(R.id.tv_title, bean.getTitle());
        bigRemoteViews.setTextColor(R.id.tv_title,
                ContextCompat.getColor(context, R.color.base_grey727));
        bigRemoteViews.setViewVisibility(R.id.iv_start, bean.isPlaying() ? View.GONE: View.VISIBLE);
        bigRemoteViews.setViewVisibility(R.id.iv_pause,
                bean.isPlaying() ? View.VISIBLE : View.GONE);
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_next,
                createPendingIntent(NotificationConstants.ACTION_AUDIO_NEXT));
        // Only the expanded view has previous-track controls, switched against iv_no_before by
        // hasPrev the same way as next.
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_before,
                createPendingIntent(NotificationConstants.ACTION_AUDIO_PREV));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_close,
                createPendingIntent(NotificationConstants.ACTION_CANCEL));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_start,
                createPendingIntent(NotificationConstants.ACTION_AUDIO_START));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_pause,
                createPendingIntent(NotificationConstants.ACTION_AUDIO_PAUSE));
        bigRemoteViews.setViewVisibility(R.id.iv_next,
                bean.isHasNext() ? View.VISIBLE: View.GONE);
        bigRemoteViews.setViewVisibility(R.id.iv_before,
                bean.isHasPrev() ? View.VISIBLE: View.GONE);
        bigRemoteViews.setViewVisibility(R.id.iv_no_next,
                bean.isHasNext() ? View.GONE: View.VISIBLE);
        bigRemoteViews.setViewVisibility(R.id.iv_no_before,
                bean.isHasPrev() ? View.GONE: View.VISIBLE);

        // Runs last, after both views have been recreated, because it writes the cover into both.
        setImageViewFilePath(R.id.iv_cover, bean.getImageFilePath());
    }

    private void setImageViewFilePath(int viewId, String imageFilePath) {
        // Decodes the file once with the sizes 360 and 192 passed to BitmapUtils and shares that
        // one bitmap between both views.
        Bitmap bitmap = BitmapUtils.decodeBitmap(imageFilePath, 360, 192);
        remoteViews.setImageViewBitmap(viewId, bitmap);
        bigRemoteViews.setImageViewBitmap(viewId, bitmap);
    }


    private PendingIntent createPendingIntent(String action) {
        Intent intent = new Intent(context, AudioNotificationService.class);
        intent.setAction(action);
        intent.putExtra(NotificationConstants.EXTRA_NOTIFICATION_ID, notficationId);
        // All button intents use request code 1; PendingIntent identity compares action and
        // component but not extras, so each action gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the id extra on an existing one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

}
