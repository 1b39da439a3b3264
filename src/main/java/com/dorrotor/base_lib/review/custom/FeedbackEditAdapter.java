/*
 * Keeps the custom feedback entries in one RateCustomParamBean that outlives any view holder. Zone
 * callbacks write into that bean, and binding writes it back into the zone. When the row is hidden
 * and shown again it keeps the same text, contact, picture and switch state. getRateParamBean
 * turns the bean into the custom part of a submission.
 */
package com.dorrotor.base_lib.review.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.review.bean.RateCustomParamBean;
import com.dorrotor.base_lib.review.bean.RateParamBean;

/**
 * The custom feedback zone (text, picture, contact, call-back switch), shown while the custom tag
 * is selected. What the user enters is kept while it is hidden.
 */
public class FeedbackEditAdapter extends DelegateAdapter.Adapter<FeedbackEditViewHolder> {

    private final Context mContext;
    private final RateCustomParamBean mRateCustomParamBean = new RateCustomParamBean();
    /**
     * Only changes the item count between 0 and 1, and starts false, so the zone is hidden until
     * shown.
     */
    private boolean mShow;
    private EditListener mEditListener;

    public FeedbackEditAdapter(Context context) {
        mContext = context;
    }

    public void setImgClickListener(EditListener listener) {
        mEditListener = listener;
    }

    /**
     * Sets the flag without notifying, so the row appears or disappears only on the adapter's next
     * refresh.
     */
    public void updateShowState(boolean show) {
        mShow = show;
    }

    public void updateImg(String imgPath) {
        mRateCustomParamBean.setImgPath(imgPath);
        notifyDataSetChanged();
    }

    /**
     * Leaves rateItemList null for the caller to fill. ratePic stays "default" if no picture was
     * picked. An untouched switch gives callBack "0".
     */
    public RateParamBean getRateParamBean() {
        RateParamBean bean = new RateParamBean();
        bean.setContent(mRateCustomParamBean.getContent());
        bean.setRatePic(mRateCustomParamBean.getImgPath());
        bean.setUserContact(mRateCustomParamBean.getUserContact());
        bean.setCallBack(String.valueOf(mRateCustomParamBean.getCallBack()));
        return bean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public FeedbackEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a FeedbackEditZone or this cast throws.
        final FeedbackEditZone zone = (FeedbackEditZone) LayoutInflater.from(mContext)
                .inflate(R.layout.base_layout_feedback_edit_zone, parent, false);
        zone.setImgClickListener(new FeedbackEditZone.OnZoneClickListener() {
            @Override
            public void onSelectImgClick() {
                if (mEditListener != null) {
                    mEditListener.onSelectImgClick();
                }
            }

            @Override
            public void onBackStateImgClick() {
                // Toggles 0 to 1 and 1 to 0; any other stored value becomes 1.
                mRateCustomParamBean.setCallBack(mRateCustomParamBean.getCallBack() == 1 ? 0 : 1);
                zone.setCallBackSelected(mRateCustomParamBean.getCallBack() == 1);
            }

            @Override
            public void afterTextChanged(String currentString) {
                // Saved before the listener runs, so the listener sees the new text.
                mRateCustomParamBean.setContent(currentString);
                if (mEditListener != null) {
                    mEditListener.onContentChange();
                }
            }

            @Override
            public void onContractChanged(String currentString) {
                mRateCustomParamBean.setUserContact(currentString);
            }
        });
        return new FeedbackEditViewHolder(zone);
    }

    @Override
    public void onBindViewHolder(FeedbackEditViewHolder holder, int position) {
        // Re-applies the saved state, so a re-created view shows what the user entered before.
        holder.updateData(mRateCustomParamBean);
    }

    @Override
    public int getItemCount() {
        return mShow ? 1 : 0;
    }

    public interface EditListener {
        void onSelectImgClick();

        void onContentChange();
    }
}
