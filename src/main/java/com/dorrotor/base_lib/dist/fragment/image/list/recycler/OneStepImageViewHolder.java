/*
 * Holds one strip image, loading its URL as a bitmap through Glide and keeping the delivered
 * bitmap so a long press can share it.
 */
package com.dorrotor.base_lib.dist.fragment.image.list.recycler;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;

public class OneStepImageViewHolder extends RecyclerView.ViewHolder{
    private ImageView postImage;
    private String imageUrl;
    /**
     * Last bitmap delivered for the current URL; null until the first load completes, and not
     * cleared when a new URL is requested.
     */
    private Bitmap bitMap = null;
    public OneStepImageViewHolder(@NonNull View itemView) {
        super(itemView);
        postImage = itemView.findViewById(R.id.base_one_step_image_layout_img);
    }
    public void updateImageUrl(final String url){
        imageUrl = url;
        Glide.with(BaseApplication.appContext)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Holders are recycled, so a late result for a URL that has since been
                        // replaced is dropped; only the current URL's bitmap is shown and stored.
                        if (!TextUtils.equals(url, imageUrl)) {
                            return;
                        }
                        postImage.setImageDrawable(new BitmapDrawable(resource));
                        bitMap = resource;
                    }
                });
    }

    public Bitmap getBitMap(){
        return bitMap;
    }
}
