/*
 * Shows a centered confirmation dialog when the user tries to leave a payment, with three choices:
 * quit, view the agreement, or continue paying. The host registers a PayExitDialogListener through
 * the setter before showing it. onClick sends the agreement and continue buttons to the listener
 * and then closes the dialog. Quitting closes the dialog without any callback.
 */
package com.dorrotor.base_lib.widget.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

import java.io.Serializable;

public class PayAgreeExitDialog extends DialogFragment implements View.OnClickListener {

    private Dialog mDialog;
    private TextView tvQuit;
    private TextView tvToAgreement;
    private ImageView ivContinuePay;
    private PayExitDialogListener onPayExitDialogListener;

    /**
     * Callbacks for the agreement and continue buttons; quitting has no callback.
     */
    public interface PayExitDialogListener extends Serializable {
        void onAgreementInDialog();

        void onPay();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BasicDialog);
        // Outside taps do not close the dialog, so it closes only from a button or the back key.
        mDialog.setCanceledOnTouchOutside(false);
        return mDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the inflated view becomes the dialog's content, because window features
        // cannot be requested after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initWindow();
        // Inflated without a parent, so the root's layout size is ignored and initWindow decides
        // the window size.
        View view = inflater.inflate(R.layout.base_dialog_pay_agree_exit, null);
        tvQuit = view.findViewById(R.id.tv_quit);
        ivContinuePay = view.findViewById(R.id.iv_continue_pay);
        tvToAgreement = view.findViewById(R.id.tv_to_agreement);
        tvToAgreement.setOnClickListener(this);
        tvQuit.setOnClickListener(this);
        ivContinuePay.setOnClickListener(this);
        return view;
    }

    /**
     * Uses the mDialog created in onCreateDialog, which the fragment lifecycle calls before
     * onCreateView. The width is fixed at 270 dp converted to pixels, and the height wraps the
     * content.
     */
    private void initWindow() {
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ScreenUtils.dip2px(getContext(), 270);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_quit) {//退出
            dismissAllowingStateLoss();
        } else if (viewId == R.id.tv_to_agreement) {
            // The agreement button closes the dialog even with no listener; when a listener is
            // set, its callback runs first.
            if (onPayExitDialogListener != null) {
                onPayExitDialogListener.onAgreementInDialog();
            }

            dismissAllowingStateLoss();
        }

        // Continue is handled only when a listener is set; with none, tapping it neither calls
        // back nor closes the dialog.
        if (onPayExitDialogListener != null) {
            if (viewId == R.id.iv_continue_pay) {
                onPayExitDialogListener.onPay();
                dismissAllowingStateLoss();
            }
        }
    }

    public void setOnPayExitDialogListener(PayExitDialogListener onPayExitDialogListener) {
        this.onPayExitDialogListener = onPayExitDialogListener;
    }
}
