/*
 * Pairs the checkout screen with its presenter. The view side offers toasts and a context. The
 * presenter builds the list adapters, keeps them, and later pushes data into them through the two
 * show methods.
 */
package com.dorrotor.base_lib.knowledge.checkout;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrotor.base_lib.base.BasePresenter;

public interface KnowledgeCheckoutContract {
    interface View {
        void toast(String msg);

        Context getViewContext();
    }

    abstract class Presenter extends BasePresenter<KnowledgeCheckoutContract.View> {
        public abstract void init();
        public abstract CheckoutKnowledgeDescAdapter createGoodsDescAdapter(Context context, CheckoutListItemClickListener checkoutListItemClickListener);
        public abstract DelegateAdapter.Adapter createCheckoutDiscountAdapter(int discountType, Context context, CheckoutListItemClickListener checkoutListItemClickListener);

        public abstract void showKnowledgeDesc();
        public abstract void showDiscountView();
    }
}
