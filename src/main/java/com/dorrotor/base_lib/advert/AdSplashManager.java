/*
 * Keeps a locally saved list of splash-screen ads and picks one to show at launch.
 * fetchAdvertLatestData pulls server data on a new thread. It turns each detail of every
 * unexpired, non-H5 ad into an AdInfoBean carrying its date range and cached picture path, saves
 * the list with the current time, and records whether the fetch succeeded. getSplashAdInfo reads
 * only saved data, checking its age, each ad's date and daily windows, today's show count and the
 * cached picture file. getAdInfoFromSplash joins the two: it emits the local ad and refreshes in
 * the background, or, when no local ad is usable, fetches and then reads again after a stored
 * delay.
 */
package com.dorrotor.base_lib.advert;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.constant.AdConstant;
import com.dorrotor.base_lib.model.AdResourceModel;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.MD5Util;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdSplashManager extends AdBaseManager {

    public static final String TAG = "AdSplashManager";

    private static final AdSplashManager ourInstance = new AdSplashManager();

    public static AdSplashManager getInstance() {
        return ourInstance;
    }

    private AdSplashManager() {
    }


    /**
     * Subscribes by itself and returns nothing, so callers see the outcome only through the saved
     * list and the saved fetch result.
     */
    public void fetchAdvertLatestData() {
        AdResourceModel.getInstance().getAppSplashData(false)
                .map(new Function<List<AdPopupHo>, List<AdInfoBean>>() {
                    @Override
                    public List<AdInfoBean> apply(List<AdPopupHo> adPopupHos) throws Exception {
                        if (CollectionUtils.isEmpty(adPopupHos)) {
                            // An empty server list erases the stored splash list so later reads
                            // find nothing; returning null from an RxJava 2 map raises an error,
                            // so this path ends in fail().
                            clearLocalSplashInfo();
                            return null;
                        }

                        updateAdRecordInner("key_SplashAd_Record");

                        List<AdInfoBean> adInfoBeans = new ArrayList<>(adPopupHos.size());
                        for (AdPopupHo adInfo : adPopupHos) {
                            //有些活动已经结束
                            //有些活动不符合 客户端
                            int platformType = adInfo.getFlag();
                            if (platformType == AdConstant.PLATFORM_TYPE_H5) {
                                continue;
                            }

                            long currentTimeMillis = System.currentTimeMillis();
                            // Only the end date is checked here; ads that have not started are
                            // kept, and getSplashAdInfo applies the start date at read time.
                            if (currentTimeMillis > adInfo.getEndTime()) {
                                continue;
                            }

                            List<AdPopupDetailHo> details = adInfo.getPublicPopUpDetailVO();
                            if (CollectionUtils.isEmpty(details)) {
                                continue;
                            }

                            //有效期
                            for (AdPopupDetailHo detail : details) {
                                // Copies the parent ad's date range onto each detail before
                                // conversion, because getSplashAdInfo checks dates on the stored
                                // beans alone.
                                detail.setStartDayTime(adInfo.getStartTime());
                                detail.setEndDayTime(adInfo.getEndTime());
                                AdInfoBean adInfoBean = parseToAdInfoBean(detail);

                                adInfoBeans.add(adInfoBean);
                            }

                            //缓存图片
                            for (AdInfoBean adInfoBean : adInfoBeans) {
                                // The returned path is set on the bean before the list is saved
                                // below.
                                String filepath = downloadAndCachePicture(BaseApplication.appContext, adInfoBean.getPicture());
                                adInfoBean.setCacheFilePath(filepath);
                            }

                        }

                        // Saved even when every ad was filtered out, so an empty list replaces
                        // older data.
                        saveAdInfoInner("key_SplashAd_info", adInfoBeans, System.currentTimeMillis());

                        return adInfoBeans;
                    }


                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<AdInfoBean>>("fetchAdvertLatestData") {

                    @Override
                    public void start(Disposable d) {
                    }

                    @Override
                    public void success(List<AdInfoBean> data) {
                        // The stored flag reflects only whether the pipeline finished without
                        // error, not whether any ad was found.
                        saveAdfetchServerResult(true);
                    }

                    @Override
                    public void fail(Throwable e) {
                        saveAdfetchServerResult(false);
                        e.printStackTrace();
                    }
                });


    }

    private void clearLocalSplashInfo() {
        LoginUtils.setAdInfo("key_SplashAd_info", null);
    }

    /**
     * 拉取 and show 广告、
     * 首先从本地获取广告、获取到后再检查服务端是否有新的数据
     * 如果本地的数据无效则拉取服务端的数据、等待一段时间后再从本地获取广告
     */
    private void realGetAdInfoFromSplash(final ObservableEmitter<AdInfoBean> emitter, final boolean fetchServerData) {
        // getSplashAdInfo builds its result at once, so onNext or onError runs inside this call on
        // the subscribing thread.
        getSplashAdInfo()
                .subscribe(new Observer<AdInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AdInfoBean adInfoBean) {

                        //1. 进行数据分发
                        emitter.onNext(adInfoBean);
                        // The refresh starts after the local ad is emitted, so this launch uses
                        // the stored ad and newer data is saved for a later one.
                        if (fetchServerData) {
                            //2. 拉取最近的广告数据
                            fetchAdvertLatestData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With fetchServerData false, any local failure passes straight to the
                        // caller.
                        if (fetchServerData) {
                            //如果拉取不到、走区间拉取
                            timeFetchAdvertData(emitter);
                        } else {
                            emitter.onError(e);
                        }
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Starts a fetch on its own thread, then reads the local list again after the stored delay;
     * e.g. a 3000 ms delay reads at 3 s, and if the fetch has not saved usable data by then, the
     * error reaches the emitter.
     */
    private void timeFetchAdvertData(final ObservableEmitter<AdInfoBean> emitter) {
        fetchAdvertLatestData();

        long advertFetchTime = SharePreferenceUtils.getAdvertFetchTime();
        NLog.info(TAG, "advertFetchTime = " + advertFetchTime);
        Observable.timer(advertFetchTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<AdInfoBean>>() {
                    @Override
                    public ObservableSource<AdInfoBean> apply(Long aLong) throws Exception {
                        return getSplashAdInfo();
                    }
                })
                .doOnNext(new Consumer<AdInfoBean>() {
                    @Override
                    public void accept(AdInfoBean o) throws Exception {
                    }
                })
                .subscribe(new Observer<AdInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AdInfoBean adInfoBean) {
                        emitter.onNext(adInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Each subscription reruns the local read and, when asked, a server fetch.
     */
    public Observable<AdInfoBean> getAdInfoFromSplash(final boolean fetchServerData) {
        return Observable.create(new ObservableOnSubscribe<AdInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<AdInfoBean> emitter) throws Exception {
                realGetAdInfoFromSplash(emitter, fetchServerData);
            }
        });

    }

    private boolean isValidAdvertData(long saveTimeMills) {
        // Data saved within the last three days counts as valid.
        return !TimeFormatterUtils.isSpecDaysBehindTodayDate(new Date(saveTimeMills), 3);
    }

    /**
     * 获取一个有效的广告 、用on的观察者模式去做这个广告的展示工作
     * 流程
     * <p>
     * 1. 判断是否存在本地保存的广告
     * ①拉取时间是否在有效期内
     * ②当天展示次数是否未达上限
     * ③如果都满足 拿该广告
     */

    public Observable<AdInfoBean> getSplashAdInfo() {
        NLog.info(TAG, "getSplashAdInfo");
        List<AdInfoBean> adInfoList = getAdInfoInner("key_SplashAd_info");
        // Each failed check returns an error Observable whose message names the reason;
        // realGetAdInfoFromSplash treats any of them as no usable local ad.
        if (CollectionUtils.isEmpty(adInfoList)) {
            return Observable.error(new Throwable("本地没有广告数据"));
        } else {
            NLog.info(TAG, "has data");
        }

        long adInfoFetchTime = getAdInfoFetchTime("key_SplashAd_info_fetch_time");
        if (!isValidAdvertData(adInfoFetchTime)) {
            return Observable.error(new Throwable("广告拉取时间过期"));
        } else {
            NLog.info(TAG, "valid data");
        }

        //统计广告 当天的展示次数
        Map<Long, Integer> adShowedCountMap = new HashMap<>(4);
        Map<Long, Long> record = getPopupAdRecordInner("key_SplashAd_Record");
        if (!CollectionUtils.isEmpty(record)) {
            for (Map.Entry<Long, Long> entry : record.entrySet()) {
                Long timeInMillis = entry.getKey();
                Long recordId = entry.getValue();
                NLog.info(TAG, "timeInMillis = " + timeInMillis + ",id = " + recordId);

                if (TimeFormatterUtils.isToday(timeInMillis)) {
                    Integer showedCount = adShowedCountMap.get(recordId);
                    adShowedCountMap.put(recordId, showedCount != null ? showedCount + 1 : 1);
                }
            }
        }

        NLog.info(TAG, "记录广告弹出次数的map = " + adShowedCountMap.toString());

        // A time-of-day value for the daily window, while the date check below uses full
        // milliseconds.
        long today = TimeFormatterUtils.getTimestampHHMMSS(System.currentTimeMillis());

        for (AdInfoBean adInfo : adInfoList) {
            NLog.info(TAG, "ad = " + adInfo.toString());

            //自然天的展示 (开始到结束)
            long currentTimeMillis = System.currentTimeMillis();
            // Both bounds are inclusive and come from the parent ad copied in during the fetch.
            boolean isInDays = adInfo.getStartDayTime() <= currentTimeMillis
                    && currentTimeMillis <= adInfo.getEndDayTime();
            if (!isInDays) {
                continue;
            }

            // 每天的 某段时间展示 (开始到结束)
            boolean isInHHMMSS = today >= adInfo.getStartTime() && today <= adInfo.getEndTime();
            if (!isInHHMMSS) {
                continue;
            }

            Integer showedCount = adShowedCountMap.get(adInfo.getId());
            NLog.info(TAG, "adShowedCount = " + showedCount);
            // An ad with no show today always passes; e.g. upcount 3 with 2 shows also passes.
            if (showedCount == null || showedCount < adInfo.getUpcount()) {
                // The cached picture is looked up by the MD5 of its URL inside the manager's cache
                // directory.
                File cacheFile = new File(getCacheDir() + File.separator + MD5Util.md5(adInfo.getPicture()));
                if (cacheFile.isFile() && cacheFile.exists()) {
                    adInfo.setCacheFilePath(cacheFile.getAbsolutePath());
                } else {
                    //等缓存图片的时候
                    return Observable.error(new Throwable("图片数据还未下载到本地"));
                }

                // The first qualifying ad in stored order is emitted with its cache path set.
                return Observable.just(adInfo);
            }
        }

        // Also reached when every ad fails the date or daily-window check, not only the count
        // check.
        return Observable.error(new Throwable("广告展示次数够了"));
    }


    @Override
    public void recordPopupAd(long timeInMillis, long advertId) {
        NLog.info(TAG, "recordPopupAd showTime = " + timeInMillis + ",advertId = " + advertId);
        // Writes under the key getSplashAdInfo reads, so each reported show counts toward today's
        // cap.
        recordPopupAdInner("key_SplashAd_Record", timeInMillis, advertId);
    }

}
