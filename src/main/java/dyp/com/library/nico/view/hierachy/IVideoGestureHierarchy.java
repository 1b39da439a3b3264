/*
 * Declares the gesture layer. It reports taps, gesture start and end, and drag distances to a
 * GestureListener, with drags split into left-half vertical, right-half vertical and horizontal.
 * In turn it shows feedback views for seek position, brightness and volume, and keeps a lock flag.
 */
package dyp.com.library.nico.view.hierachy;

import dyp.com.library.view.hierarchy.IVideoHierarchy;

/**
 * 视频播放器手势结构层次
 *
 */

public interface IVideoGestureHierarchy extends IVideoHierarchy {



    // 对gesture层次结构的监听事件
    interface GestureListener{

        /**
         * 单击操作
         */
        void onSingleTap();

        /**
         * 双击操作
         */
        void onDoubleTap();

        /**
         * 手势开始
         */
        void onGestureStart();

        /**
         * 手势结束
         */
        void onGestureEnd();
        /**
         * 左半屏上下滑动
         */
        void onLeftVerticalDistance(float distanceX, float distanceY);

        /**
         * 右半屏上下滑动
         */
        void onRightVerticalDistance(float distanceX, float distanceY);

        /**
         * 水平滑动
         */
        void onHorizontalDistance(float distanceX, float distanceY);
    }

    /**
     * 显示左右滑的结构
     */
    void showChangePositionView(boolean isForward, int currentTime, int seekTime);

    /**
     * 显示改变亮度
     */
    void showChangeBrightnessView(int brightness);


    /**
     * 显示改变音量
     */
    void showChangeVolumeView(boolean volumeIncrease,int newVolume);


    /**
     * 请求的UI显示
     */
    void show(boolean show);



    /**
     * 设置手势结构监听
     */
    void setGestureListener(GestureListener listener);

    /**
     * Reads back the flag last given to setLocked.
     */
    boolean isLocked();

    void setLocked(boolean lock);

}
