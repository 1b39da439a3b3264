/*
 * Top-banner component of a micro page, combining a big banner, a carousel list, a mutable icon
 * list and a live entry.
 */
package com.dorrotor.base_lib.micropage.topbanner

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean
import com.dorrotor.base_lib.micropage.MicroImageBean

class MicroTopBannerBean : BaseMicroComponentBean() {

    var bigBanner: MicroImageBean? = null

    var bannerList: List<MicroImageBean>? = null

    var iconList: MutableList<MicroTopBannerIconBean>? = null

    var live: MicroTopBannerLiveBean? = null

    companion object {
        /**
         * JvmStatic lets Java call this as a static method; it returns a bean whose fields are all
         * null.
         */
        @JvmStatic
        fun emptyBean() = MicroTopBannerBean()
    }

}
