/*
 * Shows the common-food section of a vlayout list. The adapter owns a list of CommonItemBean and
 * shows it as a single FoodCommonHolder row, built from the shared home item layout. The row
 * exists only while the list has items. updateData swaps in new content and triggers a rebind.
 */
package com.ralvavan.fushi.kind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.CommonItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.viewholder.FoodCommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见辅食
 */
public class FoodCommonAdapter extends DelegateAdapter.Adapter<FoodCommonHolder> {
    private Context mContext;
    private ArrayList<CommonItemBean> mBeanArrayList = new ArrayList<>();
    public FoodCommonAdapter(Context context) {
        this.mContext = context;
        initDataList();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Each vlayout section supplies its own helper; this one lays the section out as a plain
        // vertical block.
        return new LinearLayoutHelper();
    }
    @Override
    public FoodCommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemView view = (BaseItemView)LayoutInflater.from(mContext)
                .inflate(R.layout.fushi_home_item_layout,parent,false);
        return new FoodCommonHolder(view,"常见辅食");
    }
    @Override
    public void onBindViewHolder(FoodCommonHolder holder, int position) {
        // The whole list goes to the one holder, so the position argument carries no information
        // here.
        holder.updateData(mBeanArrayList);
    }
    @Override
    public int getItemCount() {
        // The whole list counts as one row. Any number of beans gives 1, and an empty list gives
        // 0, which removes the section.
        if(mBeanArrayList.size() > 0){
            return 1;
        }
        return 0;
    }
    public void updateData(List<CommonItemBean> data){
        // Clearing first means null or empty input leaves nothing, and the section disappears on
        // the next layout pass.
        mBeanArrayList.clear();
        if(data!=null && data.size()>0){
            mBeanArrayList.addAll(data);
        }else{
            initDataList();
        }
        notifyDataSetChanged();
    }

    private void initDataList(){
    }
}
