/*
 * A compact player bar that mirrors the shared AudioPlayClient. It shows title, goods name, cover,
 * ring progress and duration, spins the cover while audio plays, and animates the width of a close
 * button in and out. Playback changes arrive as EventBus AudioChangeEvents on the main thread;
 * they update currentState and go through synchronizedPlayStatus. Taps on the status view come
 * back through OnPlayerStatusListener, where each tap runs the close-button animation and then
 * sends a command to the client. The view registers with EventBus when built and when attached,
 * re-reads the client's state in initPlayer, and unregisters and drops the rotation animator when
 * detached.
 */
package com.dorrotor.lib.audioplayer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.RingProgressBar;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.base.PlayRecordUtils;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.server.AudioNotificationService;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioListPlayerView extends RelativeLayout implements IAudioListPlayer, AudioPlayerStatusView.OnPlayerStatusListener {
    /**
     * These four codes are private to this view and are only compared with currentState. They are
     * separate from the AudioState values.
     */
    private static final int AUDIO_PLAYING_CODE = 1;
    private static final int AUDIO_PAUSE_CODE = 2;
    private static final int AUDIO_PREPARED_CODE = 3;
    private static final int AUDIO_COMPLETE_CODE = 4;

    private RingProgressBar viewPlayerProgress;
    private AudioPlayerStatusView viewPlayerStatus;
    private CircleImageView ivCover;
    private LinearLayout llAudioInfo;
    private TextView tvTitle;
    private TextView tvGoodsName;
    private TextView tvDuration;
    private FrameLayout flOpenContainer;
    private FrameLayout flCloseContainer;

    /**
     * Starts at 0, which matches none of the codes, so the first OnPlayingTimeUpdate always runs
     * the full re-initialisation.
     */
    private int currentState;

    /**
     * Built lazily on the first play. Later plays pause and resume it instead of building a new
     * one; detach cancels it and sets it to null.
     */
    private ObjectAnimator rotationCoverAnim;

    private OnAudioListPlayerListener onAudioListPlayerListener;

    public AudioListPlayerView(Context context) {
        this(context, null);
    }

    public AudioListPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Registration happens here and again in onAttachedToWindow. The isRegistered guard matters
     * because EventBus throws if the same subscriber is registered twice.
     */
    public AudioListPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        inflate(getContext(), R.layout.ngmm_player_widget_audio_list_player, this);
        initView();
        initListener();
        initPlayer();
    }

    /**
     * Time updates also act as the resume signal. For example, after a pause currentState is 2, so
     * the next OnPlayingTimeUpdate finds it is not 1: it refreshes the texts and cover, starts or
     * resumes rotation and shows the playing status. Every update after that only refreshes
     * progress and duration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStatusChanged(AudioChangeEvent event) {
        AudioPlayClient audioPlayer = AudioPlayClient.getInstance();
        NLog.d("当前音频列表状态: " + event.getAction());
        switch (event.getAction()) {
            case AudioState.OnPlayingTimeUpdate: {
                if (currentState != AUDIO_PLAYING_CODE) {
                    NLog.d("音频列表状态:playing 初始化");
                    initPlayer();
                    disPlayPlayingAnim(true);
                    synchronizedPlayStatus(AudioState.OnStart);
                }
                currentState = AUDIO_PLAYING_CODE;
                // Both long values are cast to int, and the same duration feeds both the ring and
                // convertToHHMMSS.
                int duration = (int) audioPlayer.getCurrentAudioDuration();
                int position = (int) audioPlayer.getCurrentAudioProgress();
                setProgress(position, duration);
                setAudioTotalTime(TimeFormatterUtils.convertToHHMMSS(duration));
            }
            break;
            case AudioState.OnCompletion:
                currentState = AUDIO_COMPLETE_CODE;
                synchronizedPlayStatus(AudioState.OnCompletion);
                break;
            case AudioState.OnPaused:
            // Errors and stops are shown exactly like a pause, so the close button appears and the
            // user can start playback again.
            case AudioState.OnError:
            case AudioState.OnStopped:
                currentState = AUDIO_PAUSE_CODE;
                synchronizedPlayStatus(AudioState.OnPaused);
                break;
            // Only the state is recorded here. Because it is no longer 1, the next time update
            // runs the full re-initialisation.
            case AudioState.OnPrepared:
                NLog.d("音频列表状态:onStop");
                currentState = AUDIO_PREPARED_CODE;
                break;
        }
    }

    private void initView() {
        viewPlayerProgress = findViewById(R.id.pb_content_audio_list_player);
        viewPlayerStatus = findViewById(R.id.view_content_audio_list_player_status);
        ivCover = findViewById(R.id.iv_content_audio_list_player_cover);
        llAudioInfo = findViewById(R.id.ll_content_audio_list_info);
        tvTitle = findViewById(R.id.tv_content_audio_list_player_title);
        tvDuration = findViewById(R.id.tv_content_audio_list_player_duration);
        flOpenContainer = findViewById(R.id.iv_content_audio_list_player_open_container);
        flCloseContainer = findViewById(R.id.iv_content_audio_list_player_close_container);
        tvGoodsName = findViewById(R.id.tv_content_audio_list_player_goods_name);

    }

    /**
     * throttleFirst lets the first click in each one-second window through and drops the rest, so
     * a double tap opens a page only once. The empty error handlers swallow errors from the click
     * streams.
     */
    private void initListener() {
        viewPlayerStatus.setOnPlayerStatusListener(this);

        RxView.clicks(flOpenContainer).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    skipToAudioListPage();
                }, throwable -> {
                });

        RxView.clicks(flCloseContainer).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new RxObserver<Object>("closeClick") {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void success(Object o) {
                        onCancelPlayingAudio();
                    }

                    @Override
                    public void fail(Throwable e) {
                    }
                });

        RxView.clicks(ivCover).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    skipToAudioPlayingPage();
                }, throwable -> {
                });
        RxView.clicks(llAudioInfo).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    skipToAudioPlayingPage();
                }, throwable -> {
                });
    }

    /**
     * Learn-music audio opens its own list. Everything else, including the case where no audio is
     * current, opens the expanded list on the top activity with a bottom-slide transition.
     * Tracking runs after navigation, and its failure is caught.
     */
    public void skipToAudioListPage() {
        AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
        AudioBean audioBean = audioPlayClient.getCurrentAudioInfo();
        if (audioBean != null && audioBean.isLearnMusic()) {
            ARouterEx.Learn.skipToLearnMusicList().navigation();
        }else {
            ARouterEx.Content.skipToAudioListExpand()
                    .withTransition(R.anim.base_slide_bottom_in_400, R.anim.base_slide_bottom_out_400)
                    .navigation(ActivityUtils.getTopActivity());
        }

        try {
            Tracker.Content.audioPlayTrack(null, null,"打开播放列表页 ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns before tracking when no audio is current. The branches are checked in order, so an
     * audio that matches several flags takes the first match. Course-module audio opens no page,
     * but is still tracked.
     */
    public void skipToAudioPlayingPage() {
        AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
        AudioBean audioBean = audioPlayClient.getCurrentAudioInfo();
        if (audioBean == null) {
            return;
        }

        if (audioBean.isLearnMusic()) {
            ARouterEx.Learn.skipToLearnMusicPlaying(audioBean.getRelationId(), audioBean.getContentId())
                    .navigation();
        } else if (audioBean.isLearnEarlyBabyCare()) {
            ARouterEx.Learn.skipToLearnCourseNewBorn(audioBean.getCourseId(),
                            audioBean.getRelationId(),
                            audioBean.getSourceId())
                    .navigation();
        } else if (audioBean.isParentingChannel()){
            ARouterEx.Content.skipToOldAudioPlaying()
                    .navigation(ActivityUtils.getTopActivity());
        } else if (audioBean.isLearnCourseModuleAudio()) {
            //课程模块音频不打开播放页

        } else {
            ARouterEx.Content.skipToAudioPlaying()
                    .navigation(ActivityUtils.getTopActivity());
        }

        try {
            Tracker.Content.audioPlayTrack(null, null,"打开音频播放控制页面 ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no current audio, it returns and leaves the previous texts and cover on screen.
     * Progress and duration are only applied when duration is above 0, so audio that reports no
     * length leaves the ring and time as they were. The open button is hidden for parent-child
     * task, early-care and parenting-channel audio.
     */
    @Override
    public void initPlayer() {
        NLog.d("初始化播放列表");
        AudioPlayClient audioPlayer = AudioPlayClient.getInstance();
        AudioBean audio = audioPlayer.getCurrentAudioInfo();
        if (audio == null) {
            return;
        }
        setAudioName(audio.getCourseTitle());
        setAudioGoodsName(audio.getParentName());
        setAudioCover(audio.getFrontCover());

        int state = audioPlayer.getCurrentAudioStatus();

        int duration = (int) audioPlayer.getCurrentAudioDuration();
        int position = (int) audioPlayer.getCurrentAudioProgress();
        if (duration > 0) {
            setProgress(position, duration);
            setAudioTotalTime(TimeFormatterUtils.convertToHHMMSS(duration));
        }
        initPlayerStatus(state);
        //父子任务、早教、育儿频道音频不显示打开按钮
        boolean visible = !(audio.isParentchildTask() || audio.isLearnEarlyBabyCare()
                || audio.isParentingChannel());
        flOpenContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Starts whatever the client reports as current, using startPlayAudio1.
     */
    @Override
    public void onStartPlayingAudio() {
        AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
        audioPlayClient.startPlayAudio1(audioPlayClient.getCurrentAudioInfo());
    }

    @Override
    public void onPausePlayingAudio() {
        AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
        audioPlayClient.pauseAudio(audioPlayClient.getCurrentAudioInfo());
    }

    /**
     * Order: tracking first (its failure is caught), then the cancel intent to
     * AudioNotificationService, then the manual-cancel flag is saved. The external listener is
     * told last, and only if one is set.
     */
    @Override
    public void onCancelPlayingAudio() {
        try {
            Tracker.Content.audioPlayTrack(null, null,"停止播放音频 ");
            Tracker.Content.audioPlayTrack(null, null,"close audioListPlayerView ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioNotificationService.intentCancelAudio(getContext());
        PlayRecordUtils.saveManualCancelPlay(getContext(), true);
        if (onAudioListPlayerListener != null) {
            onAudioListPlayerListener.onCancelPlayingAudio();
        }
    }

    @Override
    public void setOnAudioListPlayerListener(OnAudioListPlayerListener onAudioListPlayerListener) {
        this.onAudioListPlayerListener = onAudioListPlayerListener;
    }

    /**
     * Sets the close button's visibility at once, with no width animation; the event path uses
     * synchronizedPlayStatus for that. OnCompletion and OnRePlay also set the ring to zero and
     * stop the spin.
     */
    public void initPlayerStatus(int status) {
        viewPlayerStatus.showPlayerStatus(status);
        switch (status) {
            case AudioState.OnCompletion:
            case AudioState.OnRePlay:
                resetProgress();
                disPlayPlayingAnim(false);
                if (!isCloseIconVisible()) {
                    showCloseIcon(true);
                }
                break;
            case AudioState.OnResume:
            case AudioState.OnStart://正在播放
                disPlayPlayingAnim(true);
                if (isCloseIconVisible()) {
                    showCloseIcon(false);
                }
                break;
            case AudioState.OnPaused://暂停播放
                disPlayPlayingAnim(false);
                if (!isCloseIconVisible()) {
                    showCloseIcon(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置音频名称
     *
     * @param name
     */
    public void setAudioName(String name) {
        tvTitle.setText(StringUtils.notNullToString(name));
    }

    public void setAudioGoodsName(String goodsName) {
        tvGoodsName.setText(StringUtils.notNullToString(goodsName));
    }

    /**
     * 设置音频封面
     *
     * @param cover 音频封面URL
     */
    public void setAudioCover(String cover) {
        Glide.with(ivCover)
                .load(cover)
                .apply(GlideHelper.getNormalOptions(getContext()))
                .into(ivCover);
    }

    /**
     * On completion, progress and rotation are reset first. If the client has a next audio, it
     * returns before the close button appears, so the bar stays compact between tracks. OnStart
     * and OnResume do not start rotation here; the time-update path does that before calling in.
     */
    public void synchronizedPlayStatus(int status) {
        viewPlayerStatus.showPlayerStatus(status);
        switch (status) {
            case AudioState.OnCompletion: {
                resetProgress();
                disPlayPlayingAnim(false);
                AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
                if (audioPlayClient.hasNextAudio()) {
                    return;
                }
                displayCloseAnim(true, null);
                if (!isCloseIconVisible()) {
                    showCloseIcon(true);
                }
            }
            break;
            case AudioState.OnResume: {
                displayCloseAnim(false, null);
                if (isCloseIconVisible()) {
                    showCloseIcon(false);
                }
            }
            break;
            case AudioState.OnPaused: {
                disPlayPlayingAnim(false);
                displayCloseAnim(true, null);
                if (!isCloseIconVisible()) {
                    showCloseIcon(true);
                }
            }
            break;
            case AudioState.OnStart://正在播放
                displayCloseAnim(false, null);
                if (isCloseIconVisible()) {
                    showCloseIcon(false);
                }
                break;
            case AudioState.OnRePlay: {
                displayCloseAnim(true, null);
                if (!isCloseIconVisible()) {
                    showCloseIcon(true);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Animates the close container's width between 0 and dp2px(37) over 500 ms. When the button is
     * already in the requested state, it returns at once and the passed listener never runs.
     * Showing makes the button visible before the width grows from 0. Hiding only shrinks the
     * width to 0, so visibility stays VISIBLE until someone calls showCloseIcon(false).
     */
    public void displayCloseAnim(boolean visible, Animator.AnimatorListener listener) {
        ValueAnimator animator;
        if (visible) {
            if (isCloseIconVisible()) {
                //已经显示了
                return;
            }
            NLog.d("显示 关闭按钮(anim)");
            showCloseIcon(true);
            animator = ValueAnimator.ofInt(0, ScreenUtils.dp2px(37));
        } else {
            if (!isCloseIconVisible()) {
                //已经隐藏了
                return;
            }
            NLog.d("隐藏 关闭按钮(anim)");
            animator = ValueAnimator.ofInt(ScreenUtils.dp2px(37), 0);
        }
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // The layout params are changed in place, so the width keeps the last animated
                // value after the animation ends.
                flCloseContainer.getLayoutParams().width = value;
                flCloseContainer.requestLayout();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * One turn is 0 to 360 degrees over 4*4*1000 = 16000 ms, linear and repeating forever. On
     * KITKAT and later an existing animator is resumed from its current angle. Below that, pause
     * is not available, so the animator is cancelled and a new one is built for each play.
     */
    public void disPlayPlayingAnim(boolean isPlaying) {
        if (isPlaying) {
            //已有动画时直接恢复
            if (rotationCoverAnim != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotationCoverAnim.resume();
                return;
            }
            Keyframe keyframe1 = Keyframe.ofFloat(0f, 0f);
            Keyframe keyframe2 = Keyframe.ofFloat(1, 360f);
            PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(View.ROTATION, keyframe1, keyframe2);
            rotationCoverAnim = ObjectAnimator.ofPropertyValuesHolder(ivCover, holder);
            rotationCoverAnim.setRepeatCount(ValueAnimator.INFINITE);
            rotationCoverAnim.setInterpolator(new LinearInterpolator());
            rotationCoverAnim.setDuration(4 * 4 * 1000);
            rotationCoverAnim.start();
        } else {
            // Pausing is skipped when the animator is missing or not running.
            if (rotationCoverAnim != null && rotationCoverAnim.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotationCoverAnim.pause();
                } else {
                    rotationCoverAnim.cancel();
                }
            }
        }
    }

    @Override
    public void onClickStart() {
        // When the close button is showing, the start command is sent only when the hide animation
        // ends, about 500 ms later. Loading status 9 is shown meanwhile.
        displayCloseAnim(false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showCloseIcon(false);
                onStartPlayingAudio();
            }
        });
        viewPlayerStatus.showPlayerStatus(AudioState.OnLoading);
        viewPlayerStatus.displayLoadingAnim(true);
        // If the close button was hidden, displayCloseAnim returned at once without its listener,
        // so start is sent here. If it was shown, its visibility stays VISIBLE while the hide
        // runs, so this call is skipped and only the animation end sends start, exactly once.
        if (!isCloseIconVisible()) {
            onStartPlayingAudio();
        }
    }

    @Override
    public void onClickPause() {
        // The pause command goes out when the show animation ends, about 500 ms later. The paused
        // status is shown right away.
        displayCloseAnim(true, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onPausePlayingAudio();
            }
        });
        viewPlayerStatus.showPlayerStatus(AudioState.OnPaused);
    }

    /**
     * Taps while loading are ignored.
     */
    @Override
    public void onClickLoading() {

    }

    /**
     * 重置进度
     */
    public void resetProgress() {
        viewPlayerProgress.setProgress(0);
    }

    /**
     * Max is set before progress so the position is measured against the new total. For example,
     * 30 of 120 is placed against 120, not against the previous max.
     */
    public void setProgress(int currentPosition, int total) {
        viewPlayerProgress.setMax(total);
        viewPlayerProgress.setProgress(currentPosition);
    }

    public void setAudioTotalTime(String time) {
        tvDuration.setText(StringUtils.notNullToString(time));
    }

    public void showCloseIcon(boolean show) {
        flCloseContainer.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Reads visibility only, not width, so the result stays true during and after a hide animation
     * until showCloseIcon(false) is called.
     */
    public boolean isCloseIconVisible() {
        return flCloseContainer.getVisibility() == VISIBLE;
    }

    /**
     * Detach unregisters the view, so attaching registers it again and re-reads the client. A
     * re-shown bar then catches up with playback it missed while detached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPlayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the animator to null means the next play builds a new one instead of resuming a
        // cancelled one.
        if (rotationCoverAnim != null) {
            rotationCoverAnim.cancel();
            rotationCoverAnim = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
