/*
 * Inflates the collect row and wires its icon: the init block throttles clicks and forwards them
 * to listener, while init(isCollect) sets the icon's selected state and the caption. A click does
 * not change the selection by itself; the new state shows only after the owner rebinds with an
 * updated flag.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.ralvavan.fushi.R

import java.util.concurrent.TimeUnit

class SolidFoodCollectVH(inflater: LayoutInflater,viewParent: ViewGroup,val listener: () -> Unit):
    RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_detail_collect, viewParent,false)){

    /**
     * The icon starts unselected until init receives the real flag.
     */
    private val ivCollectIcon = itemView.findViewById<ImageView>(R.id.iv_collect_fushi_detail).also {
        it.isSelected = false
    }
    private val tvCollectIconDesc = itemView.findViewById<TextView>(R.id.tv_collect_desc_fushi_detail)


    init {
        // throttleFirst lets the first click through and drops any others in the next second, so
        // rapid taps call listener once; errors are only printed.
        RxView.clicks(ivCollectIcon)
            .throttleFirst(1,TimeUnit.SECONDS)
            .subscribe({
                listener()
            },{
                it.printStackTrace()
            })
    }

    fun init(isCollect: Boolean){
        ivCollectIcon.isSelected = isCollect
        // The caption switches between a success message and a prompt to collect, matching the
        // icon's selected state.
        tvCollectIconDesc.text = if(isCollect) "收藏成功" else "喜欢就收藏一下吧"
    }

}
