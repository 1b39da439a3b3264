/*
 * Checkout screen: sets up the title bar, a vlayout RecyclerView built from presenter-created
 * adapters, and the black card banner, then asks the presenter to fill the rows. The presenter
 * keeps references to the adapters it creates, so the create calls in initData must come before
 * showKnowledgeDesc and showDiscountView, or those calls update nothing. Row order in the list
 * follows the order of the addAdapter calls. Row taps come back through listeners defined here.
 */
package com.dorrotor.base_lib.knowledge.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseStatusActivity;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.title.TitleBar;

public class KnowledgeCheckoutActivity extends BaseStatusActivity implements KnowledgeCheckoutContract.View {
    private TitleBar tbTitle;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private BlackCardGuideView blackCardGuideView;

    private KnowledgeCheckoutPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because findView looks up views in it.
        setContentView(R.layout.knowledge_activity_checkout);

        // The presenter is created before initData, which uses it to build the adapters.
        mPresenter = new KnowledgeCheckoutPresenter(this);

        initPageManager();

        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tbTitle = findView(R.id.titleBar);
        recyclerView = findView(R.id.rv_recyclerview);
        blackCardGuideView = findView(R.id.blackCardGuideView);
    }

    private void initData() {
        tbTitle.setCenterStr("订单结算");
        tbTitle.setLeftOneImg(R.drawable.base_back);
        tbTitle.setItemClickListener(new TitleBar.SimpleItemClickListener(){
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                goBack();
            }
        });

        // The DelegateAdapter is built on this VirtualLayoutManager, and both are set on the same
        // RecyclerView so each sub-adapter is laid out by its own LayoutHelper.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, LinearLayout.VERTICAL);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // The description card comes first, then the five discount rows in constant order. Each
        // discount row stays hidden until the presenter gives it a positive price.
        delegateAdapter.addAdapter(mPresenter.createGoodsDescAdapter(this, new CheckoutListItemClickListener() {
            @Override
            public void clickItem() {
                skipKnowledgeDesc();
            }
        }));
        // These three rows get no listener, and the presenter passes null for them anyway.
        delegateAdapter.addAdapter(mPresenter.createCheckoutDiscountAdapter(CheckOutDiscountConstant.FIRST_ORDER, this, null));
        delegateAdapter.addAdapter(mPresenter.createCheckoutDiscountAdapter(CheckOutDiscountConstant.ACTIVITY, this, null));
        delegateAdapter.addAdapter(mPresenter.createCheckoutDiscountAdapter(CheckOutDiscountConstant.MEMBER, this, null));
        delegateAdapter.addAdapter(mPresenter.createCheckoutDiscountAdapter(CheckOutDiscountConstant.COUPON, this, new CheckoutListItemClickListener() {
            @Override
            public void clickItem() {
                showCouponPop();
            }
        }));
        delegateAdapter.addAdapter(mPresenter.createCheckoutDiscountAdapter(CheckOutDiscountConstant.ACCOUNT, this, new CheckoutListItemClickListener() {
            @Override
            public void clickItem() {
                skipAccountDiscountPop();
            }
        }));

        showContent();

        showBlackCard();
        showKnowledgeDesc();
        showDiscountView();
    }

    private void initEvent() {

    }

    private void skipKnowledgeDesc() {

    }
    private void showCouponPop() {

    }

    private void skipAccountDiscountPop() {

    }

    private void showKnowledgeDesc() {
        mPresenter.showKnowledgeDesc();
    }

    private void showDiscountView() {
        mPresenter.showDiscountView();
    }

    private void goBack() {
        finish();
    }

    public void showBlackCard() {
        blackCardGuideView.setVisibility(View.VISIBLE);
        // Per setBlackcardDiscountPrice, the banner shows "¥15元".
        blackCardGuideView.setBlackcardDiscountPrice(15);
    }

    @Override
    public Runnable getRetryAction() {
        // A retry shows the loading state first and then calls the presenter's init.
        return new Runnable() {
            @Override
            public void run() {
                showLoading();

                mPresenter.init();
            }
        };
    }

    @Override
    public View generateMultiStatusPage() {
        return findView(R.id.rl_container);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.toast(msg);
    }
}
