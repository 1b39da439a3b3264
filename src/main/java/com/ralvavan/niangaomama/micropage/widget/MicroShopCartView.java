/*
 * Hosts a cart icon from an inflated layout, tints it from a color string, and plays a short scale
 * pulse whenever a click is performed.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotor.base_lib.utils.ColorsUtils;
import com.ralvavan.niangaomama.library.R;

public class MicroShopCartView extends RelativeLayout {
    private ImageView ivGoodsCart;

    public MicroShopCartView(Context context) {
        super(context);
        init(context);
    }

    public MicroShopCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MicroShopCartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout's children directly, so
        // iv_goods_cart can be found right after.
        LayoutInflater.from(context).inflate(R.layout.library_micro_layout_widget_shopcart, this);
        ivGoodsCart = findViewById(R.id.iv_goods_cart);
    }

    //修改购物车颜色
    public void setCartBackgroundColor(String micro_shop_cart) {

        try {
            // Strings that fail the check leave the current tint in place. Parse failures fall
            // back to the given default color, and other exceptions are swallowed.
            if (ColorsUtils.checkColorValid(micro_shop_cart)) {
                ivGoodsCart.setColorFilter(ColorsUtils.parseColor(micro_shop_cart, 0xfffe0000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean performClick() {
        // 定义两个动画
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f,1f); // 缩放
        // Both axes grow to 1.2 times and return to 1 together over 200 ms. The pulse starts
        // before the default click handling runs, so every path through performClick shows it.
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f,1f); // 缩放
        // 定义一个动画集合
        AnimatorSet animSet = new AnimatorSet();
        // 将动画添加到AnimatorSet，并且同时执行
        animSet.playTogether(anim1, anim2);
        // 执行动画
        animSet.setDuration(200);
        animSet.start();

        return super.performClick();
    }


}
