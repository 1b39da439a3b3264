/*
 * Binds coupon cards for a vlayout DelegateAdapter, laid out as one linear column. The list comes
 * from setCoupons and the highlighted coupon from setChoosed; neither calls a notify method, so
 * the caller must refresh the adapter. Each bind fills either the amount block (valueType 1–3) or
 * the discount block (valueType 4), then the name, date range and limits, wires the tap to
 * CouponClickListener, marks the card selected when its couponId equals the chosen one, and shows
 * the rookie icon when userScope is 4.
 */
package com.dorrotor.base_lib.coupon.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.coupon.listener.CouponClickListener;
import com.dorrotor.base_lib.coupon.presenter.CouponPopPresenter;
import com.dorrotor.base_lib.coupon.view.CouponRecyclerViewHolder;
import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;
import com.dorrotor.base_lib.utils.AmountUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CouponRecyclerAdapter extends DelegateAdapter.Adapter<CouponRecyclerViewHolder> {
    private Activity mContext;
    private ArrayList<KnowledgeCouponsBean> knowledgeCoupons;
    private CouponPopPresenter couponPopPresenter;
    private CouponClickListener couponClickListener;
    private KnowledgeCouponsBean mCouponsBean;

    private int couponType;


    public CouponRecyclerAdapter(Activity context, int couponType, CouponPopPresenter couponPopPresenter, CouponClickListener couponClickListener) {
        this.mContext = context;
        this.couponPopPresenter = couponPopPresenter;
        this.couponClickListener = couponClickListener;
        this.couponType = couponType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CouponRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.content_coupon_recycler_item, parent, false);
        return new CouponRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponRecyclerViewHolder holder, int position) {
        // Guards against a bind arriving while the list is null or empty.
        if(knowledgeCoupons == null || knowledgeCoupons.size() == 0) return;
        KnowledgeCouponsBean couponsBean = knowledgeCoupons.get(position);
        switch (couponsBean.getValueType()) {
            case 1:
            case 2:
            case 3:
                showValue(holder, couponsBean);
                showDesc(holder, couponsBean);
                break;
            case 4:
                showDiscount(holder, couponsBean);
                showDesc(holder, couponsBean);
                break;
            // For other valueTypes neither block nor description is written, so a reused holder
            // keeps its previous contents.
            default:
                break;
        }
        holder.initItemClickListener(couponClickListener, couponsBean);
        // Selection is matched by couponId string, not by object identity; a coupon with an empty
        // id is never shown as selected.
        if (mCouponsBean == null) {
            setChooseStyle(holder, false);
        } else {
            if (TextUtils.isEmpty(couponsBean.getCouponId())) {
                setChooseStyle(holder, false);
            } else {
                if (couponsBean.getCouponId().equals(mCouponsBean.getCouponId())) {
                    setChooseStyle(holder, true);
                } else {
                    setChooseStyle(holder, false);
                }
            }
        }
        holder.ivKnowledgeRookie.setVisibility(couponsBean.getUserScope() == 4 ? View.VISIBLE : View.GONE);
    }

    private void setChooseStyle(CouponRecyclerViewHolder holder, boolean choose) {
        if (choose) {
            // Types 1, 2 and 5 get the yellow tick, matching the yellow pay background
            // CouponPopWindow uses for those types; all others get red.
            if (couponType == 2 ||
                    couponType == 1 ||
                    couponType == 5) {
                holder.ivChoose.setImageDrawable(mContext.getResources().getDrawable(R.drawable.base_coupon_yellow_selected));
            } else {
                holder.ivChoose.setImageDrawable(mContext.getResources().getDrawable(R.drawable.base_coupon_red_selected));
            }
        } else {
            holder.ivChoose.setImageDrawable(mContext.getResources().getDrawable(R.drawable.base_coupon_unchecked));
        }
    }

    private void showDesc(CouponRecyclerViewHolder holder, KnowledgeCouponsBean couponsBean) {
        holder.tvName.setText(couponsBean.getName());
        // fromTime and endTime are epoch-millisecond strings joined as "yyyy.MM.dd-yyyy.MM.dd".
        holder.tvTime.setText(getSimpleDateFormat(couponsBean.getFromTime()) + "-" + getSimpleDateFormat(couponsBean.getEndTime()));
        holder.tvUseLimit.setText(couponsBean.getGoodsLimitDesc());
        holder.tvOrderLimit.setText(couponsBean.getOrderLimitDesc());
    }

    private void showValue(CouponRecyclerViewHolder holder, KnowledgeCouponsBean couponsBean) {
        holder.llDiscount.setVisibility(View.GONE);
        holder.llValue.setVisibility(View.VISIBLE);
        long couponValue = couponsBean.getValue();
        try {
            String value = AmountUtils.changeF2Y(couponValue);
            // A formatted "12.5" splits into "12" before the point and "5" after it. Without a
            // point, "8" (under three characters) is drawn at 35 and "100" at 24.
            if (value.contains(".")) {
                String[] split = value.split("\\.");
                holder.tvValuePoint.setVisibility(View.VISIBLE);
                holder.tvValueRight.setVisibility(View.VISIBLE);
                holder.tvValueLeft.setText(split[0]);
                holder.tvValueRight.setText(split[1]);
                holder.tvValueLeft.setTextSize(24);
            } else {
                holder.tvValuePoint.setVisibility(View.GONE);
                holder.tvValueRight.setVisibility(View.GONE);
                holder.tvValueLeft.setText(value);
                if (value.length() < 3) {
                    holder.tvValueLeft.setTextSize(35);
                } else {
                    holder.tvValueLeft.setTextSize(24);
                }
            }
        } catch (Exception e) {
            holder.llValue.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void showDiscount(CouponRecyclerViewHolder holder, KnowledgeCouponsBean couponsBean) {
        holder.llDiscount.setVisibility(View.VISIBLE);
        holder.llValue.setVisibility(View.GONE);
        // The value is in tenths: 85 gives left 8 and right 5, shown as "8.5"; 90 gives right 0,
        // so only "9" is shown.
        int value = couponsBean.getValue();
        int left = value / 10;
        int right = value % 10;
        if (right == 0) {
            holder.tvDiscountPoint.setVisibility(View.GONE);
            holder.tvDiscountRight.setVisibility(View.GONE);
            holder.tvDiscountLeft.setText(String.valueOf(left));
        } else {
            holder.tvDiscountPoint.setVisibility(View.VISIBLE);
            holder.tvDiscountRight.setVisibility(View.VISIBLE);
            holder.tvDiscountLeft.setText(String.valueOf(left));
            holder.tvDiscountRight.setText(String.valueOf(right));
        }
    }

    @Override
    public int getItemCount() {
        return knowledgeCoupons == null ? 0 : knowledgeCoupons.size();
    }

    public void setCoupons(ArrayList<KnowledgeCouponsBean> knowledgeCoupons) {
        this.knowledgeCoupons = knowledgeCoupons;
    }

    public void setChoosed(KnowledgeCouponsBean couponsBean) {
        this.mCouponsBean = couponsBean;
    }

    private String getSimpleDateFormat(String value) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric string; the
        // formatter uses the device's default time zone.
        Long time = Long.valueOf(value);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(time));
    }
}
