/*
 * Wraps a single AudioBean into a one-item AudioListBean, so that a lone episode can be played as
 * a list.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2;

import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayingConvertUtil {

    /**
     * 单集转成播放单条听单
     */
    public static AudioListBean createCollegeSingleAudioList(AudioBean audioBean,boolean fromHomeFeed){
        AudioListBean audioListBean = new AudioListBean();
        List<AudioBean> tmpList = new ArrayList<>();

        // The list copies the course id and cover from the episode. When getBizTypeExpand1 is 2 it
        // takes the parent name; otherwise it takes the episode's own name.
        audioListBean.setCourseId(audioBean.getCourseId());
        audioListBean.setFrontCover(audioBean.getFrontCover());
        if (audioBean.getBizTypeExpand1() == 2){
            audioListBean.setName(audioBean.getParentName());
        }else {
            audioListBean.setName(audioBean.getName());
        }
        // The biz type is fixed at 1, and the episode's type becomes the list's bizTypeExpand1.
        audioListBean.setBizType(1);
        audioListBean.setBizTypeExpand1(audioBean.getType());
        tmpList.add(audioBean);
        audioListBean.setData(tmpList);
        audioListBean.setFromHomeFeed(fromHomeFeed);
        return audioListBean;
    }
}
