/*
 * Shows the month-age section of a vlayout list. The adapter keeps its own list of AgeItemBean and
 * reports one row while that list has items and none otherwise. That one row is a single
 * FoodAgeHolder, which receives the whole list. Callers push new data through updateData, which
 * replaces the list and asks for a rebind.
 */
package com.ralvavan.fushi.kind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.AgeItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.viewholder.FoodAgeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 年龄
 */
public class FoodAgeAdapter extends DelegateAdapter.Adapter<FoodAgeHolder> {
    private Context mContext;
    private ArrayList<AgeItemBean> mBeanArrayList = new ArrayList<>();
    public FoodAgeAdapter(Context context) {
        this.mContext = context;
        initListData();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
    @Override
    public FoodAgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemView view = (BaseItemView)LayoutInflater.from(mContext)
                .inflate(R.layout.fushi_home_item_layout,parent,false);
        return new FoodAgeHolder(view,"月龄");
    }
    @Override
    public void onBindViewHolder(FoodAgeHolder holder, int position) {
        // Position is ignored because there is never more than one row. The holder gets the full
        // list and lays out the individual ages itself.
        holder.updateData(mBeanArrayList);
    }
    @Override
    public int getItemCount() {
        // For example, 5 beans give 1 row and 0 beans give 0 rows, so an empty list hides the
        // section instead of showing a bare header.
        if(mBeanArrayList.size() > 0){
            return 1;
        }
        return 0;
    }
    public void updateData(List<AgeItemBean> data){
        // Null input is logged as a count of 0.
        NLog.info("WANGYING", "updateData() -> "+(data == null ? 0 : data.size()));
        // The list is cleared first, so on null or empty input it stays empty and getItemCount
        // drops to 0.
        mBeanArrayList.clear();
        if(data!=null && data.size()>0){
            mBeanArrayList.addAll(data);
        }else{
            initListData();
        }
        notifyDataSetChanged();
    }

    private void initListData(){
    }
}
