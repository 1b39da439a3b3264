/*
 * Holds the views of one coupon row and turns taps on its card into chooseCoupon calls on a
 * listener. initView looks up the row's views by id once, and initListener subscribes to card
 * clicks. initItemClickListener supplies the listener and coupon at bind time. The click handler
 * reads both fields when a tap arrives, so it reports the coupon most recently bound.
 */
package com.dorrotor.base_lib.coupon.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.coupon.listener.CouponClickListener;
import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so code outside the holder can fill and style each row's views.
     */
    public CardView cvCoupon;

    public LinearLayout llDiscount;

    public TextView tvDiscountLeft;

    public TextView tvDiscountPoint;

    public TextView tvDiscountRight;

    public TextView tvDiscountUnit;

    public LinearLayout llValue;

    public TextView tvValueUnit;

    public TextView tvValueLeft;

    public TextView tvValuePoint;

    public TextView tvValueRight;

    public TextView tvOrderLimit;

    public TextView tvName;

    public TextView tvTime;

    public TextView tvUseLimit;

    public ImageView ivChoose;

    public ImageView ivKnowledgeRookie;

    private boolean chooseFlag = false;

    private CouponClickListener couponClickListener;
    private KnowledgeCouponsBean couponsBean;

    /**
     * initView must run before initListener, because the click subscription needs cvCoupon to be
     * found first.
     */
    public CouponRecyclerViewHolder(View itemView) {
        super(itemView);
        initView();
        initListener();
    }

    private void initView() {
        cvCoupon = itemView.findViewById(R.id.cv_coupon);
        llDiscount = itemView.findViewById(R.id.ll_coupons_discount);
        tvDiscountLeft = itemView.findViewById(R.id.tv_coupons_discount_left);
        tvDiscountPoint = itemView.findViewById(R.id.tv_coupons_discount_point);
        tvDiscountRight = itemView.findViewById(R.id.tv_coupons_discount_right);
        tvDiscountUnit = itemView.findViewById(R.id.tv_coupons_discount_unit);
        llValue = itemView.findViewById(R.id.ll_coupons_value);
        tvValueUnit = itemView.findViewById(R.id.tv_coupon_unit);
        tvValueLeft = itemView.findViewById(R.id.tv_coupon_value_left);
        tvValuePoint = itemView.findViewById(R.id.tv_coupon_value_point);
        tvValueRight = itemView.findViewById(R.id.tv_coupon_value_right);
        tvOrderLimit = itemView.findViewById(R.id.tv_coupon_order_limit);
        tvName = itemView.findViewById(R.id.tv_coupon_name);
        tvTime = itemView.findViewById(R.id.tv_coupon_time);
        tvUseLimit = itemView.findViewById(R.id.tv_coupon_use_limit);
        ivChoose = itemView.findViewById(R.id.iv_coupon_choose);
        ivKnowledgeRookie = itemView.findViewById(R.id.iv_knowledge_rookie);
    }

    private void initListener(){

        // throttleFirst passes the first click and drops further clicks for one second; for
        // example, taps at 0 ms and 400 ms call the listener once.
        RxView.clicks(cvCoupon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clicks that arrive before initItemClickListener has run reach no
                        // listener and are dropped.
                        if (null != couponClickListener){
                            couponClickListener.chooseCoupon(couponsBean);
                        }
                    }
                });
    }

    /**
     * Call this on each bind, since a recycled holder would otherwise report the coupon it showed
     * before.
     */
    public void initItemClickListener(CouponClickListener couponClickListener, KnowledgeCouponsBean couponsBean){
        this.couponClickListener = couponClickListener;
        this.couponsBean = couponsBean;
    }
}
