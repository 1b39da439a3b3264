package com.dorrotor.base_lib.utils.glide;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotor.base_lib.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Builds the Glide options of list images: new NicoRequestOptions().getNormalOptions(context)
 * [.getRectangleCorner(...)].build().
 */
public class NicoRequestOptions {

    private RequestOptions options = new RequestOptions();

    /**
     * A light grey placeholder while loading and on error.
     */
    public NicoRequestOptions getNormalOptions(Context context) {
        ColorDrawable placeholder = new ColorDrawable(ContextCompat.getColor(context, R.color.base_F5F7FA));
        options = options.placeholder(placeholder).error(placeholder);
        return this;
    }

    /**
     * Crops to the view and rounds the given corners by radius pixels.
     */
    public NicoRequestOptions getRectangleCorner(int radius, int margin, RoundedCornersTransformation.CornerType cornerType) {
        options = options.transform(new CenterCrop(), new RoundedCornersTransformation(radius, margin, cornerType));
        return this;
    }

    public RequestOptions build() {
        return options;
    }
}
