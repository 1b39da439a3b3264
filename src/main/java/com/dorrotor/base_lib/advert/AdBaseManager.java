/*
 * Shared storage for splash and popup ads. Ad lists, the fetch-time annotation, the last fetch
 * success flag and per-key popup view records are kept as JSON strings or values through
 * LoginUtils. It also turns popup detail objects into AdInfoBean and picks the jump URL,
 * preferring a generated mini-program link over the plain URL. Ad pictures are cached under the
 * external cache directory, using the MD5 of the URL as the file name. Subclasses supply
 * recordPopupAd, which decides which key the view records use.
 */
package com.dorrotor.base_lib.advert;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.FileUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.MD5Util;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 开屏、弹窗广告的公共数据管理类
 */
public abstract class AdBaseManager {
    public static final String TAG = "AdBaseManager";

    /**
     * 广告图片存储目录
     */
    protected String cacheDir = BaseApplication.appContext.getExternalCacheDir() + "/ad_picture_cache";

    /**
     * 过滤过期弹窗广告
     *
     * @param key
     */
    protected void updateAdRecordInner(String key) {
        // Reads the stored map, removes every entry whose key TimeFormatterUtils.isToday rejects,
        // and writes the result back under the same key.
        try {
            Map<Long, Long> compareMap = getPopupAdRecordInner(key);
            // An empty or missing record needs no filtering and is not rewritten.
            if (CollectionUtils.isEmpty(compareMap)) {
                return;
            }
            // The key set is copied so entries can be removed from compareMap while looping;
            // removing while iterating the live key set would risk a
            // ConcurrentModificationException.
            Set<Long> needClearKey = new HashSet<>(compareMap.keySet());
            for (Long time : needClearKey) {
                //不是当天，则需要cleare
                if (!TimeFormatterUtils.isToday(time)) {
                    compareMap.remove(time);
                }
            }
            // The map is written back even when nothing was removed.
            LoginUtils.setAdRecord(key, JSONUtils.toJSONString(compareMap));
        } catch (Exception e) {
            // Any failure is only logged, and the stored record stays as it was unless the write
            // already happened.
            e.printStackTrace();
        }
    }

    /**
     * 本地保存的广告信息
     *
     * @param key
     * @return
     */
    protected List<AdInfoBean> getAdInfoInner(String key) {
        // The anonymous TypeToken subclass keeps the generic List<AdInfoBean> type so the parser
        // can build typed elements.
        return JSONUtils.parseObject(LoginUtils.getAdInfo(key), new TypeToken<List<AdInfoBean>>() {
        }.getType());
    }

    /**
     * 广告数据获取时间
     *
     * @param key
     * @return
     */
    protected long getAdInfoFetchTime(String key) {
        return LoginUtils.getAdInfoFetchTime(key);
    }

