/*
 * Plain RecyclerView adapter that lists the detail entries of one FoodMenuBean. Each row is bound
 * by FoodMenuItemHolder from the whole list, its index and a today flag. setData must be called
 * with a non-null bean before any rows appear.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.net.res.solidfood.FoodMenuBean;
import com.dorrotor.base_lib.net.res.solidfood.FoodMenuDetail;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.viewholder.FoodMenuItemHolder;

import java.util.ArrayList;
import java.util.List;

public class FoodMenuItemAdapter extends RecyclerView.Adapter<FoodMenuItemHolder> {

    private List<FoodMenuDetail> detailList;

    private Context mContext;

    private FoodMenuBean myBean;
    /**
     * Applied to every row, so one adapter instance renders a whole menu as today's or not.
     */
    private boolean isToday;

    public FoodMenuItemAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public FoodMenuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_food_menu_item, parent, false);
        return new FoodMenuItemHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodMenuItemHolder holder, int position) {
        holder.bindItem(detailList, position, isToday);
    }

    @Override
    public int getItemCount() {
        // Both the bean and its detail list must be present; a bean whose detail list is null
        // shows no rows.
        if (null != myBean && null != detailList) {
            return detailList.size();
        }
        return 0;
    }

    public void setData(FoodMenuBean bean, boolean iSToday) {
        myBean = bean;
        // The flag is stored before the refresh below, so every rebound row sees the new value.
        isToday = iSToday;
        detailList = new ArrayList<FoodMenuDetail>();
        // Keeps the bean's own list by reference; changes made through the bean show after the
        // next refresh.
        detailList = myBean.getDetailList();
        notifyDataSetChanged();
    }
}
