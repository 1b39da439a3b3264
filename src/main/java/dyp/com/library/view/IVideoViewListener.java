/*
 * Declares the two-way contract of a video view: callbacks the player side raises (prepared, seek
 * done, buffering, errors, loading start/end, first frame, completion, quality change) and
 * commands callers issue (prepare, play, pause, resume, stop, seek, fullscreen, speed, release).
 * Position, duration and play percent are read back through getters. The interface itself imposes
 * no call order; any sequencing comes from its implementations.
 */
package dyp.com.library.view;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.TextureView;

import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.player.IVideoPlayerFactory;
import dyp.com.library.player.IVideoToken;

public interface IVideoViewListener {
    /**
     * 播放器准备就绪
     */
    @Deprecated
    void onPrepared();

    /**
     * 播放器准备就绪
     */
    void onPrepared(IVideoToken videoToken);

    /**
     * seek完成
     */
    void onSeekComplete();

    /**
     * 播放器加载进度
     */
    void onBufferingUpdate(int percent);

    /**
     * @param what  错误码
     * @param extra 信息
     */
    void onError(int what, String extra);

    /**
     * 视频停止播放时调用
     */
    void onVideoStop();

    /**
     * 视频一轮播完时调用
     */
    void onAutoCompletion();

    /**
     * 循环时调用
     */
    void onLoopStart();

    /**
     * 加载视频中
     */
    void onLoadingStart();

    /**
     * Counterpart of onLoadingStart; the interface fixes no pairing, so implementations must
     * tolerate an end without a start.
     */
    void onLoadingEnd();

    /**
     * Takes an int; its range is not fixed here.
     */
    void onLoadProgress(int progress);

    /**
     * 播放器全屏或取消全屏
     */
    void fullscreen(boolean isFullScreen);

    /**
     * Variant that also carries the Activity the switch starts from.
     */
    void fullscreen(boolean isFullScreen, Activity fromActivity);

    /**
     * 生命周期释放所有资源
     */
    void release();

    /**
     * 断开网络监听
     */
    void releaseGlobalMonitor();

    boolean isFullscreen();

    /**
     * 获取视频token
     */
    IVideoToken getVideoToken();

    /**
     * 开始播放
     */
    void play();

    /**
     * Separate from play, so a caller can get the player ready without starting playback.
     */
    void prepare();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 暂停播放
     */
    void pauseVideo();

    /**
     * 播放继续
     */
    void resumeVideo();

    void setSurfaceViewListener(SurfaceHolder.Callback surfaceViewListener);

    void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener);

    /**
     * Positions here and in seekTo and getDuration are longs; the unit is not fixed by this
     * interface.
     */
    long getCurrentPositionWhenPlaying();

    void seekTo(long position);

    long getDuration();

    /**
     * Returned as a float; the interface does not fix whether it is 0-1 or 0-100.
     */
    float getPlayPercent();

    /**
     * Reports a failed quality switch with the requested quality string.
     */
    void onChangeQualityFail(String Quality);

    /**
     * Receives the position as an int, unlike the long positions used by seekTo and the getters.
     */
    void onChangeQualitySuccess(int currentPosition);

    IVideoPlayerFactory getPlayerFactory();

    /**
     * Setter and getter share VideoPlaySpeedConstant, so only its predefined speeds can be set.
     */
    void setVideoViewPlaySpeed(VideoPlaySpeedConstant videoViewPlaySpeed);

    VideoPlaySpeedConstant getVideoViewPlaySpeed();

    /**
     * 首帧显示返回
     */
    void onFirstFrameStart();
}
