/*
 * Fetches the user's orders page by page, 5 at a time, and appends each page to one list that the
 * view reads directly. mPageNum counts pages received, and every request, first or load-more, asks
 * for mPageNum + 1. The count advances only when a page is non-empty, so a fetch after a failure
 * asks for the same page again. An empty or null page marks the data complete and triggers
 * obtainComplete. Errors are only logged, with no view callback.
 */
package com.ralvavan.niangaomama.online.order;

import com.dorrotor.base_lib.model.TradeModel;
import com.dorrotor.base_lib.net.pay.req.QueryMyTradeListReq;
import com.dorrotor.base_lib.net.pay.res.TradeDetailRes;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderPresenter implements OnlineOrderContract.IPresenter {
    private OnlineOrderContract.IView mView;
    /**
     * Set once an empty page arrives and never reset by this class.
     */
    private boolean isComplete = false;
    private int mPageSize = 5;
    /**
     * Pages received so far. After two pages it is 2, so the next request asks for page 3.
     */
    private int mPageNum = 0;
    /**
     * The same list object is returned by obtainOrderList and grows in place, so the view always
     * sees the accumulated orders.
     */
    private List<TradeDetailRes> orderList = new ArrayList<>();

    public OnlineOrderPresenter(OnlineOrderContract.IView mView) {
        this.mView = mView;
    }

    @Override
    public void initData() {
        obtainDataFromNet(mPageNum + 1, false);
    }

    @Override
    public void loadMore() {
        obtainDataFromNet(mPageNum + 1, true);
    }

    @Override
    public boolean isDataComplete() {
        return isComplete;
    }

    @Override
    public List<TradeDetailRes> obtainOrderList() {
        return orderList;
    }

    private void obtainDataFromNet(int pageNo, boolean isLoadMore) {

        QueryMyTradeListReq queryMyTradeListReq = new QueryMyTradeListReq();
        queryMyTradeListReq.setPageNo(pageNo);
        queryMyTradeListReq.setPageSize(mPageSize);
        queryMyTradeListReq.setQueryRatable(1);

        TradeModel.onlineGetOrderList(queryMyTradeListReq).subscribe(new Consumer<List<TradeDetailRes>>() {
            @Override
            public void accept(List<TradeDetailRes> tradeDetailRes) throws Exception {
                // Null and empty results are both treated as the end of the data.
                if (tradeDetailRes != null && tradeDetailRes.size() >= 1) {
                    //数据不为空的时候，就要展示
                    mPageNum = mPageNum + 1;
                    orderList.addAll(tradeDetailRes);
                    mView.obtainDataDone(isLoadMore);
                } else {
                    //数据为空的时候，就不再刷新
                    isComplete = true;
                    mView.obtainComplete(isLoadMore);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
}
