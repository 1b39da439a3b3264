/*
 * Opens the content page that matches an audio list, picking a route from the list's type flags
 * and mostly reading ids from the list's first track. It returns without navigating when the list,
 * its data or that first track is missing.
 */
package com.dorrotor.lib.audioplayer.widget;

import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;

import java.util.List;

/**
 * AudioListBean 跳转
 */
public class AudioPlaySkipUtil {

    public static void openListColumn(AudioListBean audioListBean) {
        if (audioListBean == null) {
            return;
        }

        List<AudioBean> audioBeans = audioListBean.getData();
        if (CollectionUtils.isEmpty(audioBeans)) {
            return;
        }
        AudioBean audioBean = audioBeans.get(0);
        if (audioBean == null) {
            return;
        }

        // Branches are tried in the order knowledge, free knowledge, follow-read. A list matching
        // none of them opens nothing, and so does a knowledge list whose bizTypeExpand1 is neither
        // 1 nor 2.
        if (audioListBean.isKnowledge()) {
            int bizTypeExpand1 = audioListBean.getBizTypeExpand1();
            if (bizTypeExpand1 == 1) {
                // Value 1 builds the course route from the first track's own fields, while value 2
                // uses only the list's course id.
                ARouterEx.Content.skipToCoursePage(audioBean.getBizTypeExpand1(),
                        audioBean.getType(),
                        audioBean.getCourseId(),
                        audioBean.getRelationId(),
                        null).navigation();
            } else if (bizTypeExpand1 == 2) {
                ARouterEx.Content.skipToColumnPage(audioListBean.getCourseId()).navigation();
            }
        } else if (audioListBean.isFreeKnowledge()) {
            if (audioListBean.isChildCare()) {
                ARouterEx.Content.skipToChildcarePage().navigation();
            } else if (audioListBean.isWeekbook()) {
                ARouterEx.Content.skipToBookDetail(audioBean.getCourseId(),audioBean.getCategoryId()).navigation();
            } else if (audioListBean.isNicoRadio()) {
                ARouterEx.Content.skipToNicoRadioPage().navigation();
            }
        } else if (audioListBean.isFollowRead()) {
            // Follow-read ignores the list's first track and takes its ids from the track the
            // shared player client currently holds.
            AudioBean currentAudioInfo = AudioPlayClient.getInstance().getCurrentAudioInfo();
            ARouterEx.Content.skipToReadAfterCategoryDetail(currentAudioInfo.getCourseId(),currentAudioInfo.getCategoryId()).navigation();
        }
    }
}
