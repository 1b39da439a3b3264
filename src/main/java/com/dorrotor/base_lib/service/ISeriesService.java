package com.dorrotor.base_lib.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Series-course features reached through ARouter. showBuyAlertDialog takes price as a String, not
 * a number, so callers pass it as text.
 */
public interface ISeriesService extends IProvider {

    /**
     * 播放音频
     * @param url
     */
    void playAudio(String url);

    /**
     * 系列课显示分享弹窗
     * @param context
     * @param title
     * @param desc
     * @param url
     * @param bitmap
     * @param shareType
     * @param shareCategory
     * @param courseTitle
     */
    void showShareDialog(Context context, String title, String desc, String url, Bitmap bitmap, String shareType, String shareCategory, String courseTitle);

    /**
     * 显示系列课购课弹窗
     * @param activity
     * @param seriesId
     * @param title
     * @param price
     * @param cover
     * @param desc
     */
    void showBuyAlertDialog(Activity activity, long seriesId, String title, String price, String cover, String desc);

    /**
     * 切换背景音乐状态
     * @param context
     * @param musicUrl
     */
    void changeBackgroundMusicState(Context context, String musicUrl);

}
