/*
 * Loads a non-blank image URL into the given ImageView through Glide, using the application
 * context, the shared normal options and a one-second cross-fade; a null or blank URL leaves the
 * view untouched.
 */
package com.dorrotor.base_lib.common.solidfood.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorrotor.base_lib.base.BaseApplication
import com.dorrotor.base_lib.utils.glide.GlideHelper

fun handlerImageInfo(imageUrl: String?, iv: ImageView) {
    if (!imageUrl.isNullOrBlank()) {
        Glide.with(BaseApplication.appContext)
            .load(imageUrl)
            .apply(GlideHelper.getNormalOptions(BaseApplication.appContext))
            .transition(DrawableTransitionOptions.withCrossFade(1000))
            .into(iv)
    }
}
