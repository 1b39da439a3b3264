/*
 * Lays out tag labels in a wrapping flex row and reuses its child TagView instances across calls.
 * initTagData first grows or shrinks the child count to match the tag list, then binds text and a
 * click handler to each child by position. New children take the text size read from the
 * attributes and the padding set beforehand. So setTagViewPadding must come before the initTagData
 * call that creates the views it should affect.
 */
package com.dorrotor.base_lib.common.solidfood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.dorrotor.base_lib.R
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO.TagVO
import com.dorrotor.base_lib.net.helper.RxHelper
import io.reactivex.functions.Consumer

/**
 * 标签的流式布局
 */
class TagLayout : FlexboxLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        flexWrap = FlexWrap.WRAP

        // Dividers go only between children, not before the first or after the last.
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        setDividerDrawable(resources.getDrawable(R.drawable.fushi_shape_tag_layout_divider))
        // The text size falls back to the fushi_tag_textsize dimension when the attribute is
        // absent; the typed array is recycled once it has been read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.fushi_tag_layout)

        //标签字体大小
        tagSize = array.getDimensionPixelSize(
                R.styleable.fushi_tag_layout_fushi_tagTextSize,
                context.resources.getDimensionPixelSize(R.dimen.fushi_tag_textsize))
        array.recycle()
    }

    private val tagSize: Int

    var tagLeftPadding: Int = 0
    var tagTopPadding: Int = 0

    fun setTagViewPadding(left: Int, top: Int) {
        tagLeftPadding = left
        tagTopPadding = top
    }

    interface TagLayoutClickListener {
        fun onClickTag(tagView: View, tagVO: TagVO)
    }

    interface TagLayoutEventListener {
        fun onBindView(view: View, tagVO: TagVO)
    }

    fun initTagData(
            tagList: List<TagVO>,
            clickListener: TagLayoutClickListener,
            eventListener: TagLayoutEventListener?
    ) {
        //补充view
        if (childCount < tagList.size) {
            //标签数目不同，调整view
            addTagView(tagList.size - childCount)
        } else if (childCount > tagList.size) {
            // Surplus views are removed from the front: with 5 children and 3 tags, indexes 0 and
            // 1 go, and the last three are reused.
            removeTagView(childCount - tagList.size)
        }
        //绑定数据
        val childCount = childCount
        for (index in 0 until childCount) {
            val tagView = getChildAt(index)

            if (tagView is TagView) {
                // Text and the bind callback run later from the view's message queue; any
                // exception there, such as an index no longer in the list, is printed rather than
                // thrown.
                post {
                    try {
                        tagView.text = tagList[index].tagName
                        eventListener?.onBindView(tagView, tagList[index])
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The handler captures this call's list and index, so it reports the tag bound in
                // this call.
                RxHelper.viewClick(
                        tagView,
                        Consumer<Any> {
                            tagList[index]?.let {
                                clickListener.onClickTag(tagView, tagList[index])
                            }
                        })
            }

        }
    }

    /**
     * 增加标签view
     */
    private fun addTagView(num: Int) {
        for (i in 1..num) {
            val tagView = TagView(context)
            // The left value pads both sides and the top value pads top and bottom; this is fixed
            // at creation, so reused views keep their old padding.
            tagView.setPadding(tagLeftPadding, tagTopPadding, tagLeftPadding, tagTopPadding)
            tagView.setTagTextSize(tagSize)
            val layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            addView(tagView, layoutParams)
        }
    }

    /**
     * 移除标签view
     */
    private fun removeTagView(num: Int) {
        for (i in 1..num) {
            removeViewAt(0)
        }
    }

    /**
     * Removes every tag view, so the next initTagData rebuilds them all with the current padding.
     */
    fun clear() {
        removeAllViews();
    }
}
