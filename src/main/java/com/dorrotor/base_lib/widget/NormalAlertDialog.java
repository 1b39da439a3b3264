/*
 * A dialog whose title, content and button texts come from a Builder. onCreate fills the views of
 * its layout once and routes every button click to onClick. onClick closes the dialog, then calls
 * the builder's listener for that button: OnclickListener for the left and right buttons, a plain
 * View.OnClickListener for the optional middle one. Listeners are looked up through the builder on
 * each click, while the texts are copied only at creation.
 */
package com.dorrotor.base_lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

/**
 * Title, content and left/right buttons (base_widget_dialog_normal), built by {@link Builder}.
 * Each button click is handed to the builder's listeners; the dialog then closes.
 */
public class NormalAlertDialog extends Dialog implements View.OnClickListener {

    protected Builder mBuilder;
    protected TextView mLeftBtn;
    protected TextView mRightBtn;
    protected TextView mSingleBtn;

    public NormalAlertDialog(Builder builder) {
        super(builder.mContext, R.style.NormalDialogStyle);
        // The builder itself is kept, so listeners set on it later still take effect on the next
        // click.
        mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_widget_dialog_normal);
        ((TextView) findViewById(R.id.dialog_normal_title)).setText(mBuilder.mTitle);
        ((TextView) findViewById(R.id.dialog_normal_content)).setText(mBuilder.mContent);
        mLeftBtn = findViewById(R.id.dialog_normal_leftbtn);
        mRightBtn = findViewById(R.id.dialog_normal_rightbtn);
        // The middle button is found by id and may be absent from the layout, hence the null check
        // before it is wired.
        mSingleBtn = findViewById(R.id.dialog_normal_midbtn);
        mLeftBtn.setText(mBuilder.mLeftText);
        mRightBtn.setText(mBuilder.mRightText);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        if (mSingleBtn != null) {
            mSingleBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The dialog is dismissed before the listener runs, so a listener that opens another
        // dialog does so after this one has closed.
        dismiss();
        if (i == R.id.dialog_normal_leftbtn) {
            // Without a listener the click only closes the dialog.
            if (mBuilder.getOnclickListener() != null) {
                mBuilder.getOnclickListener().clickLeftButton(mLeftBtn);
            }
        } else if (i == R.id.dialog_normal_rightbtn) {
            if (mBuilder.getOnclickListener() != null) {
                mBuilder.getOnclickListener().clickRightButton(mRightBtn);
            }
        } else if (i == R.id.dialog_normal_midbtn) {
            if (mBuilder.getSingleListener() != null) {
                mBuilder.getSingleListener().onClick(mSingleBtn);
            }
        }
    }

    public interface OnclickListener {
        void clickLeftButton(View view);

        void clickRightButton(View view);
    }

    /**
     * Collects texts and listeners; each setter returns the builder for chaining, and every build
     * call creates a new dialog.
     */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mContent;
        private CharSequence mLeftText;
        private CharSequence mRightText;
        private OnclickListener mOnclickListener;
        private View.OnClickListener mSingleListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitleText(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder setLeftButtonText(CharSequence text) {
            mLeftText = text;
            return this;
        }

        public Builder setRightButtonText(CharSequence text) {
            mRightText = text;
            return this;
        }

        public Builder setOnclickListener(OnclickListener listener) {
            mOnclickListener = listener;
            return this;
        }

        public Builder setSingleListener(View.OnClickListener listener) {
            mSingleListener = listener;
            return this;
        }

        public OnclickListener getOnclickListener() {
            return mOnclickListener;
        }

        public View.OnClickListener getSingleListener() {
            return mSingleListener;
        }

        public NormalAlertDialog build() {
            return new NormalAlertDialog(this);
        }
    }
}
