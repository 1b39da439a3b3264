/*
 * Builds a fresh AliPlayer for each requested video player, using the context the caller passes,
 * sets it to aspect-fit scaling and wraps it in AliVideoPlayerWrapper. It also carries the token
 * observable and tracker builder given at construction. getToken subscribes on the io scheduler
 * and delivers on the Android main thread.
 */
package com.dorrotor.lib.video.ali;

import android.content.Context;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;

import dyp.com.library.player.AbsVideoPlayerFactory;
import dyp.com.library.player.IVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AliVideoPlayerFactory extends AbsVideoPlayerFactory {

  private EducationTrackerBean.Builder builder;
    private Observable<? extends AliVideoToken> aliTokenObservable;

    public AliVideoPlayerFactory() {
    }

    public AliVideoPlayerFactory(Observable<? extends AliVideoToken> aliTokenObservable,EducationTrackerBean.Builder builder) {
      this.builder = builder;
        this.aliTokenObservable = aliTokenObservable;
    }

  @Override
  public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
    // Null when the no-argument constructor was used.
    return builder;
  }

  @Override
    public Observable<? extends AliVideoToken> getToken() {
        // The observable must be set through the constructor or the setter before this is called.
        return aliTokenObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected IVideoPlayer getConcreteVideoPlayer(Context context) {
        AliPlayer aliyunVodPlayer = AliPlayerFactory.createAliPlayer(context);
        aliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        return new AliVideoPlayerWrapper( aliyunVodPlayer);
    }

    public void setAliTokenObservable(Observable<? extends AliVideoToken> aliTokenObservable) {
        this.aliTokenObservable = aliTokenObservable;
    }

}
