package dyp.com.library.nico.view.hierachy;

import dyp.com.library.nico.view.IVideoDLNAFunction;
import dyp.com.library.view.hierarchy.IVideoHierarchy;

/**
 * 视频播放器 DLNA 推送层次结构
 */

public interface IVideoDLNAHierarchy extends IVideoHierarchy {

    /**
     * 显示DLNA
     *
     * @param isLandscape 是否是横屏
     */
    void show(boolean isLandscape);

    /**
     * 设置播放器
     */
    void setVideoDLNAFunction(IVideoDLNAFunction videoFunction);

    /**
     * 点击了播放按钮
     */
    void onClickDLNAPlay();

}
