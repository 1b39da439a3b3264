/*
 * Builds a dialog shell with one confirm button and a container that a subclass fills with its own
 * layout. onCreate sets the shell layout, inflates the subclass layout into the container and
 * forwards button clicks to the registered listener. The button label is stored by the setters and
 * copied to the button in onStart, so it must be set before the dialog is shown.
 */
package com.dorrotor.base_lib.widget.dialog.confirm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

public abstract class BaseConfirmDialog extends Dialog {

    /**
     * Callback for the confirm button; the shell never dismisses on click, so the listener decides
     * whether to close.
     */
    protected interface OnBaseConfirmClickListener {
        void onConfirmClick();
    }

    protected Context mContext;

    private FrameLayout mContentContainer;

    private TextView mConfirmText;
    private String mConfirmString;
    private OnBaseConfirmClickListener mConfirmClickListener;

    public BaseConfirmDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_confirm_dialog);
        mContentContainer = findViewById(R.id.base_confirm_dialog_content);
        mConfirmText = findViewById(R.id.base_confirm_dialog_btn);
        mConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onConfirmClick();
                }
            }
        });
        // Runs last so the container field is already assigned when the subclass layout is added
        // to it.
        addContentView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, so a label changed while the dialog is hidden appears on the
        // next showing.
        mConfirmText.setText(mConfirmString);
    }

    public void setConfirmText(int resId) {
        mConfirmString = mContext.getString(resId);
    }

    public void setConfirmText(String confirmString) {
        mConfirmString = confirmString;
    }

    private void addContentView() {
        int contentId = generateContentId();
        // A return of -1 leaves the container empty, so only the button shows.
        if (contentId != -1) {
            View contentView = LayoutInflater.from(mContext).inflate(contentId, mContentContainer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.WRAP_CONTENT);
            mContentContainer.addView(contentView, params);
        }
    }

    protected abstract int generateContentId();

    public void setConfirmClickListener(OnBaseConfirmClickListener clickListener) {
        mConfirmClickListener = clickListener;
    }
}
