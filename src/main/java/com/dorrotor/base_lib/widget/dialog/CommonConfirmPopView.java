/*
 * A FrameLayout-based confirm panel whose title, content and button TextViews come from its own
 * inflated children: onFinishInflate looks them up and makes the view the button's click handler,
 * the setters then fill the texts, and a button tap is forwarded to the registered
 * OnBtnClickListener. The setters dereference the looked-up views, so they work only after
 * inflation has finished.
 */
package com.dorrotor.base_lib.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

public class CommonConfirmPopView extends FrameLayout implements View.OnClickListener {

    private static final String LOG_TAG = "CommonConfirmPopView";

    private TextView mTitleText;
    private TextView mContentText;
    private TextView mBtnText;
    private OnBtnClickListener mOnBtnClickListener;
    /**
     * Kept so that setContentText(int) can resolve a string resource before passing it on to the
     * String overload.
     */
    private Context mContext;

    public CommonConfirmPopView(Context context) {
        this(context, null);
    }

    public CommonConfirmPopView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommonConfirmPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups must wait until here, because inflation adds the children after the
        // constructor has run.
        initView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.base_evaluation_confirm_pop_view_btn) {
            // A tap with no listener registered is ignored.
            if (null != mOnBtnClickListener) {
                mOnBtnClickListener.onClick();
            }
        }
    }

    private void initView() {
        mTitleText = findViewById(R.id.base_evaluation_confirm_pop_view_title);
        mContentText = findViewById(R.id.base_evaluation_confirm_pop_view_content);
        mBtnText = findViewById(R.id.base_evaluation_confirm_pop_view_btn);
        mBtnText.setOnClickListener(this);
    }

    public void setTitleText(int textId) {
        mTitleText.setText(textId);
    }

    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    public void setContentText(int textId) {
        setContentText(mContext.getString(textId));
    }

    public void setContentText(String title) {
        mContentText.setText(title);
    }

    public void setBtnText(int textId) {
        mBtnText.setText(textId);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }


    public interface OnBtnClickListener {
        void onClick();
    }


}
