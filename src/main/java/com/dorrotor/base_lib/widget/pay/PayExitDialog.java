/*
 * Shows a centered payment-exit prompt with a description, a quit button and a continue-paying
 * button. The host calls setPayDesc and setOnPayExitDialogListener before showing it. onCreateView
 * copies payDesc into the text view once, so later setPayDesc calls do not change an open dialog.
 * Without a listener, clicks do nothing at all. show catches failures from the fragment manager
 * instead of letting them propagate.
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
import androidx.fragment.app.FragmentManager;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

import java.io.Serializable;

public class PayExitDialog extends DialogFragment implements View.OnClickListener {

    private Dialog mDialog;
    private TextView tvQuit;
    private TextView tvPayDesc;
    private ImageView ivContinuePay;
    /**
     * Read only in onCreateView; a null value leaves the description empty.
     */
    private String payDesc;
    private PayExitDialogListener onPayExitDialogListener;

    public interface PayExitDialogListener extends Serializable {
        void onExit();

        void onPay();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BasicDialog);
        // Outside taps do not close the prompt.
        mDialog.setCanceledOnTouchOutside(false);
        return mDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Has to come before the inflated view is set as the dialog's content, since window
        // features cannot be requested afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initWindow();
        // Inflated without a parent, so the root's layout size is ignored and initWindow sets 270
        // dp width with wrapped height.
        View view = inflater.inflate(R.layout.base_dialog_pay_exit, null);
        tvQuit = view.findViewById(R.id.tv_quit);
        ivContinuePay = view.findViewById(R.id.iv_continue_pay);
        tvPayDesc = view.findViewById(R.id.tv_pay_desc);
        tvPayDesc.setText(payDesc);
        tvQuit.setOnClickListener(this);
        ivContinuePay.setOnClickListener(this);
        return view;
    }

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
        // With no listener both buttons are ignored, including continue, which would otherwise
        // just dismiss.
        if (onPayExitDialogListener == null) {
            return;
        }
        if (viewId == R.id.tv_quit) {//退出
            // Quit only reports to the listener; the prompt stays open unless the host dismisses
            // it.
            onPayExitDialogListener.onExit();
        } else if (viewId == R.id.iv_continue_pay) {//继续支付
            // Continue only closes the prompt, returning the user to the payment; no listener
            // method is called for it.
            dismissAllowingStateLoss();
        }

    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public PayExitDialogListener getOnPayExitDialogListener() {
        return onPayExitDialogListener;
    }

    public void setOnPayExitDialogListener(PayExitDialogListener onPayExitDialogListener) {
        this.onPayExitDialogListener = onPayExitDialogListener;
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The fragment manager can throw, for example IllegalStateException once the host's state
        // is saved; the exception is printed and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
