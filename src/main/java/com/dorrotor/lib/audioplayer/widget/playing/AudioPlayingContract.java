/*
 * An MVP contract for the audio playing screen. The presenter loads course detail and a banner for
 * an AudioBean, and the view receives the results through its two callbacks.
 */
package com.dorrotor.lib.audioplayer.widget.playing;

import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

public interface AudioPlayingContract {

    interface Presenter {
        /**
         * 请求音频的详情 更新试听的状态
         *
         * @param audioBean
         */
        void loadAudioCourse(AudioBean audioBean);

        void loadAudioPlayingBanner(AudioBean audioBean);
    }

    interface View {
        void updateCourseDetail(CourseDetailBean courseDetailBean);

        /**
         * AudioPlayingPresenter passes null here when no banner should be shown, including after a
         * failed load.
         */
        void showBanner(AudioPlayBannerBean.ImageBean imageBean);
    }

}
