/*
 * One vlayout adapter per discount row: the discount type fixed at construction picks the label,
 * and setDiscountPrice supplies the amount. The row exists only while the stored price is
 * positive, so a new adapter adds nothing to the list until a price above zero is set. Binding
 * shows the amount as a deduction and hides the pop-up icon.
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
import com.dorrotor.base_lib.R;

public class CheckoutNormalItemAdapter extends DelegateAdapter.Adapter<CheckoutNormalItemVH> {
    private Context mContext;
    private CheckoutListItemClickListener checkoutListItemClickListener;
    private int discountType;
    private long price;

    public CheckoutNormalItemAdapter(int discountType,Context mContext, CheckoutListItemClickListener checkoutListItemClickListener) {
        this.discountType = discountType;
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
    public CheckoutNormalItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_checkout_normal_item, parent, false);
        return new CheckoutNormalItemVH(view, mContext, checkoutListItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckoutNormalItemVH holder, int position) {
        // A type outside the five constants matches no branch and leaves the row's views
        // untouched.
        if (discountType == CheckOutDiscountConstant.FIRST_ORDER) {
            holder.tvName.setText("黑卡首单立减");
            // Example: price 15 is shown as "- ¥ 15".
            holder.tvPrice.setText("- ¥ " + price);
            holder.ivShowPop.setVisibility(View.GONE);
        } else if (discountType == CheckOutDiscountConstant.ACTIVITY) {
            holder.tvName.setText("活动优惠");
            holder.tvPrice.setText("- ¥ " + price);
            holder.ivShowPop.setVisibility(View.GONE);
        } else if (discountType == CheckOutDiscountConstant.MEMBER) {
            holder.tvName.setText("黑卡优惠");
            holder.tvPrice.setText("- ¥ " + price);
            holder.ivShowPop.setVisibility(View.GONE);
        } else if (discountType == CheckOutDiscountConstant.COUPON) {
            holder.tvName.setText("选择优惠券");
            holder.tvPrice.setText("- ¥ " + price);
            holder.ivShowPop.setVisibility(View.GONE);
        } else if (discountType == CheckOutDiscountConstant.ACCOUNT) {
            holder.tvName.setText("账户抵扣");
            holder.tvPrice.setText("- ¥ " + price);
            holder.ivShowPop.setVisibility(View.GONE);
        }
    }

    /**
     * notifyDataSetChanged is needed because getItemCount depends on price: setting 0 removes the
     * row, and setting 15 adds it.
     */
    public void setDiscountPrice(long price) {
        this.price = price;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A zero or negative price yields no items.
        return price > 0 ? 1 : 0;
    }
}
