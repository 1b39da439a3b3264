package com.ralvavan.niangaomama.mall.sku;

import com.dorrotor.base_lib.net.goods.GoodsDetailBean;
import com.dorrotor.base_lib.net.goods.GoodsSkuBean;
import com.ralvavan.niangaomama.mall.sku.bean.PropComboBean;

/**
 * Receives the outcome of the property and quantity picker each time the selection state changes.
 */
public interface OnGoodsSelectedListener {
    /**
     * 商品选定
     * @param hasSelection 是否有商品选定
     *                     例如 已经选定颜色和套餐了，就是商品选定
     *                     颜色选定了，但是没选套餐，就算有颜色、有数量，也是未选定
     * @param goodsBean
     * @param goodsSkuBean
     * @param count
     */
    void onGoodsSelected(boolean hasSelection, GoodsDetailBean goodsBean, GoodsSkuBean goodsSkuBean, int count);

    /**
     * Receives the raw property combo, which may still have unselected properties, together with
     * the count.
     */
    void onHasSelectionDismiss(GoodsDetailBean goodsDetailBean, PropComboBean propComboBean, int count);
}
