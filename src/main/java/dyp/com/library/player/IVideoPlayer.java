/*
 * The contract for a video player engine used through IVideoPlayerFactory. Three init methods take
 * the view listener and prepare takes a token. The remaining methods cover playback control,
 * position, looping, speed, quality, buffering and mute.
 */
package dyp.com.library.player;

import dyp.com.library.view.IVideoViewListener;

import java.util.List;

/**
 * 这是一个播放的顶级定义，抽象所有播放器的能力
 * 1.品质的切换，以及品质列表的获取
 * 2.播放必要的操作：播放、暂停、停止、跳转、声音、速度等
 * 3.播放生命周期的声明过程
 */
public interface IVideoPlayer {

    void initA(IVideoViewListener iVideoViewListener);

    void initB(IVideoViewListener iVideoViewListener);

    void initPlayerListener(IVideoViewListener iVideoViewListener);

    /**
     * 设置 token
     */
    void setToken();

    /**
     * @return player current state
     */
    int getCurrentState();

    void prepare(IVideoToken iVideoToken);

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    /**
     * msec is a position in milliseconds, the same unit as getCurrentPosition and getDuration.
     */
    void seekTo(long msec);

    boolean isPlaying();

    /**
     * @return current playback position in milliseconds
     */
    long getCurrentPosition();

    /**
     * @return file duration in milliseconds
     */
    long getDuration();

    void setCirclePlay(boolean isCircle);

    void setPlaySpeed(float speed);

    List<Integer> getQualityList();

    int getQuality();

    int getBufferedPercentage();

    void setMute(boolean isMute);

    void changeQuality(int quality);

    void setDebugPosition(int position);
}
