/*
 * Adapts Glide to the customer-service SDK's image loader interface so the SDK can fetch pictures
 * through the app's Glide setup. Asynchronous loads decode the URL into a Bitmap and report back
 * through the SDK's listener.
 */
package com.ralvavan.niangaomama.online;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotor.base_lib.base.BaseApplication;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class OnlineImageLoader implements UnicornImageLoader {

    @Override
    public void loadImage(String url, int width, int height, final ImageLoaderListener listener) {
        // Both dimensions start at Glide's original-size marker. They are overridden only when
        // both requested sizes are positive, so width 0 with height 200 still loads at the
        // original size.
        int targetW = Target.SIZE_ORIGINAL;
        int targetH = Target.SIZE_ORIGINAL;
        if (width > 0 && height > 0) {
            targetW = width;
            targetH = height;
        }

        // The application context is used rather than a caller context, so the request is not tied
        // to any activity's lifecycle.
        Glide.with(BaseApplication.appContext).asBitmap().load(url).into(
                new SimpleTarget<Bitmap>(targetW, targetH) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // The listener is optional; a null listener makes the load run with its
                        // result dropped.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null) {
                            // Glide's error drawable is not passed on; the SDK receives a generic
                            // exception instead.
                            listener.onLoadFailed(new Exception("onLoadFailed"));
                        }
                    }
                }
        );
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
