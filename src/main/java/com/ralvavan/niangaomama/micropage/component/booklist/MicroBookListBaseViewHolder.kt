/*
 * Shared holder type the book list adapter returns, extended by its horizontal and vertical row
 * holders.
 */
package com.ralvavan.niangaomama.micropage.component.booklist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class MicroBookListBaseViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem)
