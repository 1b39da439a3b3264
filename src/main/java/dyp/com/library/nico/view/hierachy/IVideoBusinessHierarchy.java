/*
 * Player-view layer that accepts an integer video status through updateVideoStatus.
 */
package dyp.com.library.nico.view.hierachy;

import dyp.com.library.view.hierarchy.IVideoHierarchy;

/**
 * 视频播放器业务层次结构
 */

public interface IVideoBusinessHierarchy extends IVideoHierarchy {

    void updateVideoStatus(int status);

}
