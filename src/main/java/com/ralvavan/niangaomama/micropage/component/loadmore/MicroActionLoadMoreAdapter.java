/*
 * Shows a one-row load-more button under a paired list adapter. It colors the row from the
 * load-more bean, and on tap asks the paired adapter to load more data. It then drops its own row
 * for good.
 */
package com.ralvavan.niangaomama.micropage.component.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.micropage.BaseMicroActionListLoadMoreBean;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

public class MicroActionLoadMoreAdapter extends BaseMicroAdapter<BaseMicroComponentBean, MicroActionLoadMoreViewHolder> {
    /**
     * The list adapter whose loadMoreData is called on tap.
     */
    private BaseMicroAdapter baseMicroAdapter;
    /**
     * Set on the first tap and never cleared in this class, so the button cannot reappear.
     */
    private boolean isShowMore;
    /**
     * The same bean passed to super, kept with its load-more type for the color and visibility
     * checks.
     */
    private BaseMicroActionListLoadMoreBean loadMoreBean;

    public MicroActionLoadMoreAdapter(Context context, BaseMicroActionListLoadMoreBean data, BaseMicroAdapter baseMicroAdapter) {
        super(context, data);
        this.baseMicroAdapter = baseMicroAdapter;
        loadMoreBean = data;
    }

    @NonNull
    @Override
    public MicroActionLoadMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.library_micro_layout_load_more, parent, false);
        return new MicroActionLoadMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroActionLoadMoreViewHolder holder, int position) {
        // Each color comes from the bean's string, with a hex ARGB default passed alongside it.
        holder.llContainer.setBackgroundColor(ColorsUtils.parseColor(loadMoreBean.getBorderColor(), 0xfff5f7fa));
        holder.tvLoadMore.setTextColor(ColorsUtils.parseColor(loadMoreBean.getLoadMoreColor(), 0xfffe0000));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads more, then sets the flag before notifyDataSetChanged so the refresh sees a
                // count of 0 and removes the row.
                baseMicroAdapter.loadMoreData();
                isShowMore = true;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row shows only while the bean wants a load-more button, has more to show and has not
        // been tapped yet.
        if (loadMoreBean.showLoadMore() && loadMoreBean.canShowMore() && !isShowMore) {
            return 1;
        }
        return 0;
    }

}
