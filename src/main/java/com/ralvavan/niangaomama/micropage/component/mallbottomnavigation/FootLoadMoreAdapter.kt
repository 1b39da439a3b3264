/*
 * Supplies a single footer row that runs a loading animation on a background color taken from the
 * nav bar bean. removeAnimator sets remove and rebinds the row. After that the footer stays
 * hidden, since no code clears the flag or makes the view visible again.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean

class FootLoadMoreAdapter constructor(
    var context1: Context,
    var navBarBean: MicroNavBarBean
) : BaseMicroAdapter<MicroNavBarBean, FootLoadMoreHolder>(context1, navBarBean) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context1)
    var itemType = 0

    var remove = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootLoadMoreHolder {
        return FootLoadMoreHolder(
            layoutInflater.inflate(
                R.layout.library_micro_layout_item_foot_loadmore, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FootLoadMoreHolder, position: Int) {
        if (remove) {
            holder.footView.visibility = View.GONE
        } else {
            // An empty borderColor falls back to white. A non-empty one must be in a format
            // Color.parseColor accepts, or binding throws.
            if (navBarBean.borderColor.length > 0) {
                holder.footView.setBackgroundColor(Color.parseColor(navBarBean.borderColor))
            } else {
                holder.footView.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            holder.footView.onStartAnimator()
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // The type is fetched once and cached; if the callback returns 0, it is asked again on the
        // next call.
        if (itemType == 0) {
            itemType = HomePageNavBarDataCallback.getViewType()
        }
        return itemType
    }

    fun removeAnimator() {
        remove = true
        notifyDataSetChanged()
    }
}
