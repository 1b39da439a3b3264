/*
 * Wraps an array of DailyNewListBean, with getDataSize giving a null-tolerant count.
 */
package com.dorrotor.base_lib.net.res;

public class DailyNewHistoryRes {
    private DailyNewListBean[] dailyNews;

    public DailyNewListBean[] getDailyNewListBeans() {
        return dailyNews;
    }

    public void setDailyNewListBeans(DailyNewListBean[] dailyNews) {
        this.dailyNews = dailyNews;
    }

    public int getDataSize() {
        // A null array yields 0, as does an empty one, so callers can size a list without a null
        // check. Three entries give 3.
        return dailyNews == null ? 0 : dailyNews.length;
    }
}
