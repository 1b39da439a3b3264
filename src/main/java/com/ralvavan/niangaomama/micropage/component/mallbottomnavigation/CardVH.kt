/*
 * Holds the image view and its enclosing container for one card cell, both resolved by id once
 * when the holder is created.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.exposure.view.ExFrameLayout
import com.dorrotor.base_lib.widget.corner.RCImageView
import com.ralvavan.niangaomama.library.R

class CardVH constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var iv: RCImageView = itemView.findViewById<RCImageView>(R.id.iv_cell)
    var mContainer: ExFrameLayout  = itemView.findViewById(R.id.container)
}
