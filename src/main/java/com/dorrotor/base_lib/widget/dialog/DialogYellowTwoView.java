/*
 * A FrameLayout-based panel with a title, three notice lines and cancel and sure buttons, all
 * found among its children once inflation finishes. Callers fill texts, colors and visibility
 * through the setters. Each button tap is routed through the shared onClick, which tells the
 * buttons apart by view id and calls the matching OnBtnClickListener method. Every setter
 * dereferences a looked-up view, so none may be called before onFinishInflate has run.
 */
package com.dorrotor.base_lib.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotor.base_lib.R;

public class DialogYellowTwoView extends FrameLayout implements View.OnClickListener {
    private TextView mTitleText;
    private TextView mNoticeTextOne;
    private TextView mNoticeTextTwo;
    private TextView mNoticeTextThree;
    private TextView mCancelBtn;
    private TextView mSureBtn;

    private LinearLayout mLinContainer;

    private OnBtnClickListener mOnBtnClickListener;

    public DialogYellowTwoView(@NonNull Context context) {
        super(context);
    }

    public DialogYellowTwoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogYellowTwoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so the view lookups and click wiring happen here
        // rather than in a constructor.
        initView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons share this handler; taps with no listener set, or from views with other
        // ids, do nothing.
        if (id == R.id.base_dialog_common_yellow_two_view_btn_cancel) {
            if (null != mOnBtnClickListener) {
                mOnBtnClickListener.onCancelClick();
            }
        } else if (id == R.id.base_dialog_common_yellow_two_view_btn_sure) {
            if (null != mOnBtnClickListener) {
                mOnBtnClickListener.onSureClick();
            }
        }
    }

    /**
     * Takes a string resource id only; there is no String overload for the title.
     */
    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    public void setNoticeTextOne(String noticeTextOne) {
        mNoticeTextOne.setText(noticeTextOne);
    }

    public void setNoticeTextOne(int noticeTextOneRes) {
        mNoticeTextOne.setText(noticeTextOneRes);
    }

    public void setNoticeTextOneColor(int noticeTextOneColor) {
        mNoticeTextOne.setTextColor(noticeTextOneColor);
    }

    /**
     * Takes a View visibility constant such as View.GONE and passes it straight to the third
     * notice line.
     */
    public void updateNoticeTextThreeVisibility(int visibility) {
        mNoticeTextThree.setVisibility(visibility);
    }

    public void setNoticeTextThree(String noticeTextThree) {
        mNoticeTextThree.setText(noticeTextThree);
    }

    public void setNoticeTextThree(int noticeTextThreeRes) {
        mNoticeTextThree.setText(noticeTextThreeRes);
    }

    public void setNoticeTextThreeColor(int noticeTextThreeColor) {
        mNoticeTextThree.setTextColor(noticeTextThreeColor);
    }

    public void setNoticeTextTwoColor(int textTwoColor) {
        mNoticeTextTwo.setTextColor(textTwoColor);
    }

    public void setNoticeTextTwo(String noticeTextTwo) {
        mNoticeTextTwo.setText(noticeTextTwo);
    }

    public void setNoticeTextTwo(int noticeTextTwoRes) {
        mNoticeTextTwo.setText(noticeTextTwoRes);
    }

    /**
     * Like setNoticeTextTwoVisiablity, this changes only the second notice line, not all notices.
     */
    public void setNoticeTextVisibility(int visibility) {
        mNoticeTextTwo.setVisibility(visibility);
    }

    public void setNoticeTextTwoVisiablity(int visiablity) {
        mNoticeTextTwo.setVisibility(visiablity);
    }

    public void setBtnLeft(int noticeBtnLeftRes) {
        mCancelBtn.setText(noticeBtnLeftRes);
    }

    public void setBtnRight(int noticeBtnRightRes) {
        mSureBtn.setText(noticeBtnRightRes);
    }

    /**
     * Replaces the sure button's background with a drawable resource id.
     */
    public void setSureBtnBg(int resId) {
        mSureBtn.setBackgroundResource(resId);
    }

    /**
     * Centers the container's children horizontally; nothing here resets the gravity afterwards.
     */
    public void setTvCenter() {
        mLinContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    private void initView() {
        mTitleText = findViewById(R.id.base_dialog_common_yellow_two_view_title);
        mNoticeTextOne = findViewById(R.id.base_dialog_common_yellow_two_view_notice_one);
        mNoticeTextTwo = findViewById(R.id.base_dialog_common_yellow_two_view_notice_two);
        mNoticeTextThree = findViewById(R.id.base_dialog_common_yellow_two_view_notice_three);
        mCancelBtn = findViewById(R.id.base_dialog_common_yellow_two_view_btn_cancel);
        mSureBtn = findViewById(R.id.base_dialog_common_yellow_two_view_btn_sure);
        mLinContainer = findViewById(R.id.base_dialog_common_yellow_two_view_lin);
        // Registering this view as the buttons' listener is what routes their taps into onClick.
        mCancelBtn.setOnClickListener(this);
        mSureBtn.setOnClickListener(this);
    }

    /**
     * A left button tap calls onCancelClick and a right button tap calls onSureClick; setBtnLeft
     * and setBtnRight set their labels.
     */
    public interface OnBtnClickListener {
        void onCancelClick();

        void onSureClick();
    }
}
