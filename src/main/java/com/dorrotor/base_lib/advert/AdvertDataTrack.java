/*
 * Static helpers forward splash-ad view, skip and click events to the app tracker with the ad's id
 * and url plus the image URL shown. Each does nothing for a null ad.
 */
package com.dorrotor.base_lib.advert;

import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.tracker.Tracker;

public class AdvertDataTrack {
    /**
     * 广告展现曝光埋点
     */
    public static void trackSplashAdView(AdInfoBean adInfoBean,String adImgUrl,String advertMedia) {

        // Only the view event also carries the ad's media value.
        if(adInfoBean != null)
        Tracker.App.splashAdView(adInfoBean.getId(),adInfoBean.getUrl(), adImgUrl,advertMedia);
    }

    /**
     * 广告 跳过按钮点击埋点
     */
    public static void trackSplashSkip(AdInfoBean adInfoBean,String adImgUrl) {
        if(adInfoBean != null)
        Tracker.App.splashSkip(adInfoBean.getId(),adInfoBean.getUrl(),adImgUrl);
    }

    /**
     * 广告 点击埋点
     */
    public static void trackSplashAdClick(AdInfoBean adInfoBean,String adImgUrl) {
        if(adInfoBean != null)
        Tracker.App.splashAdClick(adInfoBean.getId(),adInfoBean.getUrl(),adImgUrl);
    }



}
