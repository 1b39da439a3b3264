/*
 * Supplies one divider row to a vlayout DelegateAdapter. It inflates the divider layout and binds
 * no data, and a LinearLayoutHelper places the row in its section.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ralvavan.fushi.R

class DividerAdapter(val context: Context) : DelegateAdapter.Adapter<DividerVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DividerVH {
        var view = LayoutInflater.from(context).inflate(R.layout.fushi_adapter_fushi_detail_divider, parent, false)
        return DividerVH(view)
    }

    override fun onBindViewHolder(holder: DividerVH, position: Int) {
    }

    override fun getItemCount(): Int {
        // Fixed at one, so this section always shows exactly one divider.
        return 1;
    }

    override fun onCreateLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }


}
