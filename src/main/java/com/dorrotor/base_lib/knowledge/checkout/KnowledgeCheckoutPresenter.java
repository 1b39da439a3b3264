/*
 * Builds and keeps one adapter per row type, so later calls push data into the same instances the
 * activity added to its list. The create methods store their result in a field and return it.
 * showKnowledgeDesc and showDiscountView act only on fields that are non-null, so calling them
 * before the create methods does nothing. Each stored discount adapter receives the fixed amount
 * 15.
 */
package com.dorrotor.base_lib.knowledge.checkout;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;

public class KnowledgeCheckoutPresenter extends KnowledgeCheckoutContract.Presenter {
    private KnowledgeCheckoutContract.View mView;

    private CheckoutKnowledgeDescAdapter knowledgeDescAdapter;
    private CheckoutNormalItemAdapter firstOrderAdapter;
    private CheckoutNormalItemAdapter activityAdapter;
    private CheckoutNormalItemAdapter memberAdapter;
    private CheckoutNormalItemAdapter couponAdapter;
    private CheckoutNormalItemAdapter accountAdapter;

    public KnowledgeCheckoutPresenter(KnowledgeCheckoutContract.View view) {
        // attachView hands the view to BasePresenter, and the view is also kept in mView.
        attachView(view);
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public CheckoutKnowledgeDescAdapter createGoodsDescAdapter(Context context, CheckoutListItemClickListener checkoutListItemClickListener) {
        knowledgeDescAdapter = new CheckoutKnowledgeDescAdapter(context, checkoutListItemClickListener); //Goods描述
        return knowledgeDescAdapter;
    }

    @Override
    public DelegateAdapter.Adapter createCheckoutDiscountAdapter(int discountType, Context context, CheckoutListItemClickListener checkoutListItemClickListener) {
        // Each call replaces the stored adapter for its type, so after two calls for the same type
        // only the second adapter is updated by showDiscountView.
        if (discountType == CheckOutDiscountConstant.FIRST_ORDER) {
            // For the first three types the listener argument is dropped and null is passed
            // instead.
            firstOrderAdapter = new CheckoutNormalItemAdapter(discountType, context, null);
            return firstOrderAdapter;
        } else if (discountType == CheckOutDiscountConstant.ACTIVITY) {
            activityAdapter = new CheckoutNormalItemAdapter(discountType, context, null);
            return activityAdapter;
        } else if (discountType == CheckOutDiscountConstant.MEMBER) {
            memberAdapter = new CheckoutNormalItemAdapter(discountType, context, null);
            return memberAdapter;
        } else if (discountType == CheckOutDiscountConstant.COUPON) {
            couponAdapter = new CheckoutNormalItemAdapter(discountType, context, checkoutListItemClickListener);
            return couponAdapter;
        } else if (discountType == CheckOutDiscountConstant.ACCOUNT) {
            accountAdapter = new CheckoutNormalItemAdapter(discountType, context, checkoutListItemClickListener);
            return accountAdapter;
        }

        // An unknown type yields an adapter that no field stores, so showDiscountView never sets
        // its price and it shows zero rows.
        return new CheckoutNormalItemAdapter(discountType, context, checkoutListItemClickListener);
    }

    @Override
    public void showDiscountView() {
        // Example: after all five create calls, each adapter gets 15, its getItemCount becomes 1,
        // and five "- ¥ 15" rows appear.
        if (null != firstOrderAdapter) {
            firstOrderAdapter.setDiscountPrice(15);
        }

        if (null != activityAdapter) {
            activityAdapter.setDiscountPrice(15);
        }

        if (null != memberAdapter) {
            memberAdapter.setDiscountPrice(15);
        }

        if (null != couponAdapter) {
            couponAdapter.setDiscountPrice(15);
        }

        if (null != accountAdapter) {
            accountAdapter.setDiscountPrice(15);
        }
    }

    @Override
    public void showKnowledgeDesc() {
        if (null != knowledgeDescAdapter) {
            // setData makes the description row bind its content.
            knowledgeDescAdapter.setData();
        }
    }
}
