/*
 * PagerAdapter that builds one PreviewImageView per page and loads its URL with Glide into that
 * page's PhotoView. Each page is created fresh in instantiateItem and removed in destroyItem, and
 * the page view itself is the key object, which isViewFromObject compares by identity. loadPic
 * first shows the content view, then switches the page to its error panel when Glide reports a
 * failure. Tapping that panel runs loadPic again for the same position, views and context.
 */
package com.dorrotor.base_lib.common.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {

    /**
     * The list is held as passed, not copied; getCount follows its size through CollectionUtils.
     */
    private List<String> imagesList;

    public PreviewPagerAdapter(List<String> imagesList) {
        this.imagesList = imagesList;
    }


    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final PreviewImageView previewImageView = new PreviewImageView(container.getContext());
        final PhotoView photoView = previewImageView.getPhotoView();
        previewImageView.setOnReloadListener(new PreviewImageView.ReloadPicListener() {
            @Override
            public void doInReload() {
                // A retry reuses the position and views captured by this page.
                loadPic(container.getContext(), position, previewImageView, photoView);
            }
        });
        loadPic(container.getContext(), position, previewImageView, photoView);
        container.addView(previewImageView);
        return previewImageView;

    }

    private void loadPic(Context context, int index, final PreviewImageView previewImageView, final PhotoView photoView) {
        // Reset to content first so a retry from the error panel hides the panel again before the
        // new request starts.
        previewImageView.showContentPage();

        // The request uses the URL after AliOssPhotoUtils.formatPostImageResize rewrites it, not
        // the raw list entry.
        String url = AliOssPhotoUtils.formatPostImageResize(imagesList.get(index));
        if(!ActivityUtils.isDestroy(context)) {
            Glide.with(context)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true marks the failure as handled, so Glide does not apply
                            // its own error handling to the target; the page shows its error panel
                            // instead.
                            previewImageView.showErrorPage();
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the drawable into the PhotoView as
                            // usual.
                            return false;
                        }
                    })
                    .into(photoView);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the PreviewImageView returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(imagesList);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
