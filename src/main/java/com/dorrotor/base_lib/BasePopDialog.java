/*
 * Dialog base class that, after each dismiss, checks for a login credit value stored through
 * LoginUtils. When that value is above zero, it resets the stored value to zero and shows the
 * gain-integral dialog with that amount in the activity behind this dialog's context. Subclasses
 * inherit the check just by calling dismiss.
 */
package com.dorrotor.base_lib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.widget.GainIntegralDialogUtil;

public class BasePopDialog extends Dialog {

    public BasePopDialog(Context context) {
        super(context);
    }

    public BasePopDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BasePopDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        showGainIntegralView();
    }

    private void showGainIntegralView(){
        int creditValue = LoginUtils.getLoginCreditValue();
        if(creditValue > 0) {
            // The stored value is cleared before the dialog is shown, so a later dismiss finds
            // zero and does not show the same credit twice.
            LoginUtils.setLoginCreditValue(0);
            GainIntegralDialogUtil.showGainIntegralDialog(ActivityUtils.getActivity(getContext()), 1, creditValue);
        }
    }
}
