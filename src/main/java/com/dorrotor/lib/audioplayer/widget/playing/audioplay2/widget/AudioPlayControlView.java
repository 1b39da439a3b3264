/*
 * Binds the audio player's on-screen controls (progress bar, previous, play/pause, next, play list
 * and speed buttons) to the AudioPlayClient singleton. The constructor inflates the layout, finds
 * the child views, wires click and drag listeners, then pulls the current audio's state from the
 * client once. After that the view stays in sync by reacting to AudioChangeEvent, which it
 * receives through EventBusX only while attached to a window. Button clicks call into the client
 * directly and may update the play button before any event arrives. The speed button opens a popup
 * that is built on first use and reused, and it dims the host activity's window while shown.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.widget.playing.AudioPlayButton;
import com.dorrotor.lib.audioplayer.widget.playing.AudioPlaySpeedView;
import com.dorrotor.lib.audioplayer.widget.playing.speedselect.AudioPlaySpeedItemBean;
import com.dorrotor.lib.audioplayer.widget.playing.speedselect.AudioSpeedSelectView;
import com.dorrotor.lib.audioplayer.widget.playing.speedselect.SpeedSelectUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频播放的控制View
 */

public class AudioPlayControlView extends FrameLayout {

    private RelativeLayout rlContainer;
    private ImageView      ivPlayList;

    private TextSeekBar seekBar;

    private AudioPlaySpeedView     mAudioControlSpeedView;
    private AudioPlayButton        mAudioControlPlayCustomButton;
    private AudioPlayClient        audioPlayClient;
    private ImageView              ivPreBtn;
    private ImageView              ivNextBtn;
    /**
     * Set to true when a drag starts and cleared only by the OnFirstFrameStart, OnCompletion and
     * OnSeekComplete events. While it is true, playing-time updates are ignored so the thumb stays
     * under the finger.
     */
    private boolean                isSeekBarTouching;

    //数据
    private ArrayList<AudioPlaySpeedItemBean> mAudioSpeedItemBeans;

    //View
    private PopupWindow mSpeedSelectPopupWindow;
    private AudioSpeedSelectView mAudioSpeedSelectView;
    //改变背景透明度
    private WindowManager.LayoutParams popWinParams;

    public AudioPlayControlView(Context context) {
        this(context, null);
    }

