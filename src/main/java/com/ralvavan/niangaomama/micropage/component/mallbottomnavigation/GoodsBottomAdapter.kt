/*
 * Renders one footer row at the end of a micro page list. onBindViewHolder reads
 * infoData.bottomType and navBarBean.borderColor. From those it sets the container background and
 * shows either the "no more" text block, the recommendation tip block or a fallback block. It also
 * sets the tip text and image, and picks white or grey text. recommandEndType only changes the
 * goods case, where it forces a white background. setEndType only stores a new type, so the row
 * changes on its next bind.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean

/**
 * @Description 底导区item
 */
class GoodsBottomAdapter(
    var context1: Context, var infoData: InfoData,
    var navBarBean: MicroNavBarBean,
    var recommandEndType:Int=-1
) : BaseMicroAdapter<MicroNavBarBean?, GoodsBottomHolder>(context1, navBarBean) {
    /**
     * Cached view type, where 0 means it has not been fetched yet; a nonzero value is kept for the
     * adapter's lifetime.
     */
    var itemType = 0
    val layoutInflater: LayoutInflater = LayoutInflater.from(context1)

    /**
     * The footer is always exactly one row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * If getViewType returns 0, nothing is cached and the callback is asked again on the next
     * call.
     */
    override fun getItemViewType(position: Int): Int {
        if (itemType == 0) {
            itemType = HomePageNavBarDataCallback.getViewType()
        }
        return itemType
    }


    /**
     * viewType is ignored; every holder inflates the same footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsBottomHolder {
        return GoodsBottomHolder(
            layoutInflater.inflate(
                R.layout.library_micro_layout_recycler_item_goodsbottom,
                parent,
                false
            )
        )
    }

    /**
     * The branch is chosen only by infoData.bottomType, so call setEndType before a rebind to
     * change what is shown.
     */
    override fun onBindViewHolder(holder: GoodsBottomHolder, position: Int) {

        when (infoData.bottomType) {
            HomePageNavBarDataCallback.END_TYPE_GOODS -> {
                // colour used to pick the text colour; white when the recommend list ends the page
                val upperBorderColor: String
                // When the recommend list ends the page, white is forced here, and the text check
                // below then picks grey.
                if (recommandEndType==HomePageNavBarDataCallback.END_TYPE_RECOMMAND){
                    holder.mContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    upperBorderColor = "#FFFFFF"
                }else{
                    // Upper-cased so that "#ffffff" and "#FFFFFF" both count as white below; for
                    // example, "#ff3300" becomes "#FF3300" and leads to white text.
                    upperBorderColor = navBarBean.borderColor.uppercase()
                    if (upperBorderColor.isNotEmpty()) {
                        // The background is parsed from the original string, since parseColor
                        // accepts either letter case.
                        holder.mContainer.setBackgroundColor(Color.parseColor(navBarBean.borderColor))
                    } else {
                        holder.mContainer.setBackgroundColor(Color.parseColor("#ffffff"))
                    }
                }
                holder.mLinType.visibility = View.VISIBLE
                holder.mLinRecommand.visibility = View.GONE
                // Light text on a coloured background, grey text on a white or missing colour.
                if (upperBorderColor.isNotEmpty() && upperBorderColor != "#FFFFFF") {
                    holder.mTvNoMore.setTextColor(
                        ContextCompat.getColor(
                            context1,
                            R.color.base_whiteFFF
                        )
                    )
                    holder.mTvNoMore1.setTextColor(
                        ContextCompat.getColor(
                            context1,
                            R.color.base_whiteFFF
                        )
                    )
                } else {
                    holder.mTvNoMore.setTextColor(
                        ContextCompat.getColor(
                            context1,
                            R.color.base_999999
                        )
                    )
                    holder.mTvNoMore1.setTextColor(
                        ContextCompat.getColor(
                            context1,
                            R.color.base_999999
                        )
                    )
                }
            }
            // Recommend-only case: it ignores borderColor and always uses a white background, grey
            // text and the recommand1 image.
            HomePageNavBarDataCallback.END_TYPE_RECOMMAND -> {
                holder.mContainer.setBackgroundColor(Color.parseColor("#ffffff"))
                holder.mLinType.visibility = View.GONE
                holder.mLinRecommand.visibility = View.VISIBLE
                holder.mTip.setTextColor(
                    ContextCompat.getColor(
                        context1,
                        R.color.base_999999
                    )
                )
                holder.mTip.text = "亲，该分类暂无推荐商品哦"
                holder.mCommandImg.setImageResource(R.drawable.library_micropage_recommand1)
            }
            // Both-ended case: the background follows borderColor as in the goods case, but the
            // tip block is shown instead of the "no more" block.
            HomePageNavBarDataCallback.END_TYPE_BOTH -> {
                if (navBarBean.borderColor.isNotEmpty()) {
                    holder.mContainer.setBackgroundColor(Color.parseColor(navBarBean.borderColor))
                } else {
                    holder.mContainer.setBackgroundColor(Color.parseColor("#ffffff"))
                }
                holder.mLinType.visibility = View.GONE
                holder.mLinRecommand.visibility = View.VISIBLE
                holder.mTip.text = "亲，我已经到底啦，没有更多了哦"
                // This uses the same white test as the goods branch: a non-white colour pairs the
                // recommand image with white text, and anything else pairs recommand1 with grey.
                if (navBarBean.borderColor.uppercase().isNotEmpty() && navBarBean.borderColor.uppercase() != "#FFFFFF") {
                    holder.mCommandImg.setImageResource(R.drawable.library_micropage_recommand)
                    holder.mTip.setTextColor(
                        ContextCompat.getColor(
                            context1,
                            R.color.base_whiteFFF
                        )
                    )
                } else {
                    holder.mCommandImg.setImageResource(R.drawable.library_micropage_recommand1)
                    holder.mTip.setTextColor(
                        ContextCompat.getColor(
                            context1,
                            R.color.base_999999
                        )
                    )
                }
            }
            else -> {
                // Any other bottomType shows only lin_no, on a white background.
                holder.mContainer.setBackgroundColor(Color.parseColor("#ffffff"))
                holder.mLinNo.visibility = View.VISIBLE
                holder.mLinType.visibility = View.GONE
                holder.mLinRecommand.visibility = View.GONE
                holder.mLinTop.visibility = View.GONE
            }
        }
    }


    /**
     * This writes into the shared infoData object, so any other holder of that object sees the new
     * type too.
     */
    fun setEndType(endType: Int) {
        infoData.bottomType = endType
    }
}
