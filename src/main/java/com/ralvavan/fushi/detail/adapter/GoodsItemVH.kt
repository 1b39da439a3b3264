/*
 * Binds one recommended goods entry to a list row: the first picture, the name, the sell price,
 * either a member price or a struck-through original price, and a sold-out state. init must run
 * before any click arrives, because the click handler reads the lateinit goodsList. Clicks are
 * throttled, reported to ExposureTracker, then passed to the listener. Each price arrives as a
 * Long, goes through AmountUtils.changeF2Y and is styled by one of the set*Price span builders.
 */
package com.ralvavan.fushi.detail.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.exposure.ExposureTracker
import com.dorrotor.base_lib.net.req.solidfood.PriceMap
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes
import com.dorrotor.base_lib.utils.AmountUtils
import com.dorrotor.base_lib.utils.SharePreferenceUtils
import com.dorrotor.base_lib.utils.glide.GlideHelper
import com.ralvavan.fushi.R
import com.ralvavan.fushi.widget.SolidFoodShowCase
import com.ralvavan.fushi.widget.VipPriceTag

import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class GoodsItemVH(inflate: LayoutInflater, viewParent: ViewGroup, private val listener: RecommendGoodsListener) :
    RecyclerView.ViewHolder(inflate.inflate(R.layout.fushi_adapter_fushi_detail_good_item, viewParent, false)) {

    private val ivGoodIcon: SolidFoodShowCase = itemView.findViewById(R.id.iv_recommend_good_icon)
    private val tvGoodName: TextView = itemView.findViewById(R.id.tv_recommend_good_name)
    private val tvGoodSellPrice: TextView =
        itemView.findViewById(R.id.tv_recommend_goods_sell_price)
    private val tvGoodOriginalPrice: TextView =
        itemView.findViewById(R.id.tv_recommend_goods_origin_price)
    private val tvGoodVipPrice: VipPriceTag =
        itemView.findViewById(R.id.tv_recommend_good_vip_price)
    /**
     * Replaced on every init call, so a recycled holder always reports the entry it was last bound
     * to.
     */
    lateinit var goodsList: QueryRecommendGoodsListRes

    init {
        //商品点击
        RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe({
            ExposureTracker.newInstance().exViewClick(itemView)
            listener.queryRecommendGood(goodsList)
        }, {
            it.printStackTrace()

        })
    }

    fun getListener(): RecommendGoodsListener {
        return listener
    }

    fun init(goodsList: QueryRecommendGoodsListRes) {
        this.goodsList = goodsList
        val pictures = goodsList.pictures
        if (!pictures.isNullOrEmpty())
            // Only the first picture is loaded, with a 1000 ms cross-fade.
            Glide.with(itemView.context).load(pictures[0])
                .apply(GlideHelper.getNormalOptions(itemView.context))
                .transition(DrawableTransitionOptions.withCrossFade(1000)).into(ivGoodIcon)
        // A null name is shown as an empty string.
        goodsList.name.let { tvGoodName.text = it ?: "" }

        // The sell price is always bound first. bindMemberPriceView both shows or hides the VIP
        // tag and returns whether it is visible, which decides whether the original price is
        // bound.
        bindSellPriceView(goodsList.sellPrice)
        // the original price is only shown when no member price is shown
        if (!bindMemberPriceView(goodsList.priceMap)) {
            bindOriginalPriceView(goodsList.priceMap, goodsList.sellPrice)
        }

        // Only a stock of exactly 0 gives SOLD_OUT. Null, positive and negative values all show
        // NORMAL.
        if (goodsList.stock == null){
            ivGoodIcon.setShowCaseStatus(SolidFoodShowCase.NORMAL)
        }else if (goodsList.stock != 0L){
            ivGoodIcon.setShowCaseStatus(SolidFoodShowCase.NORMAL)
        }else if (goodsList.stock == 0L){
            ivGoodIcon.setShowCaseStatus(SolidFoodShowCase.SOLD_OUT)
        }
    }

    private fun bindSellPriceView(sellPrice: Long?) {
        if (sellPrice == null) {
            // INVISIBLE rather than GONE keeps the row layout the same when a price is missing.
            tvGoodSellPrice.visibility = View.INVISIBLE
        } else {
            tvGoodSellPrice.visibility = View.VISIBLE
            tvGoodSellPrice.text = setSellPrice(AmountUtils.changeF2Y(sellPrice))
        }
    }

    private fun bindOriginalPriceView(priceMap: PriceMap?, sellPrice: Long?) {
        // A null or zero original price hides the view.
        if (priceMap?.originSellPrice == null || priceMap.originSellPrice == 0L) {
            tvGoodOriginalPrice.visibility = View.INVISIBLE
        } else {
            // Hidden when the sell price is not below the original. For example, sell 1000 with
            // original 800 is hidden, while sell 800 with original 1000 is shown struck through. A
            // null sell price shows any non-zero original.
            if (sellPrice != null && priceMap.originSellPrice != null && sellPrice >= priceMap.originSellPrice!!) {
                tvGoodOriginalPrice.visibility = View.INVISIBLE
                return
            } else {
                tvGoodOriginalPrice.visibility = View.VISIBLE
            }
            // Conversion failures are printed, and the view has already been made visible by this
            // point.
            try {
                tvGoodOriginalPrice.text = setOriginalPrice(AmountUtils.changeF2Y(priceMap.originSellPrice))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when memberPrice is non-null and
     * SharePreferenceUtils.getUserMemberConfig() is true. Otherwise it hides the tag and returns
     * false.
     */
    private fun bindMemberPriceView(priceMap: PriceMap?): Boolean {
        return if (priceMap?.memberPrice == null || !SharePreferenceUtils.getUserMemberConfig()) {
            tvGoodVipPrice.visibility = View.INVISIBLE
            false
        } else {
            tvGoodVipPrice.visibility = View.VISIBLE
            try {
                tvGoodVipPrice.tvPrice.text = setMemberPrice(AmountUtils.changeF2Y(priceMap.memberPrice))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
    }

    fun setMemberPrice(price: String): CharSequence {
        val span = SpannableStringBuilder("￥")
        // The first 9dp span covers only the "￥".
        span.setSpan(
            AbsoluteSizeSpan(9, true),
            0,
            span.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.append(price)
        // The second span covers the whole text, so sign and number both render at 9dp.
        span.setSpan(
            AbsoluteSizeSpan(9, true),
            0,
            span.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return span
    }

    fun setOriginalPrice(price: String): CharSequence {
        val span = SpannableStringBuilder("￥")
        span.append(price)
        // The strike starts at index 1, so for "￥12.50" only "12.50" is struck and the sign is
        // not.
        span.setSpan(StrikethroughSpan(), 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }


    fun setSellPrice(price: String): CharSequence {
        val span = SpannableStringBuilder("￥")
        // INCLUSIVE_EXCLUSIVE over 0..1 means the appended price does not grow this span, so only
        // the sign stays at 12dp.
        span.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            span.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.append(price)
        // The number is 16dp and coloured; the sign keeps the default colour.
        span.setSpan(AbsoluteSizeSpan(16, true), 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF4F58")),
            1,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }
}
