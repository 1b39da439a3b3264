/*
 * Declares one orientation's control view as NicoVideoControlHierarchy uses it. It has one showUi
 * method per playback state, setters for the play function, loop, lock, quality, log tracking,
 * time and speed, and getView for the View that the hierarchy stacks, fades and hides.
 */
package dyp.com.library.nico.view.hierachy.impl.control;

import android.view.View;

import dyp.com.library.nico.view.IVideoControlFunction;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.utils.log.LogTracker;

import java.util.List;

public interface INicoVideoControl {


    /**
     * 显示完成UI
     */
    void showUiToComplete();


    /**
     * 显示播放暂停UI
     */
    void showUiToPause();


    /**
     * 显示播放缓冲中UI
     */
    void showUiToPlayingBuffering();


    /**
     * 显示播放中UI
     */
    void showUiToPlaying();

    /**
     * 显示错误UI
     */
    void showUIToError();


    /**
     * 显示Normal
     */
    void showUiToNormal();


    /**
     * 显示准备中UI
     */
    void showUiToPreparing();


    void setVideoFunction(IVideoControlFunction videoFunction);


    void updateLoop(boolean loop);

    /**
     * 锁屏/解锁
     */
    void openLockScreen(boolean lock);


    void initVideoQualityList(int currentQuality, int width, List<Integer> qualityList);




    void onChangeQualitySuccess(int target,int from);


    void onRelease();


    void setLogTracker(LogTracker logTracker);

    /**
     * Receives times that NicoVideoControlHierarchy.updateVideoTime has already narrowed from long
     * to int.
     */
    void updateVideoTime(int currentPosition,int duration);

    void updatePlatSpeed(VideoPlaySpeedConstant speed);

    /**
     * NicoVideoControlHierarchy calls this after it sets this control's view GONE, either at once
     * or when the fade-out ends.
     */
    void hide();


    void showUIToDLAN();

    View getView();
}