    public AudioPlayControlView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr rather than 0.
        this(context, attrs, -1);
    }

    public AudioPlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order is required: the layout must be inflated before initView can find children,
        // and initListener and initData both dereference the views that initView found.
        inflate(context, R.layout.ngmm_player_audio_playing_view, this);
        audioPlayClient = AudioPlayClient.getInstance();
        initView();
        initListener();
        initData();
    }

    private void initView(){
        rlContainer = findViewById(R.id.rl_audio_playing_view_container);
        seekBar = findViewById(R.id.sb_audio_playing_control_progress);
        ivPlayList = findViewById(R.id.iv_audio_playing_list);
        ivPreBtn = findViewById(R.id.iv_audio_playing_operate_previous);
        ivNextBtn = findViewById(R.id.iv_audio_playing_operate_next);
        mAudioControlPlayCustomButton = findViewById(R.id.content_activity_audio_playing_operate_play);
        mAudioControlSpeedView = findViewById(R.id.content_activity_audio_playing_operate_speed);
    }

    private void initListener(){
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarTouching = true;
            }

            // The seek bar's units are whatever updateSeekBar set as max (the client's duration),
            // so the progress goes to seekTo unconverted. isSeekBarTouching stays true until an
            // OnSeekComplete or similar event arrives.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                AudioPlayClient.getInstance().seekTo(progress);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

        // throttleFirst lets through only the first click in each 1000 ms window. For example,
        // taps at 0 ms and 400 ms open the list once, and a tap at 1100 ms opens it again. The
        // other four buttons are wired the same way.
        RxView.clicks(ivPlayList)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        playListClick();
                    }
                });

        RxView.clicks(mAudioControlSpeedView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                       selectPlaySpeedClick();
                    }
                });

        RxView.clicks(ivPreBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        playPreviousClick();
                    }
                });

        RxView.clicks(mAudioControlPlayCustomButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        playOrPauseClick();
                    }
                });

        RxView.clicks(ivNextBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        playNextClick();
                    }
                });
    }

    /**
     * Either early return shows a toast and leaves every control as it was, including play list
     * visibility and the seek bar.
     */
    private void initData(){
        //1. 判断当前播放音频是否是空
        if (audioPlayClient == null) {
            ToastUtils.toast("音频初始化错误，请稍后重试");
            return ;
        }
        AudioBean currentAudioInfo = audioPlayClient.getCurrentAudioInfo();
        if(currentAudioInfo==null){
            ToastUtils.toast("获取播放音频失败，请稍后重试");
            return ;
        }
        //亲子任务 不显示列表按钮
        ivPlayList.setVisibility(currentAudioInfo.isParentchildTask() ? GONE : VISIBLE);

        //刷新播放条
        updateSeekBar();
        //刷新播放按钮
        updatePlayButton();
        //刷新上下一个切换按钮
        updateCircleBtn();
        //刷新速度View
        updateSpeedSelectButton();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events are delivered only between attach and detach, so a detached view does not get UI
        // updates. initData in the constructor covers the state that existed before attach.
        EventBusX.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusX.unregister(this);
    }

    /**
     * 刷新播放条
     */
    private void updateSeekBar() {
        // Max is set before progress because ProgressBar clamps progress to max. With a fresh max
        // of 0, setting progress 5000 first would clamp it to 0.
        int progress = (int) audioPlayClient.getCurrentAudioProgress();
        int duration = (int) audioPlayClient.getCurrentAudioDuration();
        seekBar.setMax(duration);
        seekBar.setProgress(progress);
    }


    /**
     * 更新播放按钮状态
     */
    private void updatePlayButton() {
        // Maps player state to the button's state codes: 2 while playing, 1 when paused, stopped
        // or completed, 3 while loading. Any other status leaves the button unchanged.
        // playOrPauseClick acts only on codes 1 and 2.
        int currentAudioStatus = audioPlayClient.getCurrentAudioStatus();
        if (currentAudioStatus == AudioState.OnStart) {
            mAudioControlPlayCustomButton.setState(2);
        } else if (currentAudioStatus == AudioState.OnPaused) {
            mAudioControlPlayCustomButton.setState(1);
        } else if (currentAudioStatus == AudioState.OnStopped) {
            mAudioControlPlayCustomButton.setState(1);
        } else if (currentAudioStatus == AudioState.OnCompletion) {
            // On completion the bar goes back to the start, so the next play does not begin from a
            // full bar.
            seekBar.setProgress(0);
            mAudioControlPlayCustomButton.setState(1);
        } else if (currentAudioStatus == AudioState.OnLoading) {
            mAudioControlPlayCustomButton.setState(3);
        }
    }


    /**
     * 刷新上/下首音频的切换功能按钮
     */
    private void updateCircleBtn() {
        ivPreBtn.setEnabled(audioPlayClient.hasPreAudio());
        ivNextBtn.setEnabled(audioPlayClient.hasNextAudio());
    }

    /**
     * 更新倍速按钮
     */
    private void updateSpeedSelectButton() {
        // If getCurrentPlaySpeed throws, the exception is only printed and the speed button keeps
        // its previous look.
        try {
            updateSpeedView(audioPlayClient.getCurrentPlaySpeed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放列表
     */
    private void playListClick() {
        trackerElementClick("列表");

        // Opens the audio list screen with bottom slide-in and slide-out animations, navigating
        // from this view's context.
        ARouterEx.Content.skipToAudioListExpand()
                .withTransition(R.anim.base_slide_bottom_in_400,R.anim.base_slide_bottom_out_400)
                .navigation(getContext());
    }

    /**
     * 倍速选择
     */
    private void selectPlaySpeedClick() {
        trackerElementClick("倍数");
        //显示弹窗，倍数选择View
        if (audioPlayClient == null) {
            return;
        }
        if (mAudioSpeedItemBeans == null) {
            mAudioSpeedItemBeans = SpeedSelectUtils.createInitItems();
        }

        try {
            float currentPlaySpeed = audioPlayClient.getCurrentPlaySpeed();
            for (AudioPlaySpeedItemBean itemBean : mAudioSpeedItemBeans) {
                // Selection uses exact float equality, so an item is marked only when its value
                // equals the client's speed exactly. If reading the speed throws, the flags from
                // the previous click remain.
                itemBean.setSelected(currentPlaySpeed == itemBean.getItemValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The popup, its content view and both listeners are created once. Later clicks only
        // refresh the beans and show it again.
        if(mSpeedSelectPopupWindow == null){
            mSpeedSelectPopupWindow = new PopupWindow();
            mAudioSpeedSelectView = (AudioSpeedSelectView) LayoutInflater.from(getContext()).inflate(R.layout.ngmm_player_audio_playing_speed_select_view, null);
            mAudioSpeedSelectView.setOnCancelClickListener(new AudioSpeedSelectView.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    // Dismissing fires the OnDismissListener set below, which restores the window
                    // alpha.
                    mSpeedSelectPopupWindow.dismiss();
                }
            });
            mAudioSpeedSelectView.setOnItemClickListener(new AudioSpeedSelectView.OnItemClickListener() {
                @Override
                public void onItemClick(AudioPlaySpeedItemBean audioPlaySpeedItemBean) {
                    try {
                        // If setting the speed throws, the button update and dismiss are skipped,
                        // so the popup stays open.
                        audioPlayClient.setCurrentPlaySpeed(audioPlaySpeedItemBean.getItemValue());
                        updateSpeedView(audioPlaySpeedItemBean.getItemValue());
                        mSpeedSelectPopupWindow.dismiss();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


            mSpeedSelectPopupWindow.setContentView(mAudioSpeedSelectView);
            mSpeedSelectPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mSpeedSelectPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mSpeedSelectPopupWindow.setTouchable(true);
            // Outside touches dismiss the popup, which also goes through the alpha-restoring
            // dismiss listener.
            mSpeedSelectPopupWindow.setOutsideTouchable(true);
        }

        mAudioSpeedSelectView.setBeans(mAudioSpeedItemBeans);
        // The activity is resolved from the view's context and is used below to dim and restore
        // its window.
        Activity currentActivity = ActivityUtils.getActivity(getContext());
        mSpeedSelectPopupWindow.showAtLocation(rlContainer, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,0,0);
        //创建popupWindow之后调用
        popWinParams = currentActivity.getWindow().getAttributes();
        //屏幕透明度变化
        popWinParams.alpha = 0.7f;
        currentActivity.getWindow().setAttributes(popWinParams);

        // The listener is replaced on every click, so it always restores alpha to 1 on the
        // activity captured during that click.
        mSpeedSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWinParams = currentActivity.getWindow().getAttributes();
                popWinParams.alpha = 1f;
                currentActivity.getWindow().setAttributes(popWinParams);
            }
        });

    }


    /**
     * 更新倍速自定义View
     * @param speed
     */
    private void updateSpeedView(float speed) {
        // Only an exact 1.0 shows mode 1 with the plain label. Every other speed switches to mode
        // 2 and shows a number.
        if (speed == 1.0f) {
            mAudioControlSpeedView.setMode(1);
            mAudioControlSpeedView.setModeNormalText("倍速");
        } else {
            //0.9倍速按0.7显示
            mAudioControlSpeedView.setMode(2);
            float newSpeed = speed;
            if (speed == 0.9f) {
                newSpeed = 0.7f;
            }
            mAudioControlSpeedView.setSpeed(newSpeed);
        }
    }


    /**
     * 播放上一曲
     */
    private void playPreviousClick() {
        trackerElementClick("上一首");
        // The client is asked again at click time, because the button's enabled state may be
        // stale.
        if (audioPlayClient.hasPreAudio()) {
            audioPlayClient.playPre();
        }
    }


    private void playOrPauseClick() {
        trackerElementClick("播放键");
        // The decision is based on the button's displayed state, not on the player's. State 3
        // (loading) falls through, so clicks do nothing while loading.
        int state = mAudioControlPlayCustomButton.getState();
        Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity playOrPauseClick ");
        if (state == 1) {
            // From state 1, a paused track resumes where it was. Any other status (stopped,
            // completed, etc.) restarts the current audio through startPlayAudio1.
            int currentAudioStatus = audioPlayClient.getCurrentAudioStatus();
            //如果本首音频在播放过程中，点击 暂停后，点击播放
            if (currentAudioStatus == AudioState.OnPaused) {
                Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity playResume ");
                audioPlayClient.playResume();
            } else {
                Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity startPlayAudio1 ");
                audioPlayClient.startPlayAudio1(audioPlayClient.getCurrentAudioInfo());
            }
            // The button is updated right away, before the player confirms. A later OnPaused or
            // OnPlayingTimeUpdate event corrects it through updatePlayButton.
            mAudioControlPlayCustomButton.setState(2);
        } else if (state == 2) {
            Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity playPause ");
            audioPlayClient.playPause();
            mAudioControlPlayCustomButton.setState(1);
        }

    }

    /**
     * 播放下一曲
     */
    private void playNextClick() {
        trackerElementClick("下一首");
        if (audioPlayClient.hasNextAudio()) {
            audioPlayClient.playNext();
        }
    }


    /**
     * 埋点统一
     * @param elemTxt
     */
    private void trackerElementClick(String elemTxt) {
        // Sends the clicked element's label with the current course title, or an empty string when
        // no audio is loaded, and a fixed third string literal.
        AudioBean audioBean = AudioPlayClient.getInstance().getCurrentAudioInfo();
        Tracker.Content.knowledgeAppElementClick(elemTxt, audioBean != null ? audioBean.getCourseTitle() : "", "\u7cd5\u5988\u7535\u53f0\u97f3\u9891\u64ad\u653e\u8be6\u60c5\u9875");
    }


    /**
     * 音频状态改变事件通知后，View 更新自己的UI
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStatusChanged(AudioChangeEvent event) {
        // Runs for every event before the switch, so previous/next enablement is refreshed even
        // when time updates return early during a drag.
        updateCircleBtn();
        final int action = event.getAction();
        switch (action) {
            // When a track's first frame starts, the whole UI is resynced from the client and any
            // stale drag flag is cleared.
            case AudioState.OnFirstFrameStart:
                initData();
                isSeekBarTouching = false;
                break;
            case AudioState.OnCompletion:
                mAudioControlPlayCustomButton.setState(1);
                isSeekBarTouching = false;
                break;
            // After a seek finishes, the drag flag is cleared before the resync, so the following
            // time updates move the bar again.
            case AudioState.OnSeekComplete:
                isSeekBarTouching = false;
                initData();
                break;
            case AudioState.OnPlayingTimeUpdate:
                //拖动进度条时不刷新
                if (isSeekBarTouching) {
                    return;
                }
                updatePlayButton();
                updateSeekBar();
                break;
            // Pause and resume refresh the button and bar. Actions not listed in the switch are
            // ignored apart from the previous/next refresh above.
            case AudioState.OnPaused:
            case AudioState.OnResume:
                updatePlayButton();
                updateSeekBar();
                break;
        }
    }

}
