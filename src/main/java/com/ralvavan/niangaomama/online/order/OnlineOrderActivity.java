/*
 * Shows the user's orders in a paged list, and choosing an order or the close button ends the
 * screen. The presenter owns the order list and paging. This activity triggers the first fetch and
 * each load-more, then reacts to the presenter's two callbacks. Pull-to-refresh is off, so new
 * pages arrive only through load-more, and both callbacks stop the load-more animation when the
 * request came from it.
 */
package com.ralvavan.niangaomama.online.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.net.pay.res.TradeDetailRes;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.online.order.recycler.OnlineOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

@Route(path = "/library/OnlineOrderActivity")
public class OnlineOrderActivity extends BaseActivity implements OnlineOrderContract.IView {
    private SmartRefreshLayout mSmartRefreshLayout;
    private ImageView closeImg;
    private RecyclerView mOrderRecycler;
    private OnlineOrderAdapter mOnlineOrderAdapter;
    private OnlineOrderContract.IPresenter mPresenter;
    private TextView mEmptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_activity_online_order);

        // Must be created before initView, which reads the presenter's list and wires load-more to
        // it.
        mPresenter = new OnlineOrderPresenter(this);

        initView();
        mPresenter.initData();
    }

    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.library_activity_online_order_refresh);
        closeImg = findViewById(R.id.library_activity_online_order_close);
        mOrderRecycler = findViewById(R.id.library_activity_online_order_recycler);
        mEmptyText = findViewById(R.id.library_activity_online_order_empty);


        // Only the bottom load-more gesture is active; there is no pull-down refresh.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadmore(true);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    finish();
                }

            }
        });
        mOnlineOrderAdapter = new OnlineOrderAdapter(this);
        mOnlineOrderAdapter.setOnOrderItemClickListener(new OnOrderItemClickListener() {
            // Picking an order closes the screen, the same as the close button.
            @Override
            public void onItemClick() {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mOrderRecycler.setLayoutManager(linearLayoutManager);
        mOrderRecycler.setAdapter(mOnlineOrderAdapter);

        //根据列表数据决定结果展示
        mOnlineOrderAdapter.update(mPresenter.obtainOrderList());
    }

    @Override
    public void obtainDataDone(boolean isLoadMore) {
        //主动加载更多的情况下，需要判断是否加载完毕
        if (mPresenter.isDataComplete()) {
            ToastUtils.toast("订单已经加载完毕");
        }
        // The first load never starts the load-more animation, so it is stopped only for load-more
        // requests.
        if (isLoadMore) {
            mSmartRefreshLayout.finishLoadmore();
        }

        List<TradeDetailRes> list = mPresenter.obtainOrderList();
        // Chooses between the list and the empty-state text based on the presenter's accumulated
        // list, not just the latest page.
        if (list.size() > 0) {
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyText.setVisibility(View.GONE);
            // The adapter is given the presenter's list object each time and then told to redraw
            // everything.
            mOnlineOrderAdapter.update(list);
            mOnlineOrderAdapter.notifyDataSetChanged();
        } else {
            mSmartRefreshLayout.setVisibility(View.GONE);
            mEmptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void obtainComplete(boolean isLoadMore) {
        ToastUtils.toast("订单已经加载完毕");
        if (isLoadMore) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }
}
