/*
 * Contract between the order screen and its presenter. The presenter fetches and keeps the orders,
 * and the view is called after each fetch with whether it came from load-more.
 */
package com.ralvavan.niangaomama.online.order;

import com.dorrotor.base_lib.net.pay.res.TradeDetailRes;

import java.util.List;

public class OnlineOrderContract {

    public interface IPresenter {
        //初始化数据
        void initData();

        //加载更多
        void loadMore();

        //是否完全加载完毕
        boolean isDataComplete();

        List<TradeDetailRes> obtainOrderList();
    }

    public interface IView {
        //获取数据完成
        void obtainDataDone(boolean isLoadMore);

        //订单已经加载完毕
        void obtainComplete(boolean isLoadMore);
    }
}
