/*
 * Lays out cookbook entries in a four-column vlayout grid, binding each cell through
 * CookBookHolder with the whole list and its position. setData takes the caller's list, appends a
 * trailing entry labelled 全部食谱 with a true flag, and refreshes.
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
import com.dorrotor.base_lib.net.res.solidfood.CookBookBean;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.viewholder.CookBookHolder;

import java.util.ArrayList;
import java.util.List;

public class CookBookAdapter extends DelegateAdapter.Adapter<CookBookHolder> {

    private GridLayoutHelper gridLayoutHelper;
    private List<CookBookBean> relaList;
    private Context context;

    public CookBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four cells per row: six entries plus the appended one fill one row of 4 and three cells
        // of a second row.
        gridLayoutHelper = new GridLayoutHelper(4);
        return gridLayoutHelper;
    }

    @Override
    public CookBookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.fushi_item_cook_book, parent, false);
        return new CookBookHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull CookBookHolder holder, int position) {
        holder.bindItem(relaList,position);
    }

    @Override
    public int getItemCount() {
        // With no setData call yet the grid is empty rather than failing.
        return relaList == null ? 0 : relaList.size();
    }

    public void setData(List<CookBookBean> relaList){
        this.relaList=new ArrayList<CookBookBean>();
        this.relaList=relaList;
        // Writes into the caller's list, so every call adds one more trailing entry; a null list
        // throws here.
        this.relaList.add(new CookBookBean("全部食谱",true));
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getCOOK_BOOK_ITEM_TYPE();
    }
}
