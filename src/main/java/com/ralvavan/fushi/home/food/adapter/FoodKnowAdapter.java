/*
 * Shows food-knowledge cards in a two-column vlayout grid, each bound by FoodKnowHolder from the
 * full list and its position. setData swaps in the list by reference and refreshes the whole
 * adapter.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorrotor.base_lib.net.res.solidfood.FoodKnow;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.viewholder.FoodKnowHolder;

import java.util.List;

public class FoodKnowAdapter extends DelegateAdapter.Adapter<FoodKnowHolder> {

    private GridLayoutHelper gridLayoutHelper;
    private List<FoodKnow> relaList;
    private Context context;

    public FoodKnowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        gridLayoutHelper = new GridLayoutHelper(2);
        // With auto-expand off, an odd last card keeps half width instead of stretching across the
        // row; five cards give two full rows and one half-filled row.
        gridLayoutHelper.setAutoExpand(false);
        // The 8dp gap is converted to pixels, so its spacing is the same at every screen density.
        gridLayoutHelper.setMarginBottom(ScreenUtils.dp2px(8));
        return gridLayoutHelper;
    }

    @Override
    public FoodKnowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.fushi_item_food_know, parent, false);
        return new FoodKnowHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodKnowHolder holder, int position) {
        // The holder receives the list and index rather than a single item, so it reads the entry
        // itself.
        holder.bindItem(relaList, position);
    }

    @Override
    public int getItemCount() {
        return relaList == null ? 0 : relaList.size();
    }

    public void setData(List<FoodKnow> relaList) {
        // The list is kept by reference, so later changes to it by the caller show up after the
        // next refresh.
        this.relaList = relaList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getFOOD_KNOW_ITEM_TYPE();
    }
}
