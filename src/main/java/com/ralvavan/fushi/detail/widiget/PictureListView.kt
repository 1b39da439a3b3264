/*
 * A vertical stack of plain ImageViews, one per picture URL. init resizes the children to match
 * the list and then loads each URL into its ImageView with Glide.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

class PictureListView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr,-1)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        orientation = VERTICAL
    }

    /**
     * With 2 children and 4 URLs, addItem(2) runs. With 4 children and 1 URL, removeItem(3) runs.
     * An empty list removes every child, and the loop below does nothing.
     */
    fun init(pictures: ArrayList<String>) {
        if (pictures.size < childCount) {
            removeItem(childCount - pictures.size)
        } else if (pictures.size > childCount) {
            addItem(pictures.size - childCount)
        }

        // The cast holds while every child comes from generateImageView. Child i gets URL i
        // because the child count now equals the list size.
        for (i in 0..(pictures.size - 1)) {
            Glide.with(context).load(pictures[i]).into(getChildAt(i) as ImageView)
        }
    }

    /**
     * Takes children off the front; this is fine, since every remaining child is reloaded in init.
     */
    private fun removeItem(removeCount: Int) {
        for (i in 1..removeCount) {
            removeViewAt(0)
        }
    }

    private fun addItem(addCount: Int) {
        for (i in 1..addCount) {
            addView(generateImageView(), -1, LayoutParams.WRAP_CONTENT)
        }
    }

    private fun generateImageView(): ImageView {
        return ImageView(context)
    }
}
