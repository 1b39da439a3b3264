/*
 * Adds link fields to the live bean, so a top-banner slot can point either to a live room or to a
 * link. It can also be copied into an image bean.
 */
package com.dorrotor.base_lib.micropage.topbanner

import android.text.TextUtils
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.micropage.MicroImageBean
import com.dorrotor.base_lib.micropage.MicroLiveBean

class MicroTopBannerLiveBean : MicroLiveBean() {

    var linkTitle: String? = null

    var type: String? = null

    var data: String? = null

    var wxappId: String? = null

    var wxappLink: String? = null

    fun toMicroImageBean(): MicroImageBean {
        return MicroImageBean().also {
            it.setTitle(this.linkTitle)
            it.setType(this.type)
            it.setData(this.data)
            it.setWxappId(this.wxappId)
            it.setWxappLink(this.wxappLink)
        }
    }

    /**
     * Uses the non-short-circuit or, so both checks always run; the result is true when either
     * data or wxappLink is non-empty.
     */
    fun hasLink():Boolean = !TextUtils.isEmpty(data) or !TextUtils.isEmpty(wxappLink)

    /**
     * A live takes priority over a link. For example, with no live and data set, data is returned.
     * With only wxappLink set, hasLink is true but the result is empty.
     */
    override fun buildUrl(): String {
        if (hasLive()) {
            return "${AppUrlAddress.getAppHostUrl()}live/detail?liveId=${this.getLiveId()}"
        } else if (hasLink()) {
            return this.data?:""
        } else {
            return ""
        }
    }
}
