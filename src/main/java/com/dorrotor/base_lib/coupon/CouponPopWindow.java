/*
 * Shows a focusable popup that lists the coupons for one goods item, lets the user pick one, shows
 * the resulting amount and starts payment with the chosen coupon. Construction runs init, which
 * inflates the layout, builds a CouponPopPresenter, then styles the window, finds views, sets
 * texts and colours by couponType, attaches the presenter's adapter to a vlayout recycler, and
 * passes the coupon list and goodsId to the presenter. Item taps reach the presenter through
 * chooseCoupon. When setDiscoupon is invoked through the view contract, the coupon is stored and a
 * price lookup is requested, whose result is shown through setDiscountPrice. The pay button closes
 * the popup and hands the stored coupon's id and name (or nulls) to DiscountPaidListener.
 */
package com.dorrotor.base_lib.coupon;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.coupon.contract.CouponPopContract;
import com.dorrotor.base_lib.coupon.listener.CouponClickListener;
import com.dorrotor.base_lib.coupon.listener.DiscountPaidListener;
import com.dorrotor.base_lib.coupon.model.CouponPopModel;
import com.dorrotor.base_lib.coupon.presenter.CouponPopPresenter;
import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;

import java.util.ArrayList;

public class CouponPopWindow extends PopupWindow implements CouponClickListener, View.OnClickListener, CouponPopContract.View {
    private Activity mContext;
    private View view;
    private CouponPopPresenter mPresenter;

    private ArrayList<KnowledgeCouponsBean> knowledgeCoupons;
    private KnowledgeCouponsBean couponsBean;

    private LinearLayout llContainer;
    private RecyclerView recyclerView;
    private DelegateAdapter vAdapter;
    private TextView couponDesc;
    private TextView couponTime;
    private TextView tvCouponStyle;
    private ImageView ivPopClose;
    private LinearLayout llDiscount;
    private TextView tvDiscount;
    private Long price; //原始价格 用来展示
    private DiscountPaidListener discountPaidListener;
    private long goodsId;
    /**
     * -1 is the default when a constructor without this argument is used; it is still passed to
     * initDiscountPrice in setDiscoupon.
     */
    private long activityPriceId = -1L;

    /**
     * Any value other than -1 makes setDiscoupon use the three-argument initDiscountPrice
     * overload.
     */
    private long newUserActivityId = -1L; //新人专享活动ID

    private int couponType;
    private LinearLayout llRvRecycler;

    public CouponPopWindow(Activity context,
                           ArrayList<KnowledgeCouponsBean> knowledgeCouponsBeans,
                           long goodsId,
                           DiscountPaidListener discountPaidListener,
                           Long price,
                           int couponType) {
        init(context, knowledgeCouponsBeans, goodsId, discountPaidListener, price, couponType);
    }

    public CouponPopWindow(Activity context,
                           ArrayList<KnowledgeCouponsBean> knowledgeCouponsBeans,
                           long goodsId,
                           DiscountPaidListener discountPaidListener,
                           Long price,
                           int couponType, long activityPriceId) {
        // Activity ids are assigned before init so they already hold when init starts the
        // presenter.
        this.activityPriceId = activityPriceId;
        init(context, knowledgeCouponsBeans, goodsId, discountPaidListener, price, couponType);
    }

    public CouponPopWindow(Activity context,
                           ArrayList<KnowledgeCouponsBean> knowledgeCouponsBeans,
                           long goodsId,
                           DiscountPaidListener discountPaidListener,
                           Long price,
                           int couponType, long activityPriceId, long newUserActivityId) {
        this.activityPriceId = activityPriceId;
        this.newUserActivityId = newUserActivityId;
        init(context, knowledgeCouponsBeans, goodsId, discountPaidListener, price, couponType);
    }

    private void init(Activity context,
                      ArrayList<KnowledgeCouponsBean> knowledgeCouponsBeans,
                      long goodsId,
                      DiscountPaidListener discountPaidListener,
                      Long price,
                      int couponType) {
        this.mContext = context;
        this.knowledgeCoupons = knowledgeCouponsBeans;
        this.goodsId = goodsId;
        this.price = price;
        this.discountPaidListener = discountPaidListener;
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // window's width and height come from initPopWindowStyle instead.
        view = LayoutInflater.from(context).inflate(R.layout.content_coupon_popwindow, null);
        this.couponType = couponType;
        mPresenter = new CouponPopPresenter(this, new CouponPopModel(), context, this, couponType);
        // Order matters: initView must find the views before initData writes to them, and initData
        // creates vAdapter before initLayout adds the presenter's adapter to it.
        initPopWindowStyle();
        initView();
        initData();
        initLayout();
        initListener();
    }

    private void initPopWindowStyle() {
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events such as back; outside touches are enabled later
        // in outerClick.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.base_popwindow_style);
    }

