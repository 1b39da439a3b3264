/*
 * Click listener that plays one lesson and loads the whole list of the tab it came from as the
 * play list.
 */
package com.ralvavan.niangaomama.micropage.component.childcare;

import android.content.Context;
import android.view.View;

import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAudioControlsBean;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;

public class MicroChildCareItemClickHandler implements View.OnClickListener{

    Context context;
    HomeLoreRes.LoreData loreData;
    /**
     * Captured at construction, so the play list follows the tab that was active when the row was
     * bound.
     */
    boolean isHot;
    HomeLoreRes homeLoreRes;
    public MicroChildCareItemClickHandler(HomeLoreRes.LoreData loreData, HomeLoreRes homeLoreRes, boolean isHot){
        this.loreData = loreData;
        this.homeLoreRes = homeLoreRes;
        this.isHot = isHot;
    }

    @Override
    public void onClick(View v) {
        // The tracking event is sent only when nothing is playing at the moment of the click.
        if(!AudioPlayClient.getInstance().isPlaying()){
            Tracker.Content.freeCourseAudioControls(new CommonAudioControlsBean.Builder()
                    .lessonTitle(loreData.getTitle()).lessonId(loreData.getRelaId() + "")
                    .columnName("育儿小知识")
                    .entryPageName("APP首页")
                    .build());
        }

        // The play list is replaced before the chosen lesson starts, on every click, even while
        // audio is already playing.
        AudioListBean audioListBean = AudioBeanConvertUtil.convertCCHomeListBean(homeLoreRes, isHot);
        AudioPlayClient.getInstance().setPlayList(audioListBean);
        AudioPlayClient.getInstance().startPlayAudio1(AudioBeanConvertUtil.convertCCHomeBean(homeLoreRes, loreData));
    }
}
