/*
 * Lazily builds one AliVideoPlayerFactory per creator from the two abstract hooks, so subclasses
 * supply the token stream and the tracker builder.
 */
package com.dorrotor.lib.video.ali;

import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.lib.video.expand.IVideoPlayerCreator;

import dyp.com.library.player.IVideoPlayerFactory;

import io.reactivex.Observable;

public abstract class AliVideoPlayerCreator implements IVideoPlayerCreator {

  IVideoPlayerFactory aliVideoPlayerFactory = null;

  @Override
  public IVideoPlayerFactory createPlayer() {
    // The hooks run only on the first call; later calls return the cached factory even if the
    // hooks would now give other values.
    if (aliVideoPlayerFactory == null) {
      aliVideoPlayerFactory = (IVideoPlayerFactory) new AliVideoPlayerFactory(createAliPlayToken(),getEducationVideoTrackerBean());
    }
    return aliVideoPlayerFactory;
  }

  /**
   * 上报数据
   */
  public abstract EducationTrackerBean.Builder getEducationVideoTrackerBean();

  public abstract Observable<? extends AliVideoToken> createAliPlayToken();

}
