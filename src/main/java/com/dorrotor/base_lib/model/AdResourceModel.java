/*
 * Fetches advertising resources from the ad service and filters them for display. Each public
 * method sends an AdReq with a position code and a channel code, unwraps the response with
 * RxHelper.handleResultOnSourceThread, and for float posters and banners passes the list to a
 * private filter. The filters skip entries flagged as H5 and, when checkShowTime is set, drop ads
 * outside their start and end times at two levels: the outer AdPopupHo against the current epoch
 * milliseconds and each AdPopupDetailHo against a value TimeFormatterUtils derives from the
 * current time. Float poster and banner results that would be null are replaced with an empty
 * object or list.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AdConstant;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.AdReq;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.net.service.AdService;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AdResourceModel {

    /**
     * The holder class defers creating the instance until getInstance is first called, and JVM
     * class initialization runs that creation once.
     */
    private static class AdResourceModelHolder {
        private static AdResourceModel instance = new AdResourceModel();
    }

    public static AdResourceModel getInstance() {
        return AdResourceModelHolder.instance;
    }

    /**
     * With expose set it calls checkAdResourceData with channel APP outside the nicobox app;
     * otherwise it calls checkSplashAdResourceData with an empty channel there. Inside the nicobox
     * app both use NICO_BOX.
     */
    public Observable<List<AdPopupHo>> getAppSplashData(boolean expose) {
        AdService adService = ServiceFactory.getServiceFactory().getAdService();
        if (expose) {
            AdReq req = new AdReq(1, AppUtils.isNicoboxApp(BaseApplication.appContext) ? "NICO_BOX" : "APP");
            return adService.checkAdResourceData(req)
                    .compose(RxHelper.handleResultOnSourceThread());
        } else {
            AdReq req = new AdReq(1, AppUtils.isNicoboxApp(BaseApplication.appContext) ? "NICO_BOX" : "");
            return adService.checkSplashAdResourceData(req)
                    .compose(RxHelper.handleResultOnSourceThread());
        }
    }

    public Observable<List<AdPopupHo>> getMainPosterData(String channelCode) {
        AdReq req = new AdReq(2, channelCode);
        return ServiceFactory.getServiceFactory().getAdService()
                .checkAdResourceData(req)
                .compose(RxHelper.handleResultOnSourceThread());
    }

    public Observable<AdPopupDetailHo> getMainFloatPosterData(boolean checkShowTime, String channelCode) {
        AdReq req = new AdReq(3, channelCode);
        return ServiceFactory.getServiceFactory().getAdService()
                .checkAdResourceData(req)
                .compose(RxHelper.handleResultOnSourceThread())
                .flatMap(new Function<List<AdPopupHo>, ObservableSource<AdPopupDetailHo>>() {
                    @Override
                    public ObservableSource<AdPopupDetailHo> apply(List<AdPopupHo> adPopupHos) {
                        // RxJava 2 does not allow null items, so a missing poster becomes an empty
                        // AdPopupDetailHo; callers must check its fields to tell that there is no
                        // poster.
                        AdPopupDetailHo floatAdPopupDetailHo = checkFloatPosterData(checkShowTime, adPopupHos);
                        if (floatAdPopupDetailHo == null) {
                            floatAdPopupDetailHo = new AdPopupDetailHo();
                        }
                        return Observable.just(floatAdPopupDetailHo);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the first detail that passes the filters, scanning ads in list order and their
     * details in order, or null when none does. For example, with checkShowTime false it returns
     * the first detail of the first non-H5 ad whose detail list is not empty.
     */
    private AdPopupDetailHo checkFloatPosterData(boolean checkShowTime, List<AdPopupHo> adPopupHos) {
        if (CollectionUtils.isEmpty(adPopupHos)) return null;
        // Computed once per call and used only for the detail-level window, while the ad-level
        // window compares raw System.currentTimeMillis.
        long currentTime = TimeFormatterUtils.getTimestampHHMMSS(System.currentTimeMillis());
        for (AdPopupHo adPopupHo : adPopupHos) {
            // 不展示h5广告
            if (adPopupHo.getFlag() == AdConstant.PLATFORM_TYPE_H5) continue;
            if (checkShowTime) {
                // Both bounds are inclusive: an ad whose endTime equals the current time still
                // passes, since only a later time counts as out of range.
                boolean timeOutTime = (System.currentTimeMillis() < adPopupHo.getStartTime() ||
                        System.currentTimeMillis() > adPopupHo.getEndTime());
                if (timeOutTime) continue;
            }
            List<AdPopupDetailHo> adPopupDetailData = adPopupHo.getPublicPopUpDetailVO();
            if (CollectionUtils.isEmpty(adPopupDetailData)) continue;
            for (AdPopupDetailHo adPopupDetailHo : adPopupDetailData) {
                if (checkShowTime) {
                    boolean timeOutTime = (currentTime < adPopupDetailHo.getStartTime() ||
                            currentTime > adPopupDetailHo.getEndTime());
                    if (timeOutTime) continue;
                }
                return adPopupDetailHo;
            }
        }
        return null;
    }

    /**
     * Same request as getOriginChannelBannerData, but flattens the ads into their qualifying
     * details and replaces a null result with an empty list.
     */
    public Observable<List<AdPopupDetailHo>> getChannelBannerData(boolean checkShowTime, String channelCode) {
        AdReq req = new AdReq(4, channelCode);
        return ServiceFactory.getServiceFactory().getAdService()
                .checkAdResourceData(req)
                .compose(RxHelper.handleResultOnSourceThread())
                .map(new Function<List<AdPopupHo>, List<AdPopupDetailHo>>() {
                    @Override
                    public List<AdPopupDetailHo> apply(List<AdPopupHo> adPopupHos) throws Exception {
                        List<AdPopupDetailHo> result = checkChannelBannerData(checkShowTime, adPopupHos);
                        return result == null ? new ArrayList<AdPopupDetailHo>() : result;
                    }
                });
    }

    /**
     * Keeps whole ads, filtering by H5 flag and the ad-level window only; their detail lists are
     * passed through unchecked. The request is subscribed on the io scheduler.
     */
    public Observable<List<AdPopupHo>> getOriginChannelBannerData(boolean checkShowTime, String channelCode) {
        AdReq req = new AdReq(4, channelCode);
        return ServiceFactory.getServiceFactory().getAdService()
                .checkAdResourceData(req)
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.handleResultOnSourceThread())
                .map(new Function<List<AdPopupHo>, List<AdPopupHo>>() {
                    @Override
                    public List<AdPopupHo> apply(List<AdPopupHo> list) throws Exception {
                        List<AdPopupHo> filterList = filterOutOfDataData(checkShowTime, list);
                        if(filterList == null){
                            filterList = new ArrayList<>();
                        }
                        return filterList;
                    }
                });
    }

    /**
     * Collects every qualifying detail across all ads in order, with the same checks as
     * checkFloatPosterData; returns null both for empty input and when nothing passes, which the
     * caller turns into an empty list.
     */
    private List<AdPopupDetailHo> checkChannelBannerData(boolean checkShowTime, List<AdPopupHo> rsList) {
        if (CollectionUtils.isEmpty(rsList)) return null;
        List<AdPopupDetailHo> result = null;
        long currentTime = TimeFormatterUtils.getTimestampHHMMSS(System.currentTimeMillis());
        for (AdPopupHo adPopupHo : rsList) {
            // 不展示h5广告
            if (adPopupHo.getFlag() == AdConstant.PLATFORM_TYPE_H5) continue;
            if (checkShowTime) {
                boolean timeOutTime = (System.currentTimeMillis() < adPopupHo.getStartTime() ||
                        System.currentTimeMillis() > adPopupHo.getEndTime());
                if (timeOutTime) continue;
            }
            List<AdPopupDetailHo> adPopupDetailData = adPopupHo.getPublicPopUpDetailVO();
            if (CollectionUtils.isEmpty(adPopupDetailData)) continue;
            for (AdPopupDetailHo adPopupDetailHo : adPopupDetailData) {
                if (checkShowTime) {
                    boolean timeOutTime = (currentTime < adPopupDetailHo.getStartTime() ||
                            currentTime > adPopupDetailHo.getEndTime());
                    if (timeOutTime) continue;
                }
                if (result == null) {
                    // Allocated lazily so a call with no matches creates no list.
                    result = new ArrayList<>(4);
                }
                result.add(adPopupDetailHo);
            }
        }
        return result;
    }

    private List<AdPopupHo> filterOutOfDataData(boolean checkShowTime, List<AdPopupHo> rsList) {
        // Null only when CollectionUtils.isEmpty holds for the input; otherwise the result is a
        // list, possibly empty if every ad is filtered out.
        if (CollectionUtils.isEmpty(rsList)) return null;
        List<AdPopupHo> result = new ArrayList<>();
        for (AdPopupHo adPopupHo : rsList) {
            // 不展示h5广告
            if(adPopupHo.getFlag() == AdConstant.PLATFORM_TYPE_H5){
                continue;
            }
            if (checkShowTime) {
                boolean timeOutTime = (System.currentTimeMillis() < adPopupHo.getStartTime() ||
                        System.currentTimeMillis() > adPopupHo.getEndTime());
                if(timeOutTime){
                    continue;
                }
            }
            result.add(adPopupHo);
        }
        return result;
    }
}
