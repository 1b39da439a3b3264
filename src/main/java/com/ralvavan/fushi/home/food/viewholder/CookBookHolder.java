/*
 * Binds one cell of a four-column grid of recipe categories. bindItem takes the CookBookBean at
 * the given position, shows its tag name and an image, sets the cell's margins by column, and
 * subscribes a throttled click handler. A click opens either the food-kind page or the tag's list
 * page, then sends a tracking event and records the position. mItem is shared with the handler,
 * which reads it when the click arrives, while position is fixed when the handler is made.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.net.res.solidfood.CookBookBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult;
import com.ralvavan.fushi.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CookBookHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private CookBookBean mItem;
    private LinearLayout llRoot;
    private ImageView image;
    private TextView tvName;

    public CookBookHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        llRoot = (LinearLayout) itemView.findViewById(R.id.llRoot);
        image = (ImageView) itemView.findViewById(R.id.image);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
    }

    /**
     * An empty or null list returns early; a position outside the list would make get throw, so
     * callers must pass an index below size.
     */
    public void bindItem(List<CookBookBean> items, final int position) {
        if (items == null || items.size() == 0) {
            return;
        }

        mItem = items.get(position);
        // A null element returns before any view changes, leaving the previous item's content.
        if (mItem == null) {
            return;
        }

        // An empty tag name leaves the text of the previous item in place.
        if (!TextUtils.isEmpty(mItem.getTagName())) {
            tvName.setText(mItem.getTagName());
        }

        // The all-categories cell loads a bundled drawable without the destroyed-context check;
        // other cells check first and use a placeholder with fitCenter.
        if (mItem.isAllItem()) {
            Glide.with(mContext).load(R.drawable.fushi_cook_book_all).into(image);
        } else {
            if (!ActivityUtils.isDestroy(mContext)) {
                RequestOptions homeOpt = new RequestOptions()
                        .placeholder(R.drawable.fushi_home_item_null)
                        .fitCenter();
                Glide.with(mContext).load(mItem.getTypeImage()).apply(homeOpt).into(image);
            }
        }

        //设置默认margin
        int marginTop = ScreenUtils.dp2px(23);
        // Top 23dp and bottom 40dp are shared by every column; only the side margins differ.
        int marginBottom = ScreenUtils.dp2px(40);
        // 每行4列
        int spanIndex = position % 4;
        //开口在下，所以只有前边界和后边界
        if (spanIndex == 0) {
            // position % 4 gives the column. Position 4 gives 0, the left edge, with a 25dp left
            // margin; position 7 gives 3, the right edge, with a 25dp right margin; columns 1 and
            // 2 get no side margin. Each branch copies the current params so width and height are
            // kept while the margins are replaced.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(llRoot.getLayoutParams());
            lp.setMargins(ScreenUtils.dp2px(25), marginTop, 0, marginBottom);
            llRoot.setLayoutParams(lp);
        } else if (spanIndex == 3) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(llRoot.getLayoutParams());
            lp.setMargins(0, marginTop, ScreenUtils.dp2px(25), marginBottom);
            llRoot.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(llRoot.getLayoutParams());
            lp.setMargins(0, marginTop, 0, marginBottom);
            llRoot.setLayoutParams(lp);
        }

        //点击
        RxView.clicks(llRoot)
            .throttleFirst(1400, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {
                    // throttleFirst drops further clicks for 1400 ms after an accepted one, so
                    // quick repeat taps navigate once.
                    if (mItem.isAllItem()) {
                        ARouterEx.FuShi.skipToFoodKindPaage().navigation();
                    } else {
                        // Categories other than the all item open their list by id and tag name.
                        ARouterEx.FuShi.skipToTagListPage(mItem.getId(), mItem.getTagName()).navigation();
                    }

                    //埋点
                    Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                            .pageName("辅食大全主页")
                            .pageTitle("辅食大全主页")
                            .elementName("食谱分类" + "_" + mItem.getTagName()));

                    //享学
                    YNSolidFoodResult.SolidfoodIndex.INSTANCE.recordRecipeIndexCookBook(position, mItem);
                }
            }, new Consumer<Throwable>() {
                // Errors from the click stream are ignored here.
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
        });
    }
}
