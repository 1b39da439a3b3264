/*
 * Container for a bottom section that holds a title text and a RecyclerView of content, both
 * looked up by id once the XML layout has been inflated into it.
 */
package com.ralvavan.fushi.home.food.bottom.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvavan.fushi.R

class BaseItemView :LinearLayout {
    /**************************************************************************
     * View
     **************************************************************************/
    lateinit var topText : TextView
    /**
     * Both views are lateinit and set only in onFinishInflate, so reading them on an instance
     * built in code without inflation throws.
     */
    lateinit var contentRecycler : RecyclerView

    /**************************************************************************
     * 创建View相关
     **************************************************************************/

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :  super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child ids resolve only after inflation has added the children, so the lookup runs here
        // and not in a constructor.
        initView()
    }

    /**************************************************************************
     * 初始化相关
     **************************************************************************/
        private fun initView() {
            topText = findViewById(R.id.fushi_home_item_common_top_item_name)
            contentRecycler = findViewById(R.id.fushi_home_item_layout_content)
        }
}
