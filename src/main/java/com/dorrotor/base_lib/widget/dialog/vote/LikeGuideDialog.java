/*
 * Shows a rating guide dialog with a confirm zone and a cancel button. Clicking the confirm zone
 * calls the listener's onConfirm, opens an app market through AppUtils.goToCommonMarket and
 * dismisses. Clicking cancel calls the listener's onCancel and dismisses. Every dismissal, from a
 * button or any other way, runs the protected onCancel hook, which is empty here and can be
 * overridden by subclasses.
 */
package com.dorrotor.base_lib.widget.dialog.vote;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.AppUtils;

public class LikeGuideDialog extends Dialog implements View.OnClickListener {

    private TextView mConfirmBtn, mCancelBtn;
    private FrameLayout mConfirmContainer;
    private Context mContext;
    /**
     * Either button sets this to true before calling dismiss, so it is already true when onCancel
     * runs for that dismissal. Nothing here resets it, so other dismissals leave it unchanged.
     */
    protected boolean mIsCancel = false;

    public interface OnItemClickListener {
        void onConfirm();

        void onCancel();
    }

    private OnItemClickListener mClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_guide_rate);

        initView();
        // This is registered in onCreate, which runs on the first show, so it replaces any dismiss
        // listener set on this dialog before then.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onCancel();
            }
        });
    }

    public LikeGuideDialog(Context context) {
        super(context, R.style.ReviewDialog);
        // Only the application context is kept, and it is what the market launch receives.
        mContext = context.getApplicationContext();
    }

    private void initView() {
        mConfirmContainer = (FrameLayout) findViewById(R.id.base_dialog_guide_rate_confirm_zone);
        mConfirmBtn = (TextView) findViewById(R.id.base_dialog_guide_rate_confirm);
        mCancelBtn = (TextView) findViewById(R.id.base_dialog_guide_rate_cancel);

        mConfirmContainer.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.base_dialog_guide_rate_confirm_zone) {
            mIsCancel = true;
            if (mClickListener != null) {
                mClickListener.onConfirm();
            }
            //打开应用市场
            AppUtils.goToCommonMarket(mContext);
            dismiss();

        } else if (id == R.id.base_dialog_guide_rate_cancel) {
            mIsCancel = true;
            if (mClickListener != null) {
                mClickListener.onCancel();
            }
            dismiss();

        }
    }

    protected void onCancel() {

    }

    public void setClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }



}
