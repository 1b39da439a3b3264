/*
 * Static helpers that convert between millisecond timestamps, durations and date strings in the
 * default locale and time zone. Durations are split into days, hours, minutes and seconds with the
 * SEC to DAY constants. Timestamps become relative texts, fixed patterns or month-day texts with
 * Chinese unit characters, and day comparisons go through compareDay. A new SimpleDateFormat or
 * Formatter is built on every call and nothing is cached, so calls share no state. On a
 * ParseException the parsing helpers fall back to 0, null, false, an empty string, the raw input
 * or the current date, depending on the method.
 */
package dyp.com.library.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * 使用系统的默认的时间
 */

public class TimeFormatterUtils {

    /**
     * Millisecond units; DAY is 86,400,000, which still fits in an int, so int arithmetic with
     * these constants stays in range.
     */
    private static final int SEC = 1000;
    private static final int MIN = SEC * 60;
    private static final int HOUR = MIN * 60;
    private static final int DAY = HOUR * 24;

    private static final String PATTERN_YY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    private static final String PATTERN_YY_MM_DD = "yyyy-MM-dd";
    private static final String PATTERN_MM_DD_HH_MM_SS_CH = "MM月dd日 HH:mm:ss";
    /**
     * The single M prints a month without a leading zero, while MM pads it to two digits.
     */
    private static final String PATTERN_M_DD_HH_MM_SS_CH = "M月dd日 HH:mm:ss";
    private static final String PATTERN_MM_DD = "MM月dd日";
    private static final String PATTERN_M_DD = "M月dd日";
    private static final String PATTERN_MM_DD2 = "MM-dd";

    private static final String PATTERN_YY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";

    public static String getTimeSpanDesc(String info) {
        // Null or empty input gives a fixed placeholder text instead of a span.
        if (TextUtils.isEmpty(info)) {
            return "火星时间";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
        Date date = null;
        try {
            // Input must match yyyy-MM-dd HH:mm:ss; on a parse failure the raw input is returned
            // unchanged.
            date = dateFormat.parse(info);
        } catch (ParseException e) {
            return info;
        }
        return getTimeSpanDesc(date.getTime());
    }


    /**
     * Day of the month, from 1 to 31, in the default time zone.
     */
    public static int getTimeDayInt() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        return calendar.get(Calendar.DATE);
    }

