/*
 * Chooses the single home-screen popup ad that may be shown right now, and records each show,
 * through one shared instance built on the common ad base manager. checkPopAd maps the server's
 * popup list to the first detail that passes the platform, date-range, time-of-day and daily-count
 * checks. It downloads that detail's picture through Glide before emitting it. The daily count
 * comes from the record stored under the same key that recordPopupAd writes, so shows reach the
 * cap only once the caller reports them there.
 */
package com.dorrotor.base_lib.advert;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AdConstant;
import com.dorrotor.base_lib.model.AdResourceModel;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AdMainHomeManager extends AdBaseManager {

    public static final String TAG = "AdMainHomeManager";

    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    private static final AdMainHomeManager ourInstance = new AdMainHomeManager();

    public static AdMainHomeManager getInstance() {
        return ourInstance;
    }

    private AdMainHomeManager() {
    }

    /**
     * 查询该场景下当前可弹出的广告
     *
     * @param scene 广告弹窗场景编码
     */
    public Observable<AdInfoBean> checkPopAd(String scene) {
        // The map function runs on whatever scheduler the caller subscribes on, and the Glide
        // get() below blocks that thread until the download ends.
        return AdResourceModel.getInstance().getMainPosterData(scene).map(new Function<List<AdPopupHo>, AdInfoBean>() {
            @Override
            public AdInfoBean apply(List<AdPopupHo> adPopupHos) throws Exception {
                if (CollectionUtils.isEmpty(adPopupHos)) {
                    return null;
                }

                updateAdRecordInner("key_MainHome_PopupAd_Record");
                // This is a time-of-day value compared against each detail's daily window, while
                // the date range below uses the full current milliseconds.
                Long today = TimeFormatterUtils.getTimestampHHMMSS(System.currentTimeMillis());

                //第一步 找到当前有效广告
                for (AdPopupHo adInfo : adPopupHos) {
                    List<AdPopupDetailHo> details = adInfo.getPublicPopUpDetailVO();
                    if (CollectionUtils.isEmpty(details)) {
                        continue;
                    }

                    int platformType = adInfo.getFlag();
                    if (platformType == AdConstant.PLATFORM_TYPE_H5) {//该广告不复合APP端要求
                        continue;
                    }

                    long startTime = adInfo.getStartTime();
                    long endTime = adInfo.getEndTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Both bounds are inclusive, so an ad whose end time equals now still
                    // qualifies.
                    boolean isInDays = startTime <= currentTimeMillis && currentTimeMillis <= endTime;
                    if (!isInDays) {
                        continue;
                    }

                    // The first detail in list order that is inside its daily window and under its
                    // cap wins, and the remaining ads are never examined.
                    for (AdPopupDetailHo detail : details) {
                        boolean isInHHMMSS = today >= detail.getStartTime() && today <= detail.getEndTime();
                        if (!isInHHMMSS) {
                            continue;
                        }
                        //获取该当前周期内该广告 已展示次数
                        int showedCount = 0;
                        // Entries map a show timestamp to the ad id shown then, and only entries
                        // from today are counted, so the cap starts over each day; e.g. upcount 2
                        // with two of today's entries holding this id gives showedCount 2, and the
                        // detail is skipped.
                        Map<Long, Long> record = getPopupAdRecordInner("key_MainHome_PopupAd_Record");
                        if (!CollectionUtils.isEmpty(record)) {
                            for (Map.Entry<Long, Long> entry : record.entrySet()) {
                                Long timeInMillis = entry.getKey();
                                if (TimeFormatterUtils.isToday(timeInMillis)) {
                                    Long recordId = entry.getValue();
                                    showedCount = detail.getId() == recordId ? showedCount + 1 : showedCount;
                                }
                            }
                        }
                        if (showedCount < detail.getUpcount()) {
                            AdInfoBean adInfoBean = parseToAdInfoBean(detail);
                            //缓存图片后再分发广告
                            try {
                                // Waits until Glide has the picture so the dialog can display it
                                // at once; a failed download is only printed, and the ad is still
                                // returned.
                                File file = Glide.with(BaseApplication.appContext)
                                        .downloadOnly()
                                        .load(detail.getPicture())
                                        .submit()
                                        .get();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return adInfoBean;
                        }

                    }

                }

                return null;
            }
        });

    }

    @Override
    public void recordPopupAd(long timeInMillis, long advertId) {
        // Writes under the same key that checkPopAd reads, so each reported show counts toward
        // that ad's daily cap.
        recordPopupAdInner("key_MainHome_PopupAd_Record", timeInMillis, advertId);
    }
}
