/*
 * Builds a two-button dialog shell with left and right text buttons and a container that a
 * subclass fills with its own layout. onCreate sets the shell layout, wires both buttons to this
 * dialog's onClick and inflates the layout from generateContentId into the container. onClick then
 * routes each button to the matching callback of the registered listener. Labels are stored by the
 * setters and copied to the buttons in show, so they must be set before show is called.
 */
package com.dorrotor.base_lib.widget.dialog.select;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

public abstract class BaseSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives button clicks; the shell never dismisses itself, so implementations decide whether
     * to close.
     */
    public interface OnBaseClickListener {
        void onLeftClick();

        void onRightClick();
    }


    protected Context mContext;

    private FrameLayout mContentContainer;
    private TextView mLeftText;
    private String mLeftString;
    private TextView mRightText;
    private String mRightString;
    private OnBaseClickListener mSelectClickListener;

    public BaseSelectDialog(Context context) {
        super(context, R.style.BaseSelectDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_select_dialog);
        mContentContainer = findViewById(R.id.base_select_dialog_content);
        mLeftText = findViewById(R.id.base_select_dialog_select_item_left);
        mRightText = findViewById(R.id.base_select_dialog_select_item_right);
        mLeftText.setOnClickListener(this);
        mRightText.setOnClickListener(this);
        // Runs before a subclass's own onCreate body, so views from the inflated layout can be
        // looked up there.
        addContentView();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.base_select_dialog_select_item_left) {
            if (mSelectClickListener != null) {
                mSelectClickListener.onLeftClick();
            }
        } else if (viewId == R.id.base_select_dialog_select_item_right) {
            if (mSelectClickListener != null) {
                mSelectClickListener.onRightClick();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show creates the dialog on first use, so the button views exist by the time
        // updateView copies the stored labels.
        updateView();
    }

    private void updateView() {
        mLeftText.setText(mLeftString);
        mRightText.setText(mRightString);
    }

    /**
     * Called during the base onCreate, before the subclass's onCreate body runs, so it must not
     * depend on state set there; -1 means no content.
     */
    protected abstract int generateContentId();

    private void addContentView() {
        int contentId = generateContentId();
        if(contentId != -1) {
            View contentView = LayoutInflater.from(mContext).inflate(contentId, mContentContainer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.WRAP_CONTENT);
            mContentContainer.addView(contentView, params);
        }
    }

    public void setSelectClickListener(OnBaseClickListener clickListener) {
        mSelectClickListener = clickListener;
    }

    public void setLeftTextResId(int resId) {
        mLeftString = mContext.getString(resId);
    }

    public void setRightTextResId(int resId) {
        mRightString = mContext.getString(resId);
    }

    public void setLeftText(String leftString) {
        mLeftString = leftString;
    }

    public void setRightText(String rightString) {
        mRightString = rightString;
    }
}
