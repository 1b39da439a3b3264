/*
 * Shows one titled section whose nested grid lays out age items three to a row and spaces them
 * with an item decoration. The decoration reads rowCount, which updateData recomputes from each
 * new list before handing the list to the adapter, so the extra bottom gap lands under the real
 * last row.
 */
package com.ralvavan.fushi.kind.adapter.viewholder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.base.BaseApplication;
import com.ralvavan.fushi.home.food.bottom.data.AgeItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.item.FoodAgeItemAdapter;

import dyp.com.library.utils.ScreenUtils;

import java.util.ArrayList;

public class FoodAgeHolder extends RecyclerView.ViewHolder {
    private FoodAgeItemAdapter mFoodAgeItemAdapter;
    /**
     * Rows filled by the current list; it is 0 until updateData runs, and since rows count from 1,
     * no row gets the 40dp last-row gap before then.
     */
    private int rowCount = 0;

    public FoodAgeHolder(BaseItemView itemView, String title) {
        super(itemView);
        itemView.topText.setText(title);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
        itemView.contentRecycler.setLayoutManager(gridLayoutManager);
        mFoodAgeItemAdapter = new FoodAgeItemAdapter(itemView.getContext());
        itemView.contentRecycler.setAdapter(mFoodAgeItemAdapter);
        itemView.contentRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Turns the 0-based position into a 1-based row and column: position 4 becomes 5,
                // 5 / 3 = 1 with remainder 2, so row 2. Remainder 1 or 2 marks the first two
                // columns, which get 5dp on the right, and 0 marks the third, which gets none.
                int itemPosition = parent.getChildLayoutPosition(view);
                itemPosition++;
                int row = itemPosition / 3;
                int mod = itemPosition % 3;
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
                }
                if(mod == 1 || mod == 2){
                    rightDp = 5;
                }
                outRect.set(0, getPxFromDp(topDp), getPxFromDp(rightDp), getPxFromDp(bottomDp));
            }
        });
    }

    /**
     * Rounds size / 3 up: seven items give 2 plus 1 for the remainder, so 3 rows. A null or empty
     * list gives 0.
     */
    public void updateData(ArrayList<AgeItemBean> mList) {
        if(mList!=null && mList.size()>0){
            rowCount = mList.size() / 3;
            if(mList.size() % 3 > 0){
                rowCount++;
            }
        }else{
            rowCount = 0;
        }
        mFoodAgeItemAdapter.updateData(mList);
    }

    private int getPxFromDp(int dp){
        return ScreenUtils.dip2px(BaseApplication.appContext, dp);
    }
}
