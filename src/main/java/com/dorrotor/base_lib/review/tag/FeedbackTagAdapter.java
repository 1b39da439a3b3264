/*
 * Holds the tag cells in one list that updateDtaBean rebuilds from the server's options. That list
 * is exposed so the caller can read which cells are selected. Every cell, whatever its type, uses
 * a FeedbackItemView. Taps are forwarded to a single OnTagClickListener, and the custom cell gets
 * an extra onCustomClick call.
 */
package com.dorrotor.base_lib.review.tag;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorrotor.base_lib.net.res.vote.GetRateInfoRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of the server's options (type 2), then the custom tag (type 3), padded with a
 * filler (type 1) to an even count.
 */
public class FeedbackTagAdapter extends DelegateAdapter.Adapter<FeedbackTagViewHolder> {

    private final Context mContext;
    /**
     * getFeedbackTagItemBeanList returns this list itself, not a copy.
     */
    private final List<FeedbackTagItemBean> mFeedbackTagItemBeanList = new ArrayList<>();
    private OnTagClickListener mCustomClickListener;

    public FeedbackTagAdapter(Context context) {
        mContext = context;
    }

    public List<FeedbackTagItemBean> getFeedbackTagItemBeanList() {
        return mFeedbackTagItemBeanList;
    }

    public void setCustomClickListener(OnTagClickListener listener) {
        mCustomClickListener = listener;
    }

    /**
     * Example: 3 options plus the custom tag make 4 cells, with no filler. 4 options make 5 cells,
     * so a filler brings it to 6. A null list gives the custom tag and one filler.
     */
    public void updateDtaBean(List<GetRateInfoRes.RateItemListBean> rateItemListBeans) {
        mFeedbackTagItemBeanList.clear();
        if (rateItemListBeans != null) {
            for (GetRateInfoRes.RateItemListBean bean : rateItemListBeans) {
                mFeedbackTagItemBeanList.add(new FeedbackTagItemBean(2, bean));
            }
        }
        // The custom tag is always added, even when the server sends no options.
        mFeedbackTagItemBeanList.add(new FeedbackTagItemBean(3, null));
        if (mFeedbackTagItemBeanList.size() % 2 == 1) {
            mFeedbackTagItemBeanList.add(new FeedbackTagItemBean(1, null));
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns, which the even cell count fills completely.
        return new GridLayoutHelper(2);
    }

    @Override
    public FeedbackTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedbackTagViewHolder holder = new FeedbackTagViewHolder(new FeedbackItemView(mContext));
        holder.setCustomItemClickListener(new FeedbackTagViewHolder.OnCustomItemClickListener() {
            @Override
            public void onItemClick(boolean isCustom, boolean isSelected) {
                // With no listener set, taps are dropped.
                if (mCustomClickListener == null) {
                    return;
                }
                if (isCustom) {
                    // A custom-tag tap reports its selection first, then, like every other tap,
                    // onTagClick.
                    mCustomClickListener.onCustomClick(isSelected);
                }
                mCustomClickListener.onTagClick();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(FeedbackTagViewHolder holder, int position) {
        holder.setFeedbackTagItemBean(mFeedbackTagItemBeanList.get(position));
        // Passes the position so the holder can pick the cell's column margins.
        holder.setMargin(position);
    }

    @Override
    public int getItemCount() {
        return mFeedbackTagItemBeanList.size();
    }

    public interface OnTagClickListener {
        void onCustomClick(boolean isAddSelected);

        void onTagClick();
    }
}
