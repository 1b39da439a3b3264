/*
 * Converts between epoch milliseconds, Date objects and date strings in several fixed patterns,
 * and turns durations into clock-style or Chinese-unit text. All methods are static, and each one
 * that formats, parses or does calendar math creates its own SimpleDateFormat, Calendar or
 * Formatter, so no such object is shared between calls. Calendar work uses the device's default
 * time zone. Relative descriptions, countdowns and "today" checks read the system clock at call
 * time. Duration methods split milliseconds with the DAY, HOUR, MIN and SEC constants.
 * Calendar-day comparisons go through compareDay and differentDays, which compare year and
 * day-of-year rather than elapsed hours.
 */
package com.dorrotor.base_lib.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * 字符串,时间戳 与 时间戳的转换
 */

public class TimeFormatterUtils {
    /**
     * Millisecond sizes of one second, minute, hour and day; every duration split in this class
     * divides by these, so they must stay in milliseconds.
     */
    public static final int SEC = 1000;
    public static final int MIN = 60000;
    public static final int HOUR = 3600000;
    public static final int DAY = 86400000;

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and delegates to the millisecond overload; null or
     * empty input gives the fixed placeholder text, and text that fails to parse is returned
     * unchanged.
     */
    public static String getTimeSpanDesc(String time) {
        if (TextUtils.isEmpty(time)) return "火星时间";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
        Date date;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            return time;
        }
        return getTimeSpanDesc(date.getTime());
    }

    /**
     * 获取时间跨度描述 昨天今天
     *
     * @param time ms
     * @return 时间跨度描述
     */
    public static String getTimeSpanDesc(long time) {
        // The clock is read once so that both spans below are measured from the same instant.
        long current = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(current));
        // Moves the calendar to the last millisecond of today (23:59:59.999 local time), so span1
        // is the distance from the end of today and span1 < DAY means the time falls on today.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long toDay = calendar.getTimeInMillis();

        // span1 decides which calendar day the time is on, span2 decides how long ago it was; a
        // future time gives a negative span2 and so lands in the "刚刚" branch.
        long span1 = toDay - time;
        long span2 = current - time;

        // A long argument to %tY is read as epoch milliseconds, giving the four-digit year in the
        // default zone.
        String year1 = String.format("%tY", time);
        if (span1 < DAY) {
            if (span2 < 2 * MIN) {
                return "刚刚";
            } else if (span2 < HOUR) {
                // Whole minutes, truncated: 59 min 59 s ago gives "59分钟前", and exactly 2 minutes
                // gives "2分钟前".
                return String.format(Locale.getDefault(), "%d分钟前", span2 / MIN);
            } else {
                // Whole hours, truncated: 90 minutes ago gives 5400000 / 3600000 = 1, so "1小时前".
                return String.format(Locale.getDefault(), "%d小时前", span2 / HOUR);
            }
        } else if (span1 < 2 * DAY) {
            // span1 between one and two days means the time was yesterday; %tR prints HH:mm, so
            // the result looks like "昨天HH:mm".
            return String.format("昨天%tR", time);
        } else if (String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).contains(year1)) {
            return String.format(Locale.getDefault(), "%tm-%<td %<tR", time);
        } else {
            return String.format("%tF %<tR", time);
        }
    }

    /**
     * Formats the given Date as "yyyy-MM-dd HH:mm:ss" in the default zone.
     */
    public static String convertToYYMMDDHHMMSS(Date arg) {
        SimpleDateFormat df = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
        return df.format(arg);
    }

    /**
     * Despite the name this includes milliseconds ("yyyy-MM-dd HH:mm:ss.SSS"); any exception is
     * printed and an empty string returned.
     */
    public static String formatToYYMMDDHHMMSS(long time) {
        String result = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS_SSS, Locale.getDefault());
            result = format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same as formatToYYMMDDHHMMSS but without the millisecond part.
     */
    public static String formatToYYMMDDHHMMSS2(long time) {
        String result = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
            result = format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Formats the date part only as "yyyy-MM-dd"; returns "" if formatting throws.
     */
    public static String formatToYYMMDD(long time) {
        String result = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
            result = format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Formats the date part as "yyyy.MM.dd"; returns "" if formatting throws.
     */
    public static String formatToYYMMDDDOT(long time) {
        String result = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN_YY_DO_MM_DOT_DD, Locale.getDefault());
            result = format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Takes seconds as decimal text, e.g. "75.5" becomes 75500 ms and then "01:15"; empty text
     * formats zero as "00:00", and non-numeric text lets NumberFormatException escape.
     */
    public static String convertToXDXHMMSS(String arg) {
        if (TextUtils.isEmpty(arg)) {
            return convertToXDXHMMSS(0);
        }
        // The product is cast to int, so inputs above about 2147483 seconds wrap around before
        // formatting.
        return convertToXDXHMMSS((int) (Float.parseFloat(arg) * 1000));
    }

    /**
     * 数字转换时间格式，xx:xx:xx
     *
     * @return 转换后的时间字符串
     */
    public static String convertToXDXHMMSS(long arg) {

        // Despite its name totalMin holds whole days; lastMin is the remainder after days, which
        // is then split into hours, minutes and seconds.
        long totalMin = arg / DAY;
        long lastMin = arg - totalMin * DAY;
        long hour = lastMin / HOUR;
        lastMin = lastMin - hour * HOUR;
        long min = lastMin / MIN;
        long sec = (lastMin - (min * MIN)) / SEC;
        StringBuilder builder = new StringBuilder();

        // Days and hours are appended without padding and only when non-zero, so 90061000 ms (1
        // day, 1 h, 1 min, 1 s) gives "1:1:01:01" while 61000 ms gives "01:01".
        if (totalMin > 0) {
            builder.append(totalMin).append(":");
        }

        if (hour > 0) {
            builder.append(hour).append(":");
        }

        // The Formatter writes into the same builder, so the padded minutes and seconds follow any
        // day or hour prefix already appended.
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        return formatter.format("%02d:%02d", min, sec).toString();
    }

    /**
     * Same split as convertToXDXHMMSS but with Chinese unit suffixes; days, hours and minutes are
     * written only when non-zero while seconds are always written, so 3661000 ms gives "1时1分1秒"
     * and 0 gives "0秒".
     */
    public static String convertToHMMSSChineseStyle(long arg) {

        long totalMin = arg / DAY;
        long lastMin = arg - totalMin * DAY;
        long hour = lastMin / HOUR;
        lastMin = lastMin - hour * HOUR;
        long min = lastMin / MIN;
        long sec = (lastMin - (min * MIN)) / SEC;
        StringBuilder builder = new StringBuilder();

        if (totalMin > 0) {
            builder.append(totalMin).append("天");
        }

        if (hour > 0) {
            builder.append(hour).append("时");
        }

        if (min > 0) {
            builder.append(min).append("分");
        }

        Formatter formatter = new Formatter(builder, Locale.getDefault());
        return formatter.format("%d秒", sec).toString();
    }

    /**
     * Input is milliseconds and sub-second parts are dropped; 3725000 ms is 3725 s, giving hh 1,
     * minutes 62 % 60 = 2, seconds 5, so "01:02:05", while under an hour gives "mm:ss".
     */
    public static String convertToHHMMSS(int i) {
        int second = i / SEC;
        int hh;
        int ll;
        int ss;
        ss = second % 60;
        ll = second / 60;
        hh = ll / 60;
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        // Hours are never wrapped into days, so 25 hours prints as "25:00:00".
        if (hh > 0) {
            return formatter.format("%02d:%02d:%02d", hh, ll % 60, ss).toString();
        } else {
            return formatter.format("%02d:%02d", ll % 60, ss).toString();
        }
    }

    /**
     * Unlike convertToHHMMSS the input is already in seconds; 125 gives "02分05秒" and 3725 gives
     * "01时02分05秒".
     */
    public static String convertToHHMMSS2(int i) {
        int second = i;
        int hh;
        int ll;
        int ss;
        ss = second % 60;
        ll = second / 60;
        hh = ll / 60;
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        if (hh > 0) {
            return formatter.format("%02d时%02d分%02d秒", hh, ll % 60, ss).toString();
        } else {
            return formatter.format("%02d分%02d秒", ll % 60, ss).toString();
        }
    }

    /**
     * Prints only minutes and seconds with ' and '' marks; minutes are taken modulo 60, so 125000
     * ms gives "02'05''" and any whole hours are dropped from the text.
     */
    public static String convert2StrStyle1(long arg) {
        long second = arg / SEC;
        long ss = second % 60;
        long ll = second / 60;
        long mm = ll % 60;

        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        return formatter.format("%02d'%02d''", mm, ss).toString();
    }

    /**
     * Always prints four two-digit fields "dd:hh:mm:ss"; 90061000 ms gives "01:01:01:01", and 100
     * days or more widens the first field.
     */
    public static String convertToDDHHMMSS(long arg) {
        long remainder = arg;
        long day = remainder / DAY;
        remainder = remainder - day * DAY;
        long hour = remainder / HOUR;
        remainder = remainder - hour * HOUR;
        long min = remainder / MIN;
        long sec = (remainder - (min * MIN)) / SEC;

        StringBuffer sb = new StringBuffer();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        return formatter.format("%02d:%02d:%02d:%02d", day, hour, min, sec).toString();
    }

    /**
     * 数字转换时间格式，xx:xx:xx
     *
     * @return 转换后的时间字符串
     */
    public static String convertToXDHHMMSS_CH(long arg) {

        // Splits into whole days and the remainder; days are prefixed with "天" only when non-zero,
        // so 90061000 ms gives "1天01:01:01" and 3661000 ms gives "01:01:01".
        long totalDay = arg / DAY;
        long lastDay = arg - totalDay * DAY;
        long hour = lastDay / HOUR;
        lastDay = lastDay - hour * HOUR;
        long min = lastDay / MIN;
        long sec = (lastDay - (min * MIN)) / SEC;
        StringBuffer buffer = new StringBuffer();

        if (totalDay > 0) {
            buffer.append(totalDay);
            buffer.append("天");
        }

        Formatter formatter = new Formatter(buffer, Locale.getDefault());
        return formatter.format("%02d:%02d:%02d", hour, min, sec).toString();
    }

    /**
     * Only 0 < ms < one day is formatted; zero, negative and values of a day or more all return
     * "00:00".
     */
    public static String convertXHMMSS(int milliseconds) {
        int totalSeconds;
        int seconds;
        int minutes;
        int hours;
        String result = "00:00";

        if (milliseconds > 0 && milliseconds < DAY) {
            totalSeconds = milliseconds / SEC;
            seconds = totalSeconds % 60;
            minutes = totalSeconds / 60;
            minutes = minutes % 60;
            // hours is taken from total seconds without a modulo, which is safe here because the
            // range check keeps it below 24.
            hours = totalSeconds / 3600;

            StringBuilder sb = new StringBuilder();
            Formatter formatter = new Formatter(sb, Locale.getDefault());

            if (hours > 0) {
                // Hours are unpadded: 3725000 ms gives "1:02:05", while 125000 ms gives "02:05".
                result = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                result = formatter.format("%02d:%02d", minutes, seconds).toString();
            }
        }

        return result;
    }

    /**
     * 毫秒转换成 时:分:秒.十分之一秒
     */
    public static String convertXHMMSS2(long milliseconds) {
        // Zero or negative input returns the short default "00:00.0", while every positive input
        // is written with an hours field.
        String result = "00:00.0";
        if (milliseconds <= 0) return result;
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60;
        minutes = minutes % 60;
        long hours = totalSeconds / 3600;
        // Tenths of a second are truncated, so 3725600 ms gives decisecond 6 and "01:02:05.6";
        // hours are not wrapped at 24.
        long decisecond = (milliseconds % 1000) / 100;

        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());

        result = formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        result = result + "." + decisecond;
        return result;
    }

    /**
     * @param timeStr yyyy-MM-dd HH:mm:ss
     * @return 毫秒 1497435321000
     */
    public static long getMillSecondByTimeStr(String timeStr) {
        // Parsing uses the default time zone; text that does not match makes the result 0, the
        // epoch.
        DateFormat simpleDateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
        long millTimestamp = 0;
        try {
            millTimestamp = simpleDateFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millTimestamp;
    }

    /**
     * @return 返回日分秒的时间戳
     */
    public static long getTimestampHHMMSS(long currentTimestamp) {
        // Moves a copy of the timestamp to 08:00:00.000 of the same local day and returns the
        // distance from it; 09:30 gives 5400000, and times before 08:00 give a negative value.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return currentTimestamp - calendar.getTimeInMillis();
    }

    /**
     * Pattern constants for the date-string methods; they are used only inside this class.
     */
    private static final String PATTERN_YY_MM_DD = "yyyy-MM-dd";
    private static final String PATTERN_YY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_YY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String PATTERN_YY_DO_MM_DOT_DD = "yyyy.MM.dd";

    /***
     *
     * @param date yyyy年MM月dd日
     * @return yyyy-MM-dd
     */
    public static String formatCHtoEN(String date) {
        // Parses the "yyyy年MM月dd日" form and rewrites it as "yyyy-MM-dd"; unparseable text gives
        // "".
        Date parseDate = formatStringToDate(date, PATTERN_CN_YY_MM_DD);
        if (parseDate != null) {
            SimpleDateFormat chineseFormat = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
            return chineseFormat.format(parseDate.getTime());
        }

        return "";
    }

    /**
     * @param date PATTERN_YY_MM_DD
     * @return 返回中文的年月日
     */
    public static String formatENtoCH(String date) {
        // Reverse of formatCHtoEN: "yyyy-MM-dd" in, "yyyy年MM月dd日" out, or "" when parsing fails.
        Date parseDate = formatStringToDate(date, PATTERN_YY_MM_DD);
        if (parseDate != null) {
            SimpleDateFormat chineseFormat = new SimpleDateFormat(PATTERN_CN_YY_MM_DD, Locale.getDefault());
            return chineseFormat.format(parseDate.getTime());
        }

        return "";
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    private static Date formatStringToDate(String date, String pattern) {
        try {
            // A new SimpleDateFormat per call keeps callers from sharing one parser;
            // ParseException is printed and mapped to null, which both callers check before
            // formatting.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final String PATTERN_CN_YY_MM_DD = "yyyy年MM月dd日";
    private static final String PATTERN_MM_DD = "MM月dd日";
    private static final String PATTERN_M_DD = "M月dd日";
    private static final String PATTERN_MM_DD_HH_MM_CH = "MM月dd日 HH:mm";
    private static final String PATTERN_M_DD_HH_MM_CH = "M月dd日 HH:mm";
    private static final String PATTERN_MM_DD_HH_MM_SS_CH = "MM月dd日 HH:mm:ss";
    private static final String PATTERN_M_DD_HH_MM_SS_CH = "M月dd日 HH:mm:ss";
    private static final String PATTERN_YY_MM_DD_HH_MM_SS_2 = "yyyy.MM.dd HH:mm:ss";
    private static final String PATTERN_YY_MM_DD_HH_MM_3 = "yyyy年MM月dd日 HH:mm";
    private static final String PATTERN_YY_MM_DD_2 = "yyyy.MM.dd";

    public static String formatChineseMMddHHmmss(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        SimpleDateFormat dateFormat;

        // Calendar.MONTH counts from 0; values above 9 use the two-digit month pattern, the rest
        // use the "M" pattern, which prints the month without a leading zero.
        if (calendar.get(Calendar.MONTH) > 9) {
            dateFormat = new SimpleDateFormat(PATTERN_MM_DD_HH_MM_SS_CH, Locale.getDefault());
        } else {
            dateFormat = new SimpleDateFormat(PATTERN_M_DD_HH_MM_SS_CH, Locale.getDefault());
        }
        return dateFormat.format(new Date(time));
    }
    /**
     * Formats as "yyyy.MM.dd HH:mm:ss"; both branches pick the same pattern, so the month check
     * does not change the output.
     */
    public static String formatChineseMMddHHmmss2(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        SimpleDateFormat dateFormat;

        if (calendar.get(Calendar.MONTH) > 9) {
            dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS_2, Locale.getDefault());
        } else {
            dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS_2, Locale.getDefault());
        }
        return dateFormat.format(new Date(time));
    }

    /**
     * Formats as "yyyy年MM月dd日 HH:mm" in the default zone.
     */
    public static String formatChineseMMddHHmm3(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        SimpleDateFormat dateFormat;

        dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_3, Locale.getDefault());
        return dateFormat.format(new Date(time));
    }

    /**
     * Always uses the two-digit "MM月dd日" pattern, without the month check the other Chinese
     * formatters make.
     */
    public static String formatSeriesCourseLevel2OnSaleTime(long time) {
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat(PATTERN_MM_DD, Locale.getDefault());
        return dateFormat.format(new Date(time));
    }

    /**
     * Despite the name the output is "yyyy.MM.dd"; the calendar set up here is not read.
     */
    public static String formatChineseMMdd2(long time) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));

        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_2, Locale.getDefault());

        return dateFormat.format(new Date(time));
    }

    /**
     * Same month-based choice as formatChineseMMddHHmmss, but the time part stops at minutes.
     */
    public static String formatChineseMMddHHmm(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        SimpleDateFormat dateFormat;

        if (calendar.get(Calendar.MONTH) > 9) {
            dateFormat = new SimpleDateFormat(PATTERN_MM_DD_HH_MM_CH, Locale.getDefault());
        } else {
            dateFormat = new SimpleDateFormat(PATTERN_M_DD_HH_MM_CH, Locale.getDefault());
        }

        return dateFormat.format(new Date(time));
    }

    /**
     * Date only, "MM月dd日" or "M月dd日", chosen by the same Calendar.MONTH check.
     */
    public static String formatChineseMMdd(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        SimpleDateFormat dateFormat;

        if (calendar.get(Calendar.MONTH) > 9) {
            dateFormat = new SimpleDateFormat(PATTERN_MM_DD, Locale.getDefault());
        } else {
            dateFormat = new SimpleDateFormat(PATTERN_M_DD, Locale.getDefault());
        }
        return dateFormat.format(new Date(time));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and passes the result to formatChineseMMdd; any exception,
     * including from unparseable text, gives "".
     */
    public static String formatYYMMDDHHMMSS2ChineseMMdd(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
            Date date = sdf.parse(time);
            return formatChineseMMdd(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }

    /**
     * Returns the four-digit year in the default zone, or "" if formatting throws.
     */
    public static String formatYear(long time) {
        String result = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
            result = format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the two-digit month, "01" to "12", or "" if formatting throws.
     */
    public static String formatMonth(long time) {
        String result = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat("MM", Locale.getDefault());
            result = format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the two-digit day of month, or "" if formatting throws.
     */
    public static String formatDay(long time) {
        String result = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
            result = format.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * A null argument gives false; otherwise both dates are compared by year, month and day of
     * month in the default time zone, ignoring the time of day.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date2);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date1);
            boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
            boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
            return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        } else {
            return false;
        }
    }

    /**
     * @param date String
     * @param days int
     * @return 参数date离今天是否为第Days天，包含今天
     */
    public static boolean isXDaysBehindToday(String date, int days) {
        // The "yyyy-MM-dd" parse yields local midnight of that day; text that fails to parse
        // leaves the result false.
        boolean result = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
        try {
            Date time = dateFormat.parse(date);
            result = isXDaysBehindTodayDate(time, days);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same as isXDaysBehindToday but reads the "yyyy年MM月dd日" form.
     */
    public static boolean isXDaysBehindTodayCN(String date, int days) {
        boolean result = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_CN_YY_MM_DD, Locale.getDefault());
        try {
            Date time = dateFormat.parse(date);
            result = isXDaysBehindTodayDate(time, days);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param date Date
     * @param day  int
     * @return true:参数date晚于现在的天数不超过 day - 1 天
     */
    public static boolean isXDaysBehindTodayDate(Date date, int day) {
        // A null date or any other exception is printed and leaves the result false.
        boolean result = false;
        try {
            //获取今天的日期
            Calendar now = Calendar.getInstance();
            //获取传递过来的日期
            Calendar calendarDate = Calendar.getInstance();
            calendarDate.setTime(date);

            long nowTimeStamp = now.getTimeInMillis();
            long dateTimeStamp = calendarDate.getTimeInMillis();

            // Whole 24-hour periods from now to the date, truncated toward zero, so a date 3 days
            // 5 hours ahead gives 3 and one 20 hours ago gives 0.
            long days = (dateTimeStamp - nowTimeStamp) / (1000 * 60 * 60 * 24);//日期相减得到相差的日期
            int intDays = (int) days;
            // Passes when the date is at most day - 1 whole days ahead: with day 4, 3 days ahead
            // gives 4 - 1 - 3 = 0 and is true; past dates give days of 0 or less, so any day of 1
            // or more accepts them.
            if (day - 1 - intDays >= 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param date Date
     * @param spec int
     * @return true:参数date早于现在，且相差天数大于0并小于spec
     */
    public static boolean isSpecDaysBehindTodayDate(Date date, int spec) {
        boolean result = false;
        try {
            //获取传递过来的日期
            Calendar calendarDate = Calendar.getInstance();
            calendarDate.setTime(date);
            long dateTimeStamp = calendarDate.getTimeInMillis();

            //获取今天的日期
            Calendar now = Calendar.getInstance();
            long nowTimeStamp = now.getTimeInMillis();

            // Whole 24-hour periods elapsed since the date, truncated: 50 hours ago gives 2, 10
            // hours ago gives 0, and future dates give 0 or less.
            long betweenDays = (nowTimeStamp - dateTimeStamp) / (1000 * 60 * 60 * 24);//日期相减得到相差的日期

            // True only when at least one full day has passed and fewer than spec days have: 2
            // elapsed days with spec 3 is true, with spec 2 false.
            if (betweenDays > 0) {
                if (spec > betweenDays) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * @param days int
     * @param date String
     * @return 参数date离今天是否为第Days天，包含今天
     */
    public static boolean isXDaysBeforeToday(int days, String date) {
        // Parses "yyyy-MM-dd" as local midnight and counts whole 24-hour periods from it to now; a
        // parse failure returns false.
        boolean isXDaysBeforeToday = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
        Date tempDate;
        try {
            tempDate = simpleDateFormat.parse(date);
            Calendar calendarDate = Calendar.getInstance();
            calendarDate.setTime(tempDate);
            long timestamp = calendarDate.getTimeInMillis();

            Calendar now = Calendar.getInstance();
            long currentTimeStamp = now.getTimeInMillis();

            long betweenDays = (currentTimeStamp - timestamp) / (1000 * 60 * 60 * 24);//日期相减得到相差的日期
            int intBetween = (int) betweenDays;

            // True when 1 + elapsed days is below days: 2 elapsed days with days 4 gives 3 < 4,
            // true; the same with days 3 is false.
            if (1 + intBetween - days < 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isXDaysBeforeToday;
    }

    /**
     * Compares calendar days in the default zone, so any time today qualifies regardless of the
     * hour.
     */
    public static boolean isToday(long timestamp) {
        return compareDay(timestamp, System.currentTimeMillis()) == 0;
    }

    public static boolean isSameDay(long timestamp, long otherTimestamp) {
        return compareDay(timestamp, otherTimestamp) == 0;
    }

    /**
     * Compares the given timestamp's calendar year with the current one.
     */
    public static boolean isCurrentYear(long nowTimestamp){
        return isSameYear(nowTimestamp,System.currentTimeMillis());
    }

    /**
     * Both instants are resolved in the default time zone before their years are compared.
     */
    public static boolean isSameYear(long nowTimestamp,long timestamp){
        boolean result = false;
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(nowTimestamp);
        Calendar calendarTimestamp = Calendar.getInstance();
        calendarTimestamp.setTimeInMillis(timestamp);

        int yearNow = calendarNow.get(Calendar.YEAR);
        int yearTimestamp = calendarTimestamp.get(Calendar.YEAR);
        if(yearNow == yearTimestamp){
            result = true;
        }
        return result;
    }

    /**
     * Appends midnight to each "yyyy-MM-dd" date and compares the calendar days; the result is
     * true when the first is the same day as or later than the second, and text that fails to
     * parse counts as the epoch.
     */
    public static boolean smallerOneToTwo(String one, String two) {
        String one_time = one + " 00:00:00";
        String two_time = two + " 00:00:00";

        int flag = compareDay(getMillSecondByTimeStr(one_time), getMillSecondByTimeStr(two_time));

        if (flag == 0 || flag == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Orders two instants by calendar day in the default zone: -1 if the first day is earlier, 0
     * if the same, 1 if later; the year is checked first because day-of-year only orders days
     * within one year.
     */
    private static int compareDay(long timestamp, long otherTimestamp) {
        int result;

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(otherTimestamp);

        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);

        int dayOfYear1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int dayOfYear2 = calendar2.get(Calendar.DAY_OF_YEAR);

        if (year1 < year2) {
            result = -1;

        } else if (year1 == year2) {

            if (dayOfYear1 < dayOfYear2) {
                result = -1;
            } else if (dayOfYear1 == dayOfYear2) {
                result = 0;
            } else {
                result = 1;
            }
        } else {
            result = 1;
        }

        return result;

    }

    /**
     * Current time as "yyyy-MM-dd HH:mm:ss.SSS" in the default zone.
     */
    public static String getCurrentTime() {
        Date currentTime = new Date();
        //定义时间格式
        SimpleDateFormat formatter = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS_SSS, Locale.getDefault());
        return formatter.format(currentTime);
    }

    /**
     * @param date String
     * @param i    参数
     * @return 从参数date加上i天后的时间
     */
    public static String getXDaysAfterSpecialDay(String date, int i) {
        // Parses "yyyy-MM-dd" and shifts it by i days; unparseable text returns today's date in
        // the same pattern instead of throwing.
        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());

        try {
            Date time = dateFormat.parse(date);
            return getXDaysAfterSpecialDay(time, i);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateFormat.format(new Date().getTime());
        }
    }

    /**
     * @param date Date
     * @param i    参数
     * @return 从参数date加上i天后的时间
     */
    public static String getXDaysAfterSpecialDay(Date date, int i) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        // Calendar.add carries into the month and year, so adding 3 days to the 30th of a 31-day
        // month gives the 2nd of the next month, and a negative i moves back.
        rightNow.add(Calendar.DAY_OF_MONTH, i);// 日期加i天
        Date dt1 = rightNow.getTime();
        return dateFormat.format(dt1);
    }

    /**
     * @param dateCH PATTERN_CN_YY_MM_DD
     * @param i      天数
     * @return PATTERN_CN_YY_MM_DD
     */
    public static String getXDaysAfterSpecialDayCN(String dateCH, int i) {
        // Chinese-pattern counterpart of the String overload above; parse failure also returns
        // today's date, here as "yyyy年MM月dd日".
        SimpleDateFormat dateFormatCH = new SimpleDateFormat(PATTERN_CN_YY_MM_DD, Locale.getDefault());

        try {
            Date time = dateFormatCH.parse(dateCH);
            return getXDaysAfterSpecialDayCN(time, i);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateFormatCH.format(new Date().getTime());
        }
    }

    /**
     * Adds i days with Calendar.add and prints "yyyy年MM月dd日".
     */
    public static String getXDaysAfterSpecialDayCN(Date date, int i) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_CN_YY_MM_DD, Locale.getDefault());
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        rightNow.add(Calendar.DAY_OF_MONTH, i);// 日期加i天
        Date dt1 = rightNow.getTime();
        return dateFormat.format(dt1);
    }

    /**
     * Moves back by negating i, so i of 1 gives the previous day; i of Integer.MIN_VALUE cannot be
     * negated and stays the same.
     */
    public static String getXDaysBeforeSpecialDayCN(Date date, int i) {
        return getXDaysAfterSpecialDayCN(date, -i);
    }

    public static String getXDaysBeforeSpecialDayCN(String date, int i) {
        return getXDaysAfterSpecialDayCN(date, -i);
    }

    /**
     * Gregorian rule: divisible by 400, or by 4 but not by 100, so 2000 is a leap year and 1900 is
     * not.
     */
    public static boolean isLeapYear(int year) {
        return (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0));
    }

    // 视频条毫秒转为00:00:00的功能
    public static String formatMilliTimeForVideo(long milliseconds) {
        long totalSeconds;
        long seconds;
        long minutes;
        long hours;
        String result = "00:00";

        if (milliseconds > 0 && milliseconds < DAY) {
            totalSeconds = milliseconds / SEC;
            seconds = totalSeconds % 60;
            minutes = totalSeconds / 60;
            minutes = minutes % 60;
            hours = totalSeconds / 3600;

            StringBuilder sb = new StringBuilder();
            Formatter formatter = new Formatter(sb, Locale.getDefault());

            if (hours > 0) {
                // Hours are unpadded and only shown when non-zero: 3725000 ms gives "1:02:05", and
                // 125000 ms gives "02:05".
                result = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                result = formatter.format("%02d:%02d", minutes, seconds).toString();
            }
        }

        return result;
    }

    /**
     * Today gives "今天", another day in the current year gives "MM-dd", any other year gives
     * "yyyy-MM-dd"; the year test matches the one in getTimeSpanDesc.
     */
    public static String getTimeSpanDesc2(long time) {
        String year1 = String.format("%tY", time);
        if (TimeFormatterUtils.isToday(time)) {
            return "今天";
        } else if (String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).contains(year1)) {
            return String.format(Locale.getDefault(), "%tm-%<td", time);
        } else {
            return String.format(Locale.getDefault(), "%tF", time);
        }
    }

    /**
     * @param timeMS ms
     * @return 00:00:00
     */
    public static String formatTime(int timeMS) {

        // Works on whole seconds; sub-second milliseconds are dropped before splitting.
        int totalSeconds = timeMS / 1000;

        int seconds = totalSeconds % 60;

        int minutes = (totalSeconds / 60) % 60;

        int hours = totalSeconds / 3600;

        String result = "";

        // Hours are omitted when zero and padded to two digits only below 10, so 125000 ms gives
        // "02:05", 3725000 ms gives "01:02:05" and 36000000 ms gives "10:00:00".
        if (hours > 9) {
            result += hours + ":";
        } else if (hours > 0) {
            result += "0" + hours + ":";
        }

        // Minutes and seconds always appear as two digits, with "00" written for zero.
        if (minutes > 9) {
            result += minutes + ":";
        } else if (minutes > 0) {
            result += "0" + minutes + ":";
        } else {
            result += "00:";
        }

        if (seconds > 9) {
            result += seconds;
        } else if (seconds > 0) {
            result += "0" + seconds;
        } else {
            result += "00";
        }

        return result;
    }

    /**
     * 得到固定的倒计时时间 时-分-秒 00-00-00
     *
     * @param expiry 到期时间
     * @return 00-00-00
     */
    public static CountDownInfo spanCountdownTime(long expiry, boolean isNeedDay) {
        // Despite its name, seconds holds the remaining milliseconds; a past expiry is clamped to
        // 0, so every field becomes "00".
        long now = System.currentTimeMillis();
        long seconds = 0;
        long lastSecond = 0;
        long days = 0;
        long hours = 0;
        long mins = 0;

        // 已到期时，就显示0
        if (expiry < now) {
            seconds = 0;
        } else {
            seconds = expiry - now;
        }

        CountDownInfo countDownInfo = new CountDownInfo();

        // 到期时间要展示天数
        if (isNeedDay) {
            days = seconds / DAY;
            lastSecond = seconds % DAY;

            countDownInfo.day = format00(days);
        } else {
            lastSecond = seconds;
        }

        hours = lastSecond / HOUR;
        lastSecond = lastSecond % HOUR;

        mins = lastSecond / MIN;
        lastSecond = lastSecond % MIN;

        countDownInfo.hour = format00(hours);
        countDownInfo.minute = format00(mins);
        // The last remainder is milliseconds under a minute, divided by SEC to whole seconds; the
        // fraction is dropped.
        countDownInfo.second = format00(lastSecond / SEC);

        return countDownInfo;
    }

    /**
     * Pads values below 10 with one leading zero; larger values, including three-digit day counts,
     * are written as they are.
     */
    public static String format00(long timeNum) {
        String time = "";

        if (timeNum < 10) {
            time = "0" + timeNum;
        } else {
            time = String.valueOf(timeNum);
        }

        return time;
    }

    /**
     * Result of spanCountdownTime; each field is a zero-padded number string, and day is null
     * unless days were requested.
     */
    public static class CountDownInfo {
        public String day;
        public String hour;
        public String minute;
        public String second;
    }

    /**
     * Prints HH:mm and prefixes it by the calendar-day distance from today: none for today, "明日"
     * for tomorrow, "昨日" for yesterday, else the day of month, e.g. "15日09:30"; any exception
     * returns whatever result held at that point.
     */
    public static String getLTBStartStr(long timestamp) {
        String result = "";
        try {
            Calendar countDateCalendar = Calendar.getInstance();
            countDateCalendar.setTimeInMillis(timestamp);
            int date = countDateCalendar.get(Calendar.DATE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            result = simpleDateFormat.format(new Date(timestamp));
            long nowTimeStamp = System.currentTimeMillis();
            // differentDays counts calendar days, not 24-hour periods, so a timestamp just after
            // midnight tomorrow still gives 1.
            int differDay = differentDays(nowTimeStamp, timestamp);
            switch (differDay) {
                case 0:
                    break;
                case 1:
                    result = "明日" + result;
                    break;
                case -1:
                    result = "昨日" + result;
                    break;
                default:
                    result = date + "日" + result;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Tries "yyyy-MM-dd HH:mm:ss" first; if that throws, the text is read as an ISO-style
     * timestamp, and if both fail the result is 0.
     */
    public static long getLTBTimeFromStr(String timestampStr) {
        long timestamp = 0;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS);
            Date date = formatter.parse(timestampStr);
            timestamp = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();

            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
                // Each "Z" is replaced with " UTC" so a trailing Z can be read as the zone part of
                // the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS Z".
                String timeStr = timestampStr.replace("Z", " UTC");
                Date date = formatter.parse(timeStr);
                timestamp = date.getTime();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return timestamp;
    }

    /**
     * 获取两个日期之间的间隔天数
     *
     * @return 间隔天数
     */
    private static int differentDays(long currentTimeStamp, long timestamp) {
        // The sign is positive when timestamp falls on a later calendar day than currentTimeStamp.
        int days = 0;

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(currentTimeStamp);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp);

        int dayOfYear1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int dayOfYear2 = calendar2.get(Calendar.DAY_OF_YEAR);

        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        // Adds the length of each full year between the two years, then the day-of-year difference
        // corrects for the position inside each year; from day 365 of a common year to day 1 of
        // the next this gives 365 + (1 - 365) = 1.
        if (year1 < year2) { // 不同年
            for (int i = year1; i < year2; i++) {
                if (isRunYear(i)) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
        } else if (year1 > year2) { // 不同年
            // Mirror case: subtracting the year lengths makes the count negative when timestamp
            // lies in an earlier year.
            for (int i = year2; i < year1; i++) {
                if (isRunYear(i)) {
                    days -= 366;
                } else {
                    days -= 365;
                }
            }
        }

        days += (dayOfYear2 - dayOfYear1);
        return days;
    }

    /**
     * 判断是否为闰年
     */
    private static boolean isRunYear(int year) {
        // Same Gregorian leap-year rule as isLeapYear, used by differentDays to size each year.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            return true;
        }
        return false;
    }

    /**
     * yyyy-MM-dd HH:mm:ss转换yyyy.MM.dd
     */
    public static String formatyyyyMMddHHmmssToyyyyDotMMDotdd(String time) {
        // Rewrites "yyyy-MM-dd HH:mm:ss" as "yyyy.MM.dd"; empty input and text that fails to parse
        // both give "".
        if (TextUtils.isEmpty(time)) {
            return "";
        }

        DateFormat inputSdf = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS);
        try {
            Date date = inputSdf.parse(time);
            SimpleDateFormat returnSdf = new SimpleDateFormat(PATTERN_YY_MM_DD_2);
            return returnSdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whole days in a millisecond duration, truncated, so 1.5 days gives 1; negative durations
     * give 0.
     */
    public static long getDayCount(long duration) {
        if (duration < 0) {
            return 0;
        } else {
            return duration / DAY;
        }
    }

    /**
     * 一年后的日期
     */
    public static String getNextYear(long timestamp) {
        // Setting YEAR keeps month and day; the default lenient Calendar moves February 29 to
        // March 1 when the next year has no leap day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN_YY_MM_DD_2, Locale.getDefault());
            return format.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 一年后前一天的日期
     */
    public static String getNextYear1(long timestamp) {
        // The day is moved back by setting DATE to one less, and the lenient Calendar resolves day
        // 0 to the last day of the previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
        // Both sets are resolved together when getTime runs, so from January 1 the result is
        // December 31 of the same starting year, one year minus one day later.
        calendar.set(Calendar.YEAR, year + 1);
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN_YY_MM_DD_2, Locale.getDefault());
            return format.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取指定时间距离今天的天数
     */
    public static int getLastDays(long timestamp) {
        // Calendar days are counted across years, with today counting as 1: a timestamp today
        // gives 1 and tomorrow gives 2.
        return differentDays(System.currentTimeMillis(), timestamp) + 1; // 当天也算做，+ 1
    }

    /**
     * True only for strictly more than 24 hours elapsed; timestamps in the future give false.
     */
    public static boolean isOver24Hours(long timestamp) {
        return System.currentTimeMillis() - timestamp > 24 * 60 * 60 * 1000;
    }

}
