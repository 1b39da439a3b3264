/*
 * Loads the week-book list for MicroWeekBookAdapter: exec subscribes to the model, stores the
 * result on the adapter and refreshes its rows. Errors are only printed, so the row stays hidden.
 */
package com.ralvavan.niangaomama.micropage.component.weekbook.style_b;

import com.dorrotor.base_lib.model.FreeCourseModel;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

public class MicroWeekBookExecutor extends IMicroAsyncDataExecutor<MicroWeekBookAdapter> {

    public MicroWeekBookExecutor(MicroWeekBookAdapter baseMicroAdapter) {
        super(baseMicroAdapter);
    }

    @Override
    public void exec() {
        NLog.info("MicroPageFragment", this.toString() +
                ",MicroWeekBookExecutor");

        if (adapter == null) return;

        FreeCourseModel.getWeekBookHomeLore().subscribe(res -> {
            if (adapter == null) return;
            adapter.setHomeLoreRes(res);
            // Rebinds the adapter's single row so it shows the new list.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());

        }, Throwable::printStackTrace);

    }
}
