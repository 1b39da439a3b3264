/*
 * Binds one meal-time entry of a food menu list into a timeline row. bindItem stores the entry in
 * myItem and sets the connector lines from the row's position. When the caller allows it and the
 * entry's time is within an hour, a "now" layout replaces the normal marker, and onBindNow fills
 * flowNow with FoodMenuNowLinearLayout cards or plain text tags. onBindFlow then always rebuilds
 * the flow layout with up to twelve tag buttons, and their click handlers read myItem when they
 * fire.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.net.res.solidfood.FoodMenuDetail;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.DateUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.widget.flowlayout.FoodMenuFlowLayout;
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.widget.FoodMenuNowLinearLayout;

import java.util.List;

public class FoodMenuItemHolder extends RecyclerView.ViewHolder {
    private TextView menuType;
    private TextView menuTime;
    private View lineTop;
    private View circleNormal;
    private View lineBottom;
    private View rootTag;
    private View redNow;
    private FoodMenuFlowLayout flowLayout;
    private LinearLayout flowNow;

    /**
     * The entry bound last; onBindNow reads it, and the tag click handlers use it for the tracking
     * element name and only act while it is non-null.
     */
    private FoodMenuDetail myItem;
    private Context mContext;

    /**
     * The context is kept for building tag views and resolving colors, drawables and dp sizes; the
     * child views are looked up once here so each rebind reuses them.
     */
    public FoodMenuItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        initView(itemView);
    }

    private void initView(View itemView) {
        menuType = itemView.findViewById(R.id.menuType);
        menuTime = itemView.findViewById(R.id.menuTime);

        lineTop = itemView.findViewById(R.id.lineTop);
        circleNormal = itemView.findViewById(R.id.circleNormal);
        lineBottom = itemView.findViewById(R.id.lineBottom);
        rootTag = itemView.findViewById(R.id.rootTag);
        redNow = itemView.findViewById(R.id.redNow);

        flowLayout = itemView.findViewById(R.id.flowLayout);
        flowNow = itemView.findViewById(R.id.flowNow);
    }

    /**
     * findIndex lets the caller switch off the "now" state; even when it is true, the state only
     * applies if DateUtil.isInOneHour accepts the entry's time. A null list or a null entry
     * returns early and leaves the views as the previous bind set them.
     */
    public void bindItem(final List<FoodMenuDetail> mData, int position, boolean findIndex) {
        if (mData == null){
            return;
        }
        myItem = mData.get(position);
        if (myItem == null){
            return;
        }

        // The first row hides the top line, the last row hides the bottom line, and other rows
        // show both; in a one-item list position 0 matches first, so only the bottom line shows.
        if (position==0){
            lineTop.setVisibility(View.INVISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        }else if (position==(mData.size()-1)){
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.INVISIBLE);
        }else {
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        }

        // Both branches set every view's visibility because a recycled holder keeps whatever state
        // its last bind left.
        if (findIndex && DateUtil.isInOneHour(myItem.getTime())){
            circleNormal.setVisibility(View.GONE);
            rootTag.setVisibility(View.GONE);
            redNow.setVisibility(View.VISIBLE);
            flowNow.setVisibility(View.VISIBLE);
            onBindNow();
        }else {
            circleNormal.setVisibility(View.VISIBLE);
            rootTag.setVisibility(View.VISIBLE);
            redNow.setVisibility(View.GONE);
            flowNow.setVisibility(View.GONE);
        }

        menuType.setText(myItem.getTimeDesc());
        menuTime.setText(DateUtil.HHmmssToHHmm(myItem.getTime()));

        // Runs in both states, so the tag buttons always match the current entry.
        onBindFlow(myItem.getCalendarDetailList());
    }

    /**
     * Gives flowNow one child per tag: tags with a positive id become picture cards that open the
     * detail page, and the others become full-width, 40dp-high text tags with no click action.
     */
    private void onBindNow(){
        if (myItem == null){
            return;
        }
        // Cleared first so a rebind does not append to the previous entry's cards.
        flowNow.removeAllViews();
        if (myItem.getCalendarDetailList() == null){
            return;
        }
        for (FoodMenuDetail.TagBean flowItem : myItem.getCalendarDetailList()){
            if (flowItem.getId() > 0){
                FoodMenuNowLinearLayout flowView = new FoodMenuNowLinearLayout(mContext);
                flowView.setData(myItem.getTimeDesc(), flowItem);
                flowNow.addView(flowView);
            }else {
                TextView tvFlow = new TextView(mContext);
                tvFlow.setText(flowItem.getTitle());
                tvFlow.setSingleLine(true);
                tvFlow.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                tvFlow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvFlow.setGravity(Gravity.CENTER);
                int PaddingVertical = ScreenUtils.dip2px(mContext, 5);
                int PaddingHorizontal = ScreenUtils.dip2px(mContext, 12);
                tvFlow.setPadding(PaddingHorizontal, PaddingVertical, PaddingHorizontal, PaddingVertical);
                tvFlow.setTextColor(mContext.getResources().getColor(com.dorrotor.base_lib.R.color.base_666666));
                tvFlow.setBackground(mContext.getResources().getDrawable(R.drawable.fushi_shape_food_menu_tag_bg));
                flowNow.addView(tvFlow);

                // The layout params are read only after addView, because the parent LinearLayout
                // supplies them at that point; before it, this view has none to adjust.
                LinearLayout.LayoutParams tvFlowParams = (LinearLayout.LayoutParams) tvFlow.getLayoutParams();
                tvFlowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                tvFlowParams.height = ScreenUtils.dip2px(mContext, 40);
                tvFlowParams.setMargins(ScreenUtils.dp2px(8), ScreenUtils.dp2px(8), ScreenUtils.dp2px(8), ScreenUtils.dp2px(6));
                tvFlow.setLayoutParams(tvFlowParams);
            }

        }
    }

    /**
     * Rebuilds the tag grid as fixed 113x40dp single-line buttons. Tags with a positive id get the
     * hot color and background and open the detail page when tapped; the rest use the plain style
     * and ignore taps.
     */
    private void onBindFlow(List<FoodMenuDetail.TagBean> items){
        flowLayout.removeAllViews();
        // Spacing and padding are reset before the empty check, so an empty or null list still
        // leaves a cleared layout.
        flowLayout.setSpace(ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 8));
        flowLayout.setPadding(0, 0, 0, 0);

        if (CollectionUtils.isEmpty(items)){
            return;
        }
        for (int index = 0; index < items.size(); index++){
            // Caps the grid at twelve: a list of 15 tags shows the first 12.
            if (index >= 12){
                break;
            }

            final FoodMenuDetail.TagBean flowItem = items.get(index);
            // A null tag is skipped but still counts toward the cap, so flag holds the tag's index
            // in the source list: after a null at index 1, the next button records index 2.
            if (flowItem == null){
                continue;
            }

            final int flag = index;
            // Titles come with doubled single quotes; show them as one
            String itemName = flowItem.getTitle().replace("''", "'");
            TextView tvFlow = new TextView(mContext);
            tvFlow.setText(itemName);
            tvFlow.setSingleLine(true);
            tvFlow.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            tvFlow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            tvFlow.setGravity(Gravity.CENTER);
            tvFlow.setWidth(ScreenUtils.dip2px(mContext, 113));
            tvFlow.setHeight(ScreenUtils.dip2px(mContext, 40));

            boolean flowIsHot = (flowItem.getId() > 0);
            if (flowIsHot){
                tvFlow.setTextColor(mContext.getResources().getColor(com.dorrotor.base_lib.R.color.base_DA9116));
                tvFlow.setBackground(mContext.getResources().getDrawable(R.drawable.fushi_shape_food_menu_tag_hot_bg));
            }else {
                tvFlow.setTextColor(mContext.getResources().getColor(com.dorrotor.base_lib.R.color.base_666666));
                tvFlow.setBackground(mContext.getResources().getDrawable(R.drawable.fushi_shape_food_menu_tag_bg));
            }

            tvFlow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click sends the tracking event with the fixed page name and title
                    // strings. Its element name joins the menu prefix, the meal-time description
                    // and the tag title with underscores. The tag's list index is also recorded.
                    if (flowItem.getId() > 0) {
                        ARouterEx.FuShi.skipToDetailPage(flowItem.getId(), flowItem.getTitle()).navigation();

                        if (myItem != null) {
                            Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                                    .pageName("\u8f85\u98df\u5927\u5168\u4e3b\u9875")
                                    .pageTitle("\u8f85\u98df\u5927\u5168\u4e3b\u9875")
                                    .elementName("\u9910\u5355" + "_" + myItem.getTimeDesc() + "_" + flowItem.getTitle()));

                            YNSolidFoodResult.SolidfoodIndex.INSTANCE.recordRecipeIndexMenu(flag, flowItem);
                        }
                    }
                }
            });
            flowLayout.addView(tvFlow);
        }
    }
}
