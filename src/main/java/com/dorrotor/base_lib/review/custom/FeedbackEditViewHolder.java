/*
 * Binds a RateCustomParamBean to a FeedbackEditZone row. It picks either a bundled drawable or a
 * loaded image for the picture slot, and turns the bean's callback flag into the zone's selected
 * or unselected icon.
 */
package com.dorrotor.base_lib.review.custom;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.review.bean.RateCustomParamBean;

public class FeedbackEditViewHolder extends RecyclerView.ViewHolder {

    private FeedbackEditZone mFeedbackEditZone;
    private RateCustomParamBean mRateCustomParamBean;

    public FeedbackEditViewHolder(FeedbackEditZone feedbackEditZone) {
        super(feedbackEditZone);
        mFeedbackEditZone = feedbackEditZone;
    }

    public void updateData(RateCustomParamBean rateCustomParamBean){
        mRateCustomParamBean = rateCustomParamBean;
        String path = mRateCustomParamBean.getImgPath();
        // An empty path and the literal "default" both fall back to the bundled drawable; any
        // other value goes to setImagePath.
        if (TextUtils.isEmpty(path) || path.equals("default")){
            mFeedbackEditZone.setImageRes(R.drawable.base_down_vote_selecte_img);
        } else {
            mFeedbackEditZone.setImagePath(path);
        }

        // Only the value 1 counts as selected; 0 or any other number shows the unselected icon.
        boolean isCallBack = mRateCustomParamBean.getCallBack() == 1;

        mFeedbackEditZone.setCallBackSelected(isCallBack);
    }
}
