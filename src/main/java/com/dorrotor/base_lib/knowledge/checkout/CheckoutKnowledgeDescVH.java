/*
 * Holds the description card's image, text and price views for the adapter to fill, and turns a
 * tap anywhere on the row into a clickItem call on the supplied listener. Views are looked up once
 * in the constructor.
 */
package com.dorrotor.base_lib.knowledge.checkout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.widget.corner.RCImageView;

public class CheckoutKnowledgeDescVH extends RecyclerView.ViewHolder {
    public Context mContext;
    private CheckoutListItemClickListener checkoutListItemClickListener;

    public RCImageView ivImage;
    public TextView tvDesc;
    public TextView tvPrice;

    public CheckoutKnowledgeDescVH(@NonNull View itemView, Context context, CheckoutListItemClickListener checkoutListItemClickListener) {
        super(itemView);
        this.mContext = context;
        this.checkoutListItemClickListener = checkoutListItemClickListener;

        initView();
        initListener();
    }

    private void initListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and then a tap does nothing.
                if (null != checkoutListItemClickListener) {
                    checkoutListItemClickListener.clickItem();
                }
            }
        });
    }

    private void initView() {
        ivImage = itemView.findViewById(R.id.iv_knowledge_image);
        tvDesc = itemView.findViewById(R.id.tv_knowledge_desc);
        tvPrice = itemView.findViewById(R.id.tv_knowledge_price);
    }
}
