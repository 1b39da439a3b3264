/*
 * Base FrameLayout that drives one video through a local integer state machine held in
 * currentState and changed only through syncPlayerStatus. prepare() sets state 1 and subscribes to
 * the player factory's token Observable. A token starts the SDK prepare; a null token or an error
 * leads to state 7. onPrepared() may switch to the recommended quality, sets state 9 and starts
 * playback if playAfterPrepare is set. onFirstFrameStart() moves 9 to 2 and applies a deferred
 * pause; pauseVideo/resumeVideo toggle 2 and 5, and stop/release return to 0. init() must run
 * first, because nearly every path dereferences playerFactory.
 */
package dyp.com.library.nico.douyin.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import dyp.com.library.manager.NicoVideoManager;
import dyp.com.library.monitor.AudioFocusMonitor;
import dyp.com.library.player.IVideoPlayerFactory;
import dyp.com.library.player.IVideoToken;
import dyp.com.library.utils.ActivityUtils;
import dyp.com.library.utils.NavigatorUtils;
import dyp.com.library.utils.NetworkUtils;
import dyp.com.library.view.IVideoViewListener;
import dyp.com.library.view.builder.VideoBuilder;
import dyp.com.library.view.callback.VideoCallback;
import dyp.com.library.view.callback.VideoCallbackDispatcher;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * 无任何实现，只是一层容器,只包含对每个视频控件来说必要的逻辑
 */
public abstract class DypVideoView extends FrameLayout implements IVideoViewListener {
    public static String tag = "DouyinVideoView";
    /**
     * SDK处理好的AudioFocus管理类，可以通过其方法获取、让出AudioFocus
     */
    private AudioFocusMonitor audioFocusMonitor;
    /**
     * 导航工具类
     */
    private NavigatorUtils navigatorUtils;
    /**
     * 当前网络类型，1为wifi {@link NetworkUtils}
     */
    private int networkType;
    protected boolean hadPrepared;
    /**
     * 播放控制类
     */
    private IVideoPlayerFactory playerFactory;
    /**
     * Included in every log line of this class and forwarded to the player through
     * setDebugPosition in initVideoPlayer.
     */
    public int debugPosition;
    /**
     * 准备播放意图。
     * <p>
     * 为true时：prepare完成后会自动调用start
     */
    protected boolean playAfterPrepare;
    /**
     * 暂停意图。
     * <p>
     * 为true时：首帧开始时会自动调用pause
     */
    public boolean pauseBeforePrepare;
    /**
     * 当前播放器状态
     */
    private int currentState;
    /**
     * 真实的播放器状态回调
     */
    private VideoCallback realVideoCallback;
    /**
     * 状态回调实际分发者(代理)，对外提供状态回调方法
     * videoCallbackdispatcher
     */
    private VideoCallbackDispatcher videoCallbackDispatcher;
    /**
     * 状态回调实际分发者，对内的方法
     */
    protected VideoCallback<IVideoToken> videoCallback;
    /**
     * 当前视频数据集
     */
    private IVideoToken videoToken;
    /**
     * 暂停时的播放位置
     */
    protected long currentdebugPosition;

    public DypVideoView(Context context) {
        this(context, null);
    }

