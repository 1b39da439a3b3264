/*
 * Declares video playback on devices described by the Lelink SDK's LelinkServiceInfo. Callers
 * initialise, browse for devices, play a URL on a chosen one, then stop and disconnect. Found and
 * connected devices are read as lists, a LeBoAdapterListener can be set, and the played URL can be
 * read back or cleared.
 */
package com.dorrotor.base_lib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.dorrotor.base_lib.lebo.LeBoAdapterListener;

import java.util.List;

public interface ILeBoService extends IProvider {
    void initService(boolean needNotice);
    // 开始搜索
    void browse();
    // 停止搜索
    void stopBrowse();
    // 播放
    void playVideo(LelinkServiceInfo info, String url);
    // 停止
    void stop();
    // 断开连接
    void disConnect();


    List<LelinkServiceInfo> getConnectLeLinkServiceInfoList();

    List<LelinkServiceInfo> getLeLinkServiceInfoList();

    public void setLeBoAdapterListener(LeBoAdapterListener listener);

    String getPlayVideoUrl();

    void clearVideoUrl();
}
