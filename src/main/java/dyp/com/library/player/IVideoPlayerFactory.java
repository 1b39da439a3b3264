/*
 * Supplies a player through a normal accessor and a separate one for the unwrapped instance, plus
 * an RxJava Observable of tokens and a tracker object.
 */
package dyp.com.library.player;

import android.content.Context;

import io.reactivex.Observable;

/**
 * 1.调用的时候，不需要去关注某个播放器的使用的规则（结合IVideoPlayer ）
 * 2.这是一个工场，为视频生产播放器
 * 3.定义播放过程中获取 token 的方法
 */
public interface IVideoPlayerFactory {

    void initVideoPlayer(Context context);

    IVideoPlayer getVideoPlayer();

    IVideoPlayer getRealVideoPlayer();

    void release();

    <T extends IVideoToken> Observable<T> getToken();

    Object getEducationVideoTrackerBean();
}
