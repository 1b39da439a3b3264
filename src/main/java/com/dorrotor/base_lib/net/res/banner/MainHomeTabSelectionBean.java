/*
 * Turns a BannerBean's JSON value into a home-tab choice with a display frequency. getTabBean
 * checks the banner's status, parses its value with JSONUtils into this wrapper, and returns the
 * nested data.app TabBean. TabBean adds a numeric view of frequency and a client tab key. It also
 * holds a showedCount counter that nothing here changes.
 */
package com.dorrotor.base_lib.net.res.banner;

import com.dorrotor.base_lib.constant.MainHomeTabKey;
import com.dorrotor.base_lib.utils.JSONUtils;

/**
 * @value 核心：tabName  展示频率frequency--- 》展示次数showedCount
 * <p>
 * {
 * "data": {
 * "app": {
 * "tabName": "index",
 * "frequency": "1000"
 * }
 * },
 * "version": "1"
 * }
 */
public class MainHomeTabSelectionBean {
    private DataBean data;
    private String version;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class DataBean {
        /**
         * app : {"frequency":"1000","tabName":"index"}
         */

        private TabBean app;

        public TabBean getApp() {
            return app;
        }

        public void setApp(TabBean app) {
            this.app = app;
        }

        public static class TabBean {
            private String frequency;
            private String tabName;
            /**
             * Public and also reachable through accessors; it is not one of the JSON keys in the
             * sample and stays 0 in a new instance until someone sets it.
             */
            public int showedCount;

            /**
             * Fallback with tabName "index" and frequency "100000", the same number
             * getFrequencyInt returns on a parse failure, so a default bean and a bad frequency
             * behave alike.
             */
            public static TabBean defaultBean() {
                TabBean bean = new TabBean();
                bean.setTabName("index");
                bean.setFrequency("100000");
                return bean;
            }

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            /**
             * Parses on every call: "1000" gives 1000, while null, "" or "abc" throw, print a
             * stack trace and give 100000.
             */
            public int getFrequencyInt() {
                try {
                    return Integer.parseInt(frequency);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 100000;
                }
            }

            public int getShowedCount() {
                return showedCount;
            }

            public void setShowedCount(int showedCount) {
                this.showedCount = showedCount;
            }

            /**
             * Hands the server-side tabName to MainHomeTabKey for the client key.
             */
            public String getTabKey() {
                return MainHomeTabKey.getClientTabKey(tabName);
            }
        }
    }

    /**
     * Returns null for a null banner, a status of 0, or any exception while parsing or reading
     * data. A missing data object fails on the field access and is caught that way. Any non-zero
     * status, negatives included, goes on to parsing, and a present data with no app returns null
     * directly.
     */
    public static DataBean.TabBean getTabBean(BannerBean tabBean) {
        if (tabBean == null) {
            return null;
        }
        int status = tabBean.getStatus();
        String strValue = tabBean.getValue();
        // status 0: switched off
        if (0 == status) {
            return null;
        }

        try {
            MainHomeTabSelectionBean mainHomeTabSelectionBean = JSONUtils.parseObject(strValue, MainHomeTabSelectionBean.class);
            return mainHomeTabSelectionBean.data.getApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