    private void initView() {
        llContainer = view.findViewById(R.id.ll_coupon_container);
        recyclerView = view.findViewById(R.id.rv_recyclerview);
        couponDesc = view.findViewById(R.id.coupon_desc);
        couponTime = view.findViewById(R.id.coupon_time);
        ivPopClose = view.findViewById(R.id.iv_pop_close);
        llDiscount = view.findViewById(R.id.ll_coupon_paid);
        tvDiscount = view.findViewById(R.id.tv_discount_price);
        tvCouponStyle = view.findViewById(R.id.tv_coupon_style);
        llRvRecycler = view.findViewById(R.id.ll_rv_container);
    }

    private void initData() {
        tvCouponStyle.setText("购买");
        // Types 1, 2 and 5 use the yellow pay background and a timeout notice; 4 and every other
        // value use red, with 4 and 5 also changing the button text.
        if (couponType == 2) {
            couponDesc.setText("选择优惠券(半年卡)");
            couponTime.setText("若未完成支付，30分钟后退回优惠券");
            llDiscount.setBackgroundResource(R.drawable.base_gradient_yellow_background);
        } else if (couponType == 1) {
            couponDesc.setText("选择优惠券(年卡)");
            couponTime.setText("若未完成支付，30分钟后退回优惠券");
            llDiscount.setBackgroundResource(R.drawable.base_gradient_yellow_background);
        } else if (couponType == 4) {
            tvCouponStyle.setText("立即购买");
            couponDesc.setText("选择优惠券");
            llDiscount.setBackgroundResource(R.drawable.base_gradient_red_background);
        } else if (couponType == 5) {
            tvCouponStyle.setText("立即购买");
            couponDesc.setText("选择优惠券");
            couponTime.setText("若未完成支付，5分钟后退回");
            llDiscount.setBackgroundResource(R.drawable.base_gradient_yellow_background);
        } else {
            tvCouponStyle.setText("购买");
            couponDesc.setText("选择优惠券");
            llDiscount.setBackgroundResource(R.drawable.base_gradient_red_background);
        }
        // The cast requires llRvRecycler's parent to be a LinearLayout. The params object is
        // changed in place without setLayoutParams, which works here because the view has not been
        // laid out yet; the 386dp is converted with ScreenUtils.dip2px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llRvRecycler.getLayoutParams();
        layoutParams.height = ScreenUtils.dip2px(mContext, 386);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        vAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vAdapter);
    }

    private void initLayout() {
        // The cast throws ClassCastException unless initPopRecycler returns a
        // DelegateAdapter.Adapter.
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.initPopRecycler());
        // Runs after the adapter is attached, so the items the presenter provides have somewhere
        // to be shown.
        mPresenter.init(knowledgeCoupons, goodsId);
    }

    private void initListener() {
        outerClick();
        ivPopClose.setOnClickListener(this);
        llDiscount.setOnClickListener(this);
    }

    private void outerClick() {
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // getTop is relative to the content view, matching event.getY on that same view. A
                // release above the coupon container (for example y = 40 with top = 300) dismisses
                // the popup. Returning true consumes every touch on the root.
                int height = CouponPopWindow.this.view.findViewById(R.id.ll_coupon_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popDismiss();
                    }
                }
                return true;
            }
        });

    }

    public void popDismiss() {
        this.dismiss(); //关闭弹窗
    }

    @Override
    public void chooseCoupon(KnowledgeCouponsBean couponsBean) {
        mPresenter.chooseCoupon(couponsBean);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setDiscountPrice(long price) {
        // -1 means no discounted amount, so the original price field is shown instead. Formatting
        // errors are only printed, leaving the previous text.
        if(price == -1) {
            try {
                tvDiscount.setText(AmountUtils.changeF2Y(this.price));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                tvDiscount.setText(AmountUtils.changeF2Y(Long.valueOf(price)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDiscoupon(KnowledgeCouponsBean couponsBean) {
        // Kept for the pay button; a null value means payment starts without a coupon.
        this.couponsBean = couponsBean;
        // The -1 check selects which initDiscountPrice overload is used; activityPriceId is passed
        // in both cases.
        if(newUserActivityId != -1L) {
            //新人专享活动ID不为空 走新逻辑
            mPresenter.initDiscountPrice(goodsId,activityPriceId,newUserActivityId);
        } else {
            mPresenter.initDiscountPrice(goodsId, activityPriceId);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_coupon_paid) {
            // With nothing chosen, the listener receives null for both id and name.
            if (couponsBean == null) {
                startPaid(null, null);
            } else {
                startPaid(couponsBean.getCouponId(), couponsBean.getName());
            }
        } else if (i == R.id.iv_pop_close) {
            closePop();
        }
    }

    /**
     * Only the field changes; the new id is used at the next setDiscoupon call.
     */
    public void updateActivityPriceId(long activityPriceId) {
        this.activityPriceId = activityPriceId;
    }

    public void updateNewUserActivityPriceId(long newUserActivityId) {
        this.newUserActivityId = newUserActivityId;
    }

    public void closePop() {
        popDismiss(); //关闭弹窗
    }

    /**
     * The popup is dismissed before the listener is told to pay, so payment flow starts with the
     * popup already closing.
     */
    public void startPaid(String couponId, String couponName) {
        popDismiss();
        discountPaidListener.startDiscountPaid(couponId, couponName); //支付
    }
}
