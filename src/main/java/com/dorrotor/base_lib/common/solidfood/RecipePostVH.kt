/*
 * Binds one recipe item from a solid-food list into a RecyclerView row. It shows the cover, title,
 * tags, a video badge, an age tag and like and browse counts. Clicks on the row or on a tag open a
 * routed page and then notify the optional OnEventListener. The holder keeps the last bound item
 * and position so that click and tag callbacks can read them later.
 */
package com.dorrotor.base_lib.common.solidfood

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.R
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.common.solidfood.utils.handlerImageInfo
import com.dorrotor.base_lib.common.solidfood.widget.TagLayout
import com.dorrotor.base_lib.common.solidfood.widget.ZanLookView
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.NumberFormatterUtils
import com.dorrotor.base_lib.utils.ScreenUtils
import com.dorrotor.base_lib.utils.nlog.NLog

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * The row layout is inflated without being attached, because RecyclerView attaches it itself;
 * eventListener may be null, and every call on it is null-safe.
 */
class RecipePostVH(
        inflater: LayoutInflater,
        parentView: ViewGroup,
        val listener: RecipePostInteractionListener,
        val eventListener : com.dorrotor.base_lib.common.solidfood.RecipePostVH.OnEventListener?
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.base_adapter_fushi_list_item, parentView, false)) {

    /**
     * Hooks that run after the holder's own work: bind hooks after views or tags are filled, and
     * click hooks after navigation has started.
     */
    interface OnEventListener {
        /*ItemView 更新*/
        fun onBindRecipeItemView(targetView: View, recipeVO: SolidFoodRecipeItemVO, position: Int)

        /*标签更新*/
        fun onBindTagView(targetView: View, tagVO: SolidFoodRecipeItemVO.TagVO, itemPosition: Int)

        /*条目点击*/
        fun onClickItem(clickView: View, viewData: SolidFoodRecipeItemVO, position: Int)

        /*标签点击*/
        fun onClickRecipeTag(clickView: View)
    }

    /**
     * Set only for a real item, not a placeholder; the row click handler reads it when the click
     * happens, not when the row is bound.
     */
    var viewData: SolidFoodRecipeItemVO? = null
    /**
     * Read by tagLayoutEventListenerImpl, so it must hold this row's position before the tags are
     * bound.
     */
    var itemPosition = 0

    val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
    val ivVideoTag: ImageView = itemView.findViewById(R.id.iv_video_tag)
    val tvMoonsAge: TextView = itemView.findViewById(R.id.tv_moons_age)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_tag_title)
    val viewTagLayout = itemView.findViewById<TagLayout>(R.id.view_tag_layout)
    val viewLike: ZanLookView = itemView.findViewById(R.id.view_like)
    val viewBrowse: ZanLookView = itemView.findViewById(R.id.view_browse)

    interface RecipePostInteractionListener {
        // Defaults to true, so tag navigation is on unless an implementer overrides this.
        fun getTagClickable(): Boolean {
            return true
        }
    }

    init {
        // Tag padding is set once per holder, in pixels converted from 6 dp and 3 dp.
        viewTagLayout.setTagViewPadding(ScreenUtils.dp2px(6), ScreenUtils.dp2px(3))
    }

    private val tagLayoutClickListenerImpl: TagLayout.TagLayoutClickListener = object : TagLayout.TagLayoutClickListener {
        override fun onClickTag(tagView: View, tagVO: SolidFoodRecipeItemVO.TagVO) {
            // When tags are not clickable, neither navigation nor onClickRecipeTag happens; a null
            // tagId becomes 0L and a null tagName becomes an empty string.
            if (listener.getTagClickable()) {
                ARouterEx.FuShi.skipToTagListPage(tagVO.tagId?:0L, tagVO.tagName?:"").navigation()
                eventListener?.onClickRecipeTag(tagView)
            }
        }
    }

    val  tagLayoutEventListenerImpl : TagLayout.TagLayoutEventListener = object : TagLayout.TagLayoutEventListener{
        override fun onBindView(view: View, tagVO: SolidFoodRecipeItemVO.TagVO) {
            eventListener?.onBindTagView(view, tagVO, itemPosition)
        }
    }

    fun init(tagListRes: SolidFoodRecipeItemVO, position: Int) {
        NLog.info(RecipeListAdapter.TAG, "position= " + position + ",tagListRes  = " + tagListRes)
        // Assigned before initTagData so that tag bind callbacks report this position.
        itemPosition = position
        // Destructuring follows the component order of SolidFoodRecipeItemVO; the third component
        // is skipped.
        val (id, title, _, images, browseNum, likeNum, videoUrl, tags, ageTags, like) = tagListRes
        //空白占位图
        if (id != null) {
            // An id of -1 marks a placeholder; INVISIBLE keeps its space in the grid, and the
            // early return leaves every child view untouched. A null id is bound normally.
            if (id == -1L) {
                //占位图不显示
                itemView.visibility = View.INVISIBLE
                itemView.isEnabled = false
                return
            }
        }
        // Recycled holders may have been hidden as a placeholder, so visibility and enabled state are reset here.
        itemView.visibility = View.VISIBLE
        itemView.isEnabled = true
        viewData = tagListRes
        //封面
        handlerImageInfo(images, ivCover)
        //标题
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.setText(title)
        }
        //标签
        if (tags.isNullOrEmpty()) {
            viewTagLayout.visibility = View.GONE
            viewTagLayout.clear()
        } else {
            viewTagLayout.visibility = View.VISIBLE
            viewTagLayout.initTagData(tags, tagLayoutClickListenerImpl,tagLayoutEventListenerImpl)
        }
        //视频标记
        if (videoUrl.isNullOrEmpty()) {
            ivVideoTag.visibility = View.GONE
        } else {
            ivVideoTag.visibility = View.VISIBLE
        }
        //月龄标签
        if (ageTags.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the row height stable; only the first age tag is
            // shown.
            tvMoonsAge.visibility = View.INVISIBLE
        } else {
            tvMoonsAge.setText(ageTags[0].tagName)
            tvMoonsAge.visibility = View.VISIBLE
        }
        //点赞数
        viewLike.tvNum.text = NumberFormatterUtils.formatNumToW(likeNum?:0L, false)
        viewLike.ivIcon.isSelected = like == true
        //浏览量
        viewBrowse.tvNum.text = NumberFormatterUtils.formatNumToW(browseNum?:0L, false)
        eventListener?.onBindRecipeItemView(itemView, tagListRes, position)
        //事件监听
        RxView.clicks(itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(Consumer<Any?> {
                    // throttleFirst lets only the first click in each one-second window through; a
                    // click on an item without an id does nothing.
                    val recipeId = viewData?.id ?: return@Consumer
                    ARouterEx.FuShi.skipToDetailPage(recipeId, viewData?.title?:"").navigation()
                    // The position captured at bind time is passed, not itemPosition.
                    eventListener?.onClickItem(itemView, viewData!!, position)
                }) { obj: Throwable -> obj.printStackTrace() }
    }

}
