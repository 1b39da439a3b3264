/*
 * Supplies vlayout with an optional one-row footer, laid out by a LinearLayoutHelper. hasFoot
 * switches the item count between 1 and 0. footColor is read on every bind and painted as a
 * ColorDrawable on the holder's view.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ralvavan.fushi.R

class FootAdapter(val context: Context) : DelegateAdapter.Adapter<FootVH>() {

    /**
     * Nothing here calls notify, so changes to hasFoot or footColor show only after the caller
     * refreshes the adapter.
     */
    var hasFoot = true
    var footColor = Color.parseColor("#F5F5F5")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootVH {
        return FootVH(
            LayoutInflater.from(context).inflate(R.layout.base_component_empty, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return if (hasFoot) 1 else 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FootVH, position: Int) {
        holder.view.background = ColorDrawable(footColor)
    }
}
