/*
 * Handles the placeholder popup's callbacks by sending tracking events and opening links. Every
 * event is tagged with the page title, popup position and popup type given at construction.
 * Showing the popup logs a view event. Closing and opening each log a click event labelled with a
 * different element name. Opening first tries a mini-program link and falls back to the plain
 * link.
 */
package com.dorrotor.base_lib.widget.placeholder

import com.dorrotor.base_lib.link.H5LinkSkipper
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.tracker.bean.freecourse.PopupClickBean
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil

class PlaceHolderListenerImpl(
    pageTitle: String?,
    poupPosition: String?,
    popupType: String?
) : PlaceHolderView.PlaceHolderViewListener {
    /**
     * These are public vars, so changing them after construction changes the tags on later events.
     */
    var poupPosition: String? = null
    var pageTitle: String? = null
    var popupType: String? = null

    init {
        this.pageTitle = pageTitle
        this.poupPosition = poupPosition
        this.popupType = popupType
    }

    override fun onViewShow(bean: PlaceHolderView.ImageDataBean?) {
        // A null bean still sends the event, just with a null ad id.
        Tracker.App.popupview(bean?.adId, poupPosition, popupType, pageTitle)
    }

    override fun closeView(bean: PlaceHolderView.ImageDataBean?) {
        trackPopupClick(bean, "关闭")
    }

    override fun openUrlPage(bean: PlaceHolderView.ImageDataBean?) {
        // A null bean skips both navigation and tracking.
        bean?.run {
            val microLink = MicroProgramUtil.generateMicroUrl(liteUrl, bean.wxAppId)
            val newInstance = H5LinkSkipper.newInstance()
            // A null or blank result from generateMicroUrl falls back to the bean's own link.
            if (microLink.isNullOrBlank()) {
                newInstance.skip(link)
            } else {
                newInstance.skip(microLink)
            }
            trackPopupClick(bean, "跳转链接")
        }

    }

    /**
     * Does nothing when bean is null; element_name is the fixed label that separates close clicks
     * from jump clicks.
     */
    fun trackPopupClick(bean: PlaceHolderView.ImageDataBean?, element_name: String) {
        bean?.run {
            Tracker.App.popupClick(
                PopupClickBean.Builder()
                    .ad_id(bean.adId)
                    .ad_link(bean.link)
                    .page_title(pageTitle)
                    .popup_position(poupPosition)
                    .element_name(element_name)
                    .popup_type(popupType)
                    .build()
            )
        }
    }
}
