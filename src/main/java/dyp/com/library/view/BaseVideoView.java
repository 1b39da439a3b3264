/*
 * Hosts a video player inside a FrameLayout: a black root container holds the hierarchy views that
 * subclasses build, and fullscreen moves that container into the activity's content view. Playback
 * runs prepare → checkVideoToken (an RxJava token fetch) → prepareAfterCheckToken (monitors,
 * tasks, player, render view), and then through player callbacks such as onPrepared,
 * onFirstFrameStart, onLoadingStart and onAutoCompletion. Every state change goes through
 * syncPlayerStatus, which sets the integer currentState, starts or cancels the named tasks and
 * refreshes the hierarchies. init(VideoBuilder) must run before prepare, because playerFactory and
 * the callbacks come from the builder. release, which also runs on detach, saves the history
 * position and tears everything down.
 */
package dyp.com.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import dyp.com.library.data.HistoryDatabaseUtils;
import dyp.com.library.manager.NicoVideoManager;
import dyp.com.library.manager.lifecycle.VideoLifeCycleManager;
import dyp.com.library.monitor.AudioFocusMonitor;
import dyp.com.library.monitor.DeviceOrientationMonitor;
import dyp.com.library.monitor.NetworkMonitor;
import dyp.com.library.nico.view.hierachy.IVideoControlHierarchy;
import dyp.com.library.nico.view.hierachy.impl.control.INicoVideoControl;
import dyp.com.library.nico.view.hierachy.impl.control.landscape.NicoVideoLandscapeControlView;
import dyp.com.library.nico.view.hierachy.impl.control.landscape.QualityFriendlyDescUtils;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.player.IVideoPlayerFactory;
import dyp.com.library.player.IVideoToken;
import dyp.com.library.task.VideoTaskManager;
import dyp.com.library.task.concrete.HideControlHierarchyTask;
import dyp.com.library.task.concrete.ProgressTask;
import dyp.com.library.utils.ActivityUtils;
import dyp.com.library.utils.DateUtils;
import dyp.com.library.utils.NavigatorUtils;
import dyp.com.library.utils.NetworkUtils;
import dyp.com.library.utils.SharePreferenceUtils;
import dyp.com.library.utils.StatusBarUtils;
import dyp.com.library.utils.ToastUtils;
import dyp.com.library.utils.log.LogTracker;
import dyp.com.library.utils.log.LogTrackerDispatcher;
import dyp.com.library.view.builder.VideoBuilder;
import dyp.com.library.view.callback.VideoCallback;
import dyp.com.library.view.hierarchy.IVideoHierarchy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 *
 * AliyunVodPlayer wrapper
 *
 */
public abstract class BaseVideoView extends FrameLayout implements IVideoViewListener {

    public static final int PORTRAIT_TYPE = 1;
    public static final int LANDSCAPE_TYPE = 2;
    /**
     * PORTRAIT, LANDSCAPE and REVERSE_LANDSCAPE are the values kept in currentOrientation.
     * REVERSE_LANDSCAPE reuses LANDSCAPE_TYPE's value 2, so the three stay distinct as 0, 1 and 2.
     */
    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;
    public static final int REVERSE_LANDSCAPE = LANDSCAPE_TYPE;
    /**
     * These integer levels are compared with the entries of the player's quality list.
     * QUALITY_SMART is a saved preference that tells onPrepared to choose a level itself.
     */
    public static final int QUALITY_SMART = -1;
    public static final int QUALITY_FLUENT = 0;
    public static final int QUALITY_LOW = 1;
    public static final int QUALITY_STAND = 2;
    public static final int QUALITY_HIGH = 3;
    public static final int QUALITY_2K = 4;
    public static final int QUALITY_4K = 5;
    public static final int QUALITY_ORIGINAL = 6;
    public static final int QUALITY_INVALID = -100;

    public static final String Ali_QUALITY_FLUENT = "FD";//流畅
    public static final String Ali_QUALITY_LOW = "LD";//标清
    public static final String Ali_QUALITY_STAND = "SD";//高清
    public static final String Ali_QUALITY_HIGH = "HD";//超清
    public static final String Ali_QUALITY_2K = "2K";//2K
    public static final String Ali_QUALITY_4K = "4K";//4K
    public static final String Ali_QUALITY_ORIGINAL = "OD";//原画
    public static final String Ali_QUALITY_AUDIO_HIGH = "HQ";//极高音质
    public static final String Ali_QUALITY_AUDIO_STAND = "SQ";//普清高音质
    public static final String Ali_QUALITY_INVALIDATE = "";//未定义画质

    private static int SET_UP_PROTECT_TIME = 1000;

    /**
     * The Constant tag.
     */
    public static String tag = "AliVideoPlayerWrapper";

    /**
     * A field initializer runs after the FrameLayout constructor, so getContext() is already set
     * here. This container is the single child that fullscreen moves between this view and the
     * activity's content view, and initHierarchies attaches every hierarchy view into it.
     */
    private FrameLayout rootContainer = new FrameLayout(getContext());

    protected boolean showQualityChangingToast;

    /**
     * 清晰度
     * 是否显示切换显示提示
     */
    protected boolean showQualitySuccessTips;

    /**
     * The Hierarchy chains.
     */
    protected ArrayList<IVideoHierarchy> hierarchyChains;

    /**
     * The Video player adapter.
     */
    protected IVideoPlayerFactory playerFactory;

    /**
     * This delay is passed to HideControlHierarchyTask whenever state 2 is entered or fullscreen
     * is toggled. It is copied from the builder's dismissControlTime in init.
     */
    protected int hideControlViewTime;

    /**
     * The Video call back.
     */
    protected VideoCallback<IVideoToken> videoCallback;

    /**
     * Obtained from the dispatcher created in the constructor, so it is non-null even before init.
     * init adds the builder's tracker to that same dispatcher.
     */
    protected LogTracker logTracker;

    //是否可以切换清晰度
    protected boolean canSwitchQuality;

    /**
     * The Recommend video quality.
     */
    protected int recommendVideoQuality;

    //当前清晰度
    protected int currentQuality;

    /**
     * The Smart quality.
     */
    protected int smartQuality;

    /**
     * 暂停时记录的播放位置
     */
    protected long currentPosition;

    /**
     * video token
     */
    private IVideoToken videoToken;

    /**
     * 是否已初始化层级
     */
    public boolean isSetup;

    private boolean firstLoading;

    public boolean isLandscape;

    /**
     * init seeds this from the builder. Entering and leaving fullscreen set LANDSCAPE or PORTRAIT,
     * and the orientation callbacks compare against it so that they never request the orientation
     * already in effect.
     */
    public int currentOrientation;

    /**
     * Any int is accepted. Only LOCK_FLAG has a meaning inside this class, through isLockPlayFlag.
     */
    public void setPlayFlag(int playFLag) {
        this.playFLag = playFLag;
    }

    public int getPlayFLag() {
        return playFLag;
    }

    public boolean isLockPlayFlag() {
        return playFLag == LOCK_FLAG;
    }

