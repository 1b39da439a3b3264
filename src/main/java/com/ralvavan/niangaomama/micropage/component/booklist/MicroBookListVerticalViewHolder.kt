/*
 * Holds the views of one vertical book-list row, resolved by id once at construction so binding
 * code can reach them without further lookups.
 */
package com.ralvavan.niangaomama.micropage.component.booklist

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrotor.base_lib.exposure.view.ExRelativeLayout
import com.dorrotor.base_lib.widget.corner.RCImageView
import com.dorrotor.base_lib.widget.flowlayout.SearchFlowLayout
import com.ralvavan.niangaomama.library.R

class MicroBookListVerticalViewHolder(viewItem: View) : MicroBookListBaseViewHolder(viewItem) {
    val mContainer: ExRelativeLayout = viewItem.findViewById(R.id.item_container)
    val mIcon: RCImageView = viewItem.findViewById(R.id.book_icon_vertical)
    val mTitle: TextView = viewItem.findViewById(R.id.book_title_vertical)
    val mNumber: TextView = viewItem.findViewById(R.id.book_listen_number_vertical)
    /**
     * These three lookups go through the inherited itemView rather than the constructor parameter;
     * each property is non-null, so a missing id fails when the holder is built.
     */
    val mSubTitle: TextView = itemView.findViewById(R.id.book_subtitle_vertical)
    val mBookLabel: SearchFlowLayout = itemView.findViewById(R.id.book_label)
    val mBookPlay: RelativeLayout = itemView.findViewById(R.id.book_rel_play)

}
