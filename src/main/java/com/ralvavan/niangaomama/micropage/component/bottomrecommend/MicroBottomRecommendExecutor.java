/*
 * Loads recommended goods for its adapter. It builds an algorithm recommendation request from the
 * adapter's bean and calls the goods service through Rx, unwrapping the response with RxHelper. It
 * converts the result into MicroGoodsBean items, stores them in the bean and refreshes the rows. A
 * failure only prints the stack trace, so the bean keeps its previous list.
 */
package com.ralvavan.niangaomama.micropage.component.bottomrecommend;

import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.goods.AlgoGoodsRecommendReq;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.MicroBeanConvertUtil;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import java.util.List;

public class MicroBottomRecommendExecutor extends IMicroAsyncDataExecutor<MicroBottomRecommendAdapter> {

    public MicroBottomRecommendExecutor(MicroBottomRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", toString() + ",MicroBottomRecommendExecutor");

        // Nothing is requested when there is no adapter or bean, so the section stays as it is.
        if (adapter == null) {
            return;
        }

        MicroBottomRecommendBean bean = adapter.getData();
        if (bean == null) {
            return;
        }

        AlgoGoodsRecommendReq params = new AlgoGoodsRecommendReq();
        params.setScenarioId(bean.getScenarioId());
        params.setSize(bean.getListLength());
        // A null or malformed ids string is handled entirely by string2LongArray.
        params.setIds(MicroBeanConvertUtil.string2LongArray(bean.getIds()));
        params.setGoodsTest(bean.isEnableTest());
        ServiceFactory.getServiceFactory().getGoodsService().algoGoodsRecommend(params)
                .compose(RxHelper.handleResult())
                .subscribe(goodsRecommends -> {
                    // Checked again because the callback runs later; the bean is read afresh from
                    // the adapter rather than reusing the earlier reference.
                    if (adapter != null) {
                        List<MicroGoodsBean> goodsBeans = MicroBeanConvertUtil.convertGoodsRecommend2MicroGoods(goodsRecommends);
                        adapter.getData().setList(goodsBeans);
                        // The count comes from the new list, so fetching 6 goods marks rows 0 to 5
                        // as changed.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });

    }
}
