/*
 * Loads baby-guide entries for MicroBabyGuideListAdapter by requesting the home index. Each
 * baby-rear item becomes a guide bean with its post id, title and hot flag, and the resulting list
 * is handed to the adapter. The adapter is checked for null both before the request and again when
 * results arrive. Errors are only printed, which leaves the adapter's guides unchanged.
 */
package com.ralvavan.niangaomama.micropage.component.babyguidelist;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.BabyRearItem;
import com.dorrotor.base_lib.micropage.MicroBabyGuideBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.HomeIndexReq;
import com.dorrotor.base_lib.net.res.IndexResponse;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import java.util.ArrayList;
import java.util.List;

public class MicroBabyGuideListExecutor extends IMicroAsyncDataExecutor<MicroBabyGuideListAdapter> {

    public MicroBabyGuideListExecutor(MicroBabyGuideListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", toString() + ",MicroBabyGuideListExecutor");
        if (adapter == null) {
            return;
        }

        //请求首页数据，并提取育儿指导列表
        ServiceFactory.getServiceFactory().getParentingService(BaseApplication.appContext)
                .homeIndex(new HomeIndexReq(true))
                .compose(RxHelper.handleResult())
                .map((IndexResponse indexResponse) -> {
                    List<MicroBabyGuideBean> guides = new ArrayList<>();
                    for (BabyRearItem babyRearItem : indexResponse.getBabyRearList()) {
                        guides.add(new MicroBabyGuideBean(babyRearItem.getPostId(),
                                babyRearItem.getTitle(),
                                babyRearItem.isHotTag()));
                    }
                    return guides;
                })
                .subscribe(list -> {
                    if (adapter != null) {
                        // A copy is handed over so the adapter holds its own list; notifying the
                        // full item range rebinds the single row.
                        adapter.setGuides(new ArrayList<>(list));
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
