/*
 * Loads the early-learning data for its adapter. exec sends an empty MicroPageEarlyLearningReq
 * through the education service. On success it stores the result on the adapter and rebinds its
 * items. Errors are only printed, so the adapter keeps a null response and stays hidden.
 */
package com.ralvavan.niangaomama.micropage.component.early_learn;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.MicroPageEarlyLearningReq;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

public class MicroEarlyLearnExecutor extends IMicroAsyncDataExecutor<MicroEarlyLearnAdapter> {

    public MicroEarlyLearnExecutor(MicroEarlyLearnAdapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", toString() + ",MicroEarlyLearnExecutor");

        if (adapter == null) {
            return;
        }

        ServiceFactory.getServiceFactory().getEducationService().microPageIndex(new MicroPageEarlyLearningReq()).compose(RxHelper.handleResult())
                .subscribe(res -> {
                    // Checked again when the response arrives.
                    if (adapter == null) {
                        return;
                    }
                    adapter.setLearningRes(res);
                    // Rebinds every item, which is one, so onBindViewHolder sees the new response.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }, Throwable::printStackTrace);
    }
}