    /**
     * A source-only IntDef that names the three flag constants for lint checks.
     */
    @IntDef(value = {LOCK_FLAG, CLEAR_FLAG, DLNA_FLAG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayFlag {

    }

    public static final int LOCK_FLAG = 1;//锁屏状态
    public static final int DLNA_FLAG = 2;//投屏状态
    public static final int CLEAR_FLAG = 3;//普通状态

    /**
     * Starts at 0, which matches none of the three flags, so isLockPlayFlag returns false until
     * setPlayFlag is called.
     */
    private int playFLag;

    /**
     * When the window regains focus while in fullscreen, the navigation bar is hidden again if it
     * is showing. navigatorUtils is created only by initMonitors, so before the first successful
     * token check this does nothing beyond logging.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Log.i(tag, "onWindowFocusChanged = " + hasWindowFocus);
        if (hasWindowFocus && isFullscreen()) {
            Activity activity = ActivityUtils.getActivity(getContext());
            if (navigatorUtils != null && navigatorUtils.isNavigationBarShow(activity)) {
                navigatorUtils.hideNavKey(ActivityUtils.getActivity(getContext()));
            }
        }
    }

    public BaseVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Builds the black root container, the task manager and the log dispatcher, so these exist
     * before init or setup. Resetting the stored quality-tip flag to false lets the stall tip in
     * onLoadingStart appear once again for each newly constructed view.
     */
    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootContainer.setBackgroundColor(Color.parseColor("#000000"));
        rootContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addView(rootContainer);
        videoTaskManager = new VideoTaskManager();
        logTrackerDispatcher = new LogTrackerDispatcher();
        logTracker = logTrackerDispatcher.getLogTracker();
        SharePreferenceUtils.saveQualityShowFlag(context, false);
    }

    /**
     * Copies the builder's settings into fields. It must run before prepare, because
     * checkVideoToken and the steps after it dereference playerFactory. hierarchyChains holds the
     * builder's own list reference. Each call adds the builder's log tracker to the dispatcher
     * again.
     */
    public void init(VideoBuilder videoBuilder) {
        hideControlViewTime = videoBuilder.dismissControlTime;
        videoCallback = videoBuilder.videoCallback;
        playerFactory = videoBuilder.playerAgent;
        isDeviceLandscape = videoBuilder.isLandscape;
        seekStartMillisecond = videoBuilder.seekStart;
        isMute = videoBuilder.isMute;
        seekStartPercent = videoBuilder.seekStartPercent;
        hierarchyChains = videoBuilder.hierarchies;
        canGestureControlOnSmallType = videoBuilder.canGestureControlOnSmallType;
        autoLoop = videoBuilder.autoLoop;
        canSwitchQuality = videoBuilder.canSwitchQuality;
        logTrackerDispatcher.addTracker(videoBuilder.logTracker);
        if (isDeviceLandscape) {
            currentOrientation = LANDSCAPE;
        } else {
            currentOrientation = PORTRAIT;
        }
        isFirstPlayShowControl = videoBuilder.isFirstPlayShowControl;
        showNormalWhenCheckTokenFail = videoBuilder.showNormalWhenCheckTokenFail;
    }

    /**
     * Stored by the setters below and read only in prepareAfterCheckToken, where they go to
     * initRenderView. Setting one after that point does not affect the render view that already
     * exists.
     */
    private SurfaceHolder.Callback surfaceHolderCallback;
    private TextureView.SurfaceTextureListener surfaceTextureListener;

    @Override
    public void setSurfaceViewListener(SurfaceHolder.Callback callback) {
        surfaceHolderCallback = callback;
    }

    @Override
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener callback) {
        surfaceTextureListener = callback;
    }

    private VideoLifeCycleManager lifecycleManager;
    private VideoBuilder videoBuilder;

    /**
     * Binds this view to the lifecycle of the given context through a VideoLifeCycleManager that
     * is created lazily and rebound on every call. It returns a single reused VideoBuilder.
     * release clears both, so the next with() call creates fresh ones.
     */
    public VideoBuilder with(Context context) {
        if (lifecycleManager == null) {
            lifecycleManager = new VideoLifeCycleManager();
        }
        lifecycleManager.bindLifecycle(context, this);
        if (videoBuilder == null) {
            videoBuilder = new VideoBuilder(this);
        }
        return videoBuilder;
    }

    // region-------------------初始化-----------------------

    public boolean setup(boolean toStartPlay) {
        // The first call builds the hierarchies into rootContainer. Later calls only update them
        // from the current hierarchyChains. With toStartPlay, the state is forced to 0: this stops
        // the manager's video if this view is current and clears the tasks and monitors. The
        // method always returns true.
        if (isSetup) {
            updateHierarchies(hierarchyChains);
        } else {
            isSetup = true;
            initHierarchies(rootContainer, hierarchyChains);
        }
        lastSetupTime = System.currentTimeMillis();
        if (toStartPlay) {
            syncPlayerStatus(0);
        }
        return true;
    }

    private LogTrackerDispatcher logTrackerDispatcher;

    /**
     * Subclass hook that adds each hierarchy's views to the given container. setup calls it once
     * per view.
     */
    protected abstract void initHierarchies(ViewGroup rootContainer, ArrayList<IVideoHierarchy> videoHierarchy);

    /**
     * setup calls this instead of initHierarchies on every call after the first.
     */
    protected abstract void updateHierarchies(ArrayList<IVideoHierarchy> videoHierarchy);

    /**
     * Passed true whenever the controls must be visible. The hide task passes false after
     * hideControlViewTime.
     */
    public abstract void showControlView(boolean animated);

    /**
     * Receives every state given to syncPlayerStatus, after that state's task and monitor side
     * effects have run.
     */
    protected abstract void updateHierarchyView(int state);

    /**
     * release calls this before the player is stopped and the factory is released.
     */
    protected abstract void releaseHierarchy();


