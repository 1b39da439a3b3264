/*
 * Collects video-player options through chained setters and then, in build, applies them to the
 * VideoBuilder of the BaseVideoView passed in. As part of that, getCommonNicoVideoBuilder
 * assembles the layered views (cover, gesture, DLNA, status, control, render, business) into a
 * NicoVideoHierarchyBuilder. Those layer objects and the hierarchy builder are created lazily and
 * cached in fields, so later calls reuse them and reapply only some options. The videoView must be
 * set before build or the landscape speed menu is used, because both dereference it. release tears
 * the player down and drops the listeners.
 */
package com.dorrotor.lib.video.expand;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.lib.video.hierarchy.NicoDLNAHierarchy;
import com.dorrotor.lib.video.tracker.LogTrackerServer;

import dyp.com.library.nico.builder.NicoVideoHierarchyBuilder;
import dyp.com.library.nico.view.hierachy.IVideoBusinessHierarchy;
import dyp.com.library.nico.view.hierachy.impl.control.NicoVideoControlHierarchy;
import dyp.com.library.nico.view.hierachy.impl.control.landscape.NicoVideoLandscapeControlView;
import dyp.com.library.nico.view.hierachy.impl.control.portrait.NicoVideoAbsPortraitControlView;
import dyp.com.library.nico.view.hierachy.impl.control.portrait.NicoVideoPortraitControlView;
import dyp.com.library.nico.view.hierachy.impl.cover.NicoVideoCoverHierarchy;
import dyp.com.library.nico.view.hierachy.impl.gesture.VideoGestureHierarchy;
import dyp.com.library.nico.view.hierachy.impl.render.VideoSurfaceRenderHierarchy;
import dyp.com.library.nico.view.hierachy.impl.status.VideoStatusHierarchyImpl;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.nico.view.widget.VideoSpeedLandscapeView;
import dyp.com.library.view.BaseVideoView;
import dyp.com.library.view.NicoDotSeekBar;
import dyp.com.library.view.builder.VideoBuilder;
import dyp.com.library.view.callback.VideoCallback;

import java.util.ArrayList;
import java.util.List;

public class NicoVideoBuilder {
    private Activity activity;
    private boolean isLandscape;
    private long seekStart;
    private boolean isMute;
    private float seekStartPercent;
    private boolean autoLoop;
    private boolean pauseBeforePrepare;
    private String coverUrl;
    private boolean canGestureControlOnSmallType;
    private boolean recordHistory;
    private VideoCallback videoCallback;
    private VideoCallback videoTracker;
    private IVideoPlayerCreator videoPlayerCreator;
    /**
     * Defaults to true, unlike the other boolean flags, which start false unless set otherwise.
     */
    private boolean isFirstPlayShowControl = true;
    private NicoDLNAHierarchy.NicoDLNAListener nicoDLNAListener;
    /**
     * dp2px runs when this object is constructed, and the value is read only the first time the
     * status layer is built.
     */
    private int portraitStatusPx = ScreenUtils.dp2px(40);//默认中小尺寸
    private int landscapeStatusPx = ScreenUtils.dp2px(56);//默认大尺寸
    private boolean showLoop = false;
    private boolean portraitShowSpeed = false;
    private boolean canFull = true;
    private NicoVideoAbsPortraitControlView.OnPortraitClickListener portraitClickListener;
    private NicoVideoLandscapeControlView.OnLandscapeClickListener landscapeClickListener;
    private SeekBar outsideSeekBar;
    private boolean portraitShowDLNA = false;
    private boolean landscapeShowDLNA = false;
    private boolean hidePlayButton;
    private boolean showShareButton = false;
    /**
     * Passed unchanged to the hierarchy builder on every call, so it may be null when never set.
     */
    private IVideoBusinessHierarchy businessHierarchy;
    private boolean usePlaceHolder = false;
    private VideoPlaySpeedConstant playSpeed;
    private OuterSpeedSelectListener outerSpeedListener;
    private String videoTitle;
    private NicoDotSeekBar.Builder dotSeekBarBuilder;
    private View.OnClickListener coverClickListener;
    private boolean showNormalWhenCheckTokenFail = false;
    private NicoVideoLandscapeControlView.OnPlayModeChangeListener modeChangeListener;
    private boolean showPlayModeBtn = false;

