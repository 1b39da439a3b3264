/*
 * Fills the two-button shell with a title and three notice lines, storing their strings through
 * the setters and copying them into the views in onStart. Button clicks reach callers through a
 * SelectDialogListener: onCreate installs a base listener that forwards left and right clicks to
 * it. That installation replaces any listener given to setSelectClickListener before the first
 * show, so callers use setSelectDialogListener, which is read on each click and can be set at any
 * time.
 */
package com.dorrotor.base_lib.widget.dialog.select;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

public class RowThreeSelectDialog extends BaseSelectDialog{

    private SelectDialogListener mSelectDialogListener;

    private TextView mTitle;
    private String mTitleString;
    private TextView mNoticeOne;
    private String mNoticeOneString;
    private TextView mNoticeTwo;
    private String mNoticeTwoString;
    private TextView mNoticeThree;
    private String mNoticeThreeString;


    public RowThreeSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int generateContentId() {
        return R.layout.base_three_row_select_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views are found after super.onCreate, which inflates the layout that contains
        // them.
        mTitle = findViewById(R.id.base_three_row_select_dialog_title);
        mNoticeOne = findViewById(R.id.base_three_row_select_dialog_notice_one);
        mNoticeTwo = findViewById(R.id.base_three_row_select_dialog_notice_two);
        mNoticeThree = findViewById(R.id.base_three_row_select_dialog_notice_three);
        setSelectClickListener(new OnBaseClickListener() {
            @Override
            public void onLeftClick() {
                // Clicks made before a listener is set are dropped.
                if (mSelectDialogListener != null) {
                    mSelectDialogListener.onLeftClick();
                }
            }

            @Override
            public void onRightClick() {
                if (mSelectDialogListener != null) {
                    mSelectDialogListener.onRightClick();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTitle.setText(mTitleString);
        mNoticeOne.setText(mNoticeOneString);
        mNoticeTwo.setText(mNoticeTwoString);
        mNoticeThree.setText(mNoticeThreeString);
    }

    /**
     * Overrides the window title setter, so the int form only stores text for the title view; a
     * String argument picks the String overload below.
     */
    @Override
    public void setTitle(int resId) {
        mTitleString = mContext.getString(resId);
    }

    public void setTitle(String title) {
        mTitleString = title;
    }

    public void setNoticeOne(String notice) {
        mNoticeOneString = notice;
    }

    public void setNoticeOne(int resId) {
        mNoticeOneString = mContext.getString(resId);
    }

    public void setNoticeTwo(String notice) {
        mNoticeTwoString = notice;
    }

    public void setNoticeTwo(int resId) {
        mNoticeTwoString = mContext.getString(resId);
    }

    public void setNoticeThree(String notice) {
        mNoticeThreeString = notice;
    }

    public void setNoticeThree(int resId) {
        mNoticeThreeString = mContext.getString(resId);
    }

    public void setSelectDialogListener(SelectDialogListener mSelectDialogListener) {
        this.mSelectDialogListener = mSelectDialogListener;
    }

}
