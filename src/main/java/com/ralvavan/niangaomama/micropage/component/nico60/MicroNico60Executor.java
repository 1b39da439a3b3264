/*
 * Loads the 60-second video list for MicroNico60Adapter. exec builds the request and calls the
 * knowledge service, then passes the response to the adapter with setViewData. It then refreshes
 * the adapter's single row so that onBindViewHolder shows or hides the covers. Failures are only
 * printed, which leaves the adapter's previous data, or none, in place.
 */
package com.ralvavan.niangaomama.micropage.component.nico60;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.nico60.MicroHomeloreReq;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.functions.Consumer;

public class MicroNico60Executor extends IMicroAsyncDataExecutor<MicroNico60Adapter> {
    public MicroNico60Executor(MicroNico60Adapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment",toString()+",MicroNico60Executor");

        // Without an adapter there is nowhere to deliver the result, so no request is sent.
        if (null == adapter) {
            return;
        }
        // The request values are fixed here: 5, "sixty" and search type 4.
        MicroHomeloreReq microHomeloreReq = new MicroHomeloreReq(5,"sixty");
        microHomeloreReq.setSearchType(4);
        ServiceFactory.getServiceFactory()
                .getKnowledgeService()
                .getHomeLore(microHomeloreReq)
                .compose(RxHelper.<HomeLoreRes>handleResult())
                          .subscribe(new Consumer<HomeLoreRes>() {
                              @Override
                              public void accept(HomeLoreRes res) throws Exception {
                                  // Checked again because this callback runs after the request
                                  // completes.
                                  if(null==adapter)
                                      return;
                                  adapter.setViewData(res);
                                  // getItemCount is always 1, so this rebinds exactly row 0.
                                  adapter.notifyItemRangeChanged(0,adapter.getItemCount());
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  // Errors are only printed; viewData is left as it was, so a row
                                  // that never loaded stays hidden.
                                  throwable.printStackTrace();
                              }
                          });

    }

}