    /**
     * 保存上一次请求广告信息的结果
     *
     * @param key
     * @param list:这个列表，是接口请求的结果，不予过滤
     */
    protected void saveAdInfoInner(String key, List<AdInfoBean> list, long annotation) {
        // The list is stored exactly as received from the server, and any later filtering happens
        // when it is read.
        try {
            String advertInfo = JSONUtils.toJSONString(list);
            NLog.info(TAG, "advertInfo = " + advertInfo);
            NLog.info(TAG, "advertInfoAnnotation = " + annotation);
            LoginUtils.setAdInfo(key, advertInfo);
            // The annotation is always written under the fixed key "key_SplashAd_info_fetch_time",
            // whatever key was passed in.
            LoginUtils.setAdInfoAnnotation("key_SplashAd_info_fetch_time", annotation);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void saveAdfetchServerResult(boolean isSuccess) {
        NLog.info(TAG, "saveAdfetchServerResult isSuccess = " + isSuccess);
        // This setter and getAdFetchServerResult share one fixed key. AdLaunchHelper treats a
        // stored false as a reason to force a refresh.
        LoginUtils.saveAdfetchServerResult("kEY_SPLASHAD_INFO_FETACH_RESULT", isSuccess);
    }

    protected boolean getAdFetchServerResult() {
        boolean result = LoginUtils.getAdFetchServerResult("kEY_SPLASHAD_INFO_FETACH_RESULT");
        NLog.info(TAG, "getAdFetchServerResult result = " + result);
        return result;
    }

    /**
     * 本地保存的弹窗广告浏览记录
     *
     * @param key
     * @return
     */
    protected Map<Long, Long> getPopupAdRecordInner(String key) {
        Map<Long, Long> compareMap = JSONUtils.parseObject(LoginUtils.getAdRecord(key), new TypeToken<Map<Long, Long>>() {
        }.getType());
        // If nothing is stored or the parse yields null, an empty HashMap is used, so callers
        // never receive null.
        if (compareMap == null) {
            compareMap = new HashMap<>();
        }
        return compareMap;
    }

    /**
     * 记录弹窗广告浏览，用于限制启动APP多次曝光弹窗广告问题
     *
     * @param key
     * @param adID
     * @param showDate
     */
    protected void recordPopupAdInner(String key, long adID, long showDate) {
        Map<Long, Long> compareMap = getPopupAdRecordInner(key);
        if (CollectionUtils.isEmpty(compareMap)) {
            compareMap = new HashMap<>();
        }
        // The map is keyed by ad id, so showing the same ad again replaces its earlier date rather
        // than adding an entry. The whole map is then re-serialized.
        compareMap.put(adID, showDate);
        LoginUtils.setAdRecord(key, JSONUtils.toJSONString(compareMap));
    }

    /**
     * 将广告对象{AdPopUpDetailHo}转换为{AdInfoBean}
     *
     * @param adPopupDetailHo 需要进行转换的广告对象
     * @return 从{AdPopupDetailHo}对象转换后的{AdInfoBean}对象
     */
    public AdInfoBean parseToAdInfoBean(final AdPopupDetailHo adPopupDetailHo) {
        AdInfoBean infoBean = new AdInfoBean();
        // Any exception from a getter makes the method return null instead of a half-filled bean.
        // For example, a null argument throws a NullPointerException at the first getter and
        // yields null.
        try {
            infoBean.setId(adPopupDetailHo.getId());
            infoBean.setPicture(adPopupDetailHo.getPicture());
            infoBean.setUrl(adPopupDetailHo.getUrl());
            infoBean.setStartTime(adPopupDetailHo.getStartTime());
            infoBean.setEndTime(adPopupDetailHo.getEndTime());
            infoBean.setStartDayTime(adPopupDetailHo.getStartDayTime());
            infoBean.setEndDayTime(adPopupDetailHo.getEndDayTime());
            infoBean.setUpcount(adPopupDetailHo.getUpcount());
            infoBean.setLiteUrl(adPopupDetailHo.getLiteUrl());
            infoBean.setWxAppId(adPopupDetailHo.getWxAppId());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return infoBean;
    }

    /**
     * 获取广告图片存储目录
     *
     * @return 广告图片存储目录
     */
    public String getCacheDir() {
        // The field is set when the object is built, so it is recomputed here only if something
        // set it back to null.
        if (cacheDir == null) {
            cacheDir = BaseApplication.appContext.getExternalCacheDir() + "/ad_picture_cache";
        }
        return cacheDir;
    }

    /*
     * 下载并存储广告图片
     *
     * @param context 执行此方法的上下文
     * @param url 广告图片网络地址
     * @return 广告图片存储路径
     */
    public String downloadAndCachePicture(final Context context, final String url) {
        try {
            // An empty or null URL returns null without touching the disk or the network.
            if (TextUtils.isEmpty(url)) return null;

            final String md5Key = MD5Util.md5(url);

            final File cacheFile = new File(getCacheDir() + File.separator + md5Key);
            // A cache hit returns the existing file path at once, with no download.
            if (cacheFile.exists() && cacheFile.isFile()) {
                return cacheFile.getAbsolutePath();
            }

            // submit().get() blocks the calling thread until Glide finishes or fails the download.
            // A failure lands in the catch block and returns null.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            if (file != null) {
                // Glide's downloaded file is copied into the ad cache directory under the MD5
                // name, so the next call for this URL takes the cache-hit path.
                return FileUtils.copyFile(file.getAbsolutePath(), getCacheDir(), md5Key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取广告图片跳转地址
     *
     * @param infoBean 广告数据对象
     * @return  广告图片跳转地址
     */
    public String getAdvertUrl(final AdInfoBean infoBean) {
        String url = infoBean.getUrl();
        // When liteUrl and wxAppId produce a non-empty mini-program URL, it replaces the plain
        // URL. Otherwise getUrl() is returned unchanged.
        String microProgramUrl = MicroProgramUtil.generateMicroUrl(infoBean.liteUrl,infoBean.wxAppId);
        if (!TextUtils.isEmpty(microProgramUrl)) {
            url = microProgramUrl;
        }
        return url;
    }

    public boolean enableAdvertBusiness() {
        // Ad features are enabled only while the user is logged in.
        if (LoginUtils.isLogin(BaseApplication.appContext)) {
            return true;
        } else {
            return  false;
        }

    }

    /**
     * Subclasses choose the storage key, typically by delegating to recordPopupAdInner.
     */
    public abstract void recordPopupAd(long pushId, long pushDate);
}
