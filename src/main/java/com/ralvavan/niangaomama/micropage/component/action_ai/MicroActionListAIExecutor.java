/*
 * Fetches algorithm-recommended goods for an AI action-list adapter and writes them into that
 * adapter's data. exec builds a recommendation request from the adapter's bean and sends it
 * through the goods service from the shared service factory. On success it converts the reply to
 * MicroGoodsBean items, stores them on the bean and tells the adapter to redraw its rows.
 */
package com.ralvavan.niangaomama.micropage.component.action_ai;

import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.goods.AlgoGoodsRecommendReq;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.MicroBeanConvertUtil;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import java.util.List;

public class MicroActionListAIExecutor extends IMicroAsyncDataExecutor<MicroActionListAdapterAI> {

    public MicroActionListAIExecutor(MicroActionListAdapterAI adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", toString() + "," + "MicroActionListAIExecutor");
        NLog.info("alvin", "MicroActionListAIExecutor exec");
        // Without an adapter or bean there is nothing to build a request from, so no call is made.
        if (adapter == null) {
            return;
        }
        MicroActionListBeanAI param = adapter.getData();
        if (param == null) {
            return;
        }
        AlgoGoodsRecommendReq req = new AlgoGoodsRecommendReq();
        req.setScenarioId(param.getScenarioId());
        req.setSize(param.getListLength());
        // The bean keeps ids as one string; MicroBeanConvertUtil turns it into the long array the
        // request takes.
        req.setIds(MicroBeanConvertUtil.string2LongArray(param.getIds()));
        req.setGoodsTest(param.isEnableTest());
        ServiceFactory.getServiceFactory().getGoodsService()
                .algoGoodsRecommend(req)
                .compose(RxHelper.handleResult())
                .subscribe(list -> {
                    // The adapter is checked again here because this runs later, when the reply
                    // arrives.
                    if (adapter == null) {
                        return;
                    }
                    List<MicroGoodsBean> goodsBeans = MicroBeanConvertUtil.convertGoodsRecommend2MicroGoods(list);
                    // The whole list on the bean is replaced, so any earlier goods are dropped.
                    adapter.getData().setList(goodsBeans);
                    // Every row from 0 to getItemCount is refreshed, because all items may have
                    // changed.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }, Throwable::printStackTrace);
    }
}
