/*
 * Static date helpers for pregnancy screens. Two methods split "year-month-day" strings and
 * compare them with today or tomorrow on the device calendar. Three methods produce a due date 280
 * days after a given date, formatted with dashes or with 年月日, returning an empty string when
 * parsing fails. A final method reports whether that computed due date lies after the present
 * moment.
 */
package com.dorrotor.base_lib.widget.baby;

import android.text.TextUtils;

import com.dorrotor.base_lib.utils.nlog.NLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 宝宝生日工具类
 */
public class BabyBirthdayUtil {

    private static String tag = BabyBirthdayUtil.class.getSimpleName();

    public static boolean isSelectToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        try {
            // A string with fewer than three dash-separated parts throws on array access, and a
            // non-numeric part throws NumberFormatException. Both are caught below, so either
            // returns false.
            String[] array = date.split("-");
            int year = Integer.parseInt(array[0]);
            int month = Integer.parseInt(array[1]);
            int day = Integer.parseInt(array[2]);
            return isToday(year, month, day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSelectTomorrow(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        try {
            String[] array = date.split("-");
            int year = Integer.parseInt(array[0]);
            int month = Integer.parseInt(array[1]);
            int day = Integer.parseInt(array[2]);
            return isTomorrow(year, month, day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The month argument is one-based, while Calendar.MONTH is zero-based, hence the month - 1
     * comparison. March passes 3 and matches a calendar value of 2.
     */
    public static boolean isToday(int year, int month, int day) {
        boolean isToday = false;
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int curMonth = calendar.get(Calendar.MONTH);
        int curYear = calendar.get(Calendar.YEAR);

        if (year == curYear && (month - 1) == curMonth && day == today) {
            isToday = true;
        }

        return isToday;
    }

    public static boolean isTomorrow(int year, int month, int day) {
        boolean isTomorrow = false;
        Calendar calendar = Calendar.getInstance();
        // 获取明天的日期
        calendar.add(Calendar.DATE, 1);
        int tomoday = calendar.get(Calendar.DAY_OF_MONTH);
        int curMonth = calendar.get(Calendar.MONTH);
        int curYear = calendar.get(Calendar.YEAR);

        if (year == curYear && (month - 1) == curMonth && day == tomoday) {
            isTomorrow = true;
        }

        return isTomorrow;
    }

    public static String calculateDateDueFromMenses(int year, int month, int day) {
        // The parts are joined without zero padding. SimpleDateFormat's numeric fields still parse
        // single digits, so month 3 and month 03 read the same.
        String menses = year + ":" + month + ":" + day;
        NLog.log(tag, "月经时间为:" + menses);
        String pattern = "yyyy:MM:dd";
        // A new SimpleDateFormat is lenient by default, so out-of-range input such as month 13
        // rolls into the next year instead of throwing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            Date date = simpleDateFormat.parse(menses);
            Calendar calendar = Calendar.getInstance();
            //把月经时间赋值给日历
            calendar.setTime(date);
            //月经时间加上280天
            calendar.add(Calendar.DAY_OF_MONTH, 280);
            calendar.setTime(calendar.getTime());
            //分别获取预产期的年月日
            int yuchanYear = calendar.get(Calendar.YEAR);
            // Adding 1 converts the zero-based month back to one-based before formatting.
            int yuchanMonth = calendar.get(Calendar.MONTH) + 1;
            int yuchanDay = calendar.get(Calendar.DAY_OF_MONTH);

            // %02d pads month and day, so month 3 and day 7 print as 03 and 07 between dashes.
            return String.format("%d-%02d-%02d", yuchanYear ,yuchanMonth ,yuchanDay);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String calculateDateDueFromMensesCN(int year, int month, int day) {
        String menses = year + ":" + month + ":" + day;
        NLog.log(tag, "月经时间为:" + menses);
        String pattern = "yyyy:MM:dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            Date date = simpleDateFormat.parse(menses);
            Calendar calendar = Calendar.getInstance();
            //把月经时间赋值给日历
            calendar.setTime(date);
            //月经时间加上280天
            calendar.add(Calendar.DAY_OF_MONTH, 280);
            calendar.setTime(calendar.getTime());
            //分别获取预产期的年月日
            int yuchanYear = calendar.get(Calendar.YEAR);
            int yuchanMonth = calendar.get(Calendar.MONTH) + 1;
            int yuchanDay = calendar.get(Calendar.DAY_OF_MONTH);

            // Same 280-day calculation as the dashed variant, but labelled with 年, 月 and 日.
            return String.format("%d年%02d月%02d日", yuchanYear ,yuchanMonth ,yuchanDay);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Expects input already in the 年月日 form. Any text that does not match makes the method return
     * an empty string.
     */
    public static String calculateDateDueFromMensesCN(String date) {
        String pattern = "yyyy年MM月dd日";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            // The parsed date is treated as the starting day, and the result is that day plus 280
            // days.
            Date dateDue = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            //把月经时间赋值给日历
            calendar.setTime(dateDue);
            //月经时间加上280天
            calendar.add(Calendar.DAY_OF_MONTH, 280);

            calendar.setTime(calendar.getTime());

            //分别获取预产期的年月日
            int yuchanYear = calendar.get(Calendar.YEAR);
            int yuchanMonth = calendar.get(Calendar.MONTH) + 1;
            int yuchanDay = calendar.get(Calendar.DAY_OF_MONTH);

            return String.format("%d年%02d月%02d日", yuchanYear ,yuchanMonth ,yuchanDay);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isValidDateDueFromMenses(int year, int month, int day) {
        String menses = year + ":" + month + ":" + day;
        NLog.log(tag, "月经时间为:" + menses);
        String pattern = "yyyy:MM:dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            // The parsed date sits at midnight, while the today instance below carries the current
            // time of day.
            Date date = simpleDateFormat.parse(menses);
            Calendar calendar = Calendar.getInstance();
            //把月经时间赋值给日历
            calendar.setTime(date);
            //月经时间加上280天
            calendar.add(Calendar.DAY_OF_MONTH, 280);
            //分别获取预产期的年月日
            int yuchanYear = calendar.get(Calendar.YEAR);
            int yuchanMonth = calendar.get(Calendar.MONTH) + 1;
            int yuchanDay = calendar.get(Calendar.DAY_OF_MONTH);
            NLog.log(tag, "预产期为:" + yuchanYear + "," + yuchanMonth + "," + yuchanDay);
            //获取今天日期
            int todayYear,todayMonth, todayDay;
            Calendar today = Calendar.getInstance();
            todayYear = today.get(Calendar.YEAR);
            todayMonth = today.get(Calendar.MONTH) + 1;
            todayDay = today.get(Calendar.DAY_OF_MONTH);
            NLog.log(tag, "今天为:" + todayYear + "," + todayMonth + "," + todayDay);

            // Because the due date is at midnight and today holds the current time, a due date
            // falling on today's date already counts as before and returns false. Only due dates
            // on a later day return true.
            if(calendar.before(today)){
                NLog.log(tag, "预产期在今天之前");
                return false;
            }else if (calendar.equals(Calendar.getInstance())){
                NLog.log(tag, "预产期等于今天");
                return false;
            }else{
                NLog.log(tag, "预产期在今天之后");
                return true;
            }

        } catch (ParseException e) {
            // Unparseable input is reported as not valid.
            e.printStackTrace();
            return false;
        }
    }
}
