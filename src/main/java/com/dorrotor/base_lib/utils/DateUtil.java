package com.dorrotor.base_lib.utils;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * Dates of the baby picker and times of the solid-food menu.
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * True when the date (month 1-12) lies after today.
     */
    public static boolean afterToday(int year, int month, int dayOfMonth) {
        Calendar today = Calendar.getInstance();
        int todayValue = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100
                + today.get(Calendar.DAY_OF_MONTH);
        return year * 10000 + month * 100 + dayOfMonth > todayValue;
    }

    /**
     * The weekday of the day offsetDays from today, e.g. "周三".
     */
    public static String getWeekDay(int offsetDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offsetDays);
        return WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * True when the time of day "HH:mm:ss" lies within the coming hour (from now to an hour on).
     */
    public static boolean isInOneHour(String time) {
        int seconds = toSeconds(time);
        if (seconds < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int nowSeconds = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        return seconds >= nowSeconds && seconds - nowSeconds <= 3600;
    }

    /**
     * "08:30:00" gives "08:30"; other text comes back as it is.
     */
    public static String HHmmssToHHmm(String time) {
        if (toSeconds(time) < 0) {
            return time;
        }
        return time.substring(0, time.lastIndexOf(':'));
    }

    private static int toSeconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
