/*
 * Fills the two-button shell with a title and a notice line from its own layout. Setters store
 * both strings and onStart copies them into the views, so they must be set before the dialog is
 * shown.
 */
package com.dorrotor.base_lib.widget.dialog.select;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

public class RowOneSelectDialog extends BaseSelectDialog {

    private SelectDialogListener mSelectDialogListener;

    private TextView mTitle;
    private String mTitleString;
    private TextView mNotice;
    private String mNoticeString;



    public RowOneSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views sit in the layout that the base onCreate inflates, so they can only be found
        // after super.onCreate.
        mTitle = findViewById(R.id.base_one_row_select_dialog_title);
        mNotice = findViewById(R.id.base_one_row_select_dialog_notice);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTitle.setText(mTitleString);
        mNotice.setText(mNoticeString);
    }

    @Override
    protected int generateContentId() {
        return R.layout.base_one_row_select_dialog;
    }

    /**
     * Overrides the window title setter, so the int form only stores text for the title view.
     */
    @Override
    public void setTitle(int resId) {
        mTitleString = mContext.getString(resId);
    }

    public void setTitle(String title) {
        mTitleString = title;
    }

    public void setNotice(int resId) {
        mNoticeString = mContext.getString(resId);
    }

    public void setNotice(String notice) {
        mNoticeString = notice;
    }
}
