/*
 * Fetches month-age goods recommendations for its adapter's component and swaps them into the
 * component's list. Request parameters come from the component bean. Results are converted to
 * micro goods beans before the adapter refreshes.
 */
package com.ralvavan.niangaomama.micropage.component.month_age_ai;

import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.goods.AlgoGoodsMonthAgeRecReq;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.MicroBeanConvertUtil;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import java.util.List;

public class MicroMonthAgeAIExecutor extends IMicroAsyncDataExecutor<MicroMonthAgeAdapterAI> {

    public MicroMonthAgeAIExecutor(MicroMonthAgeAdapterAI adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", this.toString() + ",MicroMonthAgeAIExecutor");
        NLog.info("alvin", "MicroMonthAgeAIExecutor exec");
        // Without an adapter or a bean there is no configuration to build a request from, so no
        // request is sent.
        if (adapter == null) {
            return;
        }
        MicroMonthAgeBeanAI data = adapter.getData();
        if (data == null) {
            return;
        }

        // Scenario, size, black and white pools, category filters and the test flag all come
        // straight from the component configuration.
        AlgoGoodsMonthAgeRecReq req = new AlgoGoodsMonthAgeRecReq();
        req.setScenarioId(data.getScenarioId());
        req.setSize(data.getListLength());
        req.setBlackPool(data.getBlackPool());
        req.setWhitePool(data.getWhitePool());

        req.setIsCategoryList(data.getIsCategoryList());
        req.setOmsFirstCategoryIds(data.getOmsFirstCategoryIds());
        req.setOmsSecondCategoryIds(data.getOmsSecondCategoryIds());
        req.setOmsThirdCategoryIds(data.getOmsThirdCategoryIds());

        req.setGoodsTest(data.isEnableTest());
        ServiceFactory.getServiceFactory()
                .getGoodsService()
                .algoGoodsMonthAgeRec(req)
                .compose(RxHelper.handleResult())
                .subscribe(list -> {
                    if (adapter != null) {
                        List<MicroGoodsBean> list2 = MicroBeanConvertUtil.convertGoodsRecommend2MicroGoods(list);
                        adapter.getData().setList(list2);
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }, Throwable::printStackTrace);
    }
}
