/*
 * Adapter for a group list component that always shows exactly one item, a bordered container with
 * an inner grid. The layout helper is a LinearLayoutHelper created on first request and then
 * reused. On each bind, a new inner adapter and grid layout manager are built from the component
 * bean, with the column count taken from the bean. The container background comes from the bean's
 * border color, with a fixed fallback color.
 */
package com.ralvavan.niangaomama.micropage.component.group;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.utils.MyGridLayoutManager;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

public class MicroGroupListAdapter extends BaseMicroAdapter<MicroGroupListBean, MicroGroupListViewHolder> {

    public MicroGroupListAdapter(Context context, MicroGroupListBean bean) {
        super(context, bean);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // layoutHelper is inherited and may already be set; creating it only when null means
        // repeated calls return the same helper instance.
        if (null == layoutHelper) {
            layoutHelper = new LinearLayoutHelper();
        }
        return layoutHelper;
    }

    @Override
    public MicroGroupListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_group_list, parent, false);
        return new MicroGroupListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MicroGroupListViewHolder holder, int position) {

        // With no bean, binding stops here, so the holder keeps whatever adapter and background it
        // already had.
        if (data == null){
            return;
        }

        // A fresh inner adapter and layout manager are created on every bind, so a rebind never
        // reuses stale inner state.
        MicroGroupRecyclerAdapter groupRecyclerAdapter = new MicroGroupRecyclerAdapter(context,data,this);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, data.getColumn());
        // Scrolling is turned off on the inner grid, leaving scrolling to the outer list that
        // holds this component.
        layoutManager.setScrollEnabled(false);
        holder.rvList.setLayoutManager(layoutManager);
        holder.rvList.setAdapter(groupRecyclerAdapter);
        groupRecyclerAdapter.setMicroNodeRecord(this);


        //设置边框背景颜色
        if(!TextUtils.isEmpty(data.getBorderColor())){

            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // "#12"; in that case the catch applies the same fallback color used for an empty
            // value.
            try {
                holder.llContainer.setBackgroundColor(Color.parseColor(data.getBorderColor()));
            }catch (Exception e){
                holder.llContainer.setBackgroundColor(context.getResources().getColor(R.color.base_FF5757));
                e.printStackTrace();
            }


        }else {
            holder.llContainer.setBackgroundColor(context.getResources().getColor(R.color.base_FF5757));
        }

    }


    @Override
    public int getItemCount() {
        // The whole component counts as one row here; the individual group entries are laid out by
        // the inner grid.
        return 1;
    }


}
