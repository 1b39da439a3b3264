/*
 * Reuses the v2 action-list adapter for month-age recommendations, with its data filled in
 * asynchronously by a month-age executor.
 */
package com.ralvavan.niangaomama.micropage.component.month_age_ai;

import android.content.Context;

import com.ralvavan.niangaomama.micropage.component.actionv2.MicroActionListAdapterV2;

public class MicroMonthAgeAdapterAI extends MicroActionListAdapterV2 {

    public MicroMonthAgeAdapterAI(Context context, MicroMonthAgeBeanAI data) {
        super(context, data);

        // The executor keeps a reference to this adapter to read its bean and to refresh it when
        // results arrive.
        setAsyncDataExecutor(new MicroMonthAgeAIExecutor(this));
    }

    @Override
    public MicroMonthAgeBeanAI getData() {
        try {
            // If the stored bean is not this type, the cast fails and null is returned, and the
            // executor then sends no request.
            return (MicroMonthAgeBeanAI) super.getData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
