/*
 * Binds one cell of a two-column list of food-knowledge articles. bindItem takes the FoodKnow at
 * the given position and sets its title. By column parity it sets the outer margin and the icon
 * size, then setIconView loads the remote icon or a side-specific default. A throttled click on
 * the root opens the item's client URL through H5LinkSkipper, sends a tracking event and records
 * the position. mItem is the state shared by bindItem, setIconView and the click handler.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.res.solidfood.FoodKnow;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult;
import com.ralvavan.fushi.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FoodKnowHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private FoodKnow mItem;
    private RelativeLayout rlRoot;
    private TextView titleView;
    private ImageView iconView;

    public FoodKnowHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        rlRoot = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
        titleView = (TextView) itemView.findViewById(R.id.titleView);
        iconView = (ImageView) itemView.findViewById(R.id.iconView);
    }

    /**
     * An empty or null list returns early, and position must be below size or get throws; a null
     * element also returns, leaving the previous content.
     */
    public void bindItem(List<FoodKnow> items, final int position) {
        if (items == null || items.size() == 0) {
            return;
        }

        mItem = items.get(position);
        if (mItem == null) {
            return;
        }

        titleView.setText(mItem.getTitle());

        //设置默认margin
        if (position % 2 == 0) {
            // Even positions form the left column, with a 9dp left margin and a 39x48dp icon; odd
            // ones form the right column, with an 8dp right margin and a 50x53dp icon. Position 5,
            // for example, is odd, so it lands on the right.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlRoot.getLayoutParams());
            lp.setMargins(ScreenUtils.dp2px(9), 0, 0, 0);
            rlRoot.setLayoutParams(lp);

            // The icon's existing params are changed in place; the cast requires iconView's parent
            // to be a RelativeLayout.
            RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            iconLp.width = ScreenUtils.dp2px(39);
            iconLp.height = ScreenUtils.dp2px(48);
            iconView.setLayoutParams(iconLp);

            setIconView(true);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rlRoot.getLayoutParams());
            lp.setMargins(0, 0, ScreenUtils.dp2px(8), 0);
            rlRoot.setLayoutParams(lp);

            RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            iconLp.width = ScreenUtils.dp2px(50);
            iconLp.height = ScreenUtils.dp2px(53);
            iconView.setLayoutParams(iconLp);

            setIconView(false);
        }

        // Clicks within 1400 ms of an accepted one are dropped. position is fixed when the handler
        // is made, while mItem is read at click time, so it is the item of the latest bind.
        RxView.clicks(rlRoot)
            .throttleFirst(1400, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {
                    if (mItem != null) {
                        H5LinkSkipper.newInstance().skip(mItem.getClientUrl());
                        //埋点
                        Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                                .pageName("辅食大全主页")
                                .pageTitle("辅食大全主页")
                                .elementName("辅食小知识"  + "_" + mItem.getTitle()));

                        //享学
                        YNSolidFoodResult.SolidfoodIndex.INSTANCE.recordRecipeIndexFoodKnow(position, mItem);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
        });
    }

    /**
     * Glide requests made with BaseApplication.appContext follow the application lifecycle, so no
     * destroyed-context check is made here.
     */
    private void setIconView(boolean isLeft) {
        if (mItem != null && !TextUtils.isEmpty(mItem.getIconUrl())) {
            Glide.with(BaseApplication.appContext).load(mItem.getIconUrl())
                    .apply(GlideHelper.getNormalOptions(mContext)).into(iconView);
        } else {
            // With no icon URL, isLeft picks the default drawable for the column, so the two sides
            // can show different images.
            int imgRes = isLeft ? R.drawable.fushi_food_know_item_left : R.drawable.fushi_food_know_item_right;
            Glide.with(BaseApplication.appContext).load(imgRes).into(iconView);
        }
    }
}
