/*
 * Contract pairing a view, which shows messages, the chosen coupon and a discount price and
 * supplies a Context, with a presenter that loads a coupon list and builds the list adapter.
 */
package com.dorrotor.base_lib.coupon.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.base.BasePresenter;
import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;

import java.util.ArrayList;

public interface CouponPopContract {
    interface View {
        void showMsg(String msg);
        void setDiscoupon(KnowledgeCouponsBean coupon);
        void setDiscountPrice(long price);
        Context getContext();
    }

    abstract class Presenter extends BasePresenter {
        public abstract void init(ArrayList<KnowledgeCouponsBean> coupons, long price);
        public abstract RecyclerView.Adapter initPopRecycler();
    }
}
