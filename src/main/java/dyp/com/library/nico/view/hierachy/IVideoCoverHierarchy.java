/*
 * Cover layer for the player: it is shown or hidden with a height flag, optionally forced, and
 * reports a play request to its CoverListener.
 */
package dyp.com.library.nico.view.hierachy;

import dyp.com.library.view.hierarchy.IVideoHierarchy;

/**
 * 视频播放器封面
 */
public interface IVideoCoverHierarchy extends IVideoHierarchy {


    /**
     * 显示隐藏封面
     */
    void show(boolean heightCover);

    /**
     * 显示隐藏封面
     */
    void show(boolean heightCover, boolean force);

    /**
     * 设置封面监听
     */
    void setCoverListener(CoverListener listener);

    interface CoverListener {

        void startPlay();

    }

}
