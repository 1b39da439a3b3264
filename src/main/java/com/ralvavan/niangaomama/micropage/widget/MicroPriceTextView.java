/*
 * Builds styled price text: a ¥ sign, then price1 with an enlarged part, optional bold and a
 * highlight color, then an optional struck-through price2 in a second color. price2 is dropped
 * when an estimated width exceeds maxWidth or when price2 is empty. Params is assembled through
 * its Builder, which supplies defaults, and setParams reads it once. If styling throws, the view
 * falls back to a single-color "¥price1 ".
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrotor.base_lib.utils.StringUtils;

public class MicroPriceTextView extends AppCompatTextView {
    public MicroPriceTextView(Context context) {
        super(context);
    }

    public MicroPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MicroPriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null params leaves the text unchanged, because both the main attempt and the fallback
     * throw and are caught.
     */
    public void setParams(Params params) {//大字号 主价格和括号里的小字号 字符串 颜色 整数小数位置

        try {
            if (TextUtils.isEmpty(params.price1)) { // 主价格为空，显示空文本
                setText("");
                return;
            }

            // The index is taken within price1. In mainPrice every character sits one place later
            // because of the leading ¥.
            int decimalPointPos = params.price1.indexOf(".");
            int mainPriceLenth = params.price1.length();

            // Without a dot, or with decimallNormal, the enlarged range runs to the end of price1.
            // For "99", the position becomes 2.
            if (decimalPointPos < 0 || params.decimallNormal) {
                decimalPointPos = mainPriceLenth;
            }

            // The trailing space sits at index price1 length + 1 and separates the two prices.
            String mainPrice = "¥" + params.price1 + " ";
            String smallLitPrice = params.price2;

            boolean showSmallLitPrice = params.showPrice2;

            if (showSmallLitPrice) {
                // 计算一下长度，判断是不是太长了
                float decimalPosCount = (decimalPointPos / (mainPriceLenth * 1.0f)) * 0.5f;
                int mainPriceTextWidth = StringUtils.getTextWidth(this, params.price1);
                int smallTextWidth = StringUtils.getTextWidth(this, params.price2);

                mainPriceTextWidth = (int) (mainPriceTextWidth * (decimalPosCount + 1.0f));

                // With the default maxWidth of 0 the width check is skipped, and only an empty
                // price2 suppresses it.
                if ((mainPriceTextWidth + smallTextWidth) > params.maxWidth && params.maxWidth > 0) {
                    showSmallLitPrice = false;
                } else if (TextUtils.isEmpty(params.price2)) {
                    showSmallLitPrice = false;
                }
            }

            if (showSmallLitPrice) {
                mainPrice = mainPrice + smallLitPrice;
            }

            SpannableString show = new SpannableString(mainPrice);

            //放大 主要价格 文字大小,小数点也要放大
            int endPos = decimalPointPos + 1;
            show.setSpan(new RelativeSizeSpan(params.textSizeFraction), params.bigTextStartPos, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // 给主价格加粗
            if (params.price1Bold) {
                // Covers exactly the price1 characters: the ¥ sign at 0 and the space are
                // excluded.
                show.setSpan(new StyleSpan(Typeface.BOLD), 1, mainPriceLenth + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            //设置主要的颜色 加一是两个 前面RMB符号，后面空格 整数小数点哪里有颜色
            show.setSpan(new ForegroundColorSpan(params.hilightColor), 0, mainPriceLenth + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (showSmallLitPrice) {
                //设置削掉，
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();//设置中间横线
                // +2 是 空格，更主要的价格，所以从第几位開始的
                show.setSpan(strikethroughSpan, mainPriceLenth + 2, mainPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                //小价格颜色
                show.setSpan(new ForegroundColorSpan(params.normalColor), mainPriceLenth + 2, mainPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            setText(show);

        } catch (Exception e) {
            e.printStackTrace();

            try {
                // Plain fallback: the whole string in the highlight color, with no enlargement,
                // bold or price2.
                String mainPrice = "¥" + params.price1 + " ";
                SpannableString show = new SpannableString(mainPrice);
                show.setSpan(new ForegroundColorSpan(params.hilightColor), 0, mainPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                setText(show);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    /**
     * Only setParams reads these fields, and nothing changes them after build.
     */
    public static class Params {

        //最大宽度
        private int maxWidth = 0;


        //高亮(主价格)颜色
        private int hilightColor;
        //普通(副价格)颜色
        private int normalColor;

        //价格1
        private String price1;
        //价格2
        private String price2;


        //是否显示价格2
        private boolean showPrice2;

        //价格是否加粗
        private boolean price1Bold;

        //价格1放大起始位置
        private int bigTextStartPos;
        //文字大小倍数
        private float textSizeFraction;
        /**
         * When true, the whole of price1 is enlarged, whether or not it has a dot.
         */
        private boolean decimallNormal = false;

        private Params(Builder builder) {
            maxWidth = builder.maxWidth;
            hilightColor = builder.hilightColor;
            normalColor = builder.normalColor;
            price1 = builder.price1;
            price2 = builder.price2;
            showPrice2 = builder.showPrice2;
            price1Bold = builder.price1Bold;
            bigTextStartPos = builder.bigTextStartPos;
            textSizeFraction = builder.textSizeFraction;
            decimallNormal = builder.decimallNormal;
        }


        /**
         * By default price1 is bold and enlarged 1.5 times from index 1, just after the ¥ sign;
         * price2 is hidden, and a maxWidth of 0 disables the width check. Colors are ARGB ints.
         */
        public static final class Builder {
            private int maxWidth;

            private int hilightColor = 0xfffe0000;
            private int normalColor = 0xff999999;

            private String price1;
            private String price2;

            private boolean showPrice2 = false;

            private boolean price1Bold = true;

            private int bigTextStartPos = 1;
            private float textSizeFraction = 1.5f;
            private boolean decimallNormal = false;


            public Builder() {
            }

            public Builder maxWidth(int val) {
                maxWidth = val;
                return this;
            }


            public Builder hilightColor(int val) {
                hilightColor = val;
                return this;
            }

            public Builder normalColor(int val) {
                normalColor = val;
                return this;
            }

            public Builder price1(String val) {
                price1 = val;
                return this;
            }

            public Builder price2(String val) {
                price2 = val;
                return this;
            }

            public Builder showPrice2(boolean val) {
                showPrice2 = val;
                return this;
            }

            public Builder price1Bold(boolean val) {
                price1Bold = val;
                return this;
            }

            public Builder bigTextStartPos(int val) {
                bigTextStartPos = val;
                return this;
            }

            public Builder textSizeFraction(float val) {
                textSizeFraction = val;
                return this;
            }

            /**
             * This setter is spelled differently from the field it sets, decimallNormal.
             */
            public Builder decimalNormal(boolean val) {
                decimallNormal = val;
                return this;
            }

            public Params build() {
                return new Params(this);
            }
        }
    }

}
