/*
 * Supplies the recipe intro as a single-row vlayout section using a LinearLayoutHelper. Assigning
 * data does not refresh the list, so the caller must notify the adapter after changing it.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.ralvavan.fushi.R

class IntroAdapter(val context: Context, val listener: IntroListener, val eventListener: IntroEventListener): DelegateAdapter.Adapter<IntroVH>() {
    var data: RecipeDetailRes? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroVH {
        val view = LayoutInflater.from(context).inflate(R.layout.fushi_adapter_fushi_detail_intro, parent, false)
        return IntroVH(view, listener, eventListener)
    }

    override fun getItemCount(): Int {
        // Zero rows while data is null, otherwise exactly one.
        return if (data == null) 0 else 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: IntroVH, position: Int) {
        holder.init(data)
    }
}
