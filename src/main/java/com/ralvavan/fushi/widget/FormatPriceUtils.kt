/*
 * Builds styled price text for display: each function starts a SpannableStringBuilder with the "￥"
 * sign, appends the price, and sizes the text with AbsoluteSizeSpan in dip units. Member prices
 * use one size throughout, original prices strike through the digits, and selling prices size the
 * sign and the digits separately and color the digits red. The functions share no state and can be
 * called in any order.
 */
package com.ralvavan.fushi.widget

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

/**
 * 处理会员价格
 * */
fun setMemberPrice(price: String, sizeDIP: Int): CharSequence? {
    val builder = SpannableStringBuilder("￥")
    builder.setSpan(AbsoluteSizeSpan(sizeDIP, true), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.append(price)
    // This span runs from index 0 to the end, so the sign and the digits both render at sizeDIP;
    // for "9.90" it covers 0 to 5.
    builder.setSpan(AbsoluteSizeSpan(sizeDIP, true), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return builder
}


/**
 * 商品划线价格
 * */
fun setOriginalPrice(price: String, priceSize: Int): CharSequence? {
    val builder = SpannableStringBuilder("￥")
    builder.setSpan(AbsoluteSizeSpan(priceSize, true), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.append(price)
    // The strikethrough starts at index 1, so only the digits are struck and the "￥" sign is left
    // plain.
    builder.setSpan(StrikethroughSpan(), 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(AbsoluteSizeSpan(priceSize, true), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return builder
}


fun setSellPrice(price: String, dollarSize: Int, priceSize: Int): CharSequence? {
    val builder = SpannableStringBuilder("￥")
    builder.setSpan(AbsoluteSizeSpan(dollarSize, true), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.append(price)
    // Starting at index 1 keeps dollarSize on the sign alone, while the digits get priceSize and,
    // on the next line, the red color.
    builder.setSpan(AbsoluteSizeSpan(priceSize, true), 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF4F58")), 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
