/*
 * Shows one titled section whose nested grid lays out common items four to a row. Its decoration
 * adds 24dp above the first row, 40dp below the last row and 24dp below every other row.
 * updateData recomputes rowCount from each list before passing the list to the adapter, and the
 * decoration compares each item's row with that count.
 */
package com.ralvavan.fushi.kind.adapter.viewholder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.base.BaseApplication;
import com.ralvavan.fushi.home.food.bottom.data.CommonItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.item.FoodCommonItemAdapter;

import dyp.com.library.utils.ScreenUtils;

import java.util.ArrayList;

public class FoodCommonHolder extends RecyclerView.ViewHolder {
    private FoodCommonItemAdapter mFoodCommonItemAdapter;

    /**
     * Rows filled by the current list; while it is 0, before any data arrives, no row matches it,
     * so every row gets the 24dp bottom gap.
     */
    private int rowCount = 0;

    public FoodCommonHolder(BaseItemView itemView, String title) {
        super(itemView);
        itemView.topText.setText(title);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
        itemView.contentRecycler.setLayoutManager(gridLayoutManager);
        mFoodCommonItemAdapter = new FoodCommonItemAdapter(itemView.getContext());
        itemView.contentRecycler.setAdapter(mFoodCommonItemAdapter);
        itemView.contentRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Position 5 becomes 6, and 6 / 4 = 1 with remainder 2, so the item is in row 2.
                // Any remainder pushes the item into the next row.
                int itemPosition = parent.getChildLayoutPosition(view);
                itemPosition++;
                int row = itemPosition / 4;
                int mod = itemPosition % 4;
                if(mod > 0){
                    row++;
                }
                int topDp = 0;
                int bottomDp = 0;
                // rightDp is never changed here, so items get no right inset.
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
     * Rounds size / 4 up: nine items give 2 plus 1, so 3 rows. A null or empty list gives 0.
     */
    public void updateData(ArrayList<CommonItemBean> mList) {
        if(mList!=null && mList.size()>0){
            rowCount = mList.size() / 4;
            if(mList.size() % 4 > 0){
                rowCount++;
            }
        }else{
            rowCount = 0;
        }
        mFoodCommonItemAdapter.updateData(mList);
    }

    private int getPxFromDp(int dp){
        return ScreenUtils.dip2px(BaseApplication.appContext, dp);
    }
}
