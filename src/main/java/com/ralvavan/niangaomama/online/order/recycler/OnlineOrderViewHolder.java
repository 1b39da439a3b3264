/*
 * Holds the views of one order row and binds an OnlineOrderItemBean into them. Clicking the row
 * sends that item as a product card through the qiyukf MessageService, then notifies the listener
 * handed over by the adapter. The bean given to setOrderItemBean is kept in a field and read again
 * at click time, so the card reflects the row bound most recently. A row that was never bound, or
 * was bound to null, ignores clicks.
 */
package com.ralvavan.niangaomama.online.order.recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.online.order.OnOrderItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.msg.MessageService;

public class OnlineOrderViewHolder extends RecyclerView.ViewHolder {

    private TextView orderText;
    private TextView mTagText;
    private TextView mOrderStatus;
    private RCImageView icon;
    private TextView mNameText;
    private TextView mDescText;
    private TextView mPriceText;
    private TextView mNumText;

    /**
     * Last bound row. The click handler reads it, so rebinding a recycled holder changes what a
     * click sends.
     */
    private OnlineOrderItemBean mOnlineOrderItemBean;

    private OnOrderItemClickListener onOrderItemClickListener;
    public OnlineOrderViewHolder(@NonNull View itemView) {
        super(itemView);
        orderText = itemView.findViewById(R.id.library_activity_online_order_item_order);
        mTagText = itemView.findViewById(R.id.library_activity_online_order_item_tag_text);
        mOrderStatus = itemView.findViewById(R.id.library_activity_online_order_item_status);
        icon = itemView.findViewById(R.id.library_activity_online_order_item_icon);
        mNameText = itemView.findViewById(R.id.library_activity_online_order_item_middle_title);
        mDescText = itemView.findViewById(R.id.library_activity_online_order_item_middle_desc);
        mPriceText = itemView.findViewById(R.id.library_activity_online_order_item_right_price);
        mNumText = itemView.findViewById(R.id.library_activity_online_order_item_right_num);

        // Registered once per holder. It reads the bean field when the click happens instead of
        // capturing one row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnlineOrderItemBean != null){
                    //把订单商品作为商品卡片发送给七鱼客服
                    ProductDetail.Builder builder = new ProductDetail.Builder();
                    // Empty fields are left off the card instead of being set to empty text.
                    if (!TextUtils.isEmpty(mOnlineOrderItemBean.getName())){
                        builder.setTitle(mOnlineOrderItemBean.getName());
                    }
                    if (!TextUtils.isEmpty(mOnlineOrderItemBean.getDesc())){
                        builder.setDesc(mOnlineOrderItemBean.getDesc());
                    }
                    if (!TextUtils.isEmpty(mOnlineOrderItemBean.getIconUrl())){
                        builder.setPicture(mOnlineOrderItemBean.getIconUrl());
                    }
                    // Only a positive order id becomes the card note, as its decimal text. A zero
                    // or negative id leaves the note unset.
                    if (mOnlineOrderItemBean.getOrderId() > 0){
                        builder.setNote(mOnlineOrderItemBean.getOrderId() + "");
                    }
                    builder.setShow(1);
                    MessageService.sendProductMessage(builder.build());
                    // Runs after the message has been sent, and only if the adapter supplied a
                    // listener.
                    if (onOrderItemClickListener != null){
                        onOrderItemClickListener.onItemClick();
                    }
                }
            }
        });
    }

    public void setOrderItemBean(OnlineOrderItemBean bean){
        mOnlineOrderItemBean = bean;
        // Binding null leaves the views showing the previous row's content, while clicks on the
        // row are then ignored.
        if (mOnlineOrderItemBean != null){
            try {
                String orderString = mOnlineOrderItemBean.getOrderIdStr();
                String tagString = mOnlineOrderItemBean.getTagString();
                String statusString = mOnlineOrderItemBean.getStatusString();
                String iconUrl = mOnlineOrderItemBean.getIconUrl();
                String name = mOnlineOrderItemBean.getName();
                String desc = mOnlineOrderItemBean.getDesc();
                String price = mOnlineOrderItemBean.getPrice();
                // The quantity gets an "x " prefix, so 2 becomes "x 2".
                String num = "x " + mOnlineOrderItemBean.getNum();

                orderText.setText(orderString);
                // An empty tag sets the label to GONE. The other branch must make it VISIBLE again
                // because recycled holders may arrive with it hidden.
                if (TextUtils.isEmpty(tagString)){
                    mTagText.setVisibility(View.GONE);
                }else {
                    mTagText.setVisibility(View.VISIBLE);
                    mTagText.setText(tagString);
                }
                mOrderStatus.setText(statusString);
                // Glide loads into the same image view on every bind, replacing the previous row's
                // image.
                Glide.with(itemView).load(iconUrl).into(icon);
                mNameText.setText(name);
                mDescText.setText(desc);
                mPriceText.setText(price);
                mNumText.setText(num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnOrderItemClickListener(OnOrderItemClickListener onOrderItemClickListener){
        this.onOrderItemClickListener = onOrderItemClickListener;
    }
}