    /**
     * 会用距离现在的某个时间戳，显示一个文字描述
     *
     * @param timeStamp 时间戳
     * @return 相差一个文字
     */
    public static String getTimeSpanDesc(long timeStamp) {
        long now = System.currentTimeMillis();
        //时间戳 转 时间
        long oldTime = timeStamp;
        // result is negative for a future timestamp, and a negative value falls into the first
        // branch below.
        long result = now - oldTime;
        // Four-digit year of the timestamp, compared as a string with the current year further
        // down.
        String year = String.format("%tY", timeStamp);
        // Under 2 minutes gives the just-now text. Under an hour gives whole minutes, so 59 min 59
        // s shows 59. Under a day gives whole hours. After that comes the yesterday text if the
        // calendar day matches now minus one day, then month-day with time if the year matches,
        // and otherwise the full date.
        if (result < 2 * MIN) {
            return "刚刚";
        } else if (result < HOUR) {
            return String.format(Locale.getDefault(), "%d分钟前", result / MIN);
        } else if (result < DAY) {
            return String.format(Locale.getDefault(), "%d小时前", result / HOUR);
        } else if (compareDay(timeStamp, now - DAY) == 0) {
            // %tR prints the 24-hour HH:mm after the yesterday word.
            return String.format("昨天%tR", timeStamp);
        } else if (String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).equals(year)) {
            // %< reuses the same timestamp argument, giving MM-dd HH:mm.
            return String.format(Locale.getDefault(), "%tm-%<td %<tR", timeStamp);
        } else {
            // %tF is year-month-day, followed by HH:mm.
            return String.format("%tF %<tR", timeStamp);
        }
    }

    public static String convertToYYMMDDHHMMSS(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * 时间戳格式化，毫秒转出文字
     *
     * @param timestamp 毫秒值
     * @return 2017-10-20 11:00:20.592
     */
    public static String formatToYYMMDDHHMMSS(long timestamp) {
        String format;
        try {
            // SSS adds milliseconds; any exception while formatting gives an empty string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS_SSS, Locale.getDefault());
            format = simpleDateFormat.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return format;
    }


    /**
     * 00:00:00
     *
     * @param timeStamp 秒数字符串
     * @return 时间字符串
     */
    public static String convertToXDXHMMSS(String timeStamp) {
        // Null or empty input is treated as zero and prints 00:00.
        if (TextUtils.isEmpty(timeStamp)) {
            return convertToXDXHMMSS(0);
        }
        // The string holds seconds, possibly fractional: 90.5 becomes 90500 ms. The int result
        // widens to the long overload, and non-numeric text makes parseFloat throw
        // NumberFormatException to the caller.
        return convertToXDXHMMSS((int) (1000 * Float.parseFloat(timeStamp)));
    }

    public static String convertToXDXHMMSS(long timeStamp) {
        // Peels off whole units from largest to smallest, subtracting what was taken each time:
        // 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second.
        long tpDay = timeStamp / DAY;
        timeStamp = timeStamp - tpDay * DAY;
        long tpHour = timeStamp / HOUR;
        timeStamp = timeStamp - tpHour * HOUR;
        long tpMin = timeStamp / MIN;
        timeStamp = timeStamp - tpMin * MIN;
        long tpSec = timeStamp / SEC;

        // Day and hour are prefixed, unpadded, only when non-zero, so the example above prints
        // 1:1:01:01 while 61,000 ms prints 01:01.
        StringBuilder timeBuilder = new StringBuilder();
        //00:00:00 00:00
        if (tpDay > 0) {
            timeBuilder.append(tpDay).append(":");
        }
        if (tpHour > 0) {
            timeBuilder.append(tpHour).append(":");
        }
        // The Formatter appends to timeBuilder, so minutes and seconds follow any prefix already
        // written.
        Formatter hhmmss = new Formatter(timeBuilder, Locale.getDefault());
        return hhmmss.format("%02d:%02d", tpMin, tpSec).toString();
    }

    /**
     * 将毫秒转换为HH:MM:SS的格式
     *
     * @param timeInMillis 毫秒
     * @return hh:mm:ss
     */
    public static String convertToHHMMSS(int timeInMillis) {
        // Hours are not wrapped at 24: 90,061,000 ms gives 25:01:01.
        int totalSeconds = timeInMillis / 1000;
        int second = totalSeconds % 60;
        int minute = (totalSeconds / 60) % 60;
        int hour = totalSeconds / 3600;
        StringBuilder mFromatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFromatBuilder, Locale.getDefault());
        return mFormatter.format("%02d:%02d:%02d", hour, minute, second).toString();
    }

    /**
     * 将毫秒转换为DD:HH:MM:SS的格式
     *
     * @param timeInMillis 毫秒
     * S = timeInMillis / 1000
     * SS = S % 60
     * MM = S / 60 % 60
     * HH = S / 3600 % 24
     * DD = S / 3600 / 24
     * @return DD:HH:MM:SS
     */
    public static String convertToDDHHMMSS(long timeInMillis) {
        // Same unit split as convertToXDXHMMSS, but every field is zero-padded to two digits:
        // 90,061,000 ms gives 01:01:01:01. A day count of 100 or more simply prints wider.
        long tpDay = timeInMillis / DAY;
        timeInMillis = timeInMillis - tpDay * DAY;
        long tpHour = timeInMillis / HOUR;
        timeInMillis = timeInMillis - tpHour * HOUR;
        long tpMin = timeInMillis / MIN;
        timeInMillis = timeInMillis - tpMin * MIN;
        long tpSec = timeInMillis / SEC;
        StringBuffer timeBuilder = new StringBuffer();
        Formatter hhmmss = new Formatter(timeBuilder, Locale.getDefault());
        return hhmmss.format("%02d:%02d:%02d:%02d", tpDay, tpHour, tpMin, tpSec).toString();
    }



    public static String convertToXDHHMMSS_CH(long timeInMillis) {
        long tpDay = timeInMillis / DAY;
        timeInMillis = timeInMillis - tpDay * DAY;
        long tpHour = timeInMillis / HOUR;
        timeInMillis = timeInMillis - tpHour * HOUR;
        long tpMin = timeInMillis / MIN;
        timeInMillis = timeInMillis - tpMin * MIN;
        long tpSec = timeInMillis / SEC;

        StringBuffer timeBuilder = new StringBuffer();
        // The day count and its unit character appear only when at least one day has passed,
        // directly before the padded HH:mm:ss: 90,061,000 ms gives 1天01:01:01.
        if (tpDay > 0) {
            timeBuilder.append(tpDay);
            timeBuilder.append("天");
        }

        Formatter hhmmss = new Formatter(timeBuilder, Locale.getDefault());
        return hhmmss.format("%02d:%02d:%02d", tpHour, tpMin, tpSec).toString();
    }




    /**
     * 格式：0:00:00 / 00:00
     *
     * @param position 毫秒数
     */
    public static String convertXHMMSS(int position) {
        // Zero, negative values and a full day or more all collapse to 00:00.
        if (position <= 0 || position >= DAY) {
            return "00:00";
        }
        int sec = position / SEC;
        int second = sec % 60;
        int minute = (sec / 60) % 60;
        int hour = sec / 3600;
        StringBuilder mFromatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFromatBuilder, Locale.getDefault());
        // An hour is shown, unpadded, only when non-zero: 3,725,000 ms gives 1:02:05, and 125,000
        // ms gives 02:05.
        if (hour > 0) {
            return mFormatter.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            return mFormatter.format("%02d:%02d", minute, second).toString();
        }
    }

    public static long getMillSecondByTimeStr(String timeStr) {
        long time = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
        try {
            // If parsing fails, time stays 0, the epoch.
            time = simpleDateFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 返回时间戳相对当天 8:00 的毫秒偏移
     */
    public static long getTimestampHHMMSS(long timestamp) {
        // Moves a copy of the timestamp to 08:00:00.000 on the same local date, so the result is
        // negative before 8 AM: 07:30 gives -1,800,000 and 09:15 gives 4,500,000.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return timestamp - calendar.getTimeInMillis();
    }


    //============================================================================

    public static String formatCHtoEN(final String time) {
        Date date;
        String result = "";
        // Expects year, month and day with Chinese unit characters; a mismatch makes
        // formatStringToDate return null, and the result stays empty.
        date = formatStringToDate(time, "yyyy年MM月dd日");
        if (date != null) {
            result = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault()).format(date);
        }
        return result;
    }

    /**
     * 英文数字转中文名称
     *
     * @param time 时间
     * @return 转换后时间
     */
    public static String formatENtoCH(final String time) {
        Date date;
        String result = "";
        // Reverse direction: yyyy-MM-dd in, the Chinese-unit form out, and empty on a parse
        // failure.
        date = formatStringToDate(time, PATTERN_YY_MM_DD);
        if (date != null) {
            result = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
        }
        return result;
    }

    private static Date formatStringToDate(String str, String pattern) {
        Date date;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());

        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure null is returned.
            date = null;
        }
        return date;
    }

    /**
     * 根据时间戳根据月份，返回月份的描述
     *
     * @return MM月dd日 HH:mm:ss
     */
    public static String formatChineseMMddHHmmss(long time) {
        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the test below picks the MM pattern only for values 10
        // and 11; values 0 to 9 use the single-M pattern.
        calendar.setTime(new Date(time));
        //如果是 > 9 的,需要中文
        if (calendar.get(Calendar.MONTH) > 9) {
            return new SimpleDateFormat(PATTERN_MM_DD_HH_MM_SS_CH, Locale.getDefault()).format(new Date(time));
        } else {
            return new SimpleDateFormat(PATTERN_M_DD_HH_MM_SS_CH, Locale.getDefault()).format(new Date(time));
        }
    }

    /**
     * 根据时间戳根据月份，返回月份的描述
     *
     * @param time 时间戳
     * @return MM月dd日
     */
    public static String formatChineseMMdd(long time) {
        final Calendar calendar = Calendar.getInstance();
        // Same zero-based month test as formatChineseMMddHHmmss, without the time part.
        calendar.setTime(new Date(time));
        //如果是 > 9 的,需要中文
        if (calendar.get(Calendar.MONTH) > 9) {
            return new SimpleDateFormat(PATTERN_MM_DD, Locale.getDefault()).format(new Date(time));
        } else {
            return new SimpleDateFormat(PATTERN_M_DD, Locale.getDefault()).format(new Date(time));
        }
    }


    public static String formatYYMMDDHHMMSS2ChineseMMdd(String yyMMdd) {
        try {
            SimpleDateFormat yyymmdf = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS, Locale.getDefault());
            // Input must be a full yyyy-MM-dd HH:mm:ss string; any exception while parsing or
            // formatting gives an empty string.
            Date date = yyymmdf.parse(yyMMdd);
            return formatChineseMMdd(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /***
     * 比较两个时间是否处于同一天
     *
     * @return true 是同一天
     */
    public static boolean isSameDay(Date day1, Date day2) {
        // A null on either side counts as not the same day.
        if (day1 == null || day2 == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day2);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(day1);
        // Compares year, month and day of month in the default time zone, so 00:01 and 23:59 on
        // one date match.
        return calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == calendar1.get(Calendar.DAY_OF_MONTH);
    }

    /***
     *  判断一段时间有多少天在今日之前
     *
     * @param daytime 时间
     * @param xday 距离
     *
     * @return 大于今日
     */
    public static boolean isXDaysBehindToday(String daytime, int xday) {

        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
        try {
            Date date1 = sdf.parse(daytime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            long timeInMillis = calendar.getTimeInMillis();

            Calendar calendar2 = Calendar.getInstance();
            long timeInMillis1 = calendar2.getTimeInMillis();

            // The parsed date is at midnight and the quotient truncates toward zero. Today and
            // tomorrow usually give 0, yesterday gives -1, and any earlier date is more negative.
            int day = (int) ((timeInMillis - timeInMillis1) / (1000 * 3600 * 24));

            // The check holds when the quotient is at most xday - 1: with xday 3, quotients up to
            // 2 pass, so today and every past date give true. A parse failure gives false.
            day = xday - 1 - day;//xday 是获取天数
            return day >= 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }


    /***
     *  判断指定日期到今日经过的天数是否还未达到 startDay
     *
     * @param startDay 天数
     * @param sd 开始日期
     * @return 未达到 startDay 时为 true
     */
    public static boolean isXDaysBeforeToday(int startDay, String sd) {

        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
        try {
            Date date2 = sdf.parse(sd);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date2);
            long timeInMillis = calendar.getTimeInMillis();

            Calendar calendar2 = Calendar.getInstance();
            long timeInMillis1 = calendar2.getTimeInMillis();

            // Days elapsed from the parsed midnight to now, truncated: today gives 0, yesterday 1,
            // and future dates are 0 or negative.
            int day = (int) ((timeInMillis1 - timeInMillis) / (1000 * 3600 * 24));

            // True when the elapsed days are below startDay - 1: with startDay 3, today and
            // yesterday give true and two days back gives false. A parse failure gives false.
            day = day + 1 - startDay;
            return day < 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 当天
     *
     * @param time millisecond
     * @return true 是 false 否
     */
    public static boolean isToday(long time) {
        // Same year and same day of the year as the current time.
        return compareDay(time, System.currentTimeMillis()) == 0;

    }

    public static boolean smallerOneToTwo(String selectTime, String currTime) {
        // Appending midnight lets the date-only inputs parse with the full pattern; input that
        // fails to parse becomes 0 ms.
        String selectTimeStr = selectTime + " 00:00:00";
        String currTimeStr = currTime + " 00:00:00";

        long selectTimeInMillis = getMillSecondByTimeStr(selectTimeStr);
        long currTimeInMillis = getMillSecondByTimeStr(currTimeStr);
        // compareDay gives 0 or 1 when selectTime's day is the same as or later than currTime's
        // day.
        int result = compareDay(selectTimeInMillis, currTimeInMillis);
        return result == 0 || result == 1;
    }

    //按年份和一年中的第几天比较，返回 -1、0 或 1
    private static int compareDay(long time1, long time2) {
        // result starts at 1 and is only lowered, so 1 covers both a later year and a later day of
        // the same year.
        int result = 1;
        Calendar cd = Calendar.getInstance();
        cd.setTimeInMillis(time1);
        Calendar cd2 = Calendar.getInstance();
        cd2.setTimeInMillis(time2);
        int year = cd.get(Calendar.YEAR);
        int year2 = cd2.get(Calendar.YEAR);
        int day = cd.get(Calendar.DAY_OF_YEAR);
        int day2 = cd2.get(Calendar.DAY_OF_YEAR);
        // The year is compared first: the last day of one year against the first day of the next
        // gives -1, even though its day of year is larger.
        if (year < year2) {
            result = -1;
        } else if (year == year2) {
            if (day < day2) {
                result = -1;
            } else if (day == day2) {
                result = 0;
            }
        }
        return result;
    }


    public static String getCurrentTime() {
        Date d = new Date();
        // Current time with milliseconds, in the same pattern as formatToYYMMDDHHMMSS.
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YY_MM_DD_HH_MM_SS_SSS, Locale.getDefault());
        return sdf.format(d);
    }

    /**
     * 获取指定日期x天后的日期
     */
    public static String getXDaysAfterSpecialDay(String daytime, int addDay) {
        String date;
        SimpleDateFormat sdf1 = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
        try {
            Date date1 = sdf1.parse(daytime);
            date = getXDaysAfterSpecialDay(date1, addDay);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the current date is formatted instead, and addDay is not applied.
            Date date1 = new Date();
            date = sdf1.format(date1.getTime());
        }
        return date;
    }

    /**
     * 获取指定日期x天后的日期
     */
    public static String getXDaysAfterSpecialDay(Date date1, int addDay) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(PATTERN_YY_MM_DD, Locale.getDefault());
        Calendar ca = Calendar.getInstance();
        ca.setTime(date1);
        // Calendar.add rolls month and year over, so adding 1 to a month's last day gives the next
        // month's first day; a negative addDay moves backwards.
        ca.add(Calendar.DATE, addDay);
        return sdf1.format(ca.getTime());
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: years divisible by 400 are leap years, other century years are not, and
        // other multiples of 4 are.
        return year % 400 == 0 || (year % 4 == 0 && year % 100 != 0);
    }


    //点播播放器格式
    public static String formatMilliTimeForVideo(int position) {
        // Same bounds and output as convertXHMMSS: 3,725,000 ms gives 1:02:05, and 0 or a full day
        // gives 00:00.
        if (position <= 0 || position >= DAY) {
            return "00:00";
        }
        int sec = position / SEC;
        int second = sec % 60;
        int minute = (sec / 60) % 60;
        int hour = sec / 3600;
        StringBuilder mFromatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFromatBuilder, Locale.getDefault());
        if (hour > 0) {
            return mFormatter.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            return mFormatter.format("%02d:%02d", minute, second).toString();
        }
    }
}
