/*
 * Fills the two-button shell with a title and two notice lines. The first line may carry styled
 * text, and the second can be given its own color and text size. Setters store the values, and
 * onStart applies them on each showing, hiding the second line when its text is null or empty.
 */
package com.dorrotor.base_lib.widget.dialog.select;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

public class RowTwoSelectDialog extends BaseSelectDialog {

    private TextView mTitle;
    private String mTitleString;
    private TextView mNoticeOne;
    /**
     * Typed as CharSequence so a Spanned passed to setNoticeOne keeps its spans.
     */
    private CharSequence mNoticeOneString;
    private TextView mNoticeTwo;
    private String mNoticeTwoString;
    /**
     * A size of -1 means unset, as does a color never set; the layout's color and size then stay.
     */
    private int desc2Color = -1;
    /**
     * A separate flag is needed because -1 is itself a valid color, opaque white (0xFFFFFFFF), so
     * the color value alone cannot mark it as unset.
     */
    private boolean desc2ColorSet = false;
    private int text2Size = -1;

    public RowTwoSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = findViewById(R.id.base_two_row_select_dialog_title);
        mNoticeOne = findViewById(R.id.base_two_row_select_dialog_notice_one);
        mNoticeTwo = findViewById(R.id.base_two_row_select_dialog_notice_two);
    }

    @Override
    protected int generateContentId() {
        return R.layout.base_two_row_select_dialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTitle.setText(mTitleString);
        mNoticeOne.setText(mNoticeOneString);
        mNoticeTwo.setText(mNoticeTwoString);
        // Only a color that was set is applied.
        if(desc2ColorSet){
            mNoticeTwo.setTextColor(desc2Color);
        }
        // Sizes of zero or below are ignored; setTextSize takes the value in scaled pixels, so 16
        // means 16sp.
        if(text2Size > 0) {
            mNoticeTwo.setTextSize(text2Size);
        }
        if(TextUtils.isEmpty(mNoticeTwoString)) {
            mNoticeTwo.setVisibility(View.GONE);
        }else{
            mNoticeTwo.setVisibility(View.VISIBLE);
        }
    }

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
    public void setNoticeOne(Spanned notice) {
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

    /**
     * Marks the color as set, so every later start applies it.
     */
    public void setNoticeTwoColor(int color) {
        desc2Color = color;
        desc2ColorSet = true;
    }
    public void setNoticeTwoSize(int size) {
        text2Size = size;
    }

}
