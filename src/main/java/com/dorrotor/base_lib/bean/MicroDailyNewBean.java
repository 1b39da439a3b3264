/*
 * Carries two lists of daily entries, one for today and one for tomorrow, together with a long
 * date value, as a micro-page component. Each entry builds its own goods link from the app host
 * and its goods id.
 */
package com.dorrotor.base_lib.bean;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.IMicroNodeBean;

import java.util.List;

public class MicroDailyNewBean extends BaseMicroComponentBean {

    private List<DailyBean> todayNew;

    private List<DailyBean> tomorrowNew;

    /**
     * Stored as a raw long; nothing here converts it or relates it to the two lists.
     */
    private long currentDailyDate;

    public List<DailyBean> getTodayNew() {
        return todayNew;
    }

    public void setTodayNew(List<DailyBean> todayNew) {
        this.todayNew = todayNew;
    }

    public List<DailyBean> getTomorrowNew() {
        return tomorrowNew;
    }

    public void setTomorrowNew(List<DailyBean> tomorrowNew) {
        this.tomorrowNew = tomorrowNew;
    }

    public long getCurrentDailyDate() {
        return currentDailyDate;
    }

    public void setCurrentDailyDate(long currentDailyDate) {
        this.currentDailyDate = currentDailyDate;
    }

    public static class DailyBean implements IMicroNodeBean {

        private long dailyNewItemId;

        private String background;

        private long goodsId;

        private int backgroundSort;

        public long getDailyNewItemId() {
            return dailyNewItemId;
        }

        public void setDailyNewItemId(long dailyNewItemId) {
            this.dailyNewItemId = dailyNewItemId;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public int getBackgroundSort() {
            return backgroundSort;
        }

        public void setBackgroundSort(int backgroundSort) {
            this.backgroundSort = backgroundSort;
        }

        /**
         * Joins the host string, goods/ and goodsId with no separator handling of its own. With
         * goodsId 42, the result is the host followed by goods/42, and an unset goodsId yields
         * goods/0.
         */
        @Override
        public String buildUrl() {
            return AppUrlAddress.getAppHostUrl() + "goods/" + getGoodsId();
        }
    }

}