    //region 生命周期
    private BaseVideoView       videoView; //提供播放容器使用，在release时释放
    /**
     * One instance is shared by getPurePictureVideoBuilder and getCommonNicoVideoBuilder; both
     * return this same object.
     */
    private NicoVideoHierarchyBuilder nicoViewBuilder;

    //region 层次
    private NicoVideoCoverHierarchy coverHierarchy;
    /**
     * Each layer field stays null until getCommonNicoVideoBuilder creates it, then keeps that
     * instance for all later calls.
     */
    private VideoGestureHierarchy gestureHierarchy;
    private NicoDLNAHierarchy dlnaHierarchy;
    private VideoSurfaceRenderHierarchy renderHierarchy;
    private VideoStatusHierarchyImpl statusHierarchy;
    private NicoVideoControlHierarchy controlHierarchy;
    /**
     * Read only when the control layer does not exist yet; turning it off after that layer was
     * created does not remove it.
     */
    private boolean showControl = true;
    private int dismissControlTime = 2000;
    /**
     *  是否显示暂停cover
     */
    public boolean showPauseCover;
    public boolean clickCoverPlay = false;//点击cover是否播放


    //竖屏控制视图
    private NicoVideoPortraitControlView portraitControlView;
    //横屏控制视图
    private NicoVideoLandscapeControlView landscapeControlView;

    //endregion
    private NicoVideoControlHierarchy.OnControlHierarchyShowListener hierarchyShowListener;

    public boolean releaseWhenLossAudio;
    private int playBtnRes;
    private int playBtnSize;

    /**
     * Required before build, since build calls videoView.with directly, and the landscape speed
     * listener reads this field each time a speed is picked.
     */
    public NicoVideoBuilder videoView(BaseVideoView videoView) {
        this.videoView = videoView;
        return this;
    }

    public NicoVideoBuilder outerSpeedListener(OuterSpeedSelectListener outerSpeedListener) {
        this.outerSpeedListener = outerSpeedListener;
        return this;
    }

