/*
 * A bottom-anchored, full-width dialog that lets the user pick a date on three wheels for year,
 * month and day, with the text suffixes 年, 月 and 日. onCreate inflates the layout, looks up the
 * views, fills each wheel, wires the listeners and places the window. The day list is rebuilt
 * whenever the month changes, or when the year changes while February is selected, so it always
 * holds the valid days for the current year and month. Preselection, title and list setters must
 * be called before the first show, because onCreate reads them. Confirm hands the date to
 * OnConfirmDateListener, and every wheel selection reports it to OnDateSelectedListener.
 */
package com.dorrotor.base_lib.widget.baby;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.widget.wheelpicker.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatePickerDialog extends Dialog implements View.OnClickListener, WheelPicker.OnWheelChangeListener {
    public static String tag = "DatePickerDialog";
    private View dialogView;
    private WheelPicker wpDay;
    private WheelPicker wpMonth;
    private WheelPicker wpYear;
    private Button btnConfirm;
    private ImageView imgCancel, imgConfirm;
    private TextView tvTitle, tvConfirm;
    private OnConfirmDateListener listener;
    /**
     * Each getSelect method maps a wheel position into these lists, so each wheel's data must stay
     * the same list held here.
     */
    private ArrayList<Integer> yearDatas, monthDatas, dayDatas;
    private String titleText;
    /**
     * Date to preselect when the wheels are built; -1 in a field, or a value not in its list,
     * leaves that wheel on its default position.
     */
    private int preYear, preMonth, preDay;

    /**
     * The pattern resetDate expects, for example "2021年03月15日"; the instance is static and shared
     * by every dialog.
     */
    static SimpleDateFormat simpleDateFormatCN = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    OnDateSelectedListener selectedListener;


    /**
     * Uses the library's BaseShareDialog style; the other constructors take the caller's theme or
     * none.
     */
    public DatePickerDialog(Context context) {
        super(context, R.style.BaseShareDialog);
    }

    public DatePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.base_dialog_date_picker, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(true);
        // initView must run first, because initData and initWindow use the views and window it
        // prepares.
        initView();
        initData();
        initWindow();
    }

    private void initView() {
        wpDay = (WheelPicker) findViewById(R.id.wp_date_picker_dialog_day);
        wpMonth = (WheelPicker) findViewById(R.id.wp_date_picker_dialog_month);
        wpYear = (WheelPicker) findViewById(R.id.wp_date_picker_dialog_year);
        btnConfirm = (Button) findViewById(R.id.btn_date_picker_dialog_confirm);
        imgCancel = (ImageView) findViewById(R.id.image_cancel);
        imgConfirm = (ImageView) findViewById(R.id.image_confirm);
        tvTitle = (TextView) findViewById(R.id.tv_picker_title);
        tvConfirm = (TextView)findViewById(R.id.tv_confirm);
    }

    /**
     * The order is required: the month listener and initDayPickerData read the year wheel's
     * position, and initDayPickerData also reads the month wheel's position.
     */
    private void initData() {
        initYearPickerData();
        initMonthPickerData();
        initDayPickerData();

        // Applies a title stored by setTitleText before the view existed.
        tvTitle.setText(StringUtils.notNullToString(titleText));
        wpYear.setOnWheelChangeListener(this);
        wpMonth.setOnWheelChangeListener(this);
        wpDay.setOnWheelChangeListener(this);
        btnConfirm.setOnClickListener(this);
        imgConfirm.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onWheelScrolled(int offset) {

    }


    @Override
    public void onWheelScrollStateChanged(int state) {

    }

    /**
     * Called for a selection on any of the three wheels and reports all three current values, not
     * just the wheel that changed.
     */
    @Override
    public void onWheelSelected(int position) {
        if (null != selectedListener) {
            int year = getSelectYear();
            int month = getSelectMonth();
            int day = getSelectDay();
            selectedListener.selectDate(year, month, day);
        }
    }

    /**
     * Shared look for the three wheels: non-cyclic, three visible rows, an indicator and dp-scaled
     * text size and spacing.
     */
    private void initCommonPicker(WheelPicker wheelPicker, ArrayList dataList, String textSuffix) {
        wheelPicker.setCyclic(false);
        wheelPicker.setData(dataList);
        wheelPicker.setVisibleItemCount(3);
        wheelPicker.setSelectedItemTextColor(getContext().getResources().getColor(R.color.base_222222));
        wheelPicker.setItemTextColor(getContext().getResources().getColor(R.color.base_222222));
        wheelPicker.setItemTextSize(ScreenUtils.dp2px(16));
        wheelPicker.setItemSpace(ScreenUtils.dp2px(52));
        wheelPicker.setCurtain(true);
        wheelPicker.setCurved(false);
        wheelPicker.setDebug(false);
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(getContext().getResources().getColor(R.color.base_E8E8E8));
        wheelPicker.setIndicatorSize(3);
        wheelPicker.setTextSuffix(textSuffix);
    }


    private void initYearPickerData() {
        // Builds the default range 2000 to 2099 only when setYearDatas supplied none.
        if (null == yearDatas) {
            yearDatas = new ArrayList<>();
            for (int i = 2000; i < 2100; i++) {
                yearDatas.add(i);
            }
        }
        initCommonPicker(wpYear, yearDatas, "年");
        if (preYear != -1 && yearDatas.contains(preYear)) {
            int currentYearData = yearDatas.indexOf(preYear);
            wpYear.setSelectedItemPosition(currentYearData);
        }
        // A year change rebuilds the February day list, keeping the day when it still exists.
        wpYear.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (getSelectMonth() == 2) {
                    int day = getSelectDay();
                    // For example, with 29 February 2024 selected, picking 2023 gives maxDay 28,
                    // and min(29, 28) - 1 = 27 selects day 28.
                    int maxDay = TimeFormatterUtils.isLeapYear((int) data) ? 29 : 28;
                    dayDatas = new ArrayList<>();
                    for (int i = 1; i <= maxDay; i++) {
                        dayDatas.add(i);
                    }
                    wpDay.setData(dayDatas);
                    wpDay.setSelectedItemPosition(Math.min(day, maxDay) - 1);
                }
            }
        });
    }


    private void initMonthPickerData() {
        if (null == monthDatas) {
            monthDatas = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                monthDatas.add(i);
            }
        }
        // The listener is attached before initCommonPicker, so it is already in place if the
        // preselection below fires a selection.
        wpMonth.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                int month = (int) data;
                int currentYearPosition = wpYear.getCurrentItemPosition();
                // Reads the year from the year wheel, which initData has already filled.
                int year = yearDatas.get(currentYearPosition);
                dayDatas = new ArrayList<>();
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                        || month == 10 || month == 12) {
                    for (int i = 1; i <= 31; i++) {
                        dayDatas.add(i);
                    }
                } else if (month == 2 && TimeFormatterUtils.isLeapYear(year)) {
                    for (int i = 1; i <= 29; i++) {
                        dayDatas.add(i);
                    }
                } else if (month == 2 && !TimeFormatterUtils.isLeapYear(year)) {
                    for (int i = 1; i <= 28; i++) {
                        dayDatas.add(i);
                    }
                } else {
                    for (int i = 1; i <= 30; i++) {
                        dayDatas.add(i);
                    }
                }
                wpDay.setData(dayDatas);
                // A month change always returns the day wheel to day 1, unlike a year change,
                // which keeps the day where it can.
                wpDay.setSelectedItemPosition(0);
            }
        });
        initCommonPicker(wpMonth, monthDatas, "月");
        if (preMonth != -1 && monthDatas.contains(preMonth)) {
            int currentMonthIndex = monthDatas.indexOf(preMonth);
            wpMonth.setSelectedItemPosition(currentMonthIndex);
        }
    }

    /**
     * Builds the initial day list from the preselected (or default) year and month, using the same
     * month-length rules as the month listener.
     */
    private void initDayPickerData() {
        int currentYearPosition = wpYear.getCurrentItemPosition();
        int year = yearDatas.get(currentYearPosition);
        int currentMonthPosition = wpMonth.getCurrentItemPosition();
        int month = monthDatas.get(currentMonthPosition);
        dayDatas = new ArrayList<>();
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                || month == 10 || month == 12) {
            for (int i = 1; i <= 31; i++) {
                dayDatas.add(i);
            }
        } else if (month == 2 && TimeFormatterUtils.isLeapYear(year)) {
            for (int i = 1; i <= 29; i++) {
                dayDatas.add(i);
            }
        } else if (month == 2 && !TimeFormatterUtils.isLeapYear(year)) {
            for (int i = 1; i <= 28; i++) {
                dayDatas.add(i);
            }
        } else {
            for (int i = 1; i <= 30; i++) {
                dayDatas.add(i);
            }
        }
        wpDay.setData(dayDatas);
        initCommonPicker(wpDay, dayDatas, "日");
        // The preselected day is applied only if it exists in this month, so 31 with a 30-day
        // month leaves the wheel on its default position.
        if (preDay != -1 && dayDatas.contains(preDay)) {
            int currentDayIndex = dayDatas.indexOf(preDay);
            wpDay.setSelectedItemPosition(currentDayIndex);
        }
    }


    /**
     * 设置以前的时间
     *
     * @param preYear
     * @param preMonth
     * @param preDay
     */
    public void setPreDate(int preYear, int preMonth, int preDay) {
        this.preYear = preYear;
        this.preMonth = preMonth;
        this.preDay = preDay;
    }

    /**
     * 设置标题
     *
     * @param titleText
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        // Before onCreate the title is only stored; initData applies it later.
        if (null != tvTitle) {
            tvTitle.setText(StringUtils.notNullToString(titleText));
        }
    }

    /**
     * 重置以前的设置
     */
    private void clearPreBabyBirthDayValue() {
        // -1 in all three makes the init methods skip preselection.
        preYear = -1;
        preMonth = -1;
        preDay = -1;
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the dialog to the bottom edge at full width on a transparent window background.
        params.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(R.color.base_transparent);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // All three confirm views share one action; image_cancel cancels the dialog through
        // Dialog.cancel.
        if (v.getId() == R.id.btn_date_picker_dialog_confirm || v.getId() == R.id.image_confirm || v.getId() == R.id.tv_confirm) {
            confirmDate();
        } else if (v.getId() == R.id.image_cancel) {
            cancel();
        }
    }

    private void confirmDate() {
        int year = getSelectYear();
        int month = getSelectMonth();
        int day = getSelectDay();
        if (null != listener) {
            // The listener decides whether the dialog closes, so returning false keeps it open,
            // for example after rejecting the date.
            boolean canDismiss = listener.confirmDate(year, month, day);
            if (canDismiss) {
                dismiss();
            }
        } else {
            // With no listener, confirming just closes the dialog.
            dismiss();
        }
    }

    private int getSelectYear() {
        int currentYearIndex = wpYear.getCurrentItemPosition();
        return yearDatas.get(currentYearIndex);
    }

    private int getSelectMonth() {
        int currentMonthIndex = wpMonth.getCurrentItemPosition();
        return monthDatas.get(currentMonthIndex);
    }

    private int getSelectDay() {
        int currentDayIndex = wpDay.getCurrentItemPosition();
        return dayDatas.get(currentDayIndex);
    }

    /**
     * 重置时间
     *
     * @param date （格式yyyy年MM月dd日）
     */
    public void resetDate(String date) {
        try {
            Date curDate = simpleDateFormatCN.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March comes back as 2 and becomes 3 here.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            selectedItemPosition(year, yearDatas, wpYear);
            selectedItemPosition(month, monthDatas, wpMonth);
            // The day is matched against the day list as it stands when this line runs.
            selectedItemPosition(day, dayDatas, wpDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the first position holding data; a value not in the list leaves the wheel unchanged.
     */
    public static void selectedItemPosition(int data, List<Integer> datas, WheelPicker wheelPicker) {
        if (datas.contains(data)) {
            int position = datas.indexOf(data);
            wheelPicker.setSelectedItemPosition(position);
        }
    }

    public OnConfirmDateListener getListener() {
        return listener;
    }

    public void setListener(OnConfirmDateListener listener) {
        this.listener = listener;
    }


    public void setSelectedListener(OnDateSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }


    /**
     * Must be set before the first show, because initYearPickerData builds the default list only
     * when this is null.
     */
    public void setYearDatas(ArrayList<Integer> yearDatas) {
        this.yearDatas = yearDatas;
    }

    /**
     * Same rule as setYearDatas, for the month wheel.
     */
    public void setMonthDatas(ArrayList<Integer> monthDatas) {
        this.monthDatas = monthDatas;
    }

    public void setDayDatas(ArrayList<Integer> dayDatas) {
        this.dayDatas = dayDatas;
    }

    public interface OnConfirmDateListener {
        /**
         * Returns true to let the dialog dismiss, or false to keep it open.
         */
        boolean confirmDate(int year, int month, int day);
    }

    public interface OnDateSelectedListener {
        /**
         * onWheelSelected does not read the returned value.
         */
        boolean selectDate(int year, int month, int day);
    }


}
