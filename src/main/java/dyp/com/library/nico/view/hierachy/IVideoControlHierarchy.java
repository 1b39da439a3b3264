/*
 * Declares the player's control layer. It shows and hides the controls, switches them between
 * portrait and landscape, and passes playback state, time, speed, loop, lock, quality and logging
 * down to them. NicoVideoControlHierarchy implements it by keeping one INicoVideoControl per
 * orientation and forwarding each call to one or both of them.
 */
package dyp.com.library.nico.view.hierachy;

import dyp.com.library.nico.view.IVideoControlFunction;
import dyp.com.library.nico.view.hierachy.impl.control.INicoVideoControl;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.utils.log.LogTracker;
import dyp.com.library.view.hierarchy.IVideoHierarchy;

import java.util.List;

/**
 * 视频播放器工具层次结构
 */

public interface IVideoControlHierarchy extends IVideoHierarchy {

    void hide(boolean immediately);


    /**
     * 播放第一帧之后才可以调用显示
     */
    void initAfterPlay();


    boolean isShow();


    void show(boolean immediately);

    void show(boolean immediately, boolean landscape, boolean recoverShow);

    void switchVisible(boolean landscape, boolean immediately);


    void setVideoFunction(IVideoControlFunction videoFunction);

    /**
     * Gives callers direct access to the landscape control, which alone receives the lock, quality
     * and log-tracker calls.
     */
    INicoVideoControl getLandScapeControl();

    /**
     * 同步播放器状态到UI
     */
    void syncStatusToUI(int currentState, boolean isLandscape);


    void setOnLoopPlay(boolean isLoop);


    void openLockScreen(boolean lock);


    void initVideoQualityList(int currentQuality, int width, List<Integer> qualityList);


    void onChangeQualitySuccess(int from, int to);

    void setLogTracker(LogTracker logTracker);


    void updateVideoTime(long currentPosition, long duration);

    void updatePlaySpeed(VideoPlaySpeedConstant speed);


    void showUIToDLAN();


    interface Builder {
    }

}
