/*
 * Fetches the fushi component's data each time exec() runs and hands it to the owning adapter. The
 * request goes through ServiceFactory's knowledge service, and RxHelper.handleResult turns the
 * response into the bean. The subscriber stores that bean on the adapter and redraws every current
 * item. A failure only prints its stack trace, so the adapter keeps whatever data it had.
 */
package com.ralvavan.niangaomama.micropage.component.fushi.executor;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.fushimicropage.MicroPageFuShiReq;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.component.fushi.MicroFuShiAdapter;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

public class MicroFushiDataExecutor extends IMicroAsyncDataExecutor<MicroFuShiAdapter> {
    public MicroFushiDataExecutor(MicroFuShiAdapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment",toString()+",MicroFushiDataExecutor");
        ServiceFactory.getServiceFactory().getKnowledgeService().microPageFuShiData(new MicroPageFuShiReq())
                .compose(RxHelper.handleResult())
                .subscribe(microFuShiDataBean -> {
                    // The adapter reference may be null by the time the response arrives, so both
                    // the data assignment and the refresh sit behind this check.
                    if (adapter!=null){
                        adapter.setDataBean(microFuShiDataBean);
                        adapter.notifyItemRangeChanged(0,adapter.getItemCount());
                    }
                },Throwable::printStackTrace);
    }
}
