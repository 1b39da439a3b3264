/*
 * Loads the radio entries for MicroNicoRadioAdapter in the background and pushes each successful
 * result into the adapter, refreshing its row. It remembers when the last success happened, so
 * executeWhenResume reloads only once that data is at least an hour old. Failures are only
 * printed; the adapter keeps whatever it showed before.
 */
package com.ralvavan.niangaomama.micropage.component.nicoradio;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.nico60.MicroHomeloreReq;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MicroNicoRadioExecutor extends IMicroAsyncDataExecutor<MicroNicoRadioAdapter> {
    /**
     * One hour in milliseconds, which is 3,600,000.
     */
    private static final long REQUEST_INTERVAL = TimeUnit.HOURS.toMillis(1);
    /**
     * Wall-clock time of the last successful load; it stays 0 until one succeeds.
     */
    private long currentMills;

    public MicroNicoRadioExecutor(MicroNicoRadioAdapter adapter) {
        super(adapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", toString() + ",MicroNicoRadioExecutor");
        if (this.adapter == null) {
            return;
        }

        final MicroHomeloreReq homeloreReq = new MicroHomeloreReq(5, "mom_radio_station", 1);
        ServiceFactory.getServiceFactory().getKnowledgeService().getHomeLore(homeloreReq).compose(RxHelper.<HomeLoreRes>handleResult()).subscribe(new Consumer<HomeLoreRes>() {
            @Override
            public void accept(HomeLoreRes homeLoreRes) throws Exception {
                if (MicroNicoRadioExecutor.this.adapter != null) {
                    MicroNicoRadioExecutor.this.adapter.setHomeLoreRes(homeLoreRes);
                    // The adapter reports one item, so this rebinds that single row with the new
                    // data.
                    MicroNicoRadioExecutor.this.adapter.notifyItemRangeChanged(0, MicroNicoRadioExecutor.this.adapter.getItemCount());
                    currentMills = System.currentTimeMillis();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    public void executeWhenResume(){
        // A resume triggers a reload only after a success. For example, with a load at time T, a
        // resume at T + 30 min does nothing, while one at T + 61 min reloads. If the first request
        // failed, currentMills stays 0 and a resume never retries.
        if (currentMills> 0 && System.currentTimeMillis() - currentMills >= REQUEST_INTERVAL){
            exec();
        }
    }

}
