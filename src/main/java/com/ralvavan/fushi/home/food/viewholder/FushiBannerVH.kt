/*
 * Holder for a banner row that keeps its image and the dividers above and below it, each looked up
 * once by id.
 */
package com.ralvavan.fushi.home.food.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ralvavan.fushi.R

class FushiBannerVH(view: View) : RecyclerView.ViewHolder(view) {

    var topDivider: View = view.findViewById(R.id.v_top_divider)
    var img: ImageView = view.findViewById(R.id.iv_img)
    var bottomDivider: View = view.findViewById(R.id.v_bottom_divider)

}
