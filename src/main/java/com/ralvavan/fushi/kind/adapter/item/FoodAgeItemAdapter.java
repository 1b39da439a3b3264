/*
 * Feeds a plain RecyclerView with one age cell per AgeItemBean. Each cell is inflated from the age
 * cell layout and bound through FoodAgeItemHolder. updateData replaces the contents, copying the
 * beans into the adapter's own list.
 */
package com.ralvavan.fushi.kind.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.AgeItemBean;
import com.ralvavan.fushi.kind.adapter.item.viewholder.FoodAgeItemHolder;

import java.util.ArrayList;

public class FoodAgeItemAdapter extends RecyclerView.Adapter<FoodAgeItemHolder> {
    private ArrayList<AgeItemBean> mBeanArrayList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    public FoodAgeItemAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }
    @Override
    public FoodAgeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.fushi_home_item_age_cell,parent,false);
        return new FoodAgeItemHolder(view);
    }
    @Override
    public void onBindViewHolder(FoodAgeItemHolder holder, int position) {
        // The position always falls within the list, because getItemCount reports its size.
        holder.updateData(mBeanArrayList.get(position));
    }
    @Override
    public int getItemCount() {
        return mBeanArrayList.size();
    }
    public void updateData(ArrayList<AgeItemBean> data){
        // The beans are copied into the internal list with addAll, so later changes to the
        // caller's list's membership do not affect what is shown until updateData is called again.
        // Null clears the grid.
        mBeanArrayList.clear();
        if(data!=null && data.size()>0){
            mBeanArrayList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
