/*
 * Option chip that carries its position in the property's option list (-1 until assigned) and the
 * stock last computed for choosing it. Stock starts at 0, so clicks are refused as out of stock
 * until GoodsPropView.updateAllOptionStatus stores a value.
 */
package com.ralvavan.niangaomama.mall.sku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GoodsPropOptionView extends LinearLayout {
    private int stock;
    private int optionIndex = -1;

    public GoodsPropOptionView(Context context) {
        super(context);
    }

    public GoodsPropOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsPropOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getOptionIndex() {
        return optionIndex;
    }

    public void setOptionIndex(int optionIndex) {
        this.optionIndex = optionIndex;
    }
}
