/*
 * Data for the coupon grid: column is the grid's column count and the divisor for cell width, and
 * list holds one coupon per cell in display order.
 */
package com.ralvavan.niangaomama.micropage.component.coupon;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroCouponBean;

import java.util.List;

public class MicroCouponListBean extends BaseMicroComponentBean{
    private int column;
    private List<MicroCouponBean> list;

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public List<MicroCouponBean> getList() {
        return list;
    }

    public void setList(List<MicroCouponBean> list) {
        this.list = list;
    }
}
