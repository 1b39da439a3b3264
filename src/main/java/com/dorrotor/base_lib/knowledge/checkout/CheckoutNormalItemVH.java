/*
 * Holds the name, price and pop-up icon views of a discount row, and forwards taps on the icon,
 * not on the whole row, to the supplied listener. Views are looked up in the constructor before
 * the listener is attached, because the listener is set on the icon found there.
 */
package com.dorrotor.base_lib.knowledge.checkout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;

public class CheckoutNormalItemVH extends RecyclerView.ViewHolder {
    private Context mContext;
    private CheckoutListItemClickListener checkoutListItemClickListener;

    public TextView tvName;
    public TextView tvPrice;
    public ImageView ivShowPop;

    public CheckoutNormalItemVH(@NonNull View itemView, Context mContext, CheckoutListItemClickListener checkoutListItemClickListener) {
        super(itemView);
        this.mContext = mContext;
        this.checkoutListItemClickListener = checkoutListItemClickListener;
        initView();
        initListener();
    }

    private void initView() {
        tvName = itemView.findViewById(R.id.tv_normal_item_name);
        tvPrice = itemView.findViewById(R.id.tv_normal_item_price);
        ivShowPop = itemView.findViewById(R.id.iv_normal_item_show);
    }

    private void initListener() {
        ivShowPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter passes null for the first-order, activity and member rows, so taps
                // on those rows do nothing.
                if (null != checkoutListItemClickListener) {
                    checkoutListItemClickListener.clickItem();
                }
            }
        });
    }
}
