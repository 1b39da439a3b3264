/*
 * Feeds a plain RecyclerView with one cell per PabulumItemBean. It reuses the same common cell
 * layout as the common-food items, but binds through FoodPabulumItemHolder. Contents are replaced
 * only through updateData, which keeps a private copy of the beans.
 */
package com.ralvavan.fushi.kind.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.PabulumItemBean;
import com.ralvavan.fushi.kind.adapter.item.viewholder.FoodPabulumItemHolder;

import java.util.ArrayList;

public class FoodPabulumItemAdapter extends RecyclerView.Adapter<FoodPabulumItemHolder> {

    private ArrayList<PabulumItemBean> mBeanArrayList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public FoodPabulumItemAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public FoodPabulumItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.fushi_home_bottom_item_cell_common,parent,false);
        return new FoodPabulumItemHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodPabulumItemHolder holder, int position) {
        // The row count equals the list size, so every position maps to an existing bean.
        holder.updateData(mBeanArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return mBeanArrayList.size();
    }

    public void updateData(ArrayList<PabulumItemBean> data){
        // Null or empty input leaves zero cells. Any other input is copied, so the adapter is not
        // affected when the caller later mutates its own list.
        mBeanArrayList.clear();
        if(data!=null && data.size()>0){
            mBeanArrayList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