    public DypVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The dispatcher is created here, so videoCallback is non-null from construction onward,
     * before any builder callback is registered by init().
     */
    public DypVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoCallbackDispatcher = new VideoCallbackDispatcher();
        videoCallback = videoCallbackDispatcher.getVideoCallback();
    }

    /**
     * Whatever newInstance() returns is what isCurrentMediaListener compares against and what
     * state 0 asks to stop.
     */
    public NicoVideoManager getVideoManager() {
        return NicoVideoManager.newInstance();
    }

    /**
     * 初始化
     *
     * @param builder
     */
    public void init(VideoBuilder builder) {
        // Unregistering the previous builder's callback first means a second init() leaves only
        // the newest callback registered with the dispatcher.
        if (null != realVideoCallback) {
            videoCallbackDispatcher.unregistCallback(realVideoCallback);
        }

        realVideoCallback = builder.videoCallback;
        videoCallbackDispatcher.registCallback(realVideoCallback);

        // Must be set before prepare(), since checkVideoToken, stop and play all call
        // playerFactory without a null check.
        this.playerFactory = builder.playerAgent;

        initVideoData(builder);
    }

    protected abstract void initVideoQualityList(int currentQuality, List<Integer> onlineVideoQualityList);

    @Override
    public void prepare() {
        Log.i(tag, debugPosition + "," + toString() + " | view的prepare() 第一行，currentState = " + currentState);
        // State 1 is set just below and state 9 by onPrepared, so a repeated prepare() while a
        // prepare is pending or finished is ignored.
        if (currentState == 1 || currentState == 9) {
            return;
        }
        Log.i(tag, debugPosition + "," + toString() + " | view的prepare() 第二行");

        // State 1 is entered before the token check so that the later onPrepared passes its 1-or-9
        // guard; a failed check overwrites it with 7.
        syncPlayerStatus(1);
        if (null != videoCallback) {
            videoCallback.onVideoPrepare(videoToken);
        }

        checkVideoToken();
    }

    /**
     * 只释放SDK，但不释放AudioFocus
     */
    @Override
    public void stop() {
        Log.i(tag, debugPosition + "," + toString() + " | stop()");
        // Clears what initVideoPlayer (initA) and onPrepared (initB) attached to this view, then
        // stops the player, refreshes the surface and lets onVideoStop move to state 0.
        if (currentState == 0) {//STATE_NONE
            return;
        }

        playerFactory.getVideoPlayer().initB(null);
        playerFactory.getVideoPlayer().initA(null);
        playerFactory.getVideoPlayer().stop();

        refreshSurface();

        onVideoStop();
    }

    @Override
    public synchronized void play() {
        if (videoToken == null) {
            Log.i(tag, debugPosition + ",play(),token为空不能播放");
            return;
        }

        if (isRequestPlaying) {
            Log.i(tag, debugPosition + "," + toString() + " | play(),已经发起了播放请求");
            return;
        }

        Log.i(tag, debugPosition + "," + toString() + " | 开始请求SDK.play()  , currentState = " + currentState);
        // When the player's own state equals 5 the flag is left false, so a later play() is not
        // refused while waiting for a first frame.
        if (playerFactory.getVideoPlayer().getCurrentState() != 5) {
            isRequestPlaying = true;
        }
        playerFactory.getVideoPlayer().start();
    }

    @Override
    public void onPrepared(IVideoToken videoToken) {   //只知道当前的视频缓冲完成
        Log.i(tag, debugPosition + "," + toString() + " | onPrepared state = " + currentState);
        // Late prepared callbacks, e.g. after stop() has moved the view to 0, are dropped here.
        if (currentState != 1 && currentState != 9) {
            return;
        }

        isRequestPlaying = false;
        hadPrepared = true;

        playerFactory.getVideoPlayer().initB(this);

        String uniqueTag = videoToken.getUniqueTag();
        Log.i(tag, debugPosition + "," + toString() + " | uniqueTag = " + uniqueTag);

        // Any exception in this block skips state 9 and the done callback, leaving the view in
        // state 1.
        try {
            int currentQuality = playerFactory.getVideoPlayer().getQuality();
            onlineVideoQualityList = playerFactory.getVideoPlayer().getQualityList();
            this.currentQuality = currentQuality;
            if (onlineVideoQualityList != null) {
                // Sort then reverse yields descending order, e.g. [480, 1080, 720] becomes [1080,
                // 720, 480].
                Collections.sort(onlineVideoQualityList);
                Collections.reverse(onlineVideoQualityList);

                for (Integer quality : onlineVideoQualityList) {
                    // The equals test fails when recommendVideoRate is null, and &&
                    // short-circuits, so the unboxing in the second test never meets null; e.g.
                    // current 720, recommended 1080 and 1080 listed gives changeQuality(1080) and
                    // currentQuality 1080.
                    if (quality.equals(recommendVideoRate) && currentQuality != recommendVideoRate) {
                        Log.i(tag, "切换分辨率为 = " + recommendVideoRate);
                        getPlayerFactory().getVideoPlayer().changeQuality(quality);
                        this.currentQuality = recommendVideoRate;
                    }
                }
            }

            initVideoQualityList(this.currentQuality, this.onlineVideoQualityList);

            Log.i(tag, debugPosition + ", 改变为缓冲完毕状态");
            syncPlayerStatus(9);    //缓冲完毕
            if (null != this.videoCallback) {
                this.videoCallback.onVideoPrepareDone(videoToken);
            }
            // playAfterPrepare is cleared even if play() returns early because no token is set or
            // a start request is already pending.
            if (playAfterPrepare) { //判断是否在prepare状态时点了播放
                Log.i(tag, debugPosition + "," + toString() + " | 缓冲完毕，自动开始播放");
                play();
                playAfterPrepare = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeVideo() {
        Log.i(tag, debugPosition + "," + toString() + "resumeVideo.CurrentStatet = " + currentState);
        if (currentState == 2) {
            return;
        }

        // Only state 5 resumes; state 2 is set before play(), so isPlaying() stays false until
        // onFirstFrameStart clears the pending-request flag.
        if (currentState == 5) { //暂停状态才能恢复播放
            syncPlayerStatus(2);
            play();
        }
    }

    @Override
    public IVideoToken getVideoToken() {
        return videoToken;
    }

    @Override
    public void pauseVideo() {
        Log.i(tag, debugPosition + "," + toString() + " | 第一行的pauseVideo()");
        if (currentState == 5) {
            return;
        }

        // While preparing, the pause is only recorded; onFirstFrameStart consumes the flag and
        // calls back into this method once the state is 2.
        if (currentState == 1 || currentState == 9) {
            pauseBeforePrepare = true;
            return;
        }

        if (currentState != 2) { //播放状态才能暂停
            return;
        }
        Log.i(tag, debugPosition + "," + toString() + " | pauseVideo()");
        // The position read after pausing is kept in currentdebugPosition until release() resets
        // it to 0.
        playerFactory.getVideoPlayer().pause();
        currentdebugPosition = playerFactory.getVideoPlayer().getCurrentPosition();
        if (null != videoCallback) {
            videoCallback.onVideoPause(videoToken);
        }
        syncPlayerStatus(5);
    }

    @Override
    public void onAutoCompletion() {
        Log.i(tag, debugPosition + ",onAutoCompletion");
        if (null != videoCallback) {
            videoCallback.onVideoAutoComplete(videoToken);
        }

        // State 6 clears hadPrepared; focus is then given up and the keep-screen-on flag added in
        // prepareAfterCheckToken is cleared.
        syncPlayerStatus(6);
        showControlView(true);

        isFullscreen();

        if (null != audioFocusMonitor) {
            audioFocusMonitor.abandonAudioFocus();
        }
        ActivityUtils.getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onLoopStart() {

    }

    @Override
    public void onError(int erroCode, String msg) {
        Log.i(tag, debugPosition + "," + toString() + " | erroCode = " + erroCode + ",msg = " + msg);
        // State 7 clears hadPrepared through syncPlayerStatus; the player is not stopped here.
        syncPlayerStatus(7);
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        // Returns 0 until init() has supplied a player factory.
        long position = 0;
        if (null != playerFactory) {
            position = playerFactory.getVideoPlayer().getCurrentPosition();
        }
        return position;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        if (null != playerFactory) {
            duration = playerFactory.getVideoPlayer().getDuration();
        }
        return duration;
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public float getPlayPercent() {
        // Position over duration as a fraction, e.g. 30000 of 120000 gives 0.25; a duration of 0
        // or less returns 0.
        float pre = 0;
        try {
            long duration = getDuration();
            if (duration > 0) {
                pre = (getCurrentPositionWhenPlaying() / (duration * 1f));
                return pre;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pre;
    }

    @Override
    public void onVideoStop() {
        Log.i(tag, debugPosition + "," + toString() + " | onVideoStop()");
        // Because release() and stop() both end here, this guard keeps onVideoStop from being
        // dispatched twice for one stop.
        if (currentState == 0) {
            return;
        }
        syncPlayerStatus(0);
        if (null != videoCallback) {
            videoCallback.onVideoStop(videoToken);
        }
    }

    protected abstract void refreshSurface();

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onFirstFrameStart() {
        Log.i(tag, debugPosition + "," + toString() + ", onFirstFrameStart");
        isRequestPlaying = false;
        // Only a first frame following state 9 moves to 2; after resumeVideo the state is already
        // 2.
        if (currentState == 9) {
            syncPlayerStatus(2);
        }
        if (null != videoCallback) {
            videoCallback.onVideoFirstFrameStart();
        }

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            networkType = NetworkUtils.getNetworkType(getContext());
            // Type 1 is wifi per the field note, so any other type triggers the subclass hook
            // unless setPlayByFlowRate(true) was called.
            if (networkType != 1 && !playByFlowRate) {
                onPlayByFlowRate();
            }
        }
        if (pauseBeforePrepare) {
            pauseBeforePrepare = false;
            pauseVideo();
        }
    }

    protected abstract void onPlayByFlowRate();

    @Deprecated
    @Override
    public void onPrepared() {

    }

    @Override
    public void release() {
        // State 0 is set before releaseVideo(), so the stop() inside it returns at its own guard
        // and only playerFactory.release() runs there.
        if (currentState == 0) {
            return;
        }
        Log.i(tag, debugPosition + "," + toString() + "  ,release() ");
        syncPlayerStatus(0);

        if (null != videoCallback) {
            videoCallback.onVideoRelease();
        }

        // Steps run in order: reset the saved position and screen flag, release the player, then
        // give up audio focus.
        resolveDefault();
        releaseVideo();
        releaseTask();
        releaseMonitor();
    }

    private void resolveDefault() {
        currentdebugPosition = 0;
        ActivityUtils.getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void releaseMonitor() {
        if (null != audioFocusMonitor) {
            audioFocusMonitor.abandonAudioFocus();
        }
    }

    @Override
    public void releaseGlobalMonitor() {
    }

    @Override
    public void fullscreen(boolean fullscreenType) {
    }

    /**
     * @param fullscreenType 是否是全屏状态
     * @param activity       是哪个activity触发全屏
     */
    @Override
    public void fullscreen(boolean fullscreenType, Activity activity) {
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    protected abstract void onLossAudioFocus(int loseAudioFocusType); //失去的音频焦点的类型

    @Override
    public void onChangeQualitySuccess(int quality) {
        currentQuality = quality;
    }

    @Override
    public void onChangeQualityFail(String message) {

    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onLoadProgress(int percent) {

    }

    @Override
    public void onLoadingEnd() {

    }

    /**
     * 本地的初步同步
     *
     * @param newPlayerStatus
     */
    protected void syncPlayerStatus(int newPlayerStatus) {
        // The state is assigned before the switch, so updateHierarchyView and every log line see
        // the new value.
        currentState = newPlayerStatus;
        Log.i(tag, debugPosition + "," + toString() + " | syncPlayerStatus currentState = " + currentState);
        switch (currentState) {
            case 0://STATE_NONE
                hadPrepared = false;
                isRequestPlaying = false;
                // The manager is asked to stop only when this view is its current one, so
                // resetting an inactive view does not stop another view's video.
                if (isCurrentMediaListener()) {
                    getVideoManager().stopVideo();
                }
                break;
            case 1:
                break;
            case 2:
                break;
            case 5:
                break;
            case 6: //播放完成，onAutoCompletion会走到这里
                hadPrepared = false;
                break;
            case 7://发生错误
                hadPrepared = false;
                isCurrentMediaListener();
                break;
        }
        // Runs on every call, even when the new state equals the old one.
        updateHierarchyView(newPlayerStatus);
    }

    public abstract void updateHierarchyView(int state);

    @Deprecated
    protected abstract void showControlView(boolean show);

    /**
     * 停止并释放播放器
     */
    protected void releaseVideo() {
        Log.i(tag, debugPosition + ",releaseVideo");
        // Nothing is released when init() never ran.
        if (null != playerFactory) {
            stop();
            playerFactory.release();
        }
    }

    private void releaseTask() {
    }

    public abstract void initVideoData(VideoBuilder builder);

    /**
     * 检查视频token
     */
    private void checkVideoToken() {
        Log.i(tag, debugPosition + "," + toString() + " | checkVideoToken()");
        try {
            // A null Observable, a null emission or an error all lead to onCheckTokenFail; a
            // synchronous exception is only printed and leaves state 1.
            Observable<IVideoToken> observable = playerFactory.getToken();
            if (null != observable) {
                observable.subscribe(new Observer<IVideoToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IVideoToken videoToken) {
                        if (null == videoToken) {
                            onCheckTokenFail();
                        } else {
                            onCheckTokenSuccess(videoToken);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(tag, debugPosition + "," + DypVideoView.this.toString() + " | onError msg = " + e.getMessage());
                        onCheckTokenFail();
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

    protected boolean isCurrentMediaListener() {
        return getVideoManager().isCurrentVideoView(this);
    }

    protected void onCheckTokenFail() {
        // The failure is always reported as a new NullPointerException, whatever the cause, and
        // state 7 follows.
        videoCallback.onCheckVideoTokenFail(new NullPointerException());
        syncPlayerStatus(7);
        //控制器显示，以出现播放失败的controlview
        showControlView(true);
    }

    protected void onCheckTokenSuccess(IVideoToken videoToken) {
        prepareAfterCheckToken(videoToken);
    }

    private void prepareAfterCheckToken(IVideoToken videoToken) {
        // Monitors and the keep-screen-on flag are set up first; initVideoPlayer attaches this
        // view through initA before the SDK prepare runs.
        initMonitors();
        initTask();

        Activity activity = ActivityUtils.getActivity(getContext());
        if (null != activity) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        initVideoPlayer();
        // videoToken is assigned only here, so play() refuses to start until a token check has
        // succeeded.
        this.videoToken = videoToken;
        //player sdk prepare
        Log.i(tag, debugPosition + "," + toString() + " | sdk prepare(),uniqureTag = " + videoToken.getUniqueTag());
        playerFactory.getVideoPlayer().setToken();
        playerFactory.getVideoPlayer().prepare(videoToken);
    }

    private void initMonitors() {
        initNavigatorUtils();

        initNetworkMonitor();

        initAudioFocusMonitor();
    }

    private void initAudioFocusMonitor() {
    }

    private void initNetworkMonitor() {
    }

    private void initNavigatorUtils() {
        navigatorUtils = new NavigatorUtils();

    }

    private void initTask() {
    }

    private void initVideoPlayer() {
        playerFactory.initVideoPlayer(getContext());
        playerFactory.getVideoPlayer().initA(this);
        playerFactory.getVideoPlayer().setDebugPosition(debugPosition);
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public boolean isPlaying() {
        // True only in state 2 with no start request still awaiting a first frame or prepared
        // callback.
        return !isRequestPlaying && currentState == 2;
    }

    public int getVideoState() {
        return currentState;
    }

    public void reset() {
        // Goes straight to state 0 without stopping the player directly; only the manager is asked
        // to stop, and only if this is its current view.
        syncPlayerStatus(0);
    }

    public void setDebugPosition(int debugPosition) {
        this.debugPosition = debugPosition;
    }

    /**
     * @see IVideoPlayerFactory
     */
    @Override
    public IVideoPlayerFactory getPlayerFactory() {
        // Returns null before init().
        if (playerFactory != null) {
            return playerFactory;
        }
        return null;
    }

    /**
     * When true, onFirstFrameStart skips onPlayByFlowRate on non-wifi networks.
     */
    private boolean playByFlowRate;
    /**
     * Left null, onPrepared performs no automatic quality switch.
     */
    private Integer recommendVideoRate;
    private List<Integer> onlineVideoQualityList;
    /**
     * Marks a start() sent to the player whose result has not arrived yet; see play().
     */
    private boolean isRequestPlaying = false;
    /**
     * Set in onPrepared and overwritten by onChangeQualitySuccess when the player confirms a
     * switch.
     */
    protected int currentQuality;

    public void setPlayByFlowRate(boolean playByFlowRate) {
        this.playByFlowRate = playByFlowRate;
    }

    public Integer getRecommendVideoRate() {
        return recommendVideoRate;
    }

    public void setRecommendVideoRate(Integer recommendVideoRate) {
        this.recommendVideoRate = recommendVideoRate;
    }
}
