/*
 * Supplies the player framework with a token stream and an Ali player wrapper. getToken subscribes
 * to the stored observable on the io scheduler and delivers results on the Android main thread, so
 * the observable must be set through the constructor or setter first. The player is taken from the
 * shared pool once and then cached, so every wrapper this factory returns wraps the same
 * AliPlayer.
 */
package com.dorrotor.lib.video;

import android.content.Context;

import com.aliyun.player.AliPlayer;
import com.dorrotor.lib.video.ali.AliVideoPlayerWrapper;
import com.dorrotor.lib.video.ali.AliVideoToken;

import dyp.com.library.player.AbsVideoPlayerFactory;
import dyp.com.library.player.IVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AliVideoPlayerFactory2 extends AbsVideoPlayerFactory {

    private Observable<? extends AliVideoToken> aliTokenObservable;

    public AliVideoPlayerFactory2() {
    }

    public AliVideoPlayerFactory2(Observable<? extends AliVideoToken> aliTokenObservable) {
        this.aliTokenObservable = aliTokenObservable;
    }

    @Override
    public Observable<? extends AliVideoToken> getToken() {
        return aliTokenObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private AliPlayer videoPlayer;
    @Override
    protected IVideoPlayer getConcreteVideoPlayer(Context context) {
        if(videoPlayer == null){
            videoPlayer = AliVideoPlayerPool.newInstance().acquire();
        }
        return new AliVideoPlayerWrapper(videoPlayer);
    }

    public void setAliTokenObservable(Observable<? extends AliVideoToken> aliTokenObservable) {
        this.aliTokenObservable = aliTokenObservable;
    }

    @Override
    public Object getEducationVideoTrackerBean() {
        // This factory provides no tracker builder.
        return null;
    }
}
