/*
 * Wraps the inflated divider view and holds no fields or binding logic.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
