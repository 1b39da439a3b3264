/*
 * Sends analytics events for an app-store download popup. Each public method fills a Builder with
 * a fixed location, app name, popup type and page title, plus the caller's market URL. A click
 * also adds the clicked element. The built JSONObject goes to SensorsDataMgr as "popup_view" or
 * "popup_click". Exceptions are caught and printed, so a tracking failure does not reach the
 * caller.
 */
package com.belrovex.completedictionary.track

import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr
import org.json.JSONObject

/**
 * 商店下载打点类
 */
object TrackerSkipMarket {
    /**
     * 商店下载弹窗打点
     */
    fun browseDialog(marketurl: String) {
        try {
            Builder()
                .setLocation("育儿大全APP首页")
                .setAppName("育儿大全APP")
                .setDilaogType("APP下载弹窗")
                .setMarketUrl(marketurl)
                .setPageTitle("育儿大全APP首页")
                .build()
                .run {
                    // Inside run, this is the nullable result of build(), and it is passed to
                    // track unchanged.
                    SensorsDataMgr.getInstance()
                        .track("popup_view", this)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 商店下载弹窗点击打点
     */
    fun clickEvent(clickelement: String, marketurl: String) {
        try {
            Builder()
                .setClickElement(clickelement)
                .setLocation("育儿大全APP首页")
                .setAppName("育儿大全APP")
                .setDilaogType("APP下载弹窗")
                .setMarketUrl(marketurl)
                .setPageTitle("育儿大全APP首页")
                .build()
                .run {
                    SensorsDataMgr.getInstance()
                        .track("popup_click", this)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 建造着,专注于属性设置
     */
    class Builder {
        /**
         * Every field starts as an empty string, and build() leaves out empty fields, so any
         * setter that is never called adds no key to the JSON.
         */
        var mClickElement: String = ""
        var popupPosition: String = ""
        var mDilaogType: String = ""
        var mPageTitle: String = ""
        var mAppName: String = ""
        var mMarketUrl: String = ""
        fun setClickElement(clickelement: String): Builder {
            this.mClickElement = clickelement
            return this
        }

        /**
         * The location is stored in popupPosition and sent under the key "popup_position".
         */
        fun setLocation(location1: String): Builder {
            this.popupPosition = location1
            return this
        }

        fun setDilaogType(dilaogtype: String): Builder {
            this.mDilaogType = dilaogtype
            return this
        }

        fun setPageTitle(pagetitle: String): Builder {
            this.mPageTitle = pagetitle
            return this
        }

        fun setAppName(appname: String): Builder {
            this.mAppName = appname
            return this
        }

        fun setMarketUrl(marketurl: String): Builder {
            this.mMarketUrl = marketurl
            return this
        }

        /**
         * 专注于参数处理
         */
        fun build(): JSONObject? {

            // Example: with only setMarketUrl("x") and setAppName("A") called, build() yields
            // {"ad_link":"x","APP_name":"A"}.
            val properties: JSONObject
            try {
                properties = JSONObject()
            } catch (e: Exception) {
                return null
            }
            try {
                if (mClickElement.isNotEmpty()) {
                    properties.put("element_name", mClickElement)
                }
                if (popupPosition.isNotEmpty()) {
                    properties.put("popup_position", popupPosition)
                }
                if (mDilaogType.isNotEmpty()) {
                    properties.put("popup_type", mDilaogType)
                }
                if (mMarketUrl.isNotEmpty()) {
                    properties.put("ad_link", mMarketUrl)
                }
                if (mPageTitle.isNotEmpty()) {
                    properties.put("page_title", mPageTitle)
                }
                if (mAppName.isNotEmpty()) {
                    properties.put("APP_name", mAppName)
                }
            } catch (e: Exception) {
                // The return in finally overrides this one. So if a put throws, build() still
                // returns the partly filled object. Null comes back only when creating the
                // JSONObject itself fails.
                return null
            } finally {
                return properties
            }
        }
    }
}
