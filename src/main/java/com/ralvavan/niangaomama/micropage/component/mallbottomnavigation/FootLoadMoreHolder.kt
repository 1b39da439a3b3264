/*
 * Holds the BallPulseFooterView of the load-more footer row, found by id when the holder is built;
 * the adapter either hides it or starts its animation.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.widget.BallPulseFooterView

class FootLoadMoreHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var footView = itemView.findViewById<BallPulseFooterView>(R.id.foot_view)
}