    public NicoVideoBuilder dismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
        return this;
    }

    public NicoVideoBuilder showPauseCover(boolean showPauseCover) {
        this.showPauseCover = showPauseCover;
        return this;
    }

    public NicoVideoBuilder clickCoverPlay(boolean clickCoverPlay) {
        this.clickCoverPlay = clickCoverPlay;
        return this;
    }

    public NicoVideoBuilder showPlayModeBtn(boolean showPlayModeBtn) {
        this.showPlayModeBtn = showPlayModeBtn;
        return this;
    }

    public NicoVideoBuilder OnPlayModeChangeListener(NicoVideoLandscapeControlView.OnPlayModeChangeListener listener) {
        modeChangeListener = listener;
        return this;
    }

    public NicoVideoBuilder showControl(boolean showControl) {
        this.showControl = showControl;
        return this;
    }

    public NicoVideoBuilder dotSeekBarBuilder(NicoDotSeekBar.Builder dotSeekBarBuilder) {
        this.dotSeekBarBuilder = dotSeekBarBuilder;
        return this;
    }

    public NicoVideoBuilder controlHierarchyShowListener(NicoVideoControlHierarchy.OnControlHierarchyShowListener hierarchyShowListener) {
        this.hierarchyShowListener = hierarchyShowListener;
        return this;
    }

    /**
     * The value goes to the cover's play button and is stored under playBtnRes even though the
     * parameter is called index.
     */
    public NicoVideoBuilder playBtnRes(int index) {
        this.playBtnRes = index;
        return this;
    }

    /**
     * Used both for the cover's play button and for the portrait control view, but the portrait
     * view reads it only when that view is first created.
     */
    public NicoVideoBuilder playBtnSize(int index) {
        this.playBtnSize = index;
        return this;
    }

    public NicoVideoBuilder releaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
        return this;
    }

    public NicoVideoBuilder videoCallback(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
        return this;
    }

    public NicoVideoBuilder videoTracker(VideoCallback videoTracker) {
        this.videoTracker = videoTracker;
        return this;
    }

    public NicoVideoBuilder playSpeed(VideoPlaySpeedConstant speed) {
        this.playSpeed = speed;
        return this;
    }

    /**
     * 播放器工厂
     *
     * @param videoPlayerFactory
     * @return
     */
    public NicoVideoBuilder videoPlayerCreator(IVideoPlayerCreator videoPlayerFactory) {
        videoPlayerCreator = videoPlayerFactory;
        return this;
    }

    /**
     * 是不是横屏
     *
     * @param landscape
     * @return
     */
    public NicoVideoBuilder isLandscape(boolean landscape) {
        isLandscape = landscape;
        return this;
    }

    /**
     * 视频开始时间
     *
     * @param time
     * @return
     */
    public NicoVideoBuilder seekStart(long time) {
        seekStart = time;
        return this;
    }

    /**
     * 是否静音
     *
     * @param mute
     * @return
     */
    public NicoVideoBuilder isMute(boolean mute) {
        isMute = mute;
        return this;
    }

    /**
     * 开启时的进度的百比例
     *
     * @param percent
     * @return
     */
    public NicoVideoBuilder seekStartPercent(float percent) {
        seekStartPercent = percent;
        return this;
    }

    /**
     * 自动循环
     *
     * @param loop
     * @return
     */
    public NicoVideoBuilder autoLoop(boolean loop) {
        autoLoop = loop;
        return this;
    }

    /**
     * 初始化播放prepare之前暂停播放
     *
     * @param pause
     * @return
     */
    public NicoVideoBuilder pauseBeforePrepare(boolean pause) {
        pauseBeforePrepare = pause;
        return this;
    }

    /**
     * 小屏时是否可手势控制
     *
     * @param can
     * @return
     */
    public NicoVideoBuilder canGestureControlOnSmallType(boolean can) {
        canGestureControlOnSmallType = can;
        return this;
    }

    /**
     * 记录播放历史
     *
     * @param record
     * @return
     */
    public NicoVideoBuilder recordHistory(boolean record) {
        recordHistory = record;
        return this;
    }

    public NicoVideoBuilder isFirstPlayShowControl(boolean isFirstPlayShowControl) {
        this.isFirstPlayShowControl = isFirstPlayShowControl;
        return this;
    }

    /**
     * cover连接
     *
     * @param coverUrl
     * @return
     */
    public NicoVideoBuilder coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public NicoVideoBuilder nicoDLNAListener(NicoDLNAHierarchy.NicoDLNAListener listener) {
        this.nicoDLNAListener = listener;
        return this;
    }


    /**
     * 竖屏时Loading 尺寸(px)
     *
     * @param px
     * @return
     */
    public NicoVideoBuilder portraitStatusPx(int px) {
        this.portraitStatusPx = px;
        return this;
    }

    /**
     * 横屏时Loading 尺寸(px)
     *
     * @param px
     * @return
     */
    public NicoVideoBuilder landscapeStatusPx(int px) {
        this.landscapeStatusPx = px;
        return this;
    }

    /**
     * 显示循环
     *
     * @param show
     * @return
     */
    public NicoVideoBuilder showLoop(boolean show) {
        this.showLoop = show;
        return this;
    }

    /**
     * 竖屏是否可全屏
     *
     * @param show
     */
    public NicoVideoBuilder canFull(boolean show) {
        this.canFull = show;
        return this;
    }

    public NicoVideoBuilder portraitClickListener(NicoVideoAbsPortraitControlView.OnPortraitClickListener listener) {
        this.portraitClickListener = listener;
        return this;
    }

    public NicoVideoBuilder landscapeClickListener(NicoVideoLandscapeControlView.OnLandscapeClickListener landscapeClickListener) {
        this.landscapeClickListener = landscapeClickListener;
        return this;
    }

    /**
     * 在外面的进度条
     *
     * @param seekBar
     * @return
     */
    public NicoVideoBuilder outsideSeekBar(SeekBar seekBar) {
        // Handed to the portrait control view only when that view is first created; setting it
        // later has no effect on an existing view.
        this.outsideSeekBar = seekBar;
        return this;
    }

    public NicoVideoBuilder portraitShowDLNA(boolean show) {
        this.portraitShowDLNA = show;
        return this;
    }

    public NicoVideoBuilder landscapeShowDLNA(boolean show) {
        this.landscapeShowDLNA = show;
        return this;
    }

    public NicoVideoBuilder hidePlayButton(boolean hide) {
        this.hidePlayButton = hide;
        return this;
    }

    public NicoVideoBuilder portraitShowSpeed(boolean show) {
        this.portraitShowSpeed = show;
        return this;
    }

    public NicoVideoBuilder showShareButton(boolean show) {
        this.showShareButton = show;
        return this;
    }

    public NicoVideoBuilder businessHierarchy(IVideoBusinessHierarchy businessHierarchy) {
        this.businessHierarchy = businessHierarchy;
        return this;
    }

    public NicoVideoBuilder usePlaceHolder(boolean usePlaceHolder) {
        this.usePlaceHolder = usePlaceHolder;
        return this;
    }

    public NicoVideoBuilder videoTitle(String title) {
        this.videoTitle = title;
        return this;
    }

    public NicoVideoBuilder coverClickListener(View.OnClickListener listener) {
        this.coverClickListener = listener;
        return this;
    }

    public NicoVideoBuilder showNormalWhenCheckTokenFail(boolean showNormalWhenCheckTokenFail) {
        this.showNormalWhenCheckTokenFail = showNormalWhenCheckTokenFail;
        return this;
    }

    /**
     * A view supplied here skips the creation branch in getCommonNicoVideoBuilder, so the
     * speed-selection listener installed there is not attached to it.
     */
    public NicoVideoBuilder landscapeControlView(NicoVideoLandscapeControlView controlView) {
        this.landscapeControlView = controlView;
        return this;
    }

    /**
     * The activity is used as the context for the landscape control view, while the other views
     * use BaseApplication.appContext.
     */
    public NicoVideoBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing for a control view that does not exist yet, so it only takes effect after
     * getCommonNicoVideoBuilder has created the views or one has been injected.
     */
    public void initSeekBarProperty(NicoDotSeekBar.Builder builder) {
        if (portraitControlView != null) {
            portraitControlView.initSeekBar(builder);
        }

        if (landscapeControlView != null) {
            landscapeControlView.initSeekBar(builder);
        }
    }


    public interface OuterSpeedSelectListener {
        void onSelect(VideoPlaySpeedConstant videoPlaySpeed);
    }

    /**
     * Sets only the cover layer, with its URL and play-button visibility, on the cached hierarchy
     * builder. Fields come from the builder argument, while the cover layer and hierarchy builder
     * are this instance's cached ones.
     */
    public NicoVideoHierarchyBuilder getPurePictureVideoBuilder(NicoVideoBuilder builder) {

        if (coverHierarchy == null) {
            coverHierarchy = new NicoVideoCoverHierarchy();
        }
        // A fresh option object is made on each call, so the cover picks up the current coverUrl
        // and hidePlayButton even when the layer itself is reused. It is an inner-class instance
        // and needs coverHierarchy to exist first.
        NicoVideoCoverHierarchy.CoverOptionBean coverOptionBean = coverHierarchy.new CoverOptionBean();
        coverOptionBean.setCoverUrl(builder.coverUrl);
        coverOptionBean.setHidePlay(builder.hidePlayButton);
        coverHierarchy.setCoverOptionBean(coverOptionBean);


        if (nicoViewBuilder == null) {
            nicoViewBuilder = new NicoVideoHierarchyBuilder(BaseApplication.appContext);
        }

        nicoViewBuilder.coverHierarchy(coverHierarchy);

        return nicoViewBuilder;
    }

    /**
     * Options are read from the builder argument, but the cached layers, showControl and videoView
     * come from this instance; build passes this, so both are the same object there. Some settings
     * are reapplied on each call (cover options, DLNA listener, click listeners, seek bars,
     * landscape init). Others take effect only on first creation (status sizes, portrait init,
     * outside seek bar, speed listener).
     */
    public NicoVideoHierarchyBuilder getCommonNicoVideoBuilder(NicoVideoBuilder builder) {
        if (coverHierarchy == null) {
            coverHierarchy = new NicoVideoCoverHierarchy();
        }
        NicoVideoCoverHierarchy.CoverOptionBean coverOptionBean = coverHierarchy.new CoverOptionBean();
        coverOptionBean.setCoverUrl(builder.coverUrl);
        coverOptionBean.setHidePlay(builder.hidePlayButton);
        coverOptionBean.setUsePlaceHolder(builder.usePlaceHolder);
        coverOptionBean.setClickListener(builder.coverClickListener);
        coverOptionBean.setPlayBtnRes(builder.playBtnRes);
        coverOptionBean.setPlayBtnSize(builder.playBtnSize);
        coverHierarchy.setCoverOptionBean(coverOptionBean);


        if (gestureHierarchy == null) {
            gestureHierarchy = new VideoGestureHierarchy();
        }

        if (dlnaHierarchy == null) {
            dlnaHierarchy = new NicoDLNAHierarchy();
        }
        // Reapplied on every call, so a builder without a DLNA listener sets it to null on the
        // reused layer.
        dlnaHierarchy.setDLNAHierarchyListener(builder.nicoDLNAListener);

        // Loading sizes are fixed when the status layer is first built; later changes to
        // portraitStatusPx or landscapeStatusPx are ignored.
        if (statusHierarchy == null) {
            statusHierarchy = new VideoStatusHierarchyImpl.Builder()
                    .portraitLoadingPx(builder.portraitStatusPx)
                    .landscapeLoadingPx(builder.landscapeStatusPx)
                    .build();
        }


        // The portrait options (DLNA, full screen, loop, speed, button size) are applied only
        // here, when the view is first created.
        if (portraitControlView == null) {
            portraitControlView = new NicoVideoPortraitControlView(BaseApplication.appContext);
            portraitControlView.init(new NicoVideoPortraitControlView.Builder()
                    .canDLAN(builder.portraitShowDLNA)
                    .canFull(builder.canFull)
                    .canLoop(builder.showLoop)
                    .canSpeed(builder.portraitShowSpeed)
                    .playBtnSize(builder.playBtnSize)
            );


            portraitControlView.setOutsideSeekBar(builder.outsideSeekBar);

        }

        // The click listener and dot seek bar are applied on every call, even when the portrait
        // view is reused.
        portraitControlView.setPortraitControlListener(builder.portraitClickListener);
        portraitControlView.initSeekBar(builder.dotSeekBarBuilder);


        if (landscapeControlView == null) {
            landscapeControlView = new NicoVideoLandscapeControlView(builder.activity);
            // Installed only when this method creates the landscape view, and it captures the
            // builder from that first call.
            landscapeControlView.setSelectListener(new VideoSpeedLandscapeView.SimpleSpeedSelectListener() {
                @Override
                public void onSelect(VideoPlaySpeedConstant speed) {
                    super.onSelect(speed);
                    // Calls super first, then changes the speed on the current videoView, then
                    // notifies the outer listener if one is set. Selecting a speed after release,
                    // when videoView is null, would throw.
                    videoView.setVideoViewPlaySpeed(speed);
                    if (builder.outerSpeedListener != null) {
                        builder.outerSpeedListener.onSelect(speed);
                    }
                }
            });


        }
        // Unlike the portrait view, the landscape options are reapplied on every call, including
        // for an injected view.
        landscapeControlView.init(new NicoVideoLandscapeControlView.Builder()
                .canDLNA(builder.landscapeShowDLNA)
                .canLoop(builder.showLoop)
                .canResolutionRatio(SharePreferenceUtils.getVideoResolutionRatio())
                .videoTitle(builder.videoTitle)
                .canShare(builder.showShareButton)
                .showPlayModeBtn(builder.showPlayModeBtn)
                .OnPlayModeChangeListener(builder.modeChangeListener)
        );


        landscapeControlView.setLandscapeControlListener(builder.landscapeClickListener);
        landscapeControlView.initSeekBar(builder.dotSeekBarBuilder);

        // The control layer exists only when showControl was true on the first call that reached
        // here; otherwise null is passed on below. The show listener is attached only if one was
        // given at creation time.
        if (controlHierarchy == null && showControl) {
            controlHierarchy = new NicoVideoControlHierarchy(portraitControlView, landscapeControlView);
            if (builder.hierarchyShowListener != null) {
                controlHierarchy.setHierarchyShowListener(builder.hierarchyShowListener);
            }
        }

        if (renderHierarchy == null) {
            renderHierarchy = new VideoSurfaceRenderHierarchy(2);
        }
        if (nicoViewBuilder == null) {
            nicoViewBuilder = new NicoVideoHierarchyBuilder(BaseApplication.appContext);
        }

        // Every layer is set on each call, so a reused hierarchy builder always ends up with the
        // current set of cached layers.
        nicoViewBuilder.renderHierarchy(renderHierarchy);
        nicoViewBuilder.coverHierarchy(coverHierarchy);
        nicoViewBuilder.gestureHierarchy(gestureHierarchy);
        nicoViewBuilder.dlnaHierarchy(dlnaHierarchy);
        nicoViewBuilder.statusHierarchy(statusHierarchy);
        nicoViewBuilder.controlHierarchy(controlHierarchy);
        nicoViewBuilder.businessHierarchy(businessHierarchy);

        return nicoViewBuilder;
    }


    /**
     * Runs the whole setup in one chain: base options, an optional player agent, the playback
     * options, the merged callback and the assembled layers. The chain ends in
     * build().setup(true). getCommonNicoVideoBuilder is evaluated while the chain runs, so it is
     * called before the inner build.
     */
    public void build() {
        VideoBuilder videoBuilder = videoView.with(videoView.getContext())
                .seekStart(seekStart)
                .isMute(isMute)
                .seekStartPercent(seekStartPercent);
        // When no creator is set, no player agent is passed to the video builder.
        if (videoPlayerCreator != null) {
            videoBuilder.playerAgent(videoPlayerCreator.createPlayer());
        }

        videoBuilder
                .isFirstPlayShowControl(isFirstPlayShowControl)
                .dismissControlTime(dismissControlTime)
                .autoLoop(autoLoop)
                .pauseBeforePrepare(pauseBeforePrepare)
                .logTracker(new LogTrackerServer())
                .isLandscape(isLandscape)
                .videoCallback(buildRealVideoCallback(this))
                .canSwitchQuality(SharePreferenceUtils.getVideoResolutionRatio())
                .canGestureControlOnSmallType(canGestureControlOnSmallType)
                .showNormalWhenCheckTokenFail(showNormalWhenCheckTokenFail)
                .recordHistory(recordHistory)
                .hierarchyBuilder(getCommonNicoVideoBuilder(this))
                .playSpeed(playSpeed)
                .build()
                .setup(true);
    }


    /**
     * Releases the video view and clears it, then drops the listeners and external references,
     * then calls onRelease on the control layer and both control views. The layer fields
     * themselves stay set, so a later getCommonNicoVideoBuilder would reuse these released views
     * instead of creating new ones.
     */
    public void release() {
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        // Clearing these references keeps the released builder from holding on to listeners, the
        // seek bar or the activity.
        videoCallback = null;
        videoTracker = null;
        videoPlayerCreator = null;
        nicoDLNAListener = null;
        portraitClickListener = null;
        landscapeClickListener = null;
        coverClickListener = null;
        outsideSeekBar = null;
        outerSpeedListener = null;
        activity = null;
        dotSeekBarBuilder = null;
        modeChangeListener = null;

        hierarchyShowListener = null;

        if (controlHierarchy != null) {
            controlHierarchy.onRelease();
        }

        if (landscapeControlView != null) {
            landscapeControlView.onRelease();
        }

        if (portraitControlView != null) {
            portraitControlView.onRelease();
        }

    }

    /**
     * Adds videoCallback first, then videoTracker, skipping any that is null. With only a tracker
     * set, the list holds one item; with neither set, or a null builder, the callback gets an
     * empty list.
     */
    private VideoCallback buildRealVideoCallback(NicoVideoBuilder builder) {
        List<VideoCallback> list = new ArrayList<>();
        if (builder != null) {
            if (builder.videoCallback != null) {
                list.add(builder.videoCallback);
            }
            if (builder.videoTracker != null) {
                list.add(builder.videoTracker);
            }
        }
        return new NicoVideoCallbackImpl(list);
    }


}
