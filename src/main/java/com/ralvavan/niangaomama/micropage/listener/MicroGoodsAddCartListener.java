/*
 * Callback for an add-to-cart tap. It passes the component, the goods and the tapped view so the
 * caller can animate from it.
 */
package com.ralvavan.niangaomama.micropage.listener;

import android.view.View;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;

public interface MicroGoodsAddCartListener {

    void onClickAddCart(BaseMicroComponentBean componentBean, final MicroGoodsBean goodsBean, View targetView);

}
