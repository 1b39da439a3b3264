/*
 * Fetches banners for two fixed keys and opens a banner's target. Each emitted banner is stored
 * with its time in per-key maps on the application-wide instance, and inProtectTime tells whether
 * a stored time is under five minutes old. handlerJump opens a mini program when a banner has both
 * an app id and mini program URL, and its web link otherwise.
 */
package com.dorrotor.base_lib.knowledge.banner;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.model.CouponModel;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class KnowledgeBannerManager {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final long PROTECTTIME = 5 * 60 * 1000;
    private static final String LOG_TAG = KnowledgeBannerManager.class.getSimpleName();
    private Context mContext;

    private KnowledgeBannerManager(Context context){
        // Only the application context is kept, so the singleton holds no Activity.
        mContext = context.getApplicationContext();
    }
    private static KnowledgeBannerManager sInstance;
    /**
     * The context only matters on the first call; later calls ignore it.
     */
    public static KnowledgeBannerManager getInstance(Context context){
        if(sInstance == null) {
            synchronized (KnowledgeBannerManager.class) {
                if(sInstance==null){
                    sInstance = new KnowledgeBannerManager(context);
                }
            }
        }
        return sInstance;
    }

    private HashMap<String,BannerBean> mBannerBeanMap = new HashMap<>();
    private HashMap<String,Long> mBannerUpdateMap = new HashMap<>();


    public Observable<BannerBean> getColumnBannerRes(){
        return getSpecialBannerRes("COLLEGE_COLUMN_BANNER");
    }

    public Observable<BannerBean> getCategoryBannerRes(){
        return getSpecialBannerRes("KNOWLEDGE_CATEGORY_BANNER");
    }



    private Observable<BannerBean> getSpecialBannerRes(final String bannerKey){
        Observable<BannerBean> watchBeanObservable;
        // 请求成功后记录更新时间并缓存结果
        watchBeanObservable = CouponModel.getBanner(bannerKey).doOnNext(new Consumer<BannerBean>() {
                @Override
                public void accept(BannerBean watcheSetcvBean) throws Exception {
                    // Runs per emitted item, so the maps change only when a subscriber receives a
                    // banner; a later result for the same key overwrites the earlier one.
                    mBannerUpdateMap.put(bannerKey,System.currentTimeMillis());
                    mBannerBeanMap.put(bannerKey,watcheSetcvBean);
                }
        });
        return watchBeanObservable;
    }


    private boolean inProtectTime(long updateTime){
        // Example: an update 240000 ms ago gives 240000 < 300000, true; at exactly 300000 ms it is
        // false.
        boolean isProtect = (System.currentTimeMillis() - updateTime) < PROTECTTIME;
        NLog.info(LOG_TAG,"inProtectTime = " + isProtect);
        return isProtect;
    }


    public static void handlerJump(KnowledgeBanneBean.AppBannerBean bannerBean){
        if(bannerBean!=null){
            // If either getLiteUrl or getWxappId is empty, the banner's link is opened instead. If
            // the ARouter lookup of /library/wx returns null, nothing opens.
            if(!TextUtils.isEmpty(bannerBean.getLiteUrl())&&!TextUtils.isEmpty(bannerBean.getWxappId())){
                IWXService iwxService = (IWXService)ARouter.getInstance().build("/library/wx").navigation();
                if(iwxService!=null){
                    iwxService.openMiniProgram(bannerBean.getWxappId(),bannerBean.getLiteUrl());
                }
            } else {
                H5LinkSkipper.newInstance().skip(bannerBean.getLink());
            }
        }
    }




}
