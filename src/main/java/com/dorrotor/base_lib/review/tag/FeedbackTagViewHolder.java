/*
 * Holds one tag cell in a feedback list, where the bound FeedbackTagItemBean's type decides both
 * drawing and click handling: type 1 is a blank cell that ignores clicks, type 2 shows the option
 * name, and type 3 is the free-text entry. A click flips the bean's selected flag in place,
 * repaints the cell and, for types 2 and 3, tells OnCustomItemClickListener whether the custom
 * entry was hit. setFeedbackTagItemBean must be called before any click, because the click handler
 * reads the bean field.
 */
package com.dorrotor.base_lib.review.tag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeedbackTagViewHolder extends RecyclerView.ViewHolder{

    private FeedbackItemView mItemView;
    private FeedbackTagItemBean mFeedbackTagItemBean;
    private OnCustomItemClickListener mCustomItemClickListener;

    public FeedbackTagViewHolder(FeedbackItemView itemView) {
        super(itemView);

        mItemView = itemView;

        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank cells return before toggling, so their state never changes.
                if (mFeedbackTagItemBean.getType() == 1){
                    return;
                }

                // Changes the bean itself, so the selection is kept when the same bean is bound
                // again.
                mFeedbackTagItemBean.setSelected(!mFeedbackTagItemBean.isSelected());

                mItemView.setSelectState(mFeedbackTagItemBean.getType(),mFeedbackTagItemBean.isSelected());

                // Type 3 reports isCustom true and type 2 reports false; any other type toggles
                // without notifying.
                if (mFeedbackTagItemBean.getType() == 3){
                    if (mCustomItemClickListener != null){
                        mCustomItemClickListener.onItemClick(true,mFeedbackTagItemBean.isSelected());
                    }
                } else if (mFeedbackTagItemBean.getType() == 2){
                    if (mCustomItemClickListener != null){
                        mCustomItemClickListener.onItemClick(false,mFeedbackTagItemBean.isSelected());
                    }
                }


            }
        });
    }

    public void setFeedbackTagItemBean(FeedbackTagItemBean feedbackTagItemBean){
        mFeedbackTagItemBean = feedbackTagItemBean;

        int type = mFeedbackTagItemBean.getType();

        // A type outside 1 to 3 sets nothing, so a recycled view keeps its previous name and
        // state.
        if (type == 1){
            mItemView.setTagName("");
            mItemView.setSelectState(1,false);

        } else if (type == 2){
            mItemView.setTagName(feedbackTagItemBean.getItemBean().getOptionName());
            mItemView.setSelectState(2,feedbackTagItemBean.isSelected());

        } else if (type == 3){
            mItemView.setTagName("我有话说...");
            mItemView.setSelectState(3,feedbackTagItemBean.isSelected());
        }
    }

    public void setCustomItemClickListener(OnCustomItemClickListener listener){
        this.mCustomItemClickListener = listener;
    }

    public interface OnCustomItemClickListener{
        void onItemClick(boolean isCustom, boolean isSelected);
    }

    public void setMargin(int position){
        // Even positions give true and odd ones false: for position 0, (0+1)%2 is 1, so true; for
        // position 1, (1+1)%2 is 0, so false.
        if ((position + 1) % 2 == 1){
            mItemView.setMarginSide(true);
        } else {
            mItemView.setMarginSide(false);
        }
    }
}
