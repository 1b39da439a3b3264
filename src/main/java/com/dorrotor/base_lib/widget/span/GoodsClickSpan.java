/*
 * A clickable text span that holds one goods item and, when tapped, passes the tapped view and
 * that item to a registered listener. The item and the listener are both set through setters after
 * construction.
 */
package com.dorrotor.base_lib.widget.span;

import android.view.View;

import com.dorrotor.base_lib.bean.PostGoodsItem;

public class GoodsClickSpan extends BaseClickSpan {
    private PostGoodsItem mGoodsBean;
    private GoodsClickSpanListener mGoodsClickSpanListener;

    public GoodsClickSpan(int defaultColor) {
        super(defaultColor);
    }

    public void setGoodsBean(PostGoodsItem goodsBean) {
        mGoodsBean = goodsBean;
    }

    public void setGoodsClickSpanListener(GoodsClickSpanListener goodsClickSpanListener) {
        mGoodsClickSpanListener = goodsClickSpanListener;
    }

    public interface GoodsClickSpanListener {
        void onGoodsClick(View view, PostGoodsItem goodsBean);
    }

    @Override
    public void onClick(View widget) {
        // With no listener registered a tap does nothing. The item is passed as stored, so it is
        // null if setGoodsBean was never called.
        if (mGoodsClickSpanListener != null) {
            mGoodsClickSpanListener.onGoodsClick(widget, mGoodsBean);
        }
    }
}
