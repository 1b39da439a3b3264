/*
 * Fetches the component's lesson data when exec is called and pushes it into its adapter. The
 * response is unwrapped by RxHelper.handleResult, stored with setHomeLoreRes, and the adapter's
 * single row is then notified so onBindViewHolder runs again. Errors are only printed, so the row
 * stays hidden.
 */
package com.ralvavan.niangaomama.micropage.component.childcare;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.nico60.MicroHomeloreReq;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

public class MicroChildCareExecutor extends IMicroAsyncDataExecutor<MicroChildCareAdapter> {

    public MicroChildCareExecutor(MicroChildCareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", toString() + ",MicroChildCareExecutor");

        if (adapter == null) {
            return;
        }
        ServiceFactory.getServiceFactory()
                .getKnowledgeService().getHomeLore(new MicroHomeloreReq(5, "childcare"))
                .compose(RxHelper.<HomeLoreRes>handleResult())
                .subscribe(homeLoreRes -> {
                    // Checked again inside the callback because the response arrives
                    // asynchronously.
                    if (adapter == null) {
                        return;
                    }
                    adapter.setHomeLoreRes(homeLoreRes);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }, Throwable::printStackTrace);
    }
}
