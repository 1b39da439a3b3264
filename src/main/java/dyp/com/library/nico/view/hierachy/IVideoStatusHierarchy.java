package dyp.com.library.nico.view.hierachy;

import dyp.com.library.view.hierarchy.IVideoHierarchy;

/**
 * 视频播放器状态层次结构
 * 1.视频loading
 * 2.视频4G
 * 3.视频错误
 */

public interface IVideoStatusHierarchy extends IVideoHierarchy {

    //视频状态的监听
    interface StatusListener{


        /**
         * 点击播放
         */
        void retryPlay();


        /**
         * 4G 流量点击播放
         */
        void playByFlow(boolean is4G);
    }

    /**
     * 初始化
     */
    @Override
    void init();

    /**
     * 显示视频加载load
     */
    void showLoading(boolean isShow, boolean isLandscape);

    /**
     * 显示4G流量
     */
    void show4GTips();

    /**
     * 显示错误UI
     */
    void showError(int errorType);

    /**
     * 显示错误框
     */
    void showError();

    /**
     * 设置监听
     */
    void setStatusListener(StatusListener listener);
}
