package com.dorrotor.base_lib.common.grid.goods;

import com.dorrotor.base_lib.bean.MallItemBean;

/**
 * A tap on a goods card of the grid.
 */
public interface IGridGoodsListener {

    void openGoodsDetailPage(MallItemBean goods);
}
