/*
 * Shows one titled section whose nested four-column grid holds PabulumItemBean entries. Its
 * decoration puts 24dp above row 1, 40dp below the last row and 24dp below each other row.
 * rowCount links the two halves: updateData sets it from the list size before the adapter receives
 * the list, and getItemOffsets reads it on each layout.
 */
package com.ralvavan.fushi.kind.adapter.viewholder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.base.BaseApplication;
import com.ralvavan.fushi.home.food.bottom.data.PabulumItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.item.FoodPabulumItemAdapter;

import dyp.com.library.utils.ScreenUtils;

import java.util.ArrayList;

public class FoodPabulumHolder extends RecyclerView.ViewHolder {
    private FoodPabulumItemAdapter mFoodPabulumItemAdapter;

    /**
     * Rows in the current list, 0 before data arrives; rows are numbered from 1, so 0 never
     * matches and no item gets the 40dp gap.
     */
    private int rowCount = 0;

    public FoodPabulumHolder(BaseItemView itemView, String title) {
        super(itemView);
        itemView.topText.setText(title);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
        itemView.contentRecycler.setLayoutManager(gridLayoutManager);
        mFoodPabulumItemAdapter = new FoodPabulumItemAdapter(itemView.getContext());
        itemView.contentRecycler.setAdapter(mFoodPabulumItemAdapter);
        itemView.contentRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Turns the 0-based position into a 1-based row: position 7 becomes 8, and 8 / 4 =
                // 2 with no remainder, so it stays in row 2 as that row's last column.
                int itemPosition = parent.getChildLayoutPosition(view);
                itemPosition++;
                int row = itemPosition / 4;
                int mod = itemPosition % 4;
                if(mod > 0){
                    row++;
                }
                int topDp = 0;
                int bottomDp = 0;
                int rightDp = 0;
                if(row == 1){
                    topDp = 24;
                }
                if(row == rowCount){
                    bottomDp = 40;
                }else {
                    bottomDp = 24;
                }
                outRect.set(0, getPxFromDp(topDp), getPxFromDp(rightDp), getPxFromDp(bottomDp));
            }
        });
    }

    /**
     * Rounds size / 4 up: 4 items give 1 row and 5 give 2. A null or empty list gives 0.
     */
    public void updateData(ArrayList<PabulumItemBean> mList) {
        if(mList!=null && mList.size()>0){
            rowCount = mList.size() / 4;
            if(mList.size() % 4 > 0){
                rowCount++;
            }
        }else{
            rowCount = 0;
        }
        mFoodPabulumItemAdapter.updateData(mList);
    }

    private int getPxFromDp(int dp){
        return ScreenUtils.dip2px(BaseApplication.appContext, dp);
    }
}
