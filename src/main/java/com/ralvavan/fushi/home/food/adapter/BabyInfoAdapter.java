/*
 * Shows one baby-profile row in a vlayout DelegateAdapter. It combines the FuShiUserInfo given to
 * setData with the BabyInfo LiveData value held by BaseApplication. getItemCount caches that value
 * in babyInfo, and onBindViewHolder reads the cached copy. For a guest profile, the binding first
 * copies avatar, name and sex from BabyInfo into the user info, then passes it to BabyInfoHolder.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.solidfood.FuShiUserInfo;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.viewholder.BabyInfoHolder;

public class BabyInfoAdapter extends DelegateAdapter.Adapter<BabyInfoHolder> {

    private Context mContext;

    /**
     * This is the same object passed to setData, so the guest-mode writes in onBindViewHolder also
     * change the caller's instance.
     */
    private FuShiUserInfo userInfo;

    /**
     * Refreshed from shared state on every getItemCount call; onBindViewHolder reads it without a
     * null check.
     */
    private BabyInfo babyInfo;

    public BabyInfoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BabyInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_food_babyinfo, parent, false);
        return new BabyInfoHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BabyInfoHolder holder, int position) {
        if (babyInfo.isGuest()) {
            String baby_dp = babyInfo.getBabyDp();
            // A null or empty picture string falls back to BabyInfo's local avatar, stored as its
            // toString form.
            if (TextUtils.isEmpty(baby_dp)) {
                userInfo.setAvatar(babyInfo.getLocalBabyAvator(holder.itemView.getContext()).toString());
            }else {
                userInfo.setAvatar(baby_dp);
            }
            userInfo.setBabyName(babyInfo.getBabyName());
            userInfo.setSexId(babyInfo.getSexId());
        }
        holder.bindItem(userInfo);
    }

    @Override
    public int getItemCount() {
        babyInfo = BaseApplication.getShareInfo().getBabyInfo().getValue();
        // A row needs a BabyInfo value, a baby id other than -999 and non-null user info. For
        // example, id -999 gives 0 rows even after setData.
        return null != babyInfo && -999L != babyInfo.getBabyId() && null != userInfo ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getBABY_INFO_ITEM_TYPE();
    }

    /**
     * Passing null hides the row, because getItemCount then returns 0.
     */
    public void setData(FuShiUserInfo data) {
        userInfo = new FuShiUserInfo();
        userInfo = data;
        notifyDataSetChanged();
    }
}
