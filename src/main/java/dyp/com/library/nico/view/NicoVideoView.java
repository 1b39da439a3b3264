/*
 * Hosts a video player view that splits its UI into pluggable layers (cover, control, gesture,
 * status, render, DLNA, business) and routes player events and user actions between them and the
 * base player. During setup, each layer's view is added to the root container and the layer is
 * bound to a typed field. The view then registers callbacks on those fields and initialises every
 * layer. Those callbacks turn taps, drags and swipes into player calls such as prepare, seek,
 * pause and quality change. State changes from the base class arrive through updateHierarchyView,
 * which shows or hides the layers according to the numeric state. A DLNA flag shared across these
 * paths suppresses gestures and local playback while output is cast elsewhere.
 */
package dyp.com.library.nico.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import dyp.com.library.R;
import dyp.com.library.monitor.AudioFocusMonitor;
import dyp.com.library.nico.view.hierachy.IVideoBusinessHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoControlHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoCoverHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoDLNAHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoGestureHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoRenderHierarchy;
import dyp.com.library.nico.view.hierachy.IVideoStatusHierarchy;
import dyp.com.library.nico.view.hierachy.impl.control.landscape.QualityFriendlyDescUtils;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.player.IVideoToken;
import dyp.com.library.utils.ActivityUtils;
import dyp.com.library.utils.NetworkUtils;
import dyp.com.library.utils.SharePreferenceUtils;
import dyp.com.library.utils.ToastUtils;
import dyp.com.library.utils.log.LogTracker;
import dyp.com.library.view.BaseVideoView;
import dyp.com.library.view.hierarchy.IVideoHierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * Nico Video View
 */


public class NicoVideoView extends BaseVideoView {

    // hierarchy function
    protected IVideoCoverHierarchy coverHierarchy;
    /**
     * Each field stays null unless a matching hierarchy was passed to initHierarchies, so every
     * use below is guarded by a null check.
     */
    protected IVideoControlHierarchy controlHierarchy;
    protected IVideoGestureHierarchy gestureHierarchy;
    protected IVideoStatusHierarchy statusHierarchy;
    protected IVideoRenderHierarchy renderHierarchy;
    protected IVideoDLNAHierarchy dlanHierarchy;
    protected IVideoBusinessHierarchy businessHierarchy;
    // tag
    public static String tag = "NicoVideoView";

    /**
     * Set by the DLNA status callback and by forceShowDlna; while true, gestures are ignored and
     * the control layer shows its DLNA UI instead of the normal playback UI.
     */
    private boolean isDLANPlaying;
    // 宽高比
    private float aspectRatio;
    // 是否支持全局比例（作用在具体继承BaseVideoView的子类上）
    private boolean aspectRatioEnable;

    /**
     * Receives the increase or decrease choice from the control layer's play speed button; the
     * control callback forwards to it only when it is set.
     */
    private NicoVideoView.PortraitPlaySpeedClickListener portraitPlaySpeedClickListener;

    /**
     * Callback for play speed clicks; isAdd is passed through unchanged from the control layer.
     */
    public interface PortraitPlaySpeedClickListener {
        void onClick(boolean isAdd);
    }

    public NicoVideoView(Context context) {
        // Delegates to the two-argument constructor with null attributes, so the styled attribute
        // defaults below apply.
        this(context, null);
    }

