/*
 * A holder for one picture row that loads a sized image URL into its cover ImageView with Glide.
 */
package com.ralvavan.fushi.detail.widiget

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrotor.base_lib.utils.AliOssPhotoUtils
import com.dorrotor.base_lib.utils.ScreenUtils
import com.ralvavan.fushi.R

class PictureListVH constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var ivCover: ImageView = itemView.findViewById(R.id.iv_cover)

    /**
     * AliOssPhotoUtils.limitWidthSize gets the URL and the screen width, and Glide loads whatever
     * it returns, tied to the item view's context.
     */
    fun init(pictureList: String) {
        val limitWidthSize = AliOssPhotoUtils.limitWidthSize(pictureList, ScreenUtils.getScreenWidth())
        Glide.with(itemView.context).load(limitWidthSize).into(ivCover)
    }
}
