/*
 * Reads relaId and sourceId from a momRadio url and fetches the node detail through
 * FreeCourseModel. The detail is converted into an audio playlist, and only the first response in
 * any one-second window is kept.
 */
package com.dorrotor.lib.lore.impl;

import android.net.Uri;

import com.dorrotor.base_lib.model.FreeCourseModel;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeDetailBean;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.lore.IAudioLoreProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class NicoRadioLoreProviderImpl implements IAudioLoreProvider {
    @Override
    public Observable<AudioListBean> getAudioPlayListBean(String url) {
        long relaId = 0;
        long sourceId = 0;
        Uri uri = Uri.parse(url);
        // Both ids share one try block. If relaId fails to parse, sourceId is never read and stays
        // 0. A bad sourceId alone keeps the relaId already parsed. An id absent from the url
        // string stays 0.
        try {
            if (!url.contains("relaId")) {
                relaId = 0;
            } else {
                relaId = Long.parseLong(uri.getQueryParameter("relaId"));
            }
            if (!url.contains("sourceId")) {
                sourceId = 0;
            } else {
                sourceId = Long.parseLong(uri.getQueryParameter("sourceId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return FreeCourseModel.getNicoRadioNodeDetail(relaId, sourceId)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(new Function<ChildcareNodeDetailBean, AudioListBean>() {
                    @Override
                    public AudioListBean apply(ChildcareNodeDetailBean childcareNodeDetail) throws Exception {
                        return AudioBeanConvertUtil.convertNicoRadioNodeDetail2List(childcareNodeDetail);
                    }
                });
    }
}
