/*
 * Holds the one image view of a top-banner icon row, found by id once when the holder is created.
 */
package com.ralvavan.niangaomama.micropage.component.topbanner

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ralvavan.niangaomama.library.R

class MicroTopBannerIconVH : RecyclerView.ViewHolder {
    var iv: ImageView

    public constructor(itemView: View) : super(itemView) {
        iv = itemView.findViewById<View>(R.id.iv_cell) as ImageView
    }
}
