/*
 * Configuration bean for the limited-time purchase section: colours, dates, ids and which extra
 * price style to show. The three IMemberLinePrice methods map the isShowLinePrice code to at most
 * one price style. isTimeValid checks the start and end dates, by day, against today.
 */
package com.ralvavan.niangaomama.micropage.component.actionv1;

import android.text.TextUtils;

import com.dorrotor.base_lib.micropage.BaseMicroActionListLoadMoreBean;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.ralvavan.niangaomama.micropage.component.base.IMemberLinePrice;

import java.util.Calendar;

/**
 * 限时抢购栏位数据
 */
public class MicroActionListBeanV1 extends BaseMicroActionListLoadMoreBean implements IMemberLinePrice {

    private String showSeg;
    private String endDate;//结束时间
    private String borderButtonColor;//按钮边框色
    private String buttonColor;//按钮色
    private String notifyUrl;
    private String ids;
    private String startWeekDay;
    private String startDate;//开始时间
    private int isShowLinePrice;//划线价形式：1划线价 2会员价 3拼团价
    public String getShowSeg() {
        return showSeg;
    }

    public void setShowSeg(String showSeg) {
        this.showSeg = showSeg;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBorderButtonColor() {
        return borderButtonColor;
    }

    public void setBorderButtonColor(String borderButtonColor) {
        this.borderButtonColor = borderButtonColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getStartWeekDay() {
        return startWeekDay;
    }

    public void setStartWeekDay(String startWeekDay) {
        this.startWeekDay = startWeekDay;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    public int getIsShowLinePrice() {
        return isShowLinePrice;
    }

    public void setIsShowLinePrice(int isShowLinePrice) {
        this.isShowLinePrice = isShowLinePrice;
    }

    /**
     * A code other than 1, 2 or 3, such as 0, makes all three price checks false.
     */
    @Override
    public boolean showLinePriceBoolean() {
        return isShowLinePrice == 1;
    }

    @Override
    public boolean showMemberPriceBoolean() {
        return isShowLinePrice == 2;
    }

    @Override
    public boolean showGroupBuyPriceBoolean() {
        return isShowLinePrice == 3;
    }

    /**
     * Returns false only when an end date exists and either its day plus one day lies before today
     * or the start day is still ahead. A missing end date, or any exception, counts as valid. For
     * example, an end date of yesterday gives its midnight plus 24h = today's midnight, which is
     * not before now, so it is still valid; an end date two days ago is invalid.
     */
    public boolean isTimeValid() {
        try {
            long now = getTimestampsOnZero(System.currentTimeMillis());

            long startDate = getTimestampsOnZero(getStartDate());
            boolean started = startDate <= now;

            long endDate = 0;
            // An empty end date, or one containing "NaN", is treated as no end date and stored as
            // 0.
            if (TextUtils.isEmpty(getEndDate()) || getEndDate().contains("NaN")) {//无结束时间
                endDate = 0;
            } else {
                endDate = getTimestampsOnZero(getEndDate());
            }

            //有结束时间，则需要再校验结束时间是否有效
            if (endDate != 0 && endDate + 24 * 60 * 60 * 1000 < now - now % 1000) {
                return false;
            }

            //有结束时间，且未开始，则无效
            if (endDate != 0 && !started) {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return true;
    }

    /**
     * Cuts an instant to local midnight by zeroing hour, minute and second, keeping the
     * milliseconds; if the calendar call throws, it returns the current time.
     */
    public static long getTimestampsOnZero(long ts) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ts);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            return calendar.getTimeInMillis();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    /**
     * If parsing throws, this returns the current time without cutting it. In isTimeValid that
     * time is later than today's midnight, so a bad start date reads as not started.
     */
    public static long getTimestampsOnZero(String timeStr) {
        try {
            long ts = TimeFormatterUtils.getMillSecondByTimeStr(timeStr);
            return getTimestampsOnZero(ts);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return System.currentTimeMillis();
    }

}
