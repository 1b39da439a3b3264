/*
 * A player view built on DypVideoView that inflates surface, status, cover, control and gesture
 * child views. It wires their callbacks into the inherited playback methods and redraws the
 * children from the integer state passed to updateHierarchyView. Taps pause or resume, the start
 * control prepares or resumes, and the status view offers retry and mobile-data playback. Seeking,
 * speed, quality lists and texture rendering are left empty, so rendering goes through the surface
 * child via setSurfaceViewListener.
 */
package dyp.com.library.nico.douyin;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.TextureView;

import androidx.annotation.Nullable;

import dyp.com.library.R;
import dyp.com.library.nico.douyin.base.DypVideoView;
import dyp.com.library.nico.douyin.impl.DouyinControlView;
import dyp.com.library.nico.douyin.impl.DouyinCoverView;
import dyp.com.library.nico.douyin.impl.DouyinGestureView;
import dyp.com.library.nico.douyin.impl.DouyinStatusView;
import dyp.com.library.nico.douyin.impl.DouyinSurfaceView;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.utils.ToastUtils;
import dyp.com.library.view.builder.VideoBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DouyinVideoView extends DypVideoView {
    private DouyinSurfaceView douyinSurfaceView;
    private DouyinCoverView douyinCoverView;
    private DouyinControlView douyinControlView;
    private DouyinGestureView gestureView;
    private DouyinStatusView douyinStatusView;

    /**
     * Holds the pending 300 ms cover-hiding timer, so a newer state-2 update can cancel an older
     * one before it fires.
     */
    private Disposable coverVisibleDisposable;

    public DouyinVideoView(@androidx.annotation.NonNull Context context) {
        this(context,null);
    }

    public DouyinVideoView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public DouyinVideoView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must contain the five ids looked up below, because the listeners that follow
        // use these fields without null checks.
        inflate(context, R.layout.nico_video_douyin_video_view,this);
        douyinSurfaceView=findViewById(R.id.surfaceView);
        douyinStatusView = findViewById(R.id.status_view);
        douyinCoverView = findViewById(R.id.cover_view);
        douyinControlView=findViewById(R.id.controlView);
        gestureView=findViewById(R.id.gestureView);

       douyinStatusView.setVideoFunction(new IDouyinStatusView.VideoFunction() {
           @Override
           public void playByFlowRate() {
               DouyinVideoView.this.resumeVideo();
               DouyinVideoView.this.setPlayByFlowRate(true);

           }

           @Override
           public void retryPlay() {
               DouyinVideoView.this.playAfterPrepare=true;
               DouyinVideoView.this.prepare();
           }
       });

       gestureView.setGestureListener(new IDouyinGestureView.OnGestureListener() {
           @Override
           public void onSingleTap() {
               int videoState = DouyinVideoView.this.getVideoState();
               if(videoState==2){
                   DouyinVideoView.this.pauseVideo();
               }else  if(videoState==5){
                   DouyinVideoView.this.resumeVideo();
               }
           }

           @Override
           public void onDoubleTap() {
                if(null!=videoCallback)videoCallback.doubleTap();
           }
       });
       douyinControlView.setDouyinControlListener(new IDouyinControlView.DouyinControlListener() {
           @Override
           public void clickStart() {
           if(DouyinVideoView.this.getVideoState()==0){
               DouyinVideoView.this.prepare();
           }else if(DouyinVideoView.this.getVideoState()==5){
               DouyinVideoView.this.resumeVideo();
           }
           }
       });
    }

    @Override
    public void initVideoData(VideoBuilder builder) {
        if(builder instanceof DouyinVideoBuilder){
           DouyinVideoBuilder douyinVideoBuilder= (DouyinVideoBuilder) builder;
           douyinCoverView.setCoverUrl(douyinVideoBuilder.videoCover);
        }
    }
    @Override
    protected void refreshSurface() {
      douyinSurfaceView.setVisibility(GONE);
    }

    @Override
    public void updateHierarchyView(int state) {
        switch (state) {
            case 0: {
                if(null!=douyinCoverView)douyinCoverView.show(true);
                if(null!=douyinStatusView)douyinStatusView.reset();
            }
            break;
            case 1: {
                douyinStatusView.showLoading();
            }
            break;
            case 2: {
                // The surface is made visible at once, but the cover stays over it for 300 ms
                // before it is hidden.
                douyinSurfaceView.setVisibility(VISIBLE);
                douyinStatusView.reset();
                if(null!=douyinCoverView){
                    //当视频开始播放的时候，去掉我们的封面
                    if(null!=coverVisibleDisposable&&!coverVisibleDisposable.isDisposed()){
                        coverVisibleDisposable.dispose();
                    }
                    coverVisibleDisposable =Observable.timer(300,TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    douyinCoverView.show(false);
                                    coverVisibleDisposable.dispose();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    douyinCoverView.show(false);
                                    coverVisibleDisposable.dispose();
                                }
                            });
                }

            }
            break;
            case 5: {
                douyinStatusView.reset();
            }
            break;
            case 7: {
                if(null!=douyinCoverView)douyinCoverView.show(true,false);
                if(null!=douyinStatusView)douyinStatusView.showError();
            }
            break;
        }

        if(state==5||state==0){
            douyinControlView.showPauseView(true);
        }else {
            douyinControlView.showPauseView(false);
        }
    }
    /**
     * This override is empty, so the showControlView(true) call in onLossAudioFocus has no visible
     * effect in this view.
     */
    @Override
    protected void showControlView(boolean showControlView) {

    }
    @Override
    protected void onLossAudioFocus(int videoState) {
        // Only state 2 reacts. updateHierarchyView receives the state read after pausing.
        if(videoState==2){
            pauseVideo();
            updateHierarchyView(getVideoState());
            showControlView(true);
        }
    }
    @Override
    public void onLoadingStart() {
        super.onLoadingStart();
        douyinStatusView.showLoading();
    }
    @Override
    public void onLoadingEnd() {
        super.onLoadingEnd();
        douyinStatusView.reset();
    }
    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window pauses playback only from state 2; every other state is left as it
        // is.
        super.onDetachedFromWindow();
        if(getVideoState()==2){
            Log.i(tag,debugPosition+"，"+this.toString()+" onDetachedFromWindow");
            pauseVideo();
        }
    }
    @Override
    public void seekTo(long duration) {

    }
    @Override
    public VideoPlaySpeedConstant getVideoViewPlaySpeed() {
        return VideoPlaySpeedConstant.SPEED100;
    }
    @Override
    public void setVideoViewPlaySpeed(VideoPlaySpeedConstant videoPlaySpeedConstant) {

    }
    @Override
    protected void onPlayByFlowRate() {
        ToastUtils.toast(getContext(),"当前正在使用移动数据，请注意流量使用喔");
    }
    @Override
    protected void initVideoQualityList(int position, List<Integer> qualities) {

    }
    @Override
    public void setSurfaceViewListener(SurfaceHolder.Callback surfaceViewListener) {
        douyinSurfaceView.initRenderSurface(surfaceViewListener);
    }

    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener) {

    }
}
