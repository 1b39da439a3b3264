/*
 * Shows one tab per sessionName and tracks which tab is selected. setIsBigStyle picks the font
 * sizes, setDataList then measures each name at textSizeDp to precompute tab widths, and
 * onBindViewHolder either splits the screen width evenly or applies those widths. A click goes
 * through updateSelect, which repaints the old and new tabs and passes the widths and new index to
 * the callback set by setItemClickListen.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.utils.ScreenUtils
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.AllGoodsBeanNotUse

public class RecommandAdapter(var context: Context) : RecyclerView.Adapter<RecommandVH>() {

    var mData: List<AllGoodsBeanNotUse> = mutableListOf()
    var mWidths: MutableList<Int> = mutableListOf<Int>()
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var textWidth: Int = 0
    private var isBigStyle: Boolean = false  //大尺码时，字号改为16

    //初始字号
    var textSizeDp = 15

    //可变化的最大字号
    var textSizeMaxDp = 15

    //可变化的最小字号
    var textSizeMinDp = 13

    companion object{
        /**
         * Padding added to every measured text width, converted from 46dp to pixels once, when the
         * companion is initialized.
         */
        val space = ScreenUtils.dp2px(46)
    }

    var lastIndex = 0
    var selectIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommandVH {

        val inflate = layoutInflater.inflate(
            R.layout.library_micro_layout_recycler_item_recommend,
            parent,
            false)

        return RecommandVH(inflate)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecommandVH, position: Int) {
        val sessionName = mData[position].sessionName

        holder.mTvRecommand.text = mData[position].sessionName
        holder.mTvRecommand.textSize = textSizeDp.toFloat()


        // Autosizing lets the name shrink in 1dp steps from textSizeMaxDp down to textSizeMinDp
        // when it does not fit the tab width set below.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            holder.mTvRecommand,
            textSizeMinDp,
            textSizeMaxDp,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
        val params = holder.mContainer.layoutParams
        // With one to four tabs each gets an equal share, e.g. 1080px / 3 = 360px; with more,
        // widths come from mWidths, which setDataList must have filled for the current mData. An
        // empty list never reaches here, because getItemCount is then 0.
        if (mData.size <= 4) {
            //不多于4个的时候平分
            params.width = ScreenUtils.getScreenWidth() / mData.size
        } else {
            params.width = mWidths[position]
        }
        holder.mContainer.layoutParams = params

        if (selectIndex == position) {
            holder.mImgIndicator.visibility = View.VISIBLE
            holder.mTvRecommand.setTextColor(ContextCompat.getColor(context, R.color.base_FF4F58))
        } else {
            holder.mImgIndicator.visibility = View.INVISIBLE
            holder.mTvRecommand.setTextColor(ContextCompat.getColor(context, R.color.base_656981))
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                updateSelect(holder.adapterPosition)
            }
        })

    }

    /**
     * Tab width is the text bounds at textSizeDp plus space; e.g. a 120px name plus a space of
     * 138px (46dp at density 3) gives 258px. This method does not notify the adapter itself.
     */
    public fun setDataList(data: List<AllGoodsBeanNotUse>) {
        mData = data
        mWidths.clear()
        for (dataBean in data) {
            val sessionName = dataBean.sessionName
            val p = Paint()
            val bounds: Rect = Rect()
            p.textSize = ScreenUtils.dp2pxFloat(this.textSizeDp)
            p.getTextBounds(sessionName, 0, sessionName.length, bounds)
            textWidth = bounds.width()

            mWidths.add(textWidth + space)
        }

    }

    /**
     * Only the stored sizes change; widths already measured keep the old size, so call this before
     * setDataList. Until it is called the minimum is 13; a normal-size call sets it to 12.
     */
    public fun setIsBigStyle(isBig: Boolean) {
        this.isBigStyle = isBig
        //大尺码时，字号改为16
        textSizeDp = if (isBig) 16 else 15
        //正常尺码时，字号改为15
        textSizeMaxDp = if (isBig) 16 else 15

        textSizeMinDp = if (isBig) 13 else 12



    }


    var clickCallback: (List<Int>, Int) -> Unit = { _, _ -> }


    public fun setItemClickListen(callback1: ((List<Int>, Int) -> Unit)) {
        clickCallback = callback1

    }

    /**
     * Both the old and the new positions are rebound so the indicator and color move; the callback
     * does nothing until setItemClickListen replaces it.
     */
    public fun updateSelect(index: Int) {
        lastIndex = selectIndex
        selectIndex = index
        notifyItemChanged(lastIndex)
        notifyItemChanged(selectIndex)

        clickCallback.invoke(mWidths, selectIndex)
    }
}
