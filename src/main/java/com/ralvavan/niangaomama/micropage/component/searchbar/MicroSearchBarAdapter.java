/*
 * Shows a tappable search bar as the single item of a micro page list, using MicroSearchBarBean as
 * data and MicroSearchBarVH as holder. Binding wires a throttled click on the whole row that opens
 * the search page and reports a trace node through the base adapter.
 */
package com.ralvavan.niangaomama.micropage.component.searchbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MicroSearchBarAdapter extends BaseMicroAdapter<MicroSearchBarBean, MicroSearchBarVH>{


    public MicroSearchBarAdapter(Context context, MicroSearchBarBean data) {
        super(context, data);
    }

    @Override
    public MicroSearchBarVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_searchbar, parent, false);
        return new MicroSearchBarVH(view);
    }

    @Override
    public void onBindViewHolder(MicroSearchBarVH holder, int position) {
        // throttleFirst passes the first tap and drops the rest for 1000 ms, so a double tap opens
        // the search page once. If the first consumer throws, RxJava hands the error to the second
        // consumer and ends this subscription, so taps stop until the row is bound again.
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // searchSource carries a fixed prefix joined with getPageName(), and the
                        // trace uses index 0 because this adapter has one item.
                        ARouterEx.Search.skipToSearchPage(2)
                                .withString("searchSource", "二级微页面--" + getPageName())
                                .navigation();
                        //上报轨迹
                        recordYieldTrace(0, MicroNodeUtil.createSearchNodeBean());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
