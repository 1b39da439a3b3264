/*
 * Links the audio playing page to its presenter: the view receives course detail to build or
 * refresh its content, and the presenter's init takes the audio and a refresh flag.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2;

import com.dorrotor.base_lib.base.BasePresenter;
import com.dorrotor.base_lib.base.BaseView;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

public interface AudioPlayingContract2 {

    public interface View extends BaseView {

        void initFragments(CourseDetailBean data);

        void refreshFragment(CourseDetailBean data);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void init(AudioBean audioBean,boolean refresh);

    }
}
