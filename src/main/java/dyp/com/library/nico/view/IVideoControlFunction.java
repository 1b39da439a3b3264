package dyp.com.library.nico.view;

/**
 * VideoView 点击controlview 后 控制播放器行为
 */
public interface IVideoControlFunction {
    /**
     * 开始或暂停
     */
    void startOrPause();


    /**
     * 锁屏
     * @param isLock
     */
    void lockScreen(boolean isLock);

    /**
     * 切换画质
     */
    void switchVideoQuality();

    /**
     * 横竖屏切换
     * @param isLandscape
     */
    void changeOrientation(boolean isLandscape);


    /**
     * 改变进度开始
     */
    void changeProgressStart();

    /**
     * 改变进度结束
     */
    void changeProgressEnd(int progress);

    /**
     * 设置画质
     * @param quality
     */
    void changeVideoQuality(int quality);


    /**
     * 设置循环播放
     * @param isCirclePlay
     */
    void setCircleMode(boolean isCirclePlay);

    /**
     * 播放速度切换
     */
    void switchPlaySpeed(boolean isDisMissControlView);

    /**
     * 点击乐播放按钮
     */
    void clickDLNAPlay();

}
