/*
 * Lays out a micro page's coupons as a grid with one image cell per coupon, using the column count
 * from the bean. Each bind sizes the cell to an equal share of the screen width, loads the image
 * at that width, and wires a click that passes through the guest check before handing the coupon
 * to the listener set with setFetchCouponListener. Clicks and exposure of each cell are also
 * reported through the base adapter.
 */
package com.ralvavan.niangaomama.micropage.component.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.micropage.MicroCouponBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.listener.MicroFetchCouponListener;

public class MicroCouponListAdapter extends BaseMicroAdapter<MicroCouponListBean, MicroCouponListVH> {
    private int viewWidth = ScreenUtils.getScreenWidth();
    private MicroFetchCouponListener fetchCouponListener;

    public MicroCouponListAdapter(Context context, MicroCouponListBean data) {
        super(context, data);
    }

    public void setFetchCouponListener(MicroFetchCouponListener fetchCouponListener) {
        this.fetchCouponListener = fetchCouponListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Built once and cached in layoutHelper, so a later change to the column count does not
        // reach the grid.
        if (layoutHelper == null) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(data.getColumn());
            gridLayoutHelper.setAutoExpand(false);
            layoutHelper = gridLayoutHelper;
        }
        return layoutHelper;
    }

    @Override
    public MicroCouponListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_coupon, parent, false);
        return new MicroCouponListVH(cellView);
    }

    @Override
    public void onBindViewHolder(MicroCouponListVH holder, int showIndex) {
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            return;
        }
        MicroCouponBean couponBean = data.getList().get(showIndex);
        // A recycled holder may still show an earlier coupon, so the image and click listener are
        // cleared when this coupon has no image.
        if (couponBean == null || TextUtils.isEmpty(couponBean.getImage())) {
            holder.iv.setImageDrawable(null);
            holder.iv.setOnClickListener(null);
            return;
        }
        // Each cell gets an equal share of the screen width, e.g. a 1080 px screen with 3 columns
        // gives 360 px cells.
        viewWidth = ScreenUtils.getScreenWidth() / data.getColumn();
        try {
            MicroViewUtil.setViewHeight(holder.itemView, viewWidth, couponBean.getImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Glide is skipped once the context is destroyed; the image request is limited to the cell
        // width.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(AliOssPhotoUtils.limitWidthSize(couponBean.getImage(), viewWidth)).into(holder.iv);
        }
        holder.ivStatus.setVisibility(View.INVISIBLE);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The coupon reaches the listener only through the callback given to the guest
                // check; the second callback does nothing.
                GuestEngine.INSTANCE.pretreatmentMethod(3, () -> {
                    if (fetchCouponListener != null) {
                        fetchCouponListener.onClickCoupon(couponBean);
                    }
                }, false, () -> {

                });

                recordExViewClick(showIndex, holder.itemView);
            }
        });
        initExposure(showIndex, couponBean, holder.itemView);
    }

    @Override
    public int getItemCount() {
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            return 0;
        }
        return data.getList().size();
    }
}