    /**
     * 准备播放
     */
    @Override
    public void prepare() {
        // Order: log Start, register with the video manager, enter state 1, notify the callback
        // with the current videoToken field (null on the first prepare), then start the
        // asynchronous token fetch. State 1 is set before the fetch, so a pauseVideo during the
        // fetch only sets pauseBeforePrepare, and onPrepared proceeds only while the state is
        // still 1.
        try {
            logTracker.track(videoToken, "Start", new LogTracker.TrackAssistBuilder()
                    .time(DateUtils.getCurrentTime())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with unBind in release. isCurrentMediaListener later compares the manager's
        // current view against this instance.
        getVideoManager().bind(this);
        syncPlayerStatus(1);
        if (videoCallback != null) {
            videoCallback.onVideoPrepare(videoToken);
        }
        checkVideoToken();
    }

    /**
     * 获取并校验视频token
     */
    private void checkVideoToken() {
        // eduBuilder is captured first because startTimer does nothing while it is null. A null
        // observable fails immediately. No scheduler is set here, so the observer's callbacks run
        // on whatever thread getToken emits on. An exception thrown while subscribing is only
        // printed, and the state stays at 1.
        try {
            eduBuilder = playerFactory.getEducationVideoTrackerBean();
            Observable<IVideoToken> observable = playerFactory.getToken();
            if (observable != null) {
                observable.subscribe(new Observer<IVideoToken>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Bandwidth sampling runs from subscription until the first result, so the
                        // GetToken log records throughput measured during the token request.
                        if (!DeviceBandwidthSampler.getInstance().isSampling()) {
                            DeviceBandwidthSampler.getInstance().startSampling();
                        }
                    }

                    @Override
                    public void onNext(IVideoToken aliyunVodPlayerToken) {
                        // A null token takes the same failure path as an error and is reported to
                        // the callback as a NullPointerException.
                        if (aliyunVodPlayerToken == null) {
                            onCheckTokenFail();
                            if (videoCallback != null) {
                                videoCallback.onCheckVideoTokenFail(new NullPointerException());
                            }
                        } else {
                            // Only an emission that finds sampling still active logs GetToken and
                            // the education key. If sampling was already stopped, the flow goes
                            // straight on to prepare.
                            if (DeviceBandwidthSampler.getInstance().isSampling()) {
                                DeviceBandwidthSampler.getInstance().stopSampling();
                                logTracker.track(aliyunVodPlayerToken, "GetToken", new LogTracker.TrackAssistBuilder()
                                        .bandwidth()
                                        .time(DateUtils.getCurrentTime())
                                        .trackDesc("true")
                                        .build());
                                logTracker.trackEducationSetKey(eduBuilder);
                                recommendVideoQuality = 1;
                            }
                            // onVideoPrepare fires a second time, now with the fetched token.
                            // prepare already fired it with the previous field value.
                            if (videoCallback != null) {
                                videoCallback.onVideoPrepare(aliyunVodPlayerToken);
                            }
                            prepareAfterCheckToken(aliyunVodPlayerToken);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Bandwidth is logged only if sampling was still running. The flow then
                        // takes the same failure path as a null token, with the real throwable
                        // passed to the callback.
                        if (DeviceBandwidthSampler.getInstance().isSampling()) {
                            DeviceBandwidthSampler.getInstance().stopSampling();
                            // Retrieve the current bandwidth quality
                            ConnectionQuality connectionQuality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
                            // Retrieve the average downloadKBitsPerSecond
                            double downloadKBitsPerSecond = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
                            Log.e(tag, "checkVideoToken onError 当前网络状态为 connectionQuality:" + connectionQuality + " downloadKBitsPerSecond:" + downloadKBitsPerSecond + " kb/s");
                            logTracker.track(videoToken, "GetToken", new LogTracker.TrackAssistBuilder()
                                    .bandwidth()
                                    .time(DateUtils.getCurrentTime())
                                    .trackDesc("false")
                                    .build());
                        }
                        e.printStackTrace();
                        onCheckTokenFail();
                        if (videoCallback != null) {
                            videoCallback.onCheckVideoTokenFail(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                onCheckTokenFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * checkToken失败处理
     */
    private void onCheckTokenFail() {
        // showNormalWhenCheckTokenFail selects state 0, which tears down tasks and monitors, or
        // state 7, which releases the player only if this view is the manager's current one. In
        // both cases the control layer is then shown.
        syncPlayerStatus(showNormalWhenCheckTokenFail ? 0 : 7);
        showControlView(true);
    }


    /**
     * Monitors and tasks are created before the player so that its callbacks can start tasks.
     * Audio focus is requested and the screen is kept on before the player and render view are
     * built. videoToken is stored only after the render view succeeds, so on failure the field
     * keeps its previous value and the state returns to 0, which also clears the tasks and
     * monitors just created.
     */
    private void prepareAfterCheckToken(IVideoToken videoToken) {
        initMonitors();
        initTask();
        audioFocusMonitor.requestAudioFocus();
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        initVideoPlayer();
        boolean initSuccess = initRenderView(surfaceTextureListener, surfaceHolderCallback);
        if (!initSuccess) {
            ToastUtils.toast(getContext(), "播放器渲染异常");
            syncPlayerStatus(0);
            updateHierarchyView(currentState);
            showControlView(true);
            try {
                logTracker.trackLog("onPrepare initRenderView = false");
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            return;
        }
        this.videoToken = videoToken;
        playerFactory.getVideoPlayer().prepare(videoToken);
        isFirstPlay = false;
    }

    /**
     * 初始化player
     */
    private void initVideoPlayer() {
        // A player is created through the factory on every prepare, and this view is registered as
        // its listener, so onPrepared, onError and the other callbacks arrive here. Mute is always
        // applied. Looping is configured only when autoLoop is true; otherwise the player keeps
        // its own default.
        playerFactory.initVideoPlayer(getContext());
        playerFactory.getVideoPlayer().initPlayerListener(this);
        playerFactory.getVideoPlayer().setMute(isMute);
        if (autoLoop) {//需要循环播放初始化循环功能
            playerFactory.getVideoPlayer().setCirclePlay(autoLoop);
            onLoopPlay(autoLoop);
        }
    }

    protected abstract void onLoopPlay(boolean loop);

    /**
     * Returns false when no render surface can be created. prepareAfterCheckToken then aborts
     * without preparing the player.
     */
    protected abstract boolean initRenderView(TextureView.SurfaceTextureListener surfaceTextureListener, SurfaceHolder.Callback surfaceHolderCallback);

    // endregion---------------------------------------------

    //region----------------------监控器-------------------------------

    private Timer timer;
    /**
     * section is the 5000 ms reporting slice that startTimer uses. For example, a 62000 ms
     * duration gives ceil(12.4) = 13 total periods.
     */
    private int playPeriod;
    private int totalPeriod;
    private float section = 5 * 1000f;//采集时间间隔


    /**
     * Runs after each successful token check. The network monitor is reused if it still exists.
     * The audio focus monitor is always replaced, and the old one's focus is abandoned first.
     */
    protected void initMonitors() {
        initNavigatorUtils();
        initNetworkMonitor();
        initAudioFocusMonitor();
    }

    //endregion---------------------------------------------

    //region-----------------------控制-----------------------------
    protected void initTask() {
        // The string keys registered here are the ones that syncPlayerStatus, onSeekComplete and
        // the fullscreen methods use to start and cancel these tasks, so a rename must be made
        // everywhere. addTask runs on every prepare with the same two names.
        HideControlHierarchyTask hideControlHierarchyTask = new HideControlHierarchyTask(new HideControlHierarchyTask.TaskListener() {
            @Override
            public void dismissControlHierarchy() {
                // 非 普通/错误/完成 状态时隐藏控制层
                if (currentState != 0
                        && currentState != 7
                        && currentState != 6) {
                    showControlView(false);
                }
            }
        });
        // Each tick passes the position, the duration and the buffered percentage from
        // getCacheTime, but only in state 2 or 5.
        ProgressTask progressTask = new ProgressTask(new ProgressTask.OnProgressTaskListener() {
            @Override
            public void tikTok() {
                // 播放中或暂停时刷新进度
                if (currentState == 2
                        || currentState == 5) {
                    onVideoTimeChange(getCurrentPositionWhenPlaying(), getDuration(), getCacheTime());
                }
            }
        });
        videoTaskManager.addTask("HideControlHierarchyTask", hideControlHierarchyTask);
        videoTaskManager.addTask("ProgressTask", progressTask);
    }

    /**
     * Becomes true when onPrepared accepts state 1. It stays true until syncPlayerStatus enters
     * state 0, 6 or 7.
     */
    protected boolean hadPrepared;

    /**
     * The navigator utils.
     */
    private NavigatorUtils navigatorUtils;


    /**
     * A new instance is made on every initMonitors call. Before that the field is null, which is
     * why every caller checks it.
     */
    private void initNavigatorUtils() {
        navigatorUtils = new NavigatorUtils();
    }

    private AudioFocusMonitor audioFocusMonitor;

    /**
     * The old monitor's listener is cleared before replacement so that it cannot pause this view
     * any more. Losing focus pauses only in state 2. Regaining focus does nothing, so playback
     * does not resume by itself.
     */
    private void initAudioFocusMonitor() {
        if (audioFocusMonitor != null) {
            audioFocusMonitor.abandonAudioFocus();
            audioFocusMonitor.setOnAudioFocusListener(null);
        }
        audioFocusMonitor = new AudioFocusMonitor(getContext());
        audioFocusMonitor.setOnAudioFocusListener(new AudioFocusMonitor.OnAudioFocusListener() {
            @Override
            public void loseAudioFocus() {
                if (currentState == 2) {
                    pauseVideo();
                    updateHierarchyView(currentState);
                    showControlView(true);
                }
            }

            @Override
            public void getAudioFocus() {

            }
        });
    }

    /**
     * Starts at 0. The network monitor callback and onFirstFrameStart update it.
     */
    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    private int networkType;

    private NetworkMonitor networkMonitor;

    /**
     * Created once and kept until state 0, completion or release destroys it and nulls the field;
     * the next prepare then builds a new one. The stored type is updated after the check, so the
     * check compares against the previous type. For example, 1 → 0 pauses and calls
     * onQuitNetworkWifi(0), while 0 → 1 only records 1.
     */
    private void initNetworkMonitor() {
        if (networkMonitor == null) {
            networkMonitor = new NetworkMonitor(getContext(), new NetworkMonitor.OnNetworkMonitorListener() {
                @Override
                public void onNetworkChange(int currentNetWorkType) {
                    // 从wifi切换到其他网络时暂停播放
                    if (getNetworkType() == 1
                            && currentNetWorkType != 1) {
                        pauseVideo();
                        onQuitNetworkWifi(currentNetWorkType);
                    }
                    setNetworkType(currentNetWorkType);
                    Log.i(tag, "当前网络为:" + currentNetWorkType);
                }
            });
            networkMonitor.initNetworkMonitor();
        }
    }

    protected abstract void onQuitNetworkWifi(int networkType);

    /**
     * Set when a pause is requested during state 1. onFirstFrameStart consumes it and pauses once
     * the first frame arrives.
     */
    public boolean pauseBeforePrepare;

    /**
     * The flag is cleared on every call, so only the latest pause request made while preparing
     * takes effect. States 0, 6 and 7 are ignored.
     */
    @Override
    public void pauseVideo() {
        Log.i("AliVideoPlayerWrapper", "pauseVideo状态:" + currentState);
        pauseBeforePrepare = false;
        switch (currentState) {
            case 5://暂停
                break;
            case 1://准备中
                pauseBeforePrepare = true;
                break;
            case 2://播放中
                playerFactory.getVideoPlayer().pause();
                // The position is saved before the switch to state 5. resumeVideo seeks back to
                // it, and getCurrentPositionWhenPlaying falls back to it.
                currentPosition = playerFactory.getVideoPlayer().getCurrentPosition();
                if (videoCallback != null) {
                    videoCallback.onVideoPause(videoToken);
                }
                syncPlayerStatus(5);
                break;
        }
    }

    @Override
    public void resumeVideo() {
        // Acts only from state 5. It seeks to the saved position, starts playback in state 2 and
        // re-requests audio focus. currentPosition is then zeroed so that
        // getCurrentPositionWhenPlaying no longer falls back to it.
        switch (currentState) {
            case 5://暂停
                if (currentPosition >= 0) {
                    playerFactory.getVideoPlayer().seekTo(currentPosition);
                    playAndSyncStatus();
                    if (audioFocusMonitor != null) {
                        audioFocusMonitor.requestAudioFocus();
                    }
                    currentPosition = 0;
                }
                break;
            case 2://播放中
                break;

        }
    }


    /**
     * Every access calls NicoVideoManager.newInstance(). bind, unBind, stopVideo and
     * isCurrentMediaListener all go through this method.
     */
    public NicoVideoManager getVideoManager() {
        return NicoVideoManager.newInstance();
    }

    @Override
    public void onPrepared() {
        try {
            logTracker.trackLog("onPrepare currentState = " + currentState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(tag, "onPrepared state = " + currentState);
        // Ignored unless the state is still 1, so a prepared callback that arrives after a
        // release, an error or a render failure is dropped.
        if (currentState != 1) {
            return;
        }
        hadPrepared = true;
        long duration = playerFactory.getVideoPlayer().getDuration();
        // A percentage start applies only when 0 < p < 1, and it is used once. For example,
        // duration 200000 with 0.25 gives seekStartMillisecond 50000, and the percentage is then
        // zeroed.
        if (seekStartPercent > 0 && seekStartPercent < 1) {
            seekStartMillisecond = (long) (duration * seekStartPercent);
            seekStartPercent = 0;
        }

        // videoToken is non-null here, because prepareAfterCheckToken stores it before preparing
        // the player. A saved history position replaces the builder's start only inside (0,
        // duration - 5000). With duration 200000, history 120000 resumes there, while 197000 is
        // ignored.
        String key = videoToken.getUniqueTag();
        long historyPos = HistoryDatabaseUtils.getVideoHistory(getContext(), key);
        if (0 < historyPos && historyPos < duration - 5000) {
            seekStartMillisecond = historyPos;
        }


        try {
            // currentQuality defaults to what the player reports. When switching is allowed, a
            // saved non-smart level is applied only if the stream offers it and it differs from
            // the current one. A smart preference with more than one level chooses STAND, else
            // LOW, else the last entry of the list. For example, list [0, 3, 4] with smart gives
            // 4. Clearing showQualitySuccessTips suppresses the toast for this automatic switch.
            int savedQuality = SharePreferenceUtils.getQuality(getContext());//获取保存的分辨率
            int playerCurrentQuality = playerFactory.getVideoPlayer().getQuality();//获取播放器实际播放的视频分辨率
            onlineVideoQualityList = playerFactory.getVideoPlayer().getQualityList();
            if (savedQuality == QUALITY_SMART) {
                savedQuality = QUALITY_SMART;
            }
            currentQuality = playerCurrentQuality;
            if (canSwitchQuality) {
                if (savedQuality != QUALITY_SMART) {
                    if (onlineVideoQualityList != null && onlineVideoQualityList.contains(savedQuality) && savedQuality != playerCurrentQuality) {
                        currentQuality = savedQuality;
                        expectQuality = savedQuality;
                        showQualitySuccessTips = false;//清晰度切换成功不显示Tip弹窗
                        playerFactory.getVideoPlayer().changeQuality(expectQuality);
                    }
                } else {
                    if (onlineVideoQualityList != null && onlineVideoQualityList.size() > 1) {
                        if (onlineVideoQualityList.contains(QUALITY_STAND)) {
                            currentQuality = QUALITY_STAND;
                        } else if (onlineVideoQualityList.contains(QUALITY_LOW)) {
                            currentQuality = QUALITY_LOW;
                        } else {
                            currentQuality = onlineVideoQualityList.get(onlineVideoQualityList.size() - 1);
                        }
                        expectQuality = currentQuality;
                        showQualitySuccessTips = false;//清晰度切换成功不显示Tip弹窗
                        playerFactory.getVideoPlayer().changeQuality(expectQuality);
                    }
                }
            }
            // Called even when switching is disabled, with the chosen level and the offered list,
            // which may be null.
            initVideoQualityList(currentQuality, smartQuality, onlineVideoQualityList);
        } catch (Exception exc) {
            // A failure in quality selection is only logged, so playback still starts below.
            try {
                logTracker.trackLog("onPrepare 切换清晰度 exp = " + exc.getMessage());
                exc.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            logTracker.track(videoToken, "OnPrepared", new LogTracker.TrackAssistBuilder()
                    .time(DateUtils.getCurrentTime())
                    .resolutionRatio(QualityFriendlyDescUtils.getSimpleQualityDesc(currentQuality))
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // seekStartMillisecond defaults to -1 and is reset to 0 after use, so only a positive
        // start value seeks. play() starts the player without changing the state; state 2 arrives
        // through onFirstFrameStart.
        if (seekStartMillisecond > 0) {
            playerFactory.getVideoPlayer().seekTo(seekStartMillisecond);
            play();
            seekStartMillisecond = 0;
        } else {
            play();
        }
        // isFirstPlayShowControl defaults to true. The builder can turn it off so that the
        // controls stay hidden when playback starts.
        showControlView(isFirstPlayShowControl);
    }

    protected abstract void initVideoQualityList(int currentQuality, int smartQuality, List<Integer> onlineVideoQualityList);


    protected int expectQuality;
    private List<Integer> onlineVideoQualityList;

    /**
     * 起播位置
     */
    protected float seekStartPercent;
    /**
     * -1 means no start position. onPrepared seeks only for values greater than 0.
     */
    protected long seekStartMillisecond = -1;
    protected boolean isFirstPlayShowControl = true;//开始播放时是否显示控制层

    /**
     * onVideoStart fires on every start, including resumes. currentState does not change here;
     * callers that need state 2 use playAndSyncStatus.
     */
    @Override
    public void play() {
        if (videoCallback != null) {
            videoCallback.onVideoStart(videoToken);
        }
        playerFactory.getVideoPlayer().start();
    }

    public void playAndSyncStatus() {
        play();
        syncPlayerStatus(2);
    }

    protected void syncGestureHierarchyLockStatus() {

    }

    /**
     * While playing, the progress ticks restart after a delay of 1000. In any other state, one
     * progress update is pushed at once so that the UI shows the seek target.
     */
    @Override
    public void onSeekComplete() {
        if (currentState == 2) {
            videoTaskManager.startTask("ProgressTask", 1000);
        } else {
            onVideoTimeChange(getCurrentPositionWhenPlaying(), getDuration(), getCacheTime());
        }
    }

    /**
     * The position is read before the switch to state 7, because getCurrentPositionWhenPlaying
     * queries the player only in states 2 and 5. Storing it as seekStartMillisecond makes the next
     * onPrepared resume near the failure point, unless a history entry overrides it. State 7 then
     * releases the player if this view is current.
     */
    @Override
    public void onError(int code, String message) {
        try {
            logTracker.track(videoToken, "OnError", new LogTracker.TrackAssistBuilder()
                    .trackDesc("errorCode = " + code + ",msg=" + message)
                    .bandwidth()
                    .time(DateUtils.getCurrentTime())
                    .resolutionRatio(QualityFriendlyDescUtils.getSimpleQualityDesc(currentQuality))
                    .build());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        stopTimer();
        seekStartMillisecond = getCurrentPositionWhenPlaying();
        syncPlayerStatus(7);
    }

    /**
     * The player is queried only in states 2 and 5. If that gives 0, or the state is any other,
     * the position saved by pauseVideo is used. For example, with a pause at 42000 and the player
     * reporting 0, the result is 42000.
     */
    @Override
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        if (currentState == 2
                || currentState == 5) {
            position = playerFactory.getVideoPlayer().getCurrentPosition();
        }
        if (position == 0 && currentPosition > 0) {
            position = currentPosition;
        }
        return position;
    }


    protected abstract void onVideoTimeChange(long currentPosition, long duration, int percent);

    @Override
    public void onLoopStart() {

    }


    @Override
    public long getDuration() {
        return playerFactory.getVideoPlayer().getDuration();
    }

    /**
     * For example, 30000 of 120000 gives 0.25. A duration of zero or less, or any exception, gives
     * 0.
     */
    @Override
    public float getPlayPercent() {
        try {
            long currentPosition = getCurrentPositionWhenPlaying();
            long duration = getDuration();
            return duration > 0 ? currentPosition / (duration * 1.0f) : 0;
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onLoadProgress(int percent) {

    }

    /**
     * Logs the stop, notifies the callback and stops the education timer. currentState does not
     * change.
     */
    @Override
    public void onVideoStop() {
        try {
            logTracker.track(videoToken, "OnStopped", new LogTracker.TrackAssistBuilder()
                    .time(DateUtils.getCurrentTime())
                    .resolutionRatio(QualityFriendlyDescUtils.getSimpleQualityDesc(currentQuality))
                    .build());
            if (videoCallback != null) {
                videoCallback.onVideoStop(videoToken);
            }
            stopTimer();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * speedInitWhenFirstFrame runs only when a callback is set. States 1 and 2 become 2, which
     * starts the progress and hide tasks. If 4G play is not allowed and the network type is not 1,
     * playback is paused and reported first. Otherwise a pause requested during preparing is
     * applied now. Only when neither case applies is OnFirstFrameStart logged and the education
     * timer started.
     */
    @Override
    public void onFirstFrameStart() {
        Log.i(tag, "onVideoFirstFrameStart");
        if (videoCallback != null) {
            videoCallback.onVideoFirstFrameStart();
            speedInitWhenFirstFrame();
        }
        if (currentState == 1 || currentState == 2) {
            syncPlayerStatus(2);
        }
        // With no network available the 4G check is skipped entirely, and playback continues.
        if (!isEnablePlayIn4G() && NetworkUtils.isNetworkAvailable(getContext())) {
            networkType = NetworkUtils.getNetworkType(getContext());
            if (networkType != 1) {
                pauseVideo();
                onQuitNetworkWifi(networkType);
                return;
            }
        }
        if (pauseBeforePrepare) {
            pauseBeforePrepare = false;
            Log.i("AliVideoPlayerWrapper", "pauseBeforePrepare～pauseVideo状态:" + currentState);
            pauseVideo();
            return;
        }
        try {
            logTracker.track(videoToken, "OnFirstFrameStart", new LogTracker.TrackAssistBuilder()
                    .time(DateUtils.getCurrentTime())
                    .resolutionRatio(QualityFriendlyDescUtils.getSimpleQualityDesc(currentQuality))
                    .build());
            startTimer();
        } catch (Exception exc) {
            exc.printStackTrace();
        } catch (OutOfMemoryError oom) {
            stopTimer();
            System.gc();
        }
    }

    protected void speedInitWhenFirstFrame() {

    }

    private boolean isFirstPlay = true;

    private int getReduceResolutionRatio(int currentQuality) {
        if (onlineVideoQualityList == null) {
            return 0;
        }
        if (currentQuality == QUALITY_FLUENT) {
            return 0;
        }
        int bestQuality = currentQuality;
        for (int quality = currentQuality; quality >= 0; quality--) {
            if (onlineVideoQualityList.contains(quality)) {
                bestQuality = quality;
            }
        }
        return bestQuality;
    }

    /**
     * Records the level the player switched to. The toast shows only while the flag is set, and
     * clearing it right after limits it to one toast per arming.
     */
    @Override
    public void onChangeQualitySuccess(int currentQuality) {
        this.currentQuality = currentQuality;
        if (showQualitySuccessTips) {
            ToastUtils.toast(getContext(), "已为您开启" + QualityFriendlyDescUtils.getSimpleQualityDesc(this.currentQuality));
            showQualitySuccessTips = false;
        }
    }

    /**
     * Walks every hierarchy and opens the quality tip dialog on each control hierarchy whose
     * landscape control is a NicoVideoLandscapeControlView. Other hierarchies are skipped, and
     * errors are only printed.
     */
    protected void showVideoQualityTip() {
        try {
            if (hierarchyChains != null && hierarchyChains.size() > 0) {
                for (IVideoHierarchy hierarchy : hierarchyChains) {
                    if (hierarchy instanceof IVideoControlHierarchy) {
                        INicoVideoControl nicoVideoControlView = ((IVideoControlHierarchy) hierarchy).getLandScapeControl();
                        if (nicoVideoControlView instanceof NicoVideoLandscapeControlView) {
                            ((NicoVideoLandscapeControlView) nicoVideoControlView).openVideoQualityTipDialog();
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Handles for the two 3-second timers that onLoadingStart starts. onLoadingEnd disposes both,
     * so the tip and the bandwidth log appear only when loading lasts at least 3 seconds.
     */
    private Disposable loadingTipsDisposable;
    private Disposable timeoutTimer;

    /**
     * Starts two independent 3-second timers delivered on the main thread. One shows the loading
     * view and a one-time stall tip. The other measures bandwidth during the stall and logs it.
     */
    @Override
    public void onLoadingStart() {
        Log.i(tag, "onLoadingStart");
        try {
            logTracker.track(videoToken, "OnLoadStart", new LogTracker.TrackAssistBuilder()
                    .time(DateUtils.getCurrentTime())
                    .resolutionRatio(QualityFriendlyDescUtils.getSimpleQualityDesc(currentQuality))
                    .build());
            Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loadingTipsDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            showLoading();
                            // The stored flag, reset to false in the constructor, limits the tip
                            // to once per constructed view. In fullscreen the tip is the quality
                            // dialog and appears only if switching is allowed. Otherwise it is a
                            // long toast.
                            if (!SharePreferenceUtils.getQualityShowFlag(getContext())) {
                                SharePreferenceUtils.saveQualityShowFlag(getContext(), true);
                                if (isFullscreen()) {
                                    if (canSwitchQuality) {
                                        showVideoQualityTip();
                                    }
                                } else {
                                    ToastUtils.toastLong(getContext(), "好像卡住了，全屏降低清晰度更流畅哦~");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            //加载超过3秒，判断网络状况
            Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            timeoutTimer = d;
                            // Sampling starts at subscription and stops when the timer fires. If
                            // loading ends first, onLoadingEnd stops it instead, and no OnLoading
                            // log is written.
                            if (!DeviceBandwidthSampler.getInstance().isSampling()) {
                                DeviceBandwidthSampler.getInstance().startSampling();
                            }
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (DeviceBandwidthSampler.getInstance().isSampling()) {
                                DeviceBandwidthSampler.getInstance().stopSampling();
                                // Retrieve the current bandwidth quality
                                ConnectionQuality connectionQuality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
                                // Retrieve the average downloadKBitsPerSecond
                                double downloadKBitsPerSecond = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
                                Log.e(tag, "onLoading 当前网络状态为 connectionQuality:" + connectionQuality + " downloadKBitsPerSecond:" + downloadKBitsPerSecond + " kb/s");
                                logTracker.track(videoToken, "OnLoading", new LogTracker.TrackAssistBuilder()
                                        .time(DateUtils.getCurrentTime())
                                        .bandwidth()
                                        .resolutionRatio(QualityFriendlyDescUtils.getSimpleQualityDesc(currentQuality))
                                        .build());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending timers before they fire. Both handles are nulled, so a repeated call
     * only logs OnLoadEnd again.
     */
    @Override
    public void onLoadingEnd() {
        Log.i(tag, "onLoadingEnd");
        try {
            if (timeoutTimer != null) {
                if (!timeoutTimer.isDisposed()) {
                    timeoutTimer.dispose();
                    // Sampling is stopped here only when the bandwidth timer was still pending.
                    // Otherwise that timer's onNext has already stopped it.
                    if (DeviceBandwidthSampler.getInstance().isSampling()) {
                        DeviceBandwidthSampler.getInstance().stopSampling();
                    }
                }
                timeoutTimer = null;
            }
            if (loadingTipsDisposable != null) {
                if (!loadingTipsDisposable.isDisposed()) {
                    loadingTipsDisposable.dispose();
                }
                loadingTipsDisposable = null;
            }
            logTracker.track(videoToken, "OnLoadEnd", new LogTracker.TrackAssistBuilder()
                    .time(DateUtils.getCurrentTime())
                    .resolutionRatio(QualityFriendlyDescUtils.getSimpleQualityDesc(currentQuality))
                    .build());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


    /**
     * Empty hook that the 3-second stall timer calls.
     */
    protected void showLoading() {

    }

    /**
     * Enters state 6 and shows the controls. It then deletes the history entry, resets the paused
     * position, releases audio focus, clears keep-screen-on and destroys the network monitor.
     * videoToken must be non-null here, which holds once prepareAfterCheckToken has stored it.
     */
    @Override
    public void onAutoCompletion() {
        Log.i(tag, "onAutoCompletion");
        if (videoCallback != null) {
            videoCallback.onVideoAutoComplete(videoToken);
        }
        stopTimer();
        try {
            logTracker.track(videoToken, "OnCompletion", new LogTracker.TrackAssistBuilder()
                    .time(DateUtils.getCurrentTime())
                    .resolutionRatio(QualityFriendlyDescUtils.getSimpleQualityDesc(currentQuality))
                    .build());
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        syncPlayerStatus(6);
        showControlView(true);

        Log.i(tag, "删除数据库的唯一标识:" + videoToken.getUniqueTag());
        // release skips saving when the position equals the duration, so after a completed
        // playback the deleted entry is not written back, and the next play starts from the
        // builder's start value.
        HistoryDatabaseUtils.deleteVideoHistory(getContext(), videoToken.getUniqueTag());

        currentPosition = 0;

        isFullscreen();
        if (audioFocusMonitor != null) {
            audioFocusMonitor.abandonAudioFocus();
        }
        Activity activity = ActivityUtils.getActivity(getContext());
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (networkMonitor != null) {
            networkMonitor.destroyNetworkMonitor();
            networkMonitor = null;
        }
    }

    /**
     * Returns early in state 0, so a second call, for example on detach after an explicit release,
     * does nothing. Switching to state 0 first stops the manager's video if this view is current
     * and clears the tasks and monitors. The callback is then notified and dropped.
     */
    @Override
    public void release() {
        if (currentState == 0) {
            return;
        }
        syncPlayerStatus(0);
        if (videoCallback != null) {
            videoCallback.onVideoRelease();
            videoCallback = null;
        }
        // 释放前记录历史现在的位置，如果是播放完毕了，不进行记录
        long current = playerFactory.getVideoPlayer().getCurrentPosition();
        long total = playerFactory.getVideoPlayer().getDuration();
        Log.i(tag, "release current = " + current + ",duration = " + total);
        // History is saved unless the position equals the duration. This keeps the entry that
        // onAutoCompletion deleted from being restored.
        if (current != total && videoToken != null) {
            HistoryDatabaseUtils.setVideoHistory(getContext(), videoToken.getUniqueTag(), playerFactory.getVideoPlayer().getCurrentPosition());
        }
        releaseHierarchy();

        resolveDefault();
        releaseVideo();
        releaseTask();
        releaseMonitor();
        getVideoManager().unBind(this);
        if (lifecycleManager != null) {
            lifecycleManager.cancelLifecycle();
            lifecycleManager = null;
        }
        eduBuilder = null;
        if (videoBuilder != null) {
            videoBuilder.videoCallback = null;
            videoBuilder = null;
        }

    }

    /**
     * Stops the player and then releases it through the factory. release calls this, and so does
     * state 7 when this view is current.
     */
    protected void releaseVideo() {
        Log.i("qcl0904", "releaseVideo");
        stopTimer();
        if (playerFactory != null) {
            playerFactory.getVideoPlayer().stop();
            playerFactory.release();
        }
    }

    /**
     * clearTask drops the registered tasks. initTask adds them again on the next prepare.
     */
    private void releaseTask() {
        if (videoTaskManager != null) {
            videoTaskManager.clearTask();
        }
    }

    /**
     * releaseGlobalMonitor also reaches this. Both fields are nulled, so initMonitors builds fresh
     * monitors next time.
     */
    private void releaseMonitor() {
        if (networkMonitor != null) {
            networkMonitor.destroyNetworkMonitor();
            networkMonitor = null;
        }
        if (audioFocusMonitor != null) {
            audioFocusMonitor.abandonAudioFocus();
            audioFocusMonitor.setOnAudioFocusListener(null);
            audioFocusMonitor = null;
        }
    }

    /**
     * Resets the paused position and lets the screen turn off again.
     */
    private void resolveDefault() {
        currentPosition = 0;
        Activity activity = ActivityUtils.getActivity(getContext());
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * startFullscreen moves only rootContainer, not this view, so entering fullscreen never
     * detaches this view and never triggers this release.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }


    /**
     * currentState changes only here. States 0, 6 and 7 clear hadPrepared. Each state then adjusts
     * the tasks: 2 starts progress at once and schedules hiding, 1 cancels hiding so the controls
     * stay up while preparing, 5 and 6 cancel both tasks, and 0 tears everything down.
     * updateHierarchyView always runs last with the new state.
     */
    protected void syncPlayerStatus(int status) {
        currentState = status;
        Log.i(tag, "currentState = " + currentState);
        if (status == 0
                || status == 6
                || status == 7) {
            hadPrepared = false;
        }
        switch (currentState) {
            case 0://普通
                if (isCurrentMediaListener()) {
                    getVideoManager().stopVideo();
                }
                if (audioFocusMonitor != null) {
                    audioFocusMonitor.abandonAudioFocus();
                }
                if (networkMonitor != null) {
                    networkMonitor.destroyNetworkMonitor();
                    networkMonitor = null;
                }
                if (videoTaskManager != null) {
                    videoTaskManager.clearTask();
                }
                break;
            case 7://错误
                if (isCurrentMediaListener()) {
                    releaseVideo();
                }
                break;
            case 1://准备中
                if (videoTaskManager != null) {
                    videoTaskManager.cancelTask("HideControlHierarchyTask");
                }
                break;
            case 2://播放中
                if (videoTaskManager != null) {
                    videoTaskManager.startTask("ProgressTask", 0);
                    videoTaskManager.startTask("HideControlHierarchyTask", hideControlViewTime);
                }
                break;
            case 5://暂停
                // One final progress update is pushed before the ticker is cancelled, so the
                // paused UI shows the exact position.
                onVideoTimeChange(getCurrentPositionWhenPlaying(), getDuration(), getCacheTime());
                if (videoTaskManager != null) {
                    videoTaskManager.cancelTask("ProgressTask");
                    videoTaskManager.cancelTask("HideControlHierarchyTask");
                }
                showControlView(true);
                break;

            case 6://播放完成
                if (videoTaskManager != null) {
                    videoTaskManager.cancelTask("ProgressTask");
                    videoTaskManager.cancelTask("HideControlHierarchyTask");
                }
                break;
        }
        updateHierarchyView(status);
    }

    /**
     * An identity comparison, so another video view registered with the manager never makes this
     * view stop or release the video.
     */
    protected boolean isCurrentMediaListener() {
        return getVideoManager().getCurrentVideoView() != null
                && getVideoManager().getCurrentVideoView() == this;
    }


    @Override
    public boolean isFullscreen() {
        return isFullscreen;
    }

    public int getCurrentState() {
        return currentState;
    }

    @Override
    public IVideoPlayerFactory getPlayerFactory() {
        return playerFactory;
    }

    /**
     * The Video task manager.
     */
    private VideoTaskManager videoTaskManager;

    public VideoTaskManager getVideoTaskManager() {
        return videoTaskManager;
    }

    // endregion---------------------------------------------

    // region-------------------Monitor-----------------------------


    /**
     * 当前播放状态
     */
    private int currentState;

    private float aspectRatio;
    private int cacheTime;

    private boolean isMute;
    private boolean autoLoop;

    /**
     * Returns the player's buffered percentage. This is the percent argument passed to
     * onVideoTimeChange.
     */
    public int getCacheTime() {
        return playerFactory.getVideoPlayer().getBufferedPercentage();
    }


    /**
     * Both overloads delegate to startFullscreen and stopFullscreen, which do nothing when the
     * requested state is already in effect.
     */
    @Override
    public void fullscreen(boolean fullscreen, Activity activity) {
        if (fullscreen) {
            startFullscreen(activity);
        } else {
            stopFullscreen(activity);
        }
    }

    /**
     * 切换全屏
     *
     * @param fullscreen 是否全屏
     */
    @Override
    public void fullscreen(boolean fullscreen) {
        if (fullscreen) {
            startFullscreen(ActivityUtils.getActivity(getContext()));
        } else {
            stopFullscreen(ActivityUtils.getActivity(getContext()));
        }
    }

    // region-------------------Fullscreen-----------------------------

    /**
     * The Already fullscreen.
     */
    private boolean isFullscreen;
    /**
     * The decor view's UI visibility, captured on entering fullscreen and restored on leaving it.
     */
    private int systemUiVisibility;

    /**
     * 进入全屏时窗口是否未带全屏标记
     */
    private boolean isFull;

    /**
     * 全屏前是否显示了导航栏
     */
    private boolean hasNavBeforeFull;


    /**
     * Does nothing if already fullscreen or if there is no activity. It forces landscape, shows
     * the controls and schedules hiding unless paused. It then hides the status bar for
     * FragmentActivity contexts, the action bar and the navigation bar, reparents rootContainer
     * into the content view, and enables the orientation monitor so that reverse landscape is
     * followed.
     */
    public void startFullscreen(Activity activity) {
        if (isFullscreen() || activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isFullscreen = true;
        showControlView(true);
        if (currentState != 5) {
            videoTaskManager.startTask("HideControlHierarchyTask", hideControlViewTime);
        }
        // hide statusbar in fullscreen
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            StatusBarUtils.isStatusBarVisible(fragmentActivity);
            systemUiVisibility = fragmentActivity.getWindow().getDecorView().getSystemUiVisibility();
            fragmentActivity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }

        // isFull is set only here. While it is true, stopFullscreen does not restore the status
        // bar flags or the system UI visibility.
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == 0) {
            isFull = true;
        }

        // hide actionbar in fullscreen
        AppCompatActivity compActivity = ActivityUtils.getAppCompActivity(getContext());
        ActionBar actionBar =
                compActivity != null ? compActivity.getSupportActionBar() : null;

        if (actionBar != null && actionBar.isShowing()) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.hide();
        }

        // Recorded before the navigation bar is hidden below, so stopFullscreen can tell whether
        // it was showing before.
        if (navigatorUtils != null) {
            if (navigatorUtils.isNavigationBarShow(activity)) {
                hasNavBeforeFull = true;
            }
        }

        // A view can have only one parent, so rootContainer must leave this view before it is
        // added to the content view. Matching the content view's size makes the video cover the
        // screen while this view keeps its place in the layout.
        removeView(rootContainer);
        ViewGroup viewGroup = (ViewGroup) ActivityUtils.getActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);

        FrameLayout.LayoutParams p =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        viewGroup.addView(rootContainer, p);
        if (navigatorUtils != null) {
            navigatorUtils.hideNavKey(ActivityUtils.getActivity(getContext()));
        }
        // The monitor object is created once, but its listener is set again on every entry.
        initDeviceOrientationMonitor();
        if (deviceOrientationMonitor != null) {
            deviceOrientationMonitor.enable();
        }
        // Setting LANDSCAPE here lets the orientation callbacks skip a request for the orientation
        // just set.
        currentOrientation = LANDSCAPE;
        syncGestureHierarchyLockStatus();
    }


    /**
     * Portrait is requested only when the builder did not mark the screen as starting in
     * landscape. The status bar flag is cleared unless setOriginFullScreen marked the activity as
     * originally fullscreen, and the saved UI visibility is restored.
     */
    protected void stopFullscreen(Activity activity) {
        if (!isFullscreen) {
            return;
        }
        if (!isDeviceLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        isFullscreen = false;
        showControlView(true);
        if (currentState != 5) {
            videoTaskManager.startTask("HideControlHierarchyTask", hideControlViewTime);
        }

        // show statusbar is exit fullsceen
        if (!isFull && getContext() instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            if (!isOriginFullScreen) {
                fragmentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            fragmentActivity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }

        // show actionbar if has actionbar before
        AppCompatActivity compActivity = ActivityUtils.getAppCompActivity(getContext());
        if (compActivity != null) {
            ActionBar actionBar = compActivity.getSupportActionBar();
            if (actionBar != null && !actionBar.isShowing()) {
                actionBar.setShowHideAnimationEnabled(false);
                actionBar.show();
            }
        }
        // If the navigation bar was not showing before fullscreen, it is hidden again here so that
        // it stays hidden.
        if (!hasNavBeforeFull && navigatorUtils != null) {
            navigatorUtils.hideNavKey(ActivityUtils.getActivity(getContext()));
        }
        // Reverses the move made by startFullscreen: rootContainer leaves the content view and
        // becomes this view's child again at full size.
        ViewGroup viewGroup = (ViewGroup) ActivityUtils.getActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
        viewGroup.removeView(rootContainer);
        FrameLayout.LayoutParams p =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        addView(rootContainer, p);
        if (deviceOrientationMonitor != null) {
            deviceOrientationMonitor.disable();
        }
        currentOrientation = PORTRAIT;
        syncGestureHierarchyLockStatus();
    }

    // endregion---------------------------------------------

    private boolean canPlayOn4G;

    /**
     * The choice is written to the "video_4g" preferences file, so it applies to every view and
     * persists. isEnablePlayIn4G reads that file, not the field.
     */
    public void setCanPlayOn4G(boolean canPlayOn4G) {
        this.canPlayOn4G = canPlayOn4G;
        SharedPreferences flagPreferences = getContext().getSharedPreferences("video_4g", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flagPreferences.edit();
        editor.putBoolean("4g", canPlayOn4G);
        editor.apply();
    }

    /**
     * Defaults to false when nothing has been saved, so by default a non-type-1 network pauses
     * playback at the first frame.
     */
    public boolean isEnablePlayIn4G() {
        SharedPreferences flagPreferences = getContext().getSharedPreferences("video_4g", Context.MODE_PRIVATE);
        return flagPreferences.getBoolean("4g", false);
    }

    /**
     * Portrait readings are ignored, so turning the device upright does not leave fullscreen. Only
     * landscape versus reverse landscape is followed.
     */
    private void initDeviceOrientationMonitor() {//全屏时根据设备方向切换正向/反向横屏
        if (deviceOrientationMonitor == null) {
            deviceOrientationMonitor = new DeviceOrientationMonitor(getContext());
        }
        deviceOrientationMonitor.setOnOrientationListener(new DeviceOrientationMonitor.OnOrientationListener() {
            @Override
            public void landscape(boolean isNormalLandscape) {
                Activity activity = ActivityUtils.getActivity(getContext());
                if (activity == null) {
                    return;
                }
                if (isNormalLandscape) {
                    onOrientationLandscape(activity);
                } else {
                    onOrientationReverseLandscape(activity);
                }
            }

            @Override
            public void portrait() {

            }
        });
    }

    private DeviceOrientationMonitor deviceOrientationMonitor;//横竖屏切换控制器
    protected boolean isDeviceLandscape;//初始屏幕是否是横屏幕
    protected boolean canGestureControlOnSmallType;//在小窗时是否可以触发手势
    /**
     * Set by each token check and cleared by release. startTimer returns early while it is null.
     */
    private Object eduBuilder;
    protected boolean recordHistory;
    private long lastSetupTime;

    /**
     * Acts only in fullscreen and only on a change, so repeated sensor callbacks request reverse
     * landscape once.
     */
    protected void onOrientationReverseLandscape(Activity activity) {//反向横屏
        if (!isFullscreen()) {
            return;
        }
        if (currentOrientation == REVERSE_LANDSCAPE) {
            return;
        }
        currentOrientation = REVERSE_LANDSCAPE;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    protected void onOrientationLandscape(Activity activity) {//横屏幕
        if (!isFullscreen()) {
            return;
        }
        if (currentOrientation == LANDSCAPE) {
            return;
        }
        currentOrientation = LANDSCAPE;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Restores a fullscreen view whose activity no longer requests landscape or reverse landscape.
     * It requests landscape again, re-applies FLAG_FULLSCREEN and hides the navigation bar.
     * Outside fullscreen it does nothing.
     */
    public void checkVideoOrientation() {
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity == null) {
            return;
        }
        // The local variable shadows the field, which is why the field is written below as
        // this.currentOrientation.
        int currentOrientation = activity.getRequestedOrientation();
        if (isFullscreen() && currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.currentOrientation = LANDSCAPE;
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (navigatorUtils != null) {
                navigatorUtils.hideNavKey(ActivityUtils.getActivity(getContext()));
            }
        }

    }

    public AudioFocusMonitor getAudioFocusMonitor() {
        return audioFocusMonitor;
    }

    /**
     * Only state 2 counts, so preparing and paused views return false.
     */
    public boolean isPlaying() {
        return getCurrentState() == 2;
    }

    @Override
    public IVideoToken getVideoToken() {
        return videoToken;
    }

    /**
     * Read by onCheckTokenFail to choose between state 0 and state 7.
     */
    public boolean showNormalWhenCheckTokenFail = false;//token校验失败时是否显示正常状态

    private VideoPlaySpeedConstant currentPlaySpeed = VideoPlaySpeedConstant.SPEED100;

    /**
     * When true, stopFullscreen keeps FLAG_FULLSCREEN on the window.
     */
    private boolean isOriginFullScreen = false;

    public void setOriginFullScreen(boolean fullScreen) {
        this.isOriginFullScreen = fullScreen;
    }

    /**
     * The speed is applied to the player, and the education timer is restarted so that its period
     * matches the new speed. startTimer returns early if no token check has set eduBuilder.
     */
    @Override
    public void setVideoViewPlaySpeed(VideoPlaySpeedConstant currentPlaySpeed) {
        this.currentPlaySpeed = currentPlaySpeed;
        if (playerFactory != null && playerFactory.getVideoPlayer() != null) {
            playerFactory.getVideoPlayer().setPlaySpeed(this.currentPlaySpeed.getSpeedValue());
            startTimer();
        }
    }

    @Override
    public VideoPlaySpeedConstant getVideoViewPlaySpeed() {
        return currentPlaySpeed;
    }

    /**
     * Cancels any previous timer first, so only one runs at a time. The java.util.Timer task runs
     * on a background thread, first at once and then every section / speed ms; at 2.0x that is
     * 2500 ms, so the reports keep pace with media time.
     */
    private void startTimer() {
        if (eduBuilder == null || logTracker == null || playerFactory == null) {
            return;
        }
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (logTracker == null || playerFactory == null || playerFactory.getVideoPlayer() == null) {
                    return;
                }
                // Both values are rounded up. For example, duration 62000 and position 11000 give
                // 13 total and 3 played. Nothing is reported while the duration is 0.
                totalPeriod = (int) Math.ceil(playerFactory.getVideoPlayer().getDuration() / section);
                playPeriod = (int) Math.ceil(playerFactory.getVideoPlayer().getCurrentPosition() / section);
                if (totalPeriod > 0) {
                    logTracker.trackEducationInfo(playPeriod, totalPeriod, currentPlaySpeed.getSpeedValue() + "");
                }
            }
        }, 0, (int) (section / currentPlaySpeed.getSpeedValue()));
    }

    /**
     * Cancels and drops the timer. With no timer it only resets the field.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Exposes releaseMonitor through the listener interface, so that outside code can drop the
     * network and audio focus monitors.
     */
    @Override
    public void releaseGlobalMonitor() {
        releaseMonitor();
    }

}
