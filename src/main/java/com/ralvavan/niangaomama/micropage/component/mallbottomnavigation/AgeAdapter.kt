/*
 * Shows a list of age strings as tappable labels and keeps one of them highlighted. selectIndex
 * marks the highlighted row. A tap moves it, rebinds the old and new rows, then reports the new
 * index through clickCallback. updateSelect changes the index without redrawing.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.utils.ScreenUtils
import com.ralvavan.niangaomama.library.R

class AgeAdapter constructor(
    var context: Context,
    val ages: MutableList<String>,
) : RecyclerView.Adapter<AgeVH>() {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts at 0, so the first label is highlighted until a tap or updateSelect moves it.
     */
    var selectIndex = 0
    var lastIndex = 0
    var clickCallback: ((index: Int) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeVH {
        return AgeVH(
            layoutInflater.inflate(
                R.layout.library_micro_layout_recycler_item_age,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return ages.size
    }

    override fun onBindViewHolder(holder: AgeVH, position: Int) {
        holder.tvAge.text = ages.get(position)
        if (position == this.selectIndex) {
            holder.tvAge.setBackgroundResource(R.drawable.base_shape_rectangle_corner_14_1affc800)
            holder.tvAge.setTextColor(ContextCompat.getColor(context, R.color.base_ffac2d))
        } else {
            holder.tvAge.setBackgroundResource(0)
            holder.tvAge.setTextColor(ContextCompat.getColor(context, R.color.base_656981))
        }
        // The listener is replaced on every bind and reads adapterPosition at tap time, so it
        // follows moved rows. Tapping row 5 while row 2 is selected rebinds rows 2 and 5, then
        // calls clickCallback(5).
        holder.itemView.setOnClickListener {
            lastIndex = selectIndex
            selectIndex = holder.adapterPosition
            notifyItemChanged(lastIndex)
            notifyItemChanged(selectIndex)
            this.clickCallback(selectIndex)
        }

        //调整外边距
        val layoutParams = holder.tvAge.layoutParams as LinearLayout.LayoutParams

        // The first four positions get 13dp above and 3dp below, and the rest get 4dp above and
        // 13dp below. The cast requires tvAge to sit inside a LinearLayout.
        if (position<4){
            layoutParams.topMargin = ScreenUtils.dp2px(13)
            layoutParams.bottomMargin = ScreenUtils.dp2px(3)
        }else{
            layoutParams.topMargin = ScreenUtils.dp2px(4)
            layoutParams.bottomMargin = ScreenUtils.dp2px(13)
        }
        holder.tvAge.layoutParams = layoutParams

    }

    fun setItemClickListen(callback1: (index: Int) -> Unit) {
        this.clickCallback = callback1
    }

    /**
     * Only stores the index; rows show the change after the caller notifies the adapter.
     */
    fun updateSelect(selectIndex: Int) {
        this.selectIndex = selectIndex
    }

}