    public NicoVideoView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the full constructor rather than 0.
        this(context, attrs, -1);
    }

    public NicoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs this still returns an array of defaults, so the fallbacks below take
        // effect for views created from code.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NicoVideoView);
        if (array != null) {
            // The default ratio of 1.78 is width divided by height; onMeasure uses it to derive
            // the height.
            aspectRatio = array.getFloat(R.styleable.NicoVideoView_NicoAspectRatio, 1.78f);
            aspectRatioEnable = array.getBoolean(R.styleable.NicoVideoView_NicoAspectRatioEnable, true);
            // The TypedArray must be recycled once the values are read; reading from it after this
            // call is not allowed.
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the ratio is enabled, the height is forced from the width: a width of 1080 with
        // ratio 1.78 gives 1080 / 1.78 = 606.7, truncated to an EXACTLY height of 606. When it is
        // disabled, the parent's height spec is used as is.
        super.onMeasure(widthMeasureSpec, aspectRatioEnable ?
                MeasureSpec.makeMeasureSpec(
                        (int) ((MeasureSpec.getSize(widthMeasureSpec)) / (aspectRatio)),
                        MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    /**
     * 设置宽高比
     */
    public void setAspectRatio(float aspectRatio) {
        // Calls no requestLayout, so the new ratio applies only at the next measure pass triggered
        // by something else.
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected void updateHierarchies(ArrayList<IVideoHierarchy> hierarchies) {
        // A null list leaves every layer uninitialised and returns without error.
        if (hierarchies == null) {
            return;
        }
        for (IVideoHierarchy hierarchy : hierarchies) {
            hierarchy.init();
        }
    }

    @Override
    protected void onQuitNetworkWifi(int currentNetworkType) {
        if (statusHierarchy != null) {
            if (NetworkUtils.isNetWorkConnected(currentNetworkType)) {
                statusHierarchy.show4GTips();
            } else {
                statusHierarchy.showError(currentNetworkType);
            }
        }
        showControlView(false);
    }

    @Override
    protected void initHierarchies(ViewGroup flRoot, ArrayList<IVideoHierarchy> hierarchies) {
        if (hierarchies == null) {
            return;
        }
        // 设置hierarchy
        for (IVideoHierarchy hierarchy : hierarchies) {
            View view = hierarchy.onCreateView(getContext());
            // A layer may have no view; it is still bound and initialised, it just adds nothing to
            // flRoot.
            if (view != null) {
                flRoot.addView(view);
            }
            // bind to member
            fetchNicoHierarchy(hierarchy);
        }
        // set listener for hierarchy
        initHierarchiesListener();
        // init
        updateHierarchies(hierarchies);
    }

    /**
     * 当前播放器相关hierarchy绑定
     */
    private void fetchNicoHierarchy(IVideoHierarchy hierarchy) {
        if (hierarchy instanceof IVideoCoverHierarchy) {
            this.coverHierarchy = (IVideoCoverHierarchy) hierarchy;
        } else if (hierarchy instanceof IVideoControlHierarchy) {
            this.controlHierarchy = (IVideoControlHierarchy) hierarchy;
        } else if (hierarchy instanceof IVideoGestureHierarchy) {
            this.gestureHierarchy = (IVideoGestureHierarchy) hierarchy;
        } else if (hierarchy instanceof IVideoStatusHierarchy) {
            this.statusHierarchy = (IVideoStatusHierarchy) hierarchy;
        } else if (hierarchy instanceof IVideoRenderHierarchy) {
            this.renderHierarchy = (IVideoRenderHierarchy) hierarchy;
        } else if (hierarchy instanceof IVideoDLNAHierarchy) {
            this.dlanHierarchy = (IVideoDLNAHierarchy) hierarchy;
        } else if (hierarchy instanceof IVideoBusinessHierarchy) {
            this.businessHierarchy = (IVideoBusinessHierarchy) hierarchy;
        }
    }

    /**
     * 初始化hierarchy的点击回调
     */
    private void initHierarchiesListener() {
        if (coverHierarchy != null) {
            coverHierarchy.setCoverListener(new IVideoCoverHierarchy.CoverListener() {
                @Override
                public void startPlay() {
                    // Tapping the cover always starts a fresh prepare, whatever the current state.
                    prepare();
                }

            });
        }
        if (controlHierarchy != null) {
            controlHierarchy.setLogTracker(logTracker);
            controlHierarchy.setVideoFunction(new IVideoControlFunction() {
                @Override
                public void startOrPause() {
                    // Passing true lets the click pause when in state 2; see clickPlay.
                    clickPlay(true);
                }

                @Override
                public void changeOrientation(boolean isFullscreen) {
                    // Fullscreen changes are applied to the activity found from this view's
                    // context before the external callback is told.
                    if (isFullscreen) {
                        startFullscreen(ActivityUtils.getActivity(getContext()));
                    } else {
                        stopFullscreen(ActivityUtils.getActivity(getContext()));
                    }
                    if (videoCallback != null) {
                        videoCallback.changeOrientation(isFullscreen);
                    }
                }

                @Override
                public void changeProgressEnd(int position) {
                    // Re-allows the parent to intercept touches, undoing changeProgressStart, now
                    // that the drag has ended.
                    requestDisallowInterceptTouchEvent(false);
                    Log.i(tag, "指定position拖到:" + position);
                    if (videoCallback != null) {
                        videoCallback.changeProgressEnd(position);
                    }
                    getPlayerFactory().getVideoPlayer().seekTo(position);
                    // Stores the target position in the shared field so later resume or replay
                    // logic in this class reads the dragged position.
                    currentPosition = position;
                    // Only in state 2 is the auto-hide timer restarted and playback started again
                    // after the seek; in other states the player is left as it is.
                    if (getCurrentState() == 2) {
                        getVideoTaskManager().startTask("HideControlHierarchyTask", hideControlViewTime);
                        getPlayerFactory().getVideoPlayer().start();
                    }
                }

                @Override
                public void changeProgressStart() {
                    // Cancels pending tasks, including the auto-hide timer, so the controls stay
                    // visible while the progress bar is dragged.
                    getVideoTaskManager().cancelTask();
                    // Stops the parent from taking the touch stream mid-drag; changeProgressEnd
                    // clears this again.
                    requestDisallowInterceptTouchEvent(true);
                    if (videoCallback != null) {
                        videoCallback.changeProgressStart();
                    }
                }

                @Override
                public void setCircleMode(boolean isOnLoopPlay) {
                    if (isOnLoopPlay) {
                        ToastUtils.toast(getContext(), "开启循环播放");
                    }
                    getPlayerFactory().getVideoPlayer().setCirclePlay(isOnLoopPlay);
                    // Goes through the outer view's onLoopPlay so the control layer's loop
                    // indicator matches the player.
                    NicoVideoView.this.onLoopPlay(isOnLoopPlay);
                    if (videoCallback != null) {
                        videoCallback.setCircleMode(isOnLoopPlay);
                    }
                }

                @Override
                public void clickDLNAPlay() {
                    if (dlanHierarchy != null) {
                        dlanHierarchy.onClickDLNAPlay();
                    }
                    if (videoCallback != null) {
                        videoCallback.clickDLNAPlay();
                    }
                }

                @Override
                public void lockScreen(boolean isLock) {
                    // Locking sets play flag 1 and unlocking sets 3. The gesture layer's lock is
                    // then synced, and it counts as locked only in fullscreen.
                    if (isLock) {
                        setPlayFlag(1);
                    } else {
                        setPlayFlag(3);
                    }
                    syncGestureHierarchyLockStatus();
                    // Passing false means state 2 is left running; other states may still prepare
                    // or resume, as in clickPlay.
                    clickPlay(false);
                    if (controlHierarchy != null) {
                        controlHierarchy.openLockScreen(isLock);
                        // Only on unlock is the control UI re-synced with the current state, since
                        // a locked panel shows only the lock UI.
                        if (!isLock) {
                            controlHierarchy.syncStatusToUI(getCurrentState(), isFullscreen());
                        }
                    }
                }

                @Override
                public void changeVideoQuality(int quality) {
                    // Kept until onChangeQualitySuccess or onChangeQualityFail, which read it to
                    // decide what to save or report and then reset it to 0.
                    expectQuality = quality;
                    Log.i(tag, "expectQuality = " + expectQuality);
                    showQualitySuccessTips = true;
                    getPlayerFactory().getVideoPlayer().changeQuality(quality);
                    // Tracking errors are caught and printed so a logging failure cannot stop the
                    // quality change already requested above.
                    try {
                        if (logTracker != null) {
                            logTracker.click(getVideoToken(), new LogTracker.ClickAssistBeanBuilder().
                                    elementName(QualityFriendlyDescUtils.getSimpleQualityDesc(quality)).pageName("分辨率横屏操作面板").
                                    pageTitle("分辨率横屏操作面板")
                                    .build());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void switchVideoQuality() {
                    // Only records the click on the quality selector; the quality itself changes
                    // later through changeVideoQuality.
                    try {
                        if (logTracker != null) {
                            logTracker.click(getVideoToken(), new LogTracker.ClickAssistBeanBuilder().
                                    elementName("选择分辨率").pageName("分辨率横屏操作面板").
                                    pageTitle("分辨率横屏操作面板")
                                    .build());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void switchPlaySpeed(boolean isAdd) {
                    if (portraitPlaySpeedClickListener != null) {
                        portraitPlaySpeedClickListener.onClick(isAdd);
                    }
                }
            });
        }
        if (gestureHierarchy != null) {
            gestureHierarchy.setGestureListener(new IVideoGestureHierarchy.GestureListener() {
                // Per-gesture state kept across callbacks: onGestureStart captures the baseline
                // volume and brightness, the move callbacks compute from that baseline, and
                // onGestureEnd applies the pending seek.
                private int newPosition;
                private boolean needSeek;
                private float streamVolume;
                private float brightness;

                @Override
                public void onHorizontalDistance(float oldPosition, float newPosition) {
                    // 全屏且可小屏滑动（true）或者全屏（false）都执行下列逻辑，否则不执行
                    if (!((isFullscreen() || canGestureControlOnSmallType) && !isDLANPlaying)) {
                        return;
                    }
                    if (!hadPrepared) {
                        return;
                    }
                    if (isDLANPlaying) {
                        return;
                    }
                    if (controlHierarchy != null) {
                        controlHierarchy.hide(true);
                    }
                    // The parameter newPosition shadows the field, which is why the field is
                    // written as this.newPosition below. A positive distance means a rightward
                    // swipe and seeks forward.
                    float moveDistance = -(oldPosition - newPosition);
                    int width = getMeasuredWidth();
                    int duration = (int) getDuration();
                    int currentPosition = (int) getCurrentPositionWhenPlaying();
                    // A full view-width swipe moves one whole duration. For example, with width
                    // 1000, duration 600000 ms, current 100000 and a 250 px swipe, the target is
                    // 100000 + 0.25 * 600000 = 250000.
                    int targetPosition = (int) (currentPosition + (moveDistance / width) * duration);
                    // Direction is decided before clamping, so a swipe past the end still reports
                    // forward.
                    boolean isForward = targetPosition > currentPosition;
                    if (targetPosition > duration) {
                        targetPosition = duration;
                    }
                    if (targetPosition < 0) {
                        targetPosition = 0;
                    }
                    this.newPosition = targetPosition;
                    // The seek is only previewed during the move; it is issued once in
                    // onGestureEnd to avoid seeking on every move event.
                    needSeek = true;
                    if (gestureHierarchy != null) {
                        gestureHierarchy.showChangePositionView(isForward, duration, targetPosition);
                    }
                }

                @Override
                public void onLeftVerticalDistance(float oldY, float newY) {
                    // 全屏且可小屏滑动（true）或者全屏（false）都执行下列逻辑，否则不执行
                    if (!((isFullscreen() || canGestureControlOnSmallType) && !isDLANPlaying)) {
                        return;
                    }
                    if (!hadPrepared) {
                        return;
                    }
                    if (isDLANPlaying) {
                        return;
                    }
                    if (controlHierarchy != null) {
                        controlHierarchy.hide(true);
                    }
                    // Upward movement gives a positive moveHeight and raises brightness.
                    float moveHeight = oldY - newY;
                    int measuredHeight = getMeasuredHeight();
                    // A window brightness of -1 means no override is set, so the adjustment starts
                    // from the middle value 0.5.
                    if (brightness == -1.0f) {
                        brightness = 0.5f;
                    }
                    // A swipe of half the view height changes brightness by a full 1.0. For
                    // example, 100 px up on an 800 px view adds 0.25 to the captured baseline,
                    // which is then clamped to 0..1.
                    float newBrightness = brightness + (moveHeight * 2 / measuredHeight * 1.0f);
                    if (newBrightness < 0.0f) {
                        newBrightness = 0.0f;
                    }
                    if (newBrightness > 1.0f) {
                        newBrightness = 1.0f;
                    }
                    // Brightness is set on the activity window only, not system-wide, and is
                    // applied on every move event so the change is visible at once.
                    Window window = ActivityUtils.getActivity(getContext()).getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    int progress = (int) (newBrightness * 100);
                    layoutParams.screenBrightness = newBrightness;
                    window.setAttributes(layoutParams);
                    if (gestureHierarchy != null) {
                        gestureHierarchy.showChangeBrightnessView(progress);
                    }
                }

                @Override
                public void onRightVerticalDistance(float oldY, float newY) {
                    // 全屏且可小屏滑动（true）或者全屏（false）都执行下列逻辑，否则不执行
                    if (!((isFullscreen() || canGestureControlOnSmallType) && !isDLANPlaying)) {
                        return;
                    }
                    if (!hadPrepared) {
                        return;
                    }
                    if (isDLANPlaying) {
                        return;
                    }
                    if (controlHierarchy != null) {
                        controlHierarchy.hide(true);
                    }
                    float moveHeight = oldY - newY;
                    AudioFocusMonitor audioFocusMonitor = getAudioFocusMonitor();
                    // Without an audio focus monitor, volume swipes do nothing.
                    if (audioFocusMonitor == null) {
                        return;
                    }
                    int maxVolume = audioFocusMonitor.getStreamMaxVolume();
                    // Like brightness, half the view height spans the full range. For example,
                    // with max 15, a 200 px swipe on an 800 px view gives 0.5 * 15 = 7.5, added to
                    // the volume captured at gesture start.
                    float newVolume = (moveHeight * 2 / getMeasuredHeight()) * maxVolume + streamVolume;
                    boolean isMute = false;
                    if (newVolume > maxVolume) {
                        newVolume = maxVolume;
                    }
                    if (newVolume < 0) {
                        // Only a value that went below zero is flagged as mute; stopping exactly
                        // at 0 by other means does not set it.
                        newVolume = 0;
                        isMute = true;
                    }
                    int progress = (int) (newVolume / maxVolume * 100);
                    // The fractional volume is truncated for the stream, but the progress shown
                    // uses the unclamped fraction.
                    audioFocusMonitor.setStreamVolume((int) newVolume);
                    if (gestureHierarchy != null) {
                        gestureHierarchy.showChangeVolumeView(isMute, progress);
                    }
                }

                @Override
                public void onGestureStart() {
                    if (!hadPrepared) {
                        return;
                    }
                    AudioFocusMonitor audioFocusMonitor = getAudioFocusMonitor();
                    if (audioFocusMonitor == null) {
                        return;
                    }
                    // Baselines are captured once per gesture so the move callbacks compute from
                    // the starting values rather than adding up each move's delta.
                    streamVolume = audioFocusMonitor.getStreamVolume();
                    Window window = ActivityUtils.getActivity(getContext()).getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    brightness = params.screenBrightness;
                }

                @Override
                public void onGestureEnd() {
                    if (!hadPrepared) {
                        return;
                    }
                    // needSeek is only set by a horizontal swipe, so vertical gestures end without
                    // seeking.
                    if (needSeek) {
                        if (videoCallback != null) {
                            videoCallback.changeProgressEnd(newPosition);
                        }
                        getPlayerFactory().getVideoPlayer().seekTo(newPosition);
                        needSeek = false;
                    }
                }

                @Override
                public void onSingleTap() {
                    // The state is read before the prepared check, but it is used only after that
                    // check passes.
                    int currentState = getCurrentState();
                    if (!hadPrepared) {
                        return;
                    }
                    if (controlHierarchy != null) {
                        controlHierarchy.syncStatusToUI(currentState, isFullscreen());
                        controlHierarchy.switchVisible(isFullscreen(), true);
                    }
                    // Schedules auto-hide of the controls only in state 2, using
                    // hideControlViewTime as the delay.
                    if (currentState == 2) {
                        getVideoTaskManager().startTask("HideControlHierarchyTask", hideControlViewTime);
                    }
                }

                @Override
                public void onDoubleTap() {
                    if (!hadPrepared) {
                        return;
                    }
                    if (isDLANPlaying) {
                        return;
                    }
                    int currentState = getCurrentState();
                    // Toggles between states 2 and 5: pausing cancels auto-hide and shows the
                    // controls, and resuming hides them. State 6 starts a new prepare.
                    if (currentState == 2) {
                        pauseVideo();
                        if (controlHierarchy != null) {
                            getVideoTaskManager().cancelTask("HideControlHierarchyTask");
                            showControlView(true);
                        }
                    } else if (currentState == 5) {
                        playAndSyncStatus();
                        showControlView(false);
                    } else if (currentState == 6) {
                        prepare();
                    }
                }
            });
        }
        if (statusHierarchy != null) {
            statusHierarchy.setStatusListener(new IVideoStatusHierarchy.StatusListener() {
                @Override
                public void playByFlow(boolean canPlayBy4G) {
                    // Only a true answer acts, enabling mobile data play, resetting the status
                    // layer and resuming; false leaves everything as it is.
                    if (canPlayBy4G) {
                        setCanPlayOn4G(true);
                        showStatusView(false);
                        resumeVideo();
                    }
                }

                @Override
                public void retryPlay() {
                    prepare();
                }
            });
        }
        if (dlanHierarchy != null) {
            dlanHierarchy.setVideoDLNAFunction(new IVideoDLNAFunction() {
                @Override
                public void onDLNAPlayStatusChange(boolean isDLNA) {
                    // Updates the shared flag first, so the showControlView and gesture checks
                    // that follow see the new mode.
                    isDLANPlaying = isDLNA;
                    if (dlanHierarchy != null) {
                        dlanHierarchy.show(isDLNA);
                    }
                    if (isDLNA) {
                        if (statusHierarchy != null) {
                            statusHierarchy.showLoading(isFullscreen(), false);
                        }
                        if (controlHierarchy != null) {
                            controlHierarchy.hide(true);
                        }
                        // Entering DLNA releases local playback and moves to state 8. Leaving it
                        // restores the controls and moves to state 0, so local playback has to be
                        // prepared again.
                        releaseVideo();
                        syncPlayerStatus(8);
                    } else {
                        if (controlHierarchy != null) {
                            controlHierarchy.show(isFullscreen());
                        }
                        syncPlayerStatus(0);
                    }
                }
            });
        }
    }

    @Override
    protected void syncGestureHierarchyLockStatus() {
        if (gestureHierarchy != null) {
            gestureHierarchy.setLocked(isLockPlayFlag() && isFullscreen());
        }
    }

    private void showStatusView(boolean show) {
        // Only hiding has an effect, done by re-initialising the status layer; passing true does
        // nothing.
        if (statusHierarchy != null && !show) {
            statusHierarchy.init();
        }
    }

    private void clickPlay(boolean isTransformVideoStatus) {
        // State 0, 6 or 7 prepares again, state 5 resumes, and state 2 pauses only when the caller
        // allows it. Any other state is ignored.
        int currentState = getCurrentState();
        switch (currentState) {
            case 0:
            case 7:
                prepare();
                break;
            case 2: {
                if (isTransformVideoStatus) {
                    pauseVideo();
                }
                break;
            }
            case 5:
                playAndSyncStatus();
                break;
            case 6:
                prepare();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        Log.i(tag, "视频onSeekComplete的position为:" + getCurrentPositionWhenPlaying());
    }

    @Override
    protected void updateHierarchyView(int currentState) {
        switch (currentState) {
            case 0:
                if (dlanHierarchy != null) {
                    dlanHierarchy.show(false);
                }
                if (coverHierarchy != null) {
                    coverHierarchy.show(true);
                }
                if (controlHierarchy != null) {
                    controlHierarchy.show(true);
                    controlHierarchy.updateVideoTime(0, 0);
                }
                if (statusHierarchy != null) {
                    statusHierarchy.init();
                }
                break;
            case 1:
                if (coverHierarchy != null) {
                    // The two-argument show is used for states 1 and 7, while state 0 uses the
                    // one-argument form and state 2 hides the cover.
                    coverHierarchy.show(true, false);
                }
                break;
            case 2:
                if (coverHierarchy != null) {
                    coverHierarchy.show(false);
                }
                break;
            default:
                break;
        }

        if (gestureHierarchy != null) {
            if (currentState == 0) {
                gestureHierarchy.show(false);
            } else {
                gestureHierarchy.show(true);
            }
        }

        if (controlHierarchy != null) {
            if (currentState == 0) {
                controlHierarchy.hide(true);
            }
            // The control UI is re-synced for every state, including after the hide in state 0.
            controlHierarchy.syncStatusToUI(currentState, isFullscreen());
        }

        if (currentState == 1) {
            if (statusHierarchy != null) {
                statusHierarchy.showLoading(isFullscreen(), true);
            }
            if (gestureHierarchy != null) {
                gestureHierarchy.show(false);
            }
        }
        if (currentState == 2) {
            if (statusHierarchy != null) {
                statusHierarchy.showLoading(isFullscreen(), false);
            }
        }

        if (currentState == 7) {
            if (coverHierarchy != null) {
                coverHierarchy.show(true, false);
            }
            if (gestureHierarchy != null) {
                gestureHierarchy.show(false);
            }
            if (controlHierarchy != null) {
                controlHierarchy.hide(true);
            }
            // State 7 hides all interactive layers and shows the error for the current network
            // type.
            if (statusHierarchy != null) {
                statusHierarchy.showError(getNetworkType());
            }
        }

        if (businessHierarchy != null) {
            // The business layer is told about every state, including ones the switch above
            // ignores.
            businessHierarchy.updateVideoStatus(currentState);
        }

    }

    @Override
    protected boolean initRenderView(TextureView.SurfaceTextureListener textureListener, SurfaceHolder.Callback surfaceCallBack) {
        // Returns false when there is no render layer or it reports a type other than 1 or 2, so
        // no surface is set up here.
        if (renderHierarchy != null) {
            int renderTypeByLow = renderHierarchy.getRenderType();
            // 1: SurfaceView, 2: TextureView
            if (renderTypeByLow == 1) {
                return renderHierarchy.initRenderSurface(surfaceCallBack);
            } else if (renderTypeByLow == 2) {
                return renderHierarchy.initRenderSurface(textureListener);
            }
        }
        return false;
    }

    @Override
    public void showControlView(boolean isVisible) {
        if (controlHierarchy != null) {
            // During DLNA, the controls show the DLNA UI instead of being synced to the local
            // player state.
            if (isDLANPlaying) {
                controlHierarchy.showUIToDLAN();
            } else {
                controlHierarchy.syncStatusToUI(getCurrentState(), isFullscreen());
            }
            // The final argument is always true from this method; visibility is decided by
            // isVisible and the fullscreen state.
            controlHierarchy.show(isVisible, isFullscreen(), true);
        }
    }

    @Override
    protected void onVideoTimeChange(long currentPosition, long totalDuration, int percent) {
        if (controlHierarchy != null) {
            controlHierarchy.updateVideoTime(currentPosition, totalDuration);
        }
        if (videoCallback != null) {
            videoCallback.onVideoTimeChange(currentPosition, totalDuration, percent);
        }
    }

    @Override
    protected void onLoopPlay(boolean isOnLoopPlay) {
        if (controlHierarchy != null) {
            controlHierarchy.setOnLoopPlay(isOnLoopPlay);
        }
    }

    @Override
    protected void initVideoQualityList(int normalIndex, int highIndex, List<Integer> qualityList) {
        if (controlHierarchy != null) {
            // A null list is replaced with an empty one, so the control layer always receives a
            // non-null list.
            if (qualityList == null) {
                qualityList = new ArrayList<>();
            }
            controlHierarchy.initVideoQualityList(normalIndex, highIndex, qualityList);
        }
    }

    @Override
    protected void releaseHierarchy() {
        // Iterates hierarchyChains from the base class rather than the typed fields, so layers
        // that matched none of the typed fields are released too.
        for (IVideoHierarchy hierarchy : hierarchyChains) {
            hierarchy.onRelease();
        }
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        if (statusHierarchy != null) {
            statusHierarchy.showLoading(isFullscreen(), true);
        }
    }

    @Override
    public void onLoadingStart() {
        super.onLoadingStart();
    }

    @Override
    public void onLoadingEnd() {
        super.onLoadingEnd();
        if (statusHierarchy != null) {
            statusHierarchy.showLoading(isFullscreen(), false);
        }
    }

    @Override
    public void onPrepared(IVideoToken videoToken) {

    }

    @Override
    public void onChangeQualityFail(String msg) {
        // The description is read before expectQuality is reset, so the toast names the quality
        // that was requested.
        String qualityDesc = QualityFriendlyDescUtils.getSimpleQualityDesc(expectQuality);
        expectQuality = 0;
        Toast.makeText(getContext(), "切换" + qualityDesc + "失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangeQualitySuccess(int quality) {
        super.onChangeQualitySuccess(quality);
        Log.i(tag, "onChangeQualitySuccess " + " quality = " + quality + ",expectQuality = " + expectQuality);
        // An expectQuality of -1 records the reported quality as smartQuality and saves -1 as the
        // preference, while other values from -1 upward save the quality itself. Values below -1
        // skip the save, but expectQuality is still reset to 0.
        if (expectQuality >= -1) {
            if (expectQuality != -1) {
                this.currentQuality = quality;
                SharePreferenceUtils.saveQuality(getContext(), quality);
            } else {
                this.currentQuality = -1;
                this.smartQuality = quality;
                SharePreferenceUtils.saveQuality(getContext(), -1);
            }
        }
        expectQuality = 0;
        if (controlHierarchy != null) {
            controlHierarchy.onChangeQualitySuccess(currentQuality, smartQuality);
        }
        // If a quality switch happened in state 5, playback is resumed through playAndSyncStatus.
        if (getCurrentState() == 5) {
            playAndSyncStatus();
        }
    }

    @Override
    public void stop() {

    }

    public boolean isDLANPlaying() {
        return isDLANPlaying;
    }

    public void forceShowDlna() {
        // Does the same as entering DLNA through the callback, but without moving the player to
        // state 8.
        isDLANPlaying = true;
        if (dlanHierarchy != null) {
            dlanHierarchy.show(true);
        }
        if (statusHierarchy != null) {
            statusHierarchy.showLoading(isFullscreen(), false);
        }
        if (controlHierarchy != null) {
            controlHierarchy.hide(true);
        }
        releaseVideo();
    }

    @Override
    public void seekTo(long position) {
        // No seek is issued here; the position is only stored before resumeVideo is called.
        currentPosition = position;
        resumeVideo();
    }

    public void seekToWithoutResumePlay(long position){
        // Acts only in state 5. A position of 0 or less is stored, but no seek is sent to the
        // player.
        if (getCurrentState() == 5) {
            currentPosition = position;
            if (currentPosition > 0) {
                  playerFactory.getVideoPlayer().seekTo(currentPosition);
            }
        }
    }

    public void setPortraitPlaySpeedListener(PortraitPlaySpeedClickListener portraitPlaySpeedClickListener) {
        this.portraitPlaySpeedClickListener = portraitPlaySpeedClickListener;
    }

    @Override
    public void setVideoViewPlaySpeed(VideoPlaySpeedConstant videoPlaySpeedConstant){
        // After the base class applies the speed, the control layer is updated so its speed
        // display matches.
        super.setVideoViewPlaySpeed(videoPlaySpeedConstant);
        if (controlHierarchy != null) {
            controlHierarchy.updatePlaySpeed(videoPlaySpeedConstant);
        }
    }

    @Override
    protected void speedInitWhenFirstFrame() {
        // Re-applies the current speed through setVideoViewPlaySpeed when the first frame arrives,
        // so the control layer shows it as well.
        super.speedInitWhenFirstFrame();
        setVideoViewPlaySpeed(getVideoViewPlaySpeed());
    }
}
