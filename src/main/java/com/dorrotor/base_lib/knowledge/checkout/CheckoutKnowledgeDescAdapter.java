/*
 * Single-row vlayout adapter for the goods description card at the top of the checkout list. It
 * always reports one item, but binding does nothing until setData has stored a non-null object and
 * refreshed, so the row first shows the inflated layout's defaults. Each view holder it creates
 * gets the click listener passed in at construction.
 */
package com.dorrotor.base_lib.knowledge.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;

public class CheckoutKnowledgeDescAdapter extends DelegateAdapter.Adapter<CheckoutKnowledgeDescVH> {
    private Context mContext;
    private CheckoutListItemClickListener checkoutListItemClickListener;
    private Object data;

    public CheckoutKnowledgeDescAdapter(Context mContext, CheckoutListItemClickListener checkoutListItemClickListener) {
        this.mContext = mContext;
        this.checkoutListItemClickListener = checkoutListItemClickListener;
    }

    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public CheckoutKnowledgeDescVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_checkout_knowledge_desc_item, parent, false);
        return new CheckoutKnowledgeDescVH(view, mContext, checkoutListItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckoutKnowledgeDescVH holder, int position) {
        // Before setData runs, data is null and the bound row keeps whatever the inflated layout
        // shows.
        if (null == data) {
            return;
        }

        // Glide.with rejects a destroyed Activity, so the image load is skipped whenever
        // ActivityUtils.isDestroy returns true for the context.
        if (!ActivityUtils.isDestroy(mContext)) {
            Glide.with(mContext)
                    .load(R.color.base_00BBBB)
                    .apply(GlideHelper.getAvatatOptions(mContext))
                    .into(holder.ivImage);
        }

        holder.tvDesc.setText("1111111");
        holder.tvPrice.setText("2222");
    }

    /**
     * Stores a fresh object and rebinds, which lets onBindViewHolder get past its null check and
     * fill the row.
     */
    public void setData() {
        this.data = new Object();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row regardless of data; whether it is filled depends on setData.
        return 1;
    }
}
