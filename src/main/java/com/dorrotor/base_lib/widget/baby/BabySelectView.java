/*
 * Provides a compound view where the user picks boy, girl or pregnancy, then a date: a birth date
 * for a baby, or a due date for a pregnancy, either picked directly or derived from the last
 * menstrual period. Clicks on the three option rows go through selectBaby, which swaps the
 * highlighted icon, notifies the listener and clears any earlier date. The date row opens one of
 * three DatePickerDialog flows chosen by selectIndex; each flow writes the chosen date into
 * tvBirthday as "y-m-d". tvBirthday's text is the shared state: getSelectBirthday reads it back,
 * and checkDate validates it before a caller submits.
 */
package com.dorrotor.base_lib.widget.baby;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.DateUtil;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BabySelectView extends LinearLayout implements View.OnClickListener {
    private static final String tag = BabySelectView.class.getSimpleName();


    /**
     * Views looked up in initView from the inflated layout; all of them are non-null only after
     * init has run.
     */
    private TextView tvTitle;//标题
    private TextView tvSummary;//描述
    private ImageView civBoys;//男孩
    private ImageView civGirls;//女孩
    private ImageView civPregnancy;//未知性别

    // 未知性别点击区域
    private LinearLayout llPregnancy;

    // 男孩点击区域
    private LinearLayout llBoys;
    // 女孩点击区域
    private LinearLayout llGirls;

    //宝宝生日/出生日期/预产期/末次月经
    private LinearLayout llBirthday;

    private TextView tvBirthday;//宝宝生日选择（以用户选择为准，要经过判断逻辑）
    private TextView tvUnknownDueDate;//输入末次月经，（已知预产期按钮，未知的话输入末次月经计算）


    /**
     * items and ImageViews are indexed by the INDEX_* constants, so their order must match
     * imageSelecteds and imageUnselecteds.
     */
    LinearLayout[] items;
    ImageView[] ImageViews;

    /**
     * These values index the items, ImageViews and drawable arrays, and they are what
     * OnSelectedChangeListener receives.
     */
    public static final int INDEX_BOY = 0;//男孩index
    public static final int INDEX_GIRL = 1;//女孩index
    public static final int INDEX_PREGNANCY = 2;//未知性别index

    /**
     * Date kinds listed for callers; none of them is read inside this class.
     */
    public static final int DATE_TYPE_MENSES = 0;//末次月经日期
    public static final int DATE_TYPE_DUEDATE = 1;//预产期日期
    public static final int DATE_TYPE_BIRTHDAY = 2;//宝宝生日

    private String SELECT_BIRTHDAY_TIPS = "请选择宝宝生日";//选择宝宝生日tips

    /**
     * Confirmation prompts kept public and static for callers to show; this class does not display
     * them.
     */
    public static String CONFIRM_BIRTHDAY = "麻麻，确定我的生日是今天吗？填写真实的宝宝生日，系统会为你推荐当前最合适的育儿知识。";//出生日期确认弹窗提示

    public static String CONFIRM_PREGNANCY = "麻麻，确定我的预产期是这天吗？";//到预产期确认弹窗提示


    //预产期是否由末次月经计算得出
    boolean isSelectMenses = false;

    /**
     * The last accepted menses date, kept so that reopening the menses picker starts on it;
     * clearPickedDate sets all three to -1.
     */
    private int mensesYearPicked;
    private int mensesMonthPicked;
    private int mensesDayPicked;

    /**
     * -1 means nothing is chosen yet; onItemSelected ignores that index, so the first selectBaby
     * has nothing to deselect.
     */
    private int selectIndex = -1;
    private OnSelectedChangeListener mOnSelectedChangeListener;

    /**
     * Drawables for the chosen and unchosen state, in INDEX_BOY, INDEX_GIRL, INDEX_PREGNANCY
     * order.
     */
    int[] imageSelecteds = {
            R.drawable.base_baby_boys_choose,
            R.drawable.base_baby_girls_choose,
            R.drawable.base_baby_pregnancy_choose
    };

    int[] imageUnselecteds = {
            R.drawable.base_baby_boys_unchoose,
            R.drawable.base_baby_girls_unchoose,
            R.drawable.base_baby_pregnancy_unchoose
    };

    /**
     * Each constructor calls init, so views and listeners exist whatever way the view is created.
     */
    public BabySelectView(Context context){
        super(context);
        init(context);
    }
    public BabySelectView(Context context, AttributeSet set){
        super(context, set);
        init(context);
    }
    public BabySelectView(Context context, AttributeSet set, int defStyleAttr){
        super(context, set, defStyleAttr);
        init(context);
    }

    /**
     * Returns "" when the current date text is acceptable, otherwise a message to show the user.
     * The empty-date message depends on the mode, and a text that does not split into three
     * numeric parts is treated the same as an empty one. A baby date is rejected when
     * DateUtil.afterToday reports it as after today. A due date must be after today and within the
     * window checked by TimeFormatterUtils: 266 days when picked directly, 280 when computed from
     * a menses date.
     */
    public String checkDate(){
        String emptyString = "请选择宝宝生日";
        if(isPregnancySelected()){
            emptyString = "请选择宝宝预产期";
        }
        String birthDay = getSelectBirthday();
        if(TextUtils.isEmpty(birthDay)){
            return emptyString;
        }

        int year;
        int monthOfYear;
        int dayOfMonth;
        try{
            // A missing third part throws ArrayIndexOutOfBoundsException, which the catch below
            // turns into the empty-date message.
            String datas[] = birthDay.split("-");
            year = Integer.parseInt(datas[0]);
            monthOfYear = Integer.parseInt(datas[1]);
            dayOfMonth = Integer.parseInt(datas[2]);
        }catch (Exception e){
            e.printStackTrace();
            return emptyString;
        }

		// With no option selected (selectIndex -1) neither branch runs, so any parseable date
		// passes.
		if(isBabySelected()){
			if(DateUtil.afterToday(year,monthOfYear,dayOfMonth)){
				return "所选日期不能超过今日";
			}
		}else if(isPregnancySelected()){
			if(!DateUtil.afterToday(year,monthOfYear,dayOfMonth)){
				return "预产期最早为明天";
			}

            // The wider limit matches the flow that produced the date: choiceDateDue caps at 266,
            // while a computed due date can be as much as 280 days away.
            if(!isSelectMenses){
                if(!TimeFormatterUtils.isXDaysBehindToday(birthDay,266)){
                    return "预产期不能超过" + TimeFormatterUtils.getXDaysAfterSpecialDay(new Date(),266);
                }
            }else{
                if(!TimeFormatterUtils.isXDaysBehindToday(birthDay,280)){
                    return "预产期不能超过" + TimeFormatterUtils.getXDaysAfterSpecialDay(new Date(),280);
                }
            }
		}
        return "";
    }


    /**
     * Inflating with this as root attaches the layout's children directly, so findViewById in
     * initView must come after the inflate.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.base_widget_view_baby_select, this);
        initView();
        initData();
        initListener();
    }

    private void initView(){
        tvTitle = findViewById(R.id.tv_baby_title);
        tvSummary = findViewById(R.id.tv_baby_summary);
        civBoys = findViewById(R.id.civ_person_add_baby_boy);
        civGirls = findViewById(R.id.civ_person_add_baby_girl);
        civPregnancy = findViewById(R.id.civ_person_add_baby_pregnancy);
        llBoys = findViewById(R.id.ll_person_add_baby_boy);
        llGirls = findViewById(R.id.ll_person_add_baby_girl);
        llPregnancy = findViewById(R.id.ll_person_add_baby_pregnancy);
        llBirthday = findViewById(R.id.ll_person_add_baby_babybirthday);
        tvBirthday = findViewById(R.id.tv_person_add_baby_babybirthday);
        tvUnknownDueDate = findViewById(R.id.tv_person_add_baby_unknow_duedate);

        items = new LinearLayout[3];
        items[INDEX_BOY] = llBoys;
        items[INDEX_GIRL] = llGirls;
        items[INDEX_PREGNANCY] = llPregnancy;

        ImageViews = new ImageView[3];
        ImageViews[INDEX_BOY] = civBoys;
        ImageViews[INDEX_GIRL] = civGirls;
        ImageViews[INDEX_PREGNANCY] = civPregnancy;
    }

    private void initData(){
        tvBirthday.setHint(SELECT_BIRTHDAY_TIPS);
    }

    /**
     * Sets the row's selected state and loads the matching icon. Out-of-range indexes, including
     * the initial -1, return early.
     */
    private void onItemSelected(boolean isSelected, int index){
        if(index < 0 || index >= items.length){
            return;
        }

        items[index].setSelected(isSelected);
        int drawableResId = isSelected ? imageSelecteds[index] : imageUnselecteds[index];

        // Glide is only started when ActivityUtils.isDestroy does not report the context as
        // destroyed.
        if (!ActivityUtils.isDestroy(getContext())) {
            Glide.with(getContext())
                    .load(drawableResId)
                    .into(ImageViews[index]);
        }
    }

    /**
     * One shared handler serves all five clickable views; onClick tells them apart by id.
     */
    private void initListener(){
        llBoys.setOnClickListener(BabySelectView.this);
        llGirls.setOnClickListener(BabySelectView.this);
        llPregnancy.setOnClickListener(BabySelectView.this);
        llBirthday.setOnClickListener(BabySelectView.this);
        tvUnknownDueDate.setOnClickListener(BabySelectView.this);
    }


    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ll_person_add_baby_boy){
            selectBaby(INDEX_BOY);
        }else if(view.getId() == R.id.ll_person_add_baby_girl){
            selectBaby(INDEX_GIRL);
        }else if(view.getId() == R.id.ll_person_add_baby_pregnancy){
            selectBaby(INDEX_PREGNANCY);
        }else if(view.getId() == R.id.ll_person_add_baby_babybirthday){
            if(selectIndex == INDEX_PREGNANCY){
                choiceDateDue();
            }else{
                choiceBabyBirthday();
            }
        }else if(view.getId() == R.id.tv_person_add_baby_unknow_duedate){
            choiceMenses();
        }
    }


    /**
     * Picking the option that is already selected does nothing, so the listener does not fire
     * twice and the entered date survives. Any real change deselects the old row before selecting
     * the new one, then clears the date text and menses state, because a date entered in one mode
     * is not valid in the other.
     */
    public void selectBaby(int index){
        if(index == selectIndex){
            return;
        }

        onItemSelected(false, selectIndex);
        selectIndex = index;
        onItemSelected(true, selectIndex);
        if(null != mOnSelectedChangeListener){
            mOnSelectedChangeListener.onSelected(selectIndex);
        }

        // INVISIBLE rather than GONE keeps the link's space in the layout, so the rows do not
        // shift when the mode changes.
        tvUnknownDueDate.setVisibility(isPregnancySelected() ? VISIBLE : INVISIBLE);

        // 重置日期内容
        tvBirthday.setHint(isPregnancySelected() ? "请选择预产期" : "请选择宝宝出生日期");
        tvBirthday.setText("");
        clearPickedDate();
    }

    /**
     * Resets the menses-derived state so that a later checkDate uses the 266-day rule and the
     * menses picker starts on today.
     */
    private void clearPickedDate(){
        isSelectMenses = false;
        mensesYearPicked = -1;
        mensesMonthPicked = -1;
        mensesDayPicked = -1;
    }

    /**
     * Opens a picker for a birth date. Dates that DateUtil.afterToday reports as future are
     * refused with a toast; accepted dates are written as "y-m-d" without zero padding, so a month
     * of 3 is written "3".
     */
    private void choiceBabyBirthday(){
        Context context = getContext();
        if(context == null){
            return;
        }

        DatePickerDialog picker = new DatePickerDialog(context);
        picker.setTitleText("选择宝宝出生日期");
        picker.setListener(new DatePickerDialog.OnConfirmDateListener() {
            @Override
            public boolean confirmDate(int yearPicked, int monthOfYearPicked, int dayOfMonthPicked) {

                if(DateUtil.afterToday(yearPicked,monthOfYearPicked,dayOfMonthPicked)){
                    ToastUtils.toast(context,"所选日期不能超过今日");
                    return true;
                }
                isSelectMenses = false;
                tvBirthday.setText(yearPicked + "-" + monthOfYearPicked + "-" + dayOfMonthPicked);
                updateTvBirthdayStyle(true);
                return true;
            }
        });

        // 取当前日期
        Calendar c = Calendar.getInstance();
        int dayDefault = c.get(Calendar.DAY_OF_MONTH);
        int monthDefault = c.get(Calendar.MONTH) + 1;
        int yearDefault = c.get(Calendar.YEAR);
        // The picker starts on the current text when it parses, and on today otherwise; selectBaby
        // empties the text, so after a mode switch it starts on today.
        Calendar calendar = getCalendarBySelectBirthday(getSelectBirthday());
        if(null != calendar){
            picker.setPreDate(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        }else{
            picker.setPreDate(yearDefault, monthDefault, dayDefault);
        }

        // Selectable years run from 2010 up to and including the current year.
        ArrayList<Integer> lsts = new ArrayList<>();
        for(int i = 2010; i <= yearDefault; i++){
            lsts.add(i);
        }
        picker.setYearDatas(lsts);
        picker.show();
    }


    /**
     * Opens a picker for the last menstrual period. The date must not be in the future and must
     * pass checkInvalidDateDue. The text then shows the due date computed from it, not the menses
     * date, so getSelectBirthday returns a due date in this flow as well.
     */
    private void choiceMenses(){
        Context context = getContext();
        if(context == null){
            return;
        }

        DatePickerDialog picker = new DatePickerDialog(context);
        picker.setTitleText("选择末次月经开始日期");
        picker.setListener(new DatePickerDialog.OnConfirmDateListener() {
            @Override
            public boolean confirmDate(int yearPicked, int monthOfYearPicked, int dayOfMonthPicked) {
                if(DateUtil.afterToday(yearPicked,monthOfYearPicked,dayOfMonthPicked)){
                    ToastUtils.toast(context, "所选日期不能超过今天", ToastUtils.NO_BOTTOM_TAB);
                    return true;
                }
                // Rejects menses dates whose due date, 280 days later, would not fall after the
                // current moment.
                if(!checkInvalidDateDue(yearPicked, monthOfYearPicked, dayOfMonthPicked)){
                    String str = "所选日期不能在280天之前";
                    ToastUtils.toast(context, str, ToastUtils.NO_BOTTOM_TAB);
                    return true;
                }
                isSelectMenses = true;
                String dateDue = calculateDateDue(yearPicked,monthOfYearPicked,dayOfMonthPicked);
                // Stored only after validation, so a rejected pick never replaces the date the
                // picker restores next time.
                mensesYearPicked = yearPicked;
                mensesMonthPicked = monthOfYearPicked;
                mensesDayPicked = dayOfMonthPicked;

                tvBirthday.setText(dateDue);

                return true;
            }
        });

        // 取当前日期
        Calendar c = Calendar.getInstance();
        int dayDefault = c.get(Calendar.DAY_OF_MONTH);
        int monthDefault = c.get(Calendar.MONTH) + 1;
        int yearDefault = c.get(Calendar.YEAR);
        if(isSelectMenses){
            picker.setPreDate(mensesYearPicked, mensesMonthPicked, mensesDayPicked);
        }else{
            picker.setPreDate(yearDefault, monthDefault, dayDefault);
        }

        // Offers the previous year through 99 years ahead, 101 years in all; the previous year is
        // needed when the last period fell before January 1.
        ArrayList<Integer> lsts = new ArrayList<>();
        for(int i = yearDefault - 1; i <= yearDefault + 99; i++){
            lsts.add(i);
        }
        picker.setYearDatas(lsts);
        picker.show();
    }

    /**
     * Opens a picker for a due date entered directly. It applies the same rules as the pregnancy
     * branch of checkDate with the 266-day limit, and clears isSelectMenses so that checkDate
     * keeps using that limit.
     */
    private void choiceDateDue(){
        Context context = getContext();
        if(context == null){
            return;
        }

        DatePickerDialog picker = new DatePickerDialog(context);
        picker.setTitleText("选择宝宝预产期");
        picker.setListener(new DatePickerDialog.OnConfirmDateListener() {
            @Override
            public boolean confirmDate(int yearPicked, int monthOfYearPicked, int dayOfMonthPicked) {
                if(!DateUtil.afterToday(yearPicked,monthOfYearPicked,dayOfMonthPicked)){
                    ToastUtils.toast(context,"预产期最早为明天", ToastUtils.NO_BOTTOM_TAB);
                    return true;
                }
                if(!TimeFormatterUtils.isXDaysBehindToday(yearPicked + "-" + monthOfYearPicked + "-" + dayOfMonthPicked,266)){
                    ToastUtils.toast(context,"预产期不能超过" + TimeFormatterUtils.getXDaysAfterSpecialDay(new Date(),266), ToastUtils.NO_BOTTOM_TAB);
                    return true;
                }
                isSelectMenses = false;
                tvBirthday.setText(yearPicked + "-" + monthOfYearPicked + "-" + dayOfMonthPicked);
                updateTvBirthdayStyle(true);
                return true;
            }
        });

        // 取明天日期
        Calendar c = Calendar.getInstance();
        // Starts on tomorrow, because a due date of today or earlier is refused.
        c.add(Calendar.DATE,+1);
        int dayDefault = c.get(Calendar.DAY_OF_MONTH);
        int monthDefault = c.get(Calendar.MONTH) + 1;
        int yearDefault = c.get(Calendar.YEAR);
        Calendar calendar = getCalendarBySelectBirthday(getSelectBirthday());
        if(null != calendar){
            picker.setPreDate(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        }else{
            picker.setPreDate(yearDefault, monthDefault, dayDefault);
        }

        // Offers 100 years starting with the current one.
        ArrayList<Integer> lsts = new ArrayList<>();
        for(int i = yearDefault; i < yearDefault + 100; i++){
            lsts.add(i);
        }
        picker.setYearDatas(lsts);
        picker.show();
    }

    private void updateTvBirthdayStyle(boolean isSelected) {
    }

    /**
     * Parses "y-m-d" text into a Calendar. The month is reduced by one because Calendar months
     * start at 0, and the time of day stays at the current time. Empty or malformed text returns
     * null, which callers treat as "start on the default date".
     */
    private Calendar getCalendarBySelectBirthday(String birthDay){
        try{
            if(TextUtils.isEmpty(birthDay)){
                return null;
            }
            String datas[] = birthDay.split("-");
            int year = Integer.parseInt(datas[0]);
            int monthOfYear = Integer.parseInt(datas[1]);
            int dayOfMonth = Integer.parseInt(datas[2]);

            Calendar calendar = Calendar.getInstance();
            calendar.set(year,monthOfYear-1,dayOfMonth);

            return calendar;
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Static helper: true only when the "y-m-d" text parses and names today's date; empty or
     * malformed text gives false.
     */
    public static boolean isSelectToday(String birthDay){
        if(TextUtils.isEmpty(birthDay)){
            return false;
        }
        int year;
        int monthOfYear;
        int dayOfMonth;
        try{
            String datas[] = birthDay.split("-");
            year = Integer.parseInt(datas[0]);
            monthOfYear = Integer.parseInt(datas[1]);
            dayOfMonth = Integer.parseInt(datas[2]);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return isToday(year,monthOfYear,dayOfMonth);
    }

    /**
     * Same as isSelectToday, but compares against tomorrow.
     */
    public static boolean isSelectTomorrow(String birthDay){
        if(TextUtils.isEmpty(birthDay)){
            return false;
        }
        int year;
        int monthOfYear;
        int dayOfMonth;
        try{
            String datas[] = birthDay.split("-");
            year = Integer.parseInt(datas[0]);
            monthOfYear = Integer.parseInt(datas[1]);
            dayOfMonth = Integer.parseInt(datas[2]);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return isTomorrow(year,monthOfYear,dayOfMonth);
    }

    /**
     * 判断是否是当天
     */
    public static boolean isToday(int mYear, int mMonth, int mDay){

        Calendar calendar = Calendar.getInstance();
        int dayDefault = calendar.get(Calendar.DAY_OF_MONTH);
        int monthDefault = calendar.get(Calendar.MONTH);
        int yearDefault = calendar.get(Calendar.YEAR);

        if(mYear == yearDefault && mMonth - 1== monthDefault && mDay == dayDefault){
            return true;
        }

        return false;
    }


    /**
     * 判断是否是明天
     */
    public static boolean isTomorrow(int mYear, int mMonth, int mDay){
        // Adding one day lets Calendar handle month and year rollover; on December 31, for
        // example, tomorrow is year + 1, month 1, day 1.
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DATE, 1);
        int dayDefault = calendar.get(Calendar.DAY_OF_MONTH);
        int monthDefault = calendar.get(Calendar.MONTH);
        int yearDefault = calendar.get(Calendar.YEAR);
        if(mYear == yearDefault && mMonth - 1== monthDefault && mDay == dayDefault){
            return true;
        }

        return false;
    }

    /**
     * 通过日期得到Calendar
     */
    public static Calendar buildCalendar(int mYear, int mMonth, int mDay){
        Calendar calendar = Calendar.getInstance();
        calendar.set(mYear,mMonth-1,mDay);

        return calendar;
    }

    /**
     * 计算预产期
     */
    private String calculateDateDue(int mYear, int mMonth, int mDay) {

        String mensesDate = mYear + ":" + mMonth + ":" + mDay;
        NLog.log(tag, "月经时间为:" + mensesDate);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
        try {
            Date date = sdf.parse(mensesDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);


            // 预产期=末次月经日期+280天（40周）
            calendar.add(Calendar.DATE, 280);
            calendar.setTime(calendar.getTime());

            return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                    + calendar.get(Calendar.DATE);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }
    /**
     * Returns true only when menses date + 280 days lies after the current moment. The parsed date
     * is at midnight while now includes the current time, so a menses date exactly 280 days ago
     * gives a due date of midnight today, which is before now and therefore false.
     */
    private boolean checkInvalidDateDue(int mYear, int mMonth, int mDay) {

        String mensesDate = mYear + ":" + mMonth + ":" + mDay;
        NLog.log(tag, "月经时间为:" + mensesDate);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
        try {
            Date date = sdf.parse(mensesDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);


            // 预产期=末次月经日期+280天（40周）
            calendar.add(Calendar.DATE, 280);
            // These year, month and day values and the ones below are only used for the log lines.
            int dateDueY = calendar.get(Calendar.YEAR);
            int dateDueM = calendar.get(Calendar.MONTH) + 1;
            int dateDueD = calendar.get(Calendar.DATE);

            NLog.log(tag, "预产期为:" + dateDueY + "," + dateDueM + "," + dateDueD);

            Calendar now = Calendar.getInstance();
            int nowY = now.get(Calendar.YEAR);
            int nowM = now.get(Calendar.MONTH) + 1;
            int nowD = now.get(Calendar.DATE);

            NLog.log(tag, "今天为:" + nowY + "," + nowM + "," + nowD);


            if(calendar.before(now)){
                NLog.log(tag, "预产期在今天之前");

               return false;
            }else if(calendar.equals(Calendar.getInstance())){
                NLog.log(tag, "预产期等于今天");
                return false;
            }else{
                NLog.log(tag, "预产期在今天之后");
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();

            return false;
        }

    }

    public void setTitle(CharSequence title){
        tvTitle.setText(title);
    }

    public void setSummary(CharSequence summary){
        tvSummary.setText(summary);
    }

    /**
     * Sets the date text directly without any validation, so callers that need it checked should
     * call checkDate.
     */
    public void setBirthDay(CharSequence birthDay){
        tvBirthday.setText(birthDay);
    }

    /**
     * Only one listener is kept; a later call replaces the previous one, and null removes it.
     */
    public void setOnSelectedChangeListener(OnSelectedChangeListener mListener){
        mOnSelectedChangeListener = mListener;
    }

    /**
     * Trimmed so that whitespace-only text counts as empty in checkDate and
     * getCalendarBySelectBirthday.
     */
    public String getSelectBirthday(){
        return tvBirthday.getText().toString().trim();
    }

    /**
     * False while nothing has been selected, as well as in pregnancy mode.
     */
    public boolean isBabySelected(){
        return selectIndex == INDEX_BOY || selectIndex == INDEX_GIRL;
    }

    public boolean isBoySelected(){
        return this.selectIndex == INDEX_BOY;
    }

    public boolean isGirlSelected(){
        return this.selectIndex == INDEX_GIRL;
    }

    public boolean isPregnancySelected(){
        return this.selectIndex == INDEX_PREGNANCY;
    }

    /**
     * Called from selectBaby only when the selection actually changes; position is one of the
     * INDEX_* constants.
     */
    public interface OnSelectedChangeListener{
        void onSelected(int position);
    }

}
