/*
 * Keeps process-wide maps from a business symbol to a channel code, to a series-course channel
 * code and to a series-course config. The record methods write only when the symbol is non-null.
 * The getters return null for a null symbol or an unknown key. The configs come from the education
 * service through an Rx subscription, so a call to obtainConfigData that starts the fetch may
 * still find no entry.
 */
package com.dorrotor.base_lib.codetrace

import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.seriescourse.SeriesChannelCodeConfig
import com.dorrotor.base_lib.net.seriescourse.SeriesChannelCodeReq
import com.dorrotor.base_lib.utils.CollectionUtils

object CodeTrace {

    private val channelCodes = HashMap<String, String?>()
    private val scChannelCodes = HashMap<String, String?>()
    var scConfigs: HashMap<String, SeriesChannelCodeConfig> = HashMap()

    fun recordChannelCode(bizSymbol: String?, channelCode: String?) {
        bizSymbol?.let {
            channelCodes[it] = channelCode
        }
    }

    fun recodeScChannelCode(bizSymbol: String?, scChannelCode: String?) {
        bizSymbol?.let {
            scChannelCodes[it] = scChannelCode
        }
    }

    fun getChannelCode(bizSymbol: String?): String? {
        return bizSymbol?.let {
            channelCodes[it]
        }
    }

    fun getScChannelCode(bizSymbol: String?): String? {
        return bizSymbol?.let {
            scChannelCodes[it]
        }
    }

    /****系列课配置****/
    fun obtainConfigData(bizSymbol: String?): SeriesChannelCodeConfig? {
        return bizSymbol?.run {
            // While the map is empty, every call starts new requests for both fixed symbols.
            if (CollectionUtils.isEmpty(scConfigs)) {
                initSeriesChannelCodes()
            }
            scConfigs?.get(this)
        }
    }

    fun initSeriesChannelCodes() {
        initSeriesChannelCodesInner("assembling_blocks")
        initSeriesChannelCodesInner("art_boxes")
    }

    private fun initSeriesChannelCodesInner(bizSymbol: String) {
        ServiceFactory.education()
            .seriesChannelCode(SeriesChannelCodeReq((bizSymbol)))
            .compose(RxHelper.handleResult())
            .subscribe({
                if (scConfigs == null) {
                    scConfigs = HashMap()
                }
                // Each response replaces any earlier config stored under the same symbol.
                scConfigs[bizSymbol] = it
            }, { it.printStackTrace() })
    }
}
