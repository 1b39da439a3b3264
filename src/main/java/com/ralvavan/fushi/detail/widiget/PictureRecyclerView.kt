package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The pictures of one recipe step, one under the other, through PictureListAdapter.
 */
class PictureRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val pictureAdapter = PictureListAdapter(context)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The step card scrolls as a whole, so the pictures do not scroll on their own.
        isNestedScrollingEnabled = false
        adapter = pictureAdapter
    }

    fun init(pictures: List<String>) {
        pictureAdapter.pictureList = pictures
        pictureAdapter.notifyDataSetChanged()
    }
}
