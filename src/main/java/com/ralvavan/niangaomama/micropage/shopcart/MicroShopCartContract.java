/*
 * Pairs the view side, which supplies an activity and an animation end view, with a presenter that
 * handles add-to-cart taps.
 */
package com.ralvavan.niangaomama.micropage.shopcart;

import android.app.Activity;

import com.ralvavan.niangaomama.micropage.listener.MicroGoodsAddCartListener;

public interface MicroShopCartContract {

    interface View{
        android.view.View getAnimEndView();

        Activity getAttachActivity();
    }

    interface Presenter extends MicroGoodsAddCartListener {
    }
}
