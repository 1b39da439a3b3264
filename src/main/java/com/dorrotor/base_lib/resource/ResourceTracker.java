/*
 * Builds analytics builders for popup click and popup view events from a popup position key, an ad
 * popup and its detail. Both public builders take the same steps. Any null argument yields an
 * empty builder. Otherwise they build a mini-program URL from the detail's lite URL and app id,
 * fall back to the detail's plain URL, and fill a fixed popup type label. getPopupPoistion maps
 * the position key to the label stored in the event.
 */
package com.dorrotor.base_lib.resource;

import android.text.TextUtils;

import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupClickBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupViewBean;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;

public class ResourceTracker {

    public static CommonPopupClickBean.Builder popupClick(String popupPosition, AdPopupHo adPopupHo, AdPopupDetailHo popupDetail) {
        CommonPopupClickBean.Builder popup = new CommonPopupClickBean.Builder();
        // If any argument is null, the caller gets a builder with no fields set rather than null,
        // so a chained call on the result does not fail.
        if (popupPosition == null
                || adPopupHo == null
                || popupDetail == null) {
            return popup;
        }

        String microPageUrl = MicroProgramUtil.generateMicroUrl(popupDetail.getLiteUrl(), popupDetail.getWxAppId());
        // TextUtils.isEmpty treats null and "" alike, so either result from generateMicroUrl falls
        // back to the plain detail URL.
        if (TextUtils.isEmpty(microPageUrl)) microPageUrl = popupDetail.getUrl();
        return popup.popupPosition(getPopupPoistion(popupPosition))
                .popupType("底部悬浮资源位")
                .adLink(popupDetail.getUrl())
                .adId(String.valueOf(popupDetail.getId()))
                .microPageId(microPageUrl)
                .elementId(String.valueOf(popupDetail.getId()))
                .elementName("跳转链接");
    }

    /**
     * Sets the same fields as popupClick except elementId and elementName, which only the click
     * event carries.
     */
    public static CommonPopupViewBean.Builder popupView(String popupPosition, AdPopupHo adPopupHo, AdPopupDetailHo popupDetail) {
        CommonPopupViewBean.Builder popup = new CommonPopupViewBean.Builder();
        if (popupPosition == null
                || adPopupHo == null
                || popupDetail == null) {
            return popup;
        }

        String microPageUrl = MicroProgramUtil.generateMicroUrl(popupDetail.getLiteUrl(), popupDetail.getWxAppId());
        if (TextUtils.isEmpty(microPageUrl)) microPageUrl = popupDetail.getUrl();
        return popup.popupPosition(getPopupPoistion(popupPosition))
                .popupType("底部悬浮资源位")
                .adLink(popupDetail.getUrl())
                .adId(String.valueOf(popupDetail.getId()))
                .microPageId(microPageUrl);
    }


    /**
     * Only the exact key "APP_COMP_FOOD" has a label. Any other key, null included, returns an
     * empty string, because equals on the literal is false for null.
     */
    public static String getPopupPoistion(String popupKey) {
        if ("APP_COMP_FOOD".equals(popupKey)) {
            return "辅食大全首页";
        }
        return "";
    }
}
