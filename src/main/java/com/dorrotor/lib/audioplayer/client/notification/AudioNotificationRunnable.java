/*
 * Posts the audio playback notification from a worker-side run. The cover image is resolved to a
 * local file first: the path cached for the cover URL is reused when FileUtils reports it
 * available, otherwise Glide downloads the cover and the copy's path is cached. Cover path, course
 * title and the play, next and previous flags are then packed into an AudioNtfBean and passed to
 * AudioNotificationService.intentNotifyAudio.
 */
package com.dorrotor.lib.audioplayer.client.notification;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.FileUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.lib.audioplayer.client.notification.bean.AudioNtfBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.server.AudioNotificationService;

import java.io.File;

public class AudioNotificationRunnable implements Runnable {
    /**
     * Playback state captured at construction; run() reads these later, so the notification shows
     * the state from when the runnable was created, not from when it runs.
     */
    AudioBean audioBean;
    boolean isPlaying;
    boolean hasNext;
    boolean hasPrev;
    private Context context;

    public AudioNotificationRunnable(AudioBean audioBean, boolean isPlaying,
            boolean hasNext, boolean hasPrev) {
        this.audioBean = audioBean;
        this.isPlaying = isPlaying;
        this.hasNext = hasNext;
        this.hasPrev = hasPrev;
        context = BaseApplication.appContext;
    }

    @Override
    public void run() {
        // A null bean only records a tracking event; no notification is posted.
        if (audioBean == null) {
            Tracker.Content.audioPlayTrack(null, null, "AudioNotificationRunnable audioBean==null");
            return;
        }
        Tracker.Content.audioPlayTrack(null, null, "AudioNotificationRunnable audioBean!=null");
        try {
            String url = audioBean.getFrontCover();
            // Looks up the local file path stored earlier for this cover URL; the availability
            // check below decides whether it can be used as is.
            String path = SharePreferenceUtils.getCachePath(url);

            // 如果硬盘不存在，使用glide下载封面
            // If the download fails, path keeps the cached value and the notification is still
            // posted with it.
            try {
                if (!FileUtils.isFileAvaliable(path)) {
                    FutureTarget<File> futureTarget = Glide.with(context).downloadOnly()
                            .load(audioBean.getFrontCover()).submit();

                    // get() blocks this thread until Glide finishes or fails the download.
                    File cacheFile = futureTarget.get();
                    if (cacheFile != null) {
                        // The downloaded file is copied via FileUtils into content_cover_cache
                        // under the app cache directory, and the returned path is stored against
                        // the URL, so a later run for the same cover skips the download.
                        String imgPath = context.getCacheDir() + "/content_cover_cache";
                        path = FileUtils.copyFile(cacheFile.getAbsolutePath(), imgPath,
                                cacheFile.getName());
                        SharePreferenceUtils.setCachePath(url, path);
                    }
                }
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    // Restores the interrupt flag that get() consumed, so whoever owns the thread
                    // can still see the interruption.
                    Thread.currentThread().interrupt();
                }
                e.printStackTrace();
            }
            AudioNtfBean ntfBean = new AudioNtfBean.Builder()
                    .imageFilePath(path)
                    .title(audioBean.getCourseTitle())
                    .isPlaying(isPlaying)
                    .isHasNext(hasNext)
                    .isHasPrev(hasPrev)
                    .build();
            AudioNotificationService.intentNotifyAudio(context, ntfBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
