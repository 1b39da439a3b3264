/*
 * Holds the views of one horizontal book-list row, looked up once by id when the holder is built
 * so binding code can set them directly.
 */
package com.ralvavan.niangaomama.micropage.component.booklist

import android.view.View
import android.widget.TextView

import com.dorrotor.base_lib.exposure.view.ExLinearLayout
import com.dorrotor.base_lib.widget.corner.RCImageView
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.component.booklist.widget.ratestar.RatingStarView

/**
 * Every lookup runs in the constructor, and each property is non-null, so a layout missing any of
 * these ids fails when the holder is created.
 */
class MicroBookListHorizontalViewHolder(viewItem: View) : MicroBookListBaseViewHolder(viewItem) {
    val mContainer: ExLinearLayout = viewItem.findViewById(R.id.item_container)
    val mIcon: RCImageView = viewItem.findViewById(R.id.book_icon_horizontal)
    val mTitle: TextView = viewItem.findViewById(R.id.book_title_horizontal)
    val mRatingStarView: RatingStarView = viewItem.findViewById(R.id.book_rating_star)
    val mNumber: TextView = viewItem.findViewById(R.id.book_listen_number_horizontal)
    val mScore: TextView = viewItem.findViewById(R.id.book_score_horizontal)
}
