/*
 * Adjusts Glide's global setup: it enlarges the default in-memory resource cache and bitmap pool
 * by a factor of 1.2 and registers a loader that turns VideoItem models into Bitmaps. Glide calls
 * applyOptions while building its instance and registerComponents while filling its registry.
 * MemorySizeCalculator sizes its defaults from the device's screen and memory, so the logged
 * values differ between devices.
 */
package com.dorrotor.base_lib.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.dorrotor.base_lib.bean.VideoItem;

public class CustomGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        double memoryFactory = 1.2;
        double bitmapPoolFactory = 1.2;
        Log.d("CustomGlideModule","defaultMemoryCacheSize:" + memoryCacheSize);
        Log.d("CustomGlideModule","defaultBitmapPoolSize:" + bitmapPoolSize);
        // The cast truncates the scaled size: a default of 10,000,000 bytes becomes 12,000,000,
        // and 10,000,001 becomes 12,000,001 (12,000,001.2 with the fraction dropped).
        builder.setMemoryCache(new LruResourceCache((int) (memoryCacheSize * memoryFactory)));
        builder.setBitmapPool(new LruBitmapPool((int) (bitmapPoolSize * bitmapPoolFactory)));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // append places this factory after any loaders already registered for VideoItem; build
        // returns a new VideoThumbnailLoader each time, which has no fields, and teardown has
        // nothing to release.
        registry.append(VideoItem.class, Bitmap.class, new ModelLoaderFactory<VideoItem, Bitmap>() {
            @Override
            public ModelLoader<VideoItem, Bitmap> build(MultiModelLoaderFactory multiFactory) {
                return new VideoThumbnailLoader();
            }

            @Override
            public void teardown() {

            }
        });
    }
}
