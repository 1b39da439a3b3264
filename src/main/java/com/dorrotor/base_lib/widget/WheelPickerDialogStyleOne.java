/*
 * Shows a single-column wheel picker in a dialog and reports the confirmed item to a listener. The
 * constructor inflates the layout, binds the views, wires the cancel and confirm zones, and styles
 * the wheel. Callers then supply the list and a starting position through setWheelPickerDataList.
 * mSelectPosition is shared state: the wheel's selection callback and the data setters write it,
 * and the confirm handler reads it, so confirming reports whatever was last scrolled to or set.
 */
package com.dorrotor.base_lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.wheelpicker.WheelPicker;

import java.util.List;

/**
 * 单列滚轮选择器
 */
public class WheelPickerDialogStyleOne extends Dialog {
    private static final String LOG_TAG                     = "WheelPickerDialogStyleOne";
    private static final int    DEFAULT_POSITION            = 0;

    private View mCancel;
    private TextView mTitle;
    private TextView mNotice;
    private View mSelect;
    private WheelPicker mWheelPicker;

    private OnSureClickListener mOnSureClickListener;

    private int mSelectPosition = DEFAULT_POSITION;
    private List<String> mWheelItems;

    public WheelPickerDialogStyleOne(Context context) {
        this(context, R.style.BasicWheelPickerDialogStyleOne);
    }

    public WheelPickerDialogStyleOne(Context context,
            int themeResId) {
        super(context, themeResId);
        // The layout must be set before initView runs, because every findViewById lookup there
        // resolves against this content view.
        setContentView(R.layout.base_layout_wheel_picker_style_one);
        initView();
    }

    private void initView() {
        mCancel = findViewById(R.id.base_layout_wheel_picker_style_one_operate_cancel_zone);
        mTitle = findViewById(R.id.base_layout_wheel_picker_style_one_operate_title);
        mNotice = findViewById(R.id.base_layout_wheel_picker_style_one_operate_notice);
        mSelect = findViewById(R.id.base_layout_wheel_picker_style_one_operate_select_zone);
        mWheelPicker = findViewById(R.id.base_layout_wheel_picker_style_one_wheel_picker);
        mWheelPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                NLog.info(LOG_TAG, "滚动选择的Item Position为" + position);
                // Keeps the confirm handler in step with scrolling; without it, confirming would
                // report the last position set in code rather than the row the user scrolled to.
                mSelectPosition = position;
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }

            @Override
            public void onWheelScrolled(int offset) {

            }
        });

        initClick();

        initWheelPicker();
    }

    private void initWheelPicker() {
        mWheelPicker.setCyclic(false);
        mWheelPicker.setVisibleItemCount(3);
        mWheelPicker.setSelectedItemTextColor(getContext().getResources().getColor(R.color.base_222222));
        mWheelPicker.setItemTextColor(getContext().getResources().getColor(R.color.base_222222));
        mWheelPicker.setItemTextSize(ScreenUtils.dip2px(getContext(), 16));
        mWheelPicker.setItemSpace(120);
        mWheelPicker.setCurtain(true);
        mWheelPicker.setCurved(false);
        mWheelPicker.setDebug(false);
        mWheelPicker.setIndicator(true);
        mWheelPicker.setIndicatorColor(getContext().getResources().getColor(R.color.base_E8E8E8));
        mWheelPicker.setIndicatorSize(3);
        // At construction mSelectPosition is still DEFAULT_POSITION, so the wheel starts at the
        // first row until data and a position are supplied.
        mWheelPicker.setSelectedItemPosition(mSelectPosition);
    }

    private void initClick() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dismiss();
            }
        });

        mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSureClickListener != null) {
                    String value;
                    // An absent or empty list, or a position outside 0..size-1, yields an empty
                    // string instead of throwing. The raw position is still passed on, so with a
                    // three-item list and position 5 the listener receives (5, "").
                    if (mWheelItems == null ||
                            mWheelItems.size() < 1 ||
                            mSelectPosition < 0 ||
                            mSelectPosition > mWheelItems.size() - 1) {
                        value = "";
                    } else {
                        value = mWheelItems.get(mSelectPosition);
                    }

                    NLog.info(LOG_TAG, "选中的位置为：" + mSelectPosition + " 描述为：" + value);

                    mOnSureClickListener.onItemSelected(mSelectPosition, value);
                }
                // The dialog closes on confirm whether or not a listener is registered.
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setNotice(String notice) {
        mNotice.setText(notice);
    }

    /**
     * Overrides the Dialog window title, so a resource id lands in the layout's own title view
     * instead.
     */
    @Override
    public void setTitle(int id) {
        mTitle.setText(id);
    }

    public void setNotice(int id) {
        mNotice.setText(id);
    }

    /**
     * Only the notice view is hidden; the title view is left as it is.
     */
    public void hideTitleNotice() {
        mNotice.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field, hence this.mSelectPosition below. The data goes to the
     * wheel before the position, so the position indexes the new list. The field holds the same
     * list reference and reads it again at confirm time.
     */
    public void setWheelPickerDataList(int mSelectPosition, List<String> items) {
        this.mWheelItems = items;
        mWheelPicker.setData(items);

        this.mSelectPosition = mSelectPosition;
        mWheelPicker.setSelectedItemPosition(this.mSelectPosition);
    }

    /**
     * This moves the wheel and records the position in mSelectPosition, so confirming without
     * scrolling reports the item the wheel shows.
     */
    public void setWheelPickerDefaultItem(int position) {
        mSelectPosition = position;
        mWheelPicker.setSelectedItemPosition(position);
    }

    /**
     * Passing null turns the callback off; confirming then only dismisses.
     */
    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.mOnSureClickListener = onSureClickListener;
    }

    /**
     * Receives the confirmed index and its text, or an empty string when the index has no matching
     * item.
     */
    public interface OnSureClickListener {
        void onItemSelected(int position, String value);
    }
}
