/*
 * Turns birth dates, pregnancy day counts and month counts into age text built from 岁, 个月, 周 and
 * 天. getBabyAge takes a timestamp or a yyyy-MM-dd string and subtracts it from today field by
 * field, borrowing from the previous month and year when a field goes negative. getPregnancyTime
 * splits days into weeks, and countPhaseMouth splits months into years. isGreaterThan6Month
 * separately compares a timestamp with now minus six calendar months.
 */
package com.dorrotor.base_lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeUtils {

    /**
     * True when the timestamp is at or before the same moment six calendar months ago; any later
     * or future timestamp returns false.
     */
    public static boolean isGreaterThan6Month(long timeMills) {
        Calendar today = Calendar.getInstance();
        Date date = new Date();
        today.setTime(date);
        today.add(Calendar.MONTH, -6);
        return timeMills <= today.getTime().getTime();
    }

    /**
     * 获取年龄
     */
    public static String getBabyAge(long birthday) {
        // Formats the timestamp in the default time zone as yyyy-MM-dd, which gives the 10
        // characters the string overload requires.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return getBabyAge(format.format(birthday));
    }

    public static String getBabyAge(String birthdayStr) {
        String ageStr = "";
        // Null or any length other than 10 returns an empty string; otherwise the text is split on
        // '-' into year, month and day.
        if (birthdayStr == null || birthdayStr.length() != 10) {
            return ageStr;
        }
        String[] birthDays = birthdayStr.split("-");
        int year = Integer.parseInt(birthDays[0]);
        int month = Integer.parseInt(birthDays[1]);
        int day = Integer.parseInt(birthDays[2]);
        Calendar birthday = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        birthday.set(Calendar.YEAR, year);
        birthday.set(Calendar.MONTH, month - 1);
        birthday.set(Calendar.DAY_OF_MONTH, day);

        int maxDay;  // 上个月的总天数
        // Calendar.MONTH is zero-based, so this is the current month's index, which read as a
        // one-based number is the previous month. In March it is 2, selecting February; in January
        // it is 0 and takes the default 31 for December.
        switch (cal.get(Calendar.MONTH) + 1 - 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
            case 2:
                int curYear = cal.get(Calendar.YEAR);
                // Uses the current year, which is also the previous month's year whenever that
                // month is February.
                maxDay = (curYear % 4 == 0 && (curYear % 100 != 0 || curYear % 400 == 0)) ? 29 : 28;
                break;
            default:
                maxDay = 31;
                break;

        }
        int ageYear = cal.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
        int ageMonth = cal.get(Calendar.MONTH) - birthday.get(Calendar.MONTH);
        int ageDay = cal.get(Calendar.DAY_OF_MONTH) - birthday.get(Calendar.DAY_OF_MONTH);
        // A negative day difference borrows one month and adds the previous month's length.
        // Example: birthday on day 10 two months back, today day 5, previous month 30 days:
        // ageMonth 2-1=1, ageDay -5+30=25.
        if (ageDay < 0) {
            ageMonth -= 1;
            ageDay += maxDay;
        }
        // Same borrow for months: birth month index 10 and current index 1 give -9, so one year is
        // taken and months become 3.
        if (ageMonth < 0) {
            ageYear -= 1;
            ageMonth += 12;
        }
        // A birthday in a later year than today is reported with zero years.
        if (ageYear < 0) {
            ageYear = 0;
        }

        // 满一岁
        if (ageYear != 0) {
            // 满一个月
            if (ageMonth != 0) {
                // 满一天
                if (ageDay != 0) {
                    // Shown days are ageDay + 1 here and in every branch below, so the 1-month,
                    // 25-day example prints 1个月26天. Zero units are left out, and an all-zero
                    // difference prints 1天.
                    ageStr = ageYear + "岁" + ageMonth + "个月" + (ageDay + 1) + "天";
                } else {
                    ageStr = ageYear + "岁" + ageMonth + "个月";
                }
            } else {
                // 满一天
                if (ageDay != 0) {
                    ageStr = ageYear + "岁" + (ageDay + 1) + "天";
                } else {
                    ageStr = ageYear + "岁";
                }
            }
        } else {
            // 满一个月
            if (ageMonth != 0) {
                // 满一天
                if (ageDay != 0) {
                    ageStr = ageMonth + "个月" + (ageDay + 1) + "天";
                } else {
                    ageStr = ageMonth + "个月";
                }
            } else {
                // 满一天
                if (ageDay != 0) {
                    ageStr = (ageDay + 1) + "天";
                } else {
                    ageStr = "1天";
                }
            }
        }
        return ageStr;
    }



    /**
     * 根据怀孕天数算孕期
     */
    public static String getPregnancyTime(int pregnancyDate) {
        String pretention = "";
        // Examples: 17 days gives 2周3天, 14 gives 2周, 3 gives 3天, 0 gives 1天, and a negative count
        // falls through to an empty string.
        if (pregnancyDate >= 7) { //大于一周
            int week = pregnancyDate / 7;
            int day = pregnancyDate % 7;
            if (day > 0) {
                pretention = week + "周" + day + "天";
            } else if (day == 0) {
                pretention = week + "周";
            }
        } else if (pregnancyDate < 7 && pregnancyDate > 0) {
            int day = pregnancyDate % 7;
            pretention = day + "天";
        } else if (pregnancyDate == 0) {
            pretention = "1天";
        }
        return pretention;
    }

    /**
     * 阶段宝宝年龄计算月龄
     */
    public static String countPhaseMouth(int month) {
        int year = 0;
        StringBuilder age = new StringBuilder();
        // Examples: 27 months gives 2岁3个月, 12 gives 1岁, 5 gives 5个月, and 0 or a negative count
        // gives an empty string.
        if (month >= 12) {
            year = month / 12;
            age.append(year).append("岁");
        }
        if (month % 12 > 0) {
            int currentMonth = month % 12;
            age.append(currentMonth).append("个月");
        }
        return age.toString();
    }
}
