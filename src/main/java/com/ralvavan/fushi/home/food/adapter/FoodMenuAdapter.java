/*
 * Decides whether the home page shows a single food-menu row, and which face it takes: a guide
 * view or the menu content. Both getItemCount and onBindViewHolder check guest mode through
 * GuestEngine and the shared BabyInfo LiveData. In guest mode with no baby, one guide row appears.
 * Otherwise a content row appears only when the data from setData passes the calendar, age and
 * phase checks.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.solidfood.FoodMenuBean;
import com.dorrotor.base_lib.net.res.solidfood.SolidFoodsHomeRes;
import com.dorrotor.base_lib.utils.AgeUtils;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.viewholder.FoodMenuHolder;

import java.util.List;

public class FoodMenuAdapter extends DelegateAdapter.Adapter<FoodMenuHolder> {

    private Context mContext;

    private List<FoodMenuBean> calendarList;

    /**
     * Set only by setData; getItemCount reads its user info only after finding a non-empty
     * calendar list, which also comes from setData.
     */
    private SolidFoodsHomeRes solidFoodsHomeRes;

    public FoodMenuAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public FoodMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_food_menu, parent, false);
        return new FoodMenuHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodMenuHolder holder, int position) {
        MutableLiveData<BabyInfo> babyInfo = BaseApplication.getShareInfo().getBabyInfo();
        // Uses the same condition as the first branch of getItemCount, so a row counted for the
        // guide is also bound as the guide.
        if (GuestEngine.INSTANCE.isOpenGuest() && babyInfo.getValue() == null) {
            holder.showGuideView();
        } else {
            holder.showContentView(solidFoodsHomeRes);
        }
    }

    @Override
    public int getItemCount() {
        // Guest mode with no baby yet always yields one row, before any menu data is checked, so
        // the guide shows even when setData was never called.
        if (GuestEngine.INSTANCE.isOpenGuest() && BaseApplication.getShareInfo().getBabyInfo().getValue() == null) {
            return 1;
        }
        // An empty or missing calendar hides the row regardless of age or phase.
        if (null != calendarList && calendarList.size() > 0) {
            // For example, a non-empty calendar with a birthday that AgeUtils does not judge older
            // than six months gives 0 rows.
            if (!AgeUtils.isGreaterThan6Month(solidFoodsHomeRes.getUserInfo().getBirthDay())) {
                return 0;
            }
            // A phase of 0 also hides the row; only a non-zero phase with the age check passed
            // gives 1.
            if (solidFoodsHomeRes.getUserInfo().getPhase() == 0) {
                return 0;
            }
            return 1;
        }
        return 0;
    }

    public void setData(SolidFoodsHomeRes data) {
        // A null argument throws on the next line, so callers must pass loaded data.
        solidFoodsHomeRes = data;
        calendarList = data.getCalendarList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getFOOD_MENU_ITEM_TYPE();
    }
}
