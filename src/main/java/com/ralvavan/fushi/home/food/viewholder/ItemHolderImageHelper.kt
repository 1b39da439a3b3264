/*
 * Loads a remote image into an ImageView with Glide, using a local drawable as the error image.
 */
package com.ralvavan.fushi.home.food.viewholder

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ItemHolderImageHelper {
    fun decorImage(imageView: ImageView, imgUrl : String, imgResid :Int) {
        // The drawable is shown if the load fails.
        val imgOptions = RequestOptions()
                .error(imgResid)
        Glide.with(imageView.context)
                .load(imgUrl)
                .apply(imgOptions)
                .into(imageView)
    }
}
