/*
 * A NormalAlertDialog whose left and right buttons dismiss the dialog and then call the Builder's
 * two-button listener. The middle button calls the single-button listener and leaves the dialog
 * open.
 */
package com.dorrotor.base_lib.widget;

import android.view.View;

import com.dorrotor.base_lib.R;

public class NormalClickDismissAlertDialog extends NormalAlertDialog {

    public NormalClickDismissAlertDialog(Builder builder) {
        super(builder);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_normal_leftbtn) {
            // The dismissal happens only when a listener is set, so with none a left or right
            // click leaves the dialog showing. Because dismiss comes first, the callback runs
            // after the dialog has already been dismissed.
            if (mBuilder.getOnclickListener() != null) {
                dismiss();
                mBuilder.getOnclickListener().clickLeftButton(mLeftBtn);
            }
        } else if (i == R.id.dialog_normal_rightbtn) {
            if (mBuilder.getOnclickListener() != null) {
                dismiss();
                mBuilder.getOnclickListener().clickRightButton(mRightBtn);
            }
        } else if (i == R.id.dialog_normal_midbtn) {
            if (mBuilder.getSingleListener() != null) {
                mBuilder.getSingleListener().onClick(mSingleBtn);
            }
        }
    }
}
