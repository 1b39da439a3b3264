/*
 * Scroll container whose height is capped at a fixed fraction of the screen height, computed once
 * at construction. onMeasure replaces the parent's height spec with AT_MOST that cap, so content
 * shorter than the cap wraps and taller content scrolls. The parent's own height constraint is
 * ignored.
 */
package com.ralvavan.niangaomama.mall.sku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dorrotor.base_lib.utils.ScreenUtils;

public class GoodsPropScrollView extends ScrollView {

    private Context     mContext;
    private int         mMaxHeight;

    public GoodsPropScrollView(Context context) {
        super(context);
        init(context);
    }

    public GoodsPropScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsPropScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.mContext   = context;
        // Example: a 1920 px screen gives a cap of 1050 px.
        mMaxHeight      = (int) (ScreenUtils.getScreenHeight() * 0.546875f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);// 最大高度参数

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
