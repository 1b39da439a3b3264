/*
 * Keeps the footer layout's R.id.view child, so FootAdapter can set its background.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralvavan.fushi.R

class FootVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val view: View = itemView.findViewById(R.id.view)
}
