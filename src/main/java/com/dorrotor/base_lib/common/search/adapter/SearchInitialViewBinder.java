/*
 * Binds the search-initial section, made of a title, a clear button and a flow of keyword chips,
 * from a SearchInitialBean into a recycler item using base_search_item_history. onBindView binds
 * the header first, then rebuilds the chip flow from scratch, so each bind discards the chips left
 * by earlier binds. Chip taps and the clear button report to the SearchInitialListener only when
 * one is set. The header and flow views are looked up on every bind and kept in fields.
 */
package com.dorrotor.base_lib.common.search.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.common.adapter.BaseHolder;
import com.dorrotor.base_lib.common.adapter.BaseViewBinder;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.sql.SearchDrawableUtils;
import com.dorrotor.base_lib.widget.flowlayout.SearchFlowLayout;

import java.util.List;

public class SearchInitialViewBinder extends BaseViewBinder<SearchInitialBean, SearchInitialListener> {


    //个人搜索历史 全部默认
    public RelativeLayout rlSearchLayout;
    public SearchFlowLayout flowLayout;

    TextView tvTitle;
    View vClear;

    public SearchInitialViewBinder(Context context, SearchInitialBean bean, SearchInitialListener listener) {
        super(context, bean, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_search_item_history;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        onBindHead(holder, position);
        onBindFlow(holder, position);
    }


    private void onBindHead(BaseHolder holder, int position) {
        tvTitle = (TextView) holder.findViewById(R.id.tv_recently_add);
        vClear = holder.findViewById(R.id.ll_clear_history);
        // INVISIBLE rather than GONE keeps the clear button's space in the header when it is
        // hidden.
        vClear.setVisibility(bean.isShowClear() ? View.VISIBLE : View.INVISIBLE);

        tvTitle.setText(bean.getTitle());
        vClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clearInitial();
                }

            }
        });
    }

    private void onBindFlow(BaseHolder holder, int position) {
        rlSearchLayout = (RelativeLayout) holder.findViewById(R.id.rl_item_search_history);
        flowLayout = (SearchFlowLayout)holder.findViewById(R.id.sfl_item_search_history);

        // Holder views are reused, so old chips are removed before new ones are added; spacing and
        // padding are reapplied on each bind.
        flowLayout.removeAllViews();
        flowLayout.setSpace(ScreenUtils.dip2px(context,8),ScreenUtils.dip2px(context, 8));
        flowLayout.setPadding(ScreenUtils.dip2px(context,9), 0, ScreenUtils.dip2px(context,9), 0);

        // With no bean or no items, the flow stays empty after the clearing above.
        if (getBean() == null || CollectionUtils.isEmpty(getBean().getItems())) {
            return;
        }
        List<SearchInitialItemBean> items = getBean().getItems();
        // At most 12 chips are shown; with 20 items only indices 0 to 11 are added.
        int maxSize = 12;
        for (int i = 0; i < items.size(); i++) {
            if (i >= maxSize) {
                break;
            }
            SearchInitialItemBean bean = items.get(i);
            // Doubled single quotes become one, so it''s turns into it's; the same text is shown
            // and passed to the listener.
            final String mData = bean.getText().replace("''", "'");
            final boolean isHot = bean.isHot();
            TextView childView = new TextView(context);
            childView.setText(mData);
            childView.setSingleLine(true);
            // valueOf("END") gives TruncateAt.END, so long keywords end in an ellipsis on their
            // single line.
            childView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            childView.setTextColor(context.getResources().getColor(R.color.base_666666));
            int vDp = ScreenUtils.dip2px(context, 7);
            int hDp = ScreenUtils.dip2px(context, 11);
            childView.setPadding(hDp,vDp,hDp,vDp);

            // Hot items get their own background and a trailing icon at its intrinsic size, 4dp
            // from the text.
            if(isHot) {
                childView.setBackground(context.getResources().getDrawable(R.drawable.base_search_keybg_hot));
                Drawable rightDrawable = context.getResources().getDrawable(R.drawable.base_search_hot);
                childView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                //设置图片和文件之间的间距
                childView.setCompoundDrawablePadding(ScreenUtils.dp2px(4));
            }else {
                childView.setBackground(context.getResources().getDrawable(R.drawable.base_search_keybg_normal));
            }
            // mData and isHot are captured per loop pass, so each chip reports its own keyword and
            // hot flag.
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onInitialItemClick(mData, isHot);
                    }

                }
            });
            flowLayout.addView(childView);
        }
    }

    /**
     * Builds a state selector background and a text color selector through SearchDrawableUtils and
     * applies both to the given TextView.
     */
    private void setItemColor(TextView itemView, int textColor, int textBgColor, GradientDrawable gdNormal, GradientDrawable gdSelect) {
        Drawable itemDrawable = SearchDrawableUtils.getSelector(gdNormal, gdSelect);
        itemView.setBackgroundDrawable(itemDrawable);
        itemView.setTextColor(SearchDrawableUtils.getColorSelector(textColor, textBgColor));
    }
}
