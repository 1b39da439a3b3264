/*
 * Glide ModelLoader that turns a VideoItem into a Bitmap thumbnail. buildLoadData keys the result
 * by the VideoItem itself and returns a fetcher that first asks MediaStore for a stored mini
 * thumbnail by video id, then decodes one from the file path. The fetch runs synchronously inside
 * loadData and reports through the callback, with a bitmap or a failure.
 */
package com.dorrotor.base_lib.utils.glide;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.VideoItem;

public class VideoThumbnailLoader implements ModelLoader<VideoItem, Bitmap> {

    @Override
    public LoadData<Bitmap> buildLoadData(VideoItem model, int width, int height, Options options) {
        // ObjectKey compares through VideoItem's equals and hashCode, so cache hits depend on how
        // VideoItem defines them; width, height and options are not used.
        return new LoadData<>(new ObjectKey(model), new DataFetcher<Bitmap>() {
            @Override
            public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
                Bitmap bitmap = null;
                try {
                    // 获取视频缩略图
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(BaseApplication.appContext.getContentResolver(), model.getVideoId(), MediaStore.Video.Thumbnails.MINI_KIND, null);
                    // 取不到时直接从视频文件生成缩略图
                    if (bitmap == null) {
                        // A null result here too means neither source gave an image, which the
                        // branch below reports as a failure.
                        bitmap = ThumbnailUtils.createVideoThumbnail(model.getVideoPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                    }
                    if (bitmap != null) {
                        callback.onDataReady(bitmap);
                    } else {
                        // The NullPointerException is only created to carry the message to Glide's
                        // failure path; it is never thrown.
                        callback.onLoadFailed(new NullPointerException("bitmap 无法加载"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from either source, such as a bad id or a missing file path,
                    // become a load failure instead of escaping from loadData.
                    callback.onLoadFailed(e);
                }
            }

            // Nothing to release or interrupt: the bitmap is handed to the callback and the whole
            // fetch finishes inside loadData.
            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {

            }

            @Override
            public Class<Bitmap> getDataClass() {
                return Bitmap.class;
            }

            @Override
            public DataSource getDataSource() {
                // LOCAL tells Glide the data came from the device, which its disk cache strategy
                // uses when deciding what to store.
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean handles(VideoItem model) {
        // Accepts every VideoItem, so this loader is offered every VideoItem model.
        return true;
    }
}
