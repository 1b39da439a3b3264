/*
 * Renders a block of books in one of two styles chosen by the bean: a three-column grid, or a
 * vertical list with subtitles and tag chips. The style fixes the layout helper, the holder type,
 * the item view type and the branch taken when binding, so all four must agree. Each bound row
 * gets an exposure index from its position. It also gets a click handler that records the exposure
 * click before opening the book detail.
 */
package com.ralvavan.niangaomama.micropage.component.booklist

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.bean.MicroBookBean
import com.dorrotor.base_lib.bean.MicroBookListBean
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.glide.GlideApp
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter

import io.reactivex.functions.Consumer

class MicroBookListAdapter(val context1: Context, val bookListBean: MicroBookListBean) :
        BaseMicroAdapter<MicroBookListBean, MicroBookListBaseViewHolder>(context1, bookListBean) {
    /**
     * Style codes compared with the bean's style; only ITEM_HORIZONTAL is tested, so any other
     * style is treated as vertical.
     */
    val ITEM_VERTICAL = 1
    val ITEM_HORIZONTAL = 2
    /**
     * A null list gives zero rows, so onBindViewHolder never reads it in that case.
     */
    val mBookList: List<MicroBookBean>?
    val style: Int
    /**
     * Replaced with the tags of each vertical row as it binds.
     */
    var mLabels: MutableList<String>
    val layoutInflater: LayoutInflater
    /**
     * The helper built here is also stored in the inherited layoutHelper field. The grid uses 3
     * columns with auto expansion off, an 8dp vertical gap, 3dp side padding and 5dp top and
     * bottom margins. Both styles get a white background.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        if (style == ITEM_HORIZONTAL) {
            val gridLayoutHelper = GridLayoutHelper(3)
            gridLayoutHelper.setAutoExpand(false)
            gridLayoutHelper.setVGap(context1.resources.getDimensionPixelOffset(R.dimen.dimen_8dp))
            gridLayoutHelper.setPadding(context1.resources.getDimensionPixelOffset(R.dimen.dimen_3dp), 0, context1.resources.getDimensionPixelOffset(R.dimen.dimen_3dp), 0)
            gridLayoutHelper.setBgColor(ContextCompat.getColor(context1, R.color.base_whiteFFF))
            gridLayoutHelper.setMargin(0, context1.resources.getDimensionPixelOffset(R.dimen.dimen_5dp), 0, context1.resources.getDimensionPixelOffset(R.dimen.dimen_5dp))
            layoutHelper = gridLayoutHelper
        } else {
            val linearLayoutHelper = LinearLayoutHelper()
            linearLayoutHelper.setBgColor(ContextCompat.getColor(context1, R.color.base_whiteFFF))
            layoutHelper = linearLayoutHelper
        }
        return layoutHelper
    }

    /**
     * Chooses the layout from style rather than viewType; both come from the same field, so they
     * match.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroBookListBaseViewHolder {
        val holder: MicroBookListBaseViewHolder
        holder = if (style == ITEM_HORIZONTAL) {
            val view = layoutInflater.inflate(R.layout.library_micro_layout_recycler_item_book_horizontal, parent, false)
            MicroBookListHorizontalViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.library_micro_layout_recycler_item_book_vertical, parent, false)
            MicroBookListVerticalViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return if (mBookList != null) {
            mBookList.size
        } else 0
    }

    override fun onBindViewHolder(holder: MicroBookListBaseViewHolder, position: Int) {
        val bookBean = mBookList!![position]
        // Exposure index offset from a fixed base: position 0 gives 1001001, and position 4 gives
        // 1001005.
        val sIndex = 1001000 + position + 1
        if (style == ITEM_HORIZONTAL) {
            val viewHolder = holder as MicroBookListHorizontalViewHolder
            GlideApp.with(context1)
                    .load(mBookList[position].bookicon)
                    .into(viewHolder.mIcon)
            viewHolder.mTitle.text = bookBean.title
            viewHolder.mNumber.text = bookBean.readsText
            viewHolder.mScore.text = bookBean.score.toString()
            // The star rating is half the score: a score of 9 gives 4.5.
            viewHolder.mRatingStarView.rating = (bookBean.score.toFloat() / 2.toFloat())
            val courseid = bookBean.courseid
            val bookId = bookBean.bookid.toLong()
            setClick(holder, courseid, bookId, sIndex, viewHolder.mContainer)
        } else {
            val viewHolder = holder as MicroBookListVerticalViewHolder
            // Copies the current width and height into new RelativeLayout params and sets 12dp
            // left, 6dp top and 15dp right margins on each bind.
            val containerLayoutParams: ViewGroup.LayoutParams = viewHolder.mContainer.layoutParams
            val layoutParams = RelativeLayout.LayoutParams(containerLayoutParams)
            val marginLeft = context1.resources.getDimensionPixelOffset(R.dimen.dimen_12dp)
            val marginTop = context1.resources.getDimensionPixelOffset(R.dimen.dimen_6dp)
            val marginRight = context1.resources.getDimensionPixelOffset(R.dimen.dimen_15dp)
            layoutParams.setMargins(marginLeft, marginTop, marginRight, 0)
            viewHolder.mContainer.layoutParams = layoutParams
            GlideApp.with(context1)
                    .load(mBookList[position].bookicon)
                    .into(viewHolder.mIcon)
            viewHolder.mTitle.text = bookBean.title
            viewHolder.mNumber.text = bookBean.readsText
            // Null, empty or blank subtitles hide the view.
            if (bookBean.subtitle.isNullOrBlank()) {
                viewHolder.mSubTitle.visibility = View.GONE
            } else {
                viewHolder.mSubTitle.visibility = View.VISIBLE
                viewHolder.mSubTitle.text = bookBean.subtitle
            }
            // One TextView chip per comma-separated tag is added to mBookLabel; an empty tags
            // string still yields one empty chip.
            mLabels = bookBean.tags.split(",") as MutableList<String>
            viewHolder.mBookLabel.setSpace(context1.resources.getDimensionPixelOffset(R.dimen.dimen_8dp), context1.resources.getDimensionPixelOffset(R.dimen.dimen_4dp))
            for (i in mLabels.indices) {
                val textView = TextView(context1)
                textView.text = mLabels[i]
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context1.resources.getDimension(R.dimen.dimen_10dp))
                textView.setTextColor(Color.parseColor("#74C0C9"))
                textView.setBackgroundResource(R.drawable.library_shape_rectangle_ebf8fa_corner_9)
                textView.setPadding(context1.resources.getDimensionPixelOffset(R.dimen.dimen_6dp), context1.resources.getDimensionPixelOffset(R.dimen.dimen_3dp), context1.resources.getDimensionPixelOffset(R.dimen.dimen_6dp), context1.resources.getDimensionPixelOffset(R.dimen.dimen_3dp))
                viewHolder.mBookLabel.addView(textView)
            }
            val courseid = bookBean.courseid
            val bookId = bookBean.bookid.toLong()
            setClick(holder, courseid, bookId, sIndex, viewHolder.mContainer)
        }
        // Exposure registration runs for both styles with the same index used by the click.
        initExposure(sIndex, bookBean, holder.itemView)
    }

    /**
     * On a click, records the exposure click with sIndex against the given container, then
     * navigates to the book detail with the course and book ids.
     */
    private fun setClick(holder: MicroBookListBaseViewHolder, courseid: Long, bookId: Long, sIndex: Int, view: View) {
        RxHelper.viewClick(holder.itemView, Consumer { o: Any? ->
            recordExViewClick(sIndex, view)
            ARouterEx.Content.skipToBookDetail(courseid, bookId).navigation()
        } as Consumer<Any>)
    }

    /**
     * Any style other than ITEM_HORIZONTAL reports ITEM_VERTICAL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (style != ITEM_HORIZONTAL) {
            ITEM_VERTICAL
        } else {
            ITEM_HORIZONTAL
        }
    }

    /**
     * Runs after the declarations above; mBookList and style are read from the bean only here.
     */
    init {
        mBookList = bookListBean.list
        style = bookListBean.getStyle()
        mLabels = ArrayList()
        layoutInflater = LayoutInflater.from(context1)
    }
}
