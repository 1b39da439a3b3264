/*
 * Provides the landscape (full-screen) video control overlay. The constructor inflates a phone or
 * tablet layout and wires its buttons, seek bar and lock view. User actions go out through the
 * IVideoControlFunction from setVideoFunction and through the listeners given by init and
 * setSelectListener. Player state comes in through the INicoVideoControl callbacks, and each
 * showUi* method picks which parts are visible for that state. The lock flag, the quality data and
 * the current speed are shared between these callbacks and the lazily built dialogs. init should
 * run after construction, because canDLNA and canResolutionRatio start false and the share and
 * mode listeners start null until it does.
 */
package dyp.com.library.nico.view.hierachy.impl.control.landscape;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import dyp.com.library.R;
import dyp.com.library.nico.util.PlaySpeedUtil;
import dyp.com.library.nico.view.IVideoControlFunction;
import dyp.com.library.nico.view.hierachy.impl.control.INicoVideoControl;
import dyp.com.library.nico.view.widget.LockScreenView;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.nico.view.widget.VideoQualityLandscapeDialog;
import dyp.com.library.nico.view.widget.VideoQualityTipDialog;
import dyp.com.library.nico.view.widget.VideoSpeedLandscapeDialog;
import dyp.com.library.nico.view.widget.VideoSpeedLandscapeView;
import dyp.com.library.utils.ActivityUtils;
import dyp.com.library.utils.ScreenUtils;
import dyp.com.library.utils.StringUtils;
import dyp.com.library.utils.TimeFormatterUtils;
import dyp.com.library.utils.ToastUtils;
import dyp.com.library.utils.log.LogTracker;
import dyp.com.library.view.NicoDotSeekBar;

import java.util.List;

public class NicoVideoLandscapeControlView extends RelativeLayout implements INicoVideoControl {

    /**
     * Log tag used by every Log.i call in this class.
     */
    public static String tag = "NicoVideoLandscapeControlView";

    private ViewGroup rlRoot;
    private View landscapeStart;
    private NicoDotSeekBar sbLandscape;
    private ImageView ivBack;
    private View playModeLay;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    private ImageView ivShare;
    private View controlLoop;
    private TextView tvTitle;
    private LockScreenView lockScreenView;
    private ProgressBar progressBar;
    private TextView tvQuality;
    private TextView tvPlaySpeed;

    private ViewGroup landscapeTopContainer;
    private ViewGroup landscapeBottomContainer;
    private ImageView ivPlayMode;


    private IVideoControlFunction videoFunction;
    /**
     * Set only by openLockScreen. While true, showUiToPlaying and showUiToPause show just the lock
     * view and the thin progress bar.
     */
    private boolean isLock;
    private View viewDLAN;
    private VideoQualityTipDialog qualityTipDialog;
    private VideoQualityLandscapeDialog qualityDialog;
    /**
     * These quality fields are filled by initVideoQualityList, refreshed by
     * onChangeQualitySuccess, and handed to the quality dialog each time it opens.
     */
    private List<Integer> videoQualityValueList;
    private int currentQuality;
    private int smartQuality;
    private LogTracker logTracker;
    private boolean isPad = false;

    public NicoVideoLandscapeControlView(Context context) {
        this(context, null);
    }

    public NicoVideoLandscapeControlView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Views fetched without a null check, such as ivBack, ivShare, controlLoop, lockScreenView,
     * tvQuality, tvPlaySpeed and playModeLay, must exist in both layouts, or the listener setup
     * below throws.
     */
    public NicoVideoLandscapeControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The tablet layout is chosen once, here. A later change of device class does not
        // re-inflate it.
        isPad = ScreenUtils.isPad(context);
        int layoutId = R.layout.nico_video_hierarchy_control_landscape;
        if (isPad) {
            layoutId = R.layout.nico_video_hierarchy_control_landscape_pad;
        }
        inflate(context, layoutId, this);
        rlRoot = findViewById(R.id.rl_root);
        landscapeStart = findViewById(R.id.landscape_start);
        sbLandscape = findViewById(R.id.sb_landscape);
        ivBack = findViewById(R.id.landscape_back);
        ivPlayMode = findViewById(R.id.iv_play_mode);
        playModeLay = findViewById(R.id.play_mode_lay);
        landscapeTopContainer = findViewById(R.id.landscape_top_container);
        tvCurrentTime = findViewById(R.id.tv_landscape_current_time);
        tvTotalTime = findViewById(R.id.tv_landscape_total_time);
        landscapeBottomContainer = findViewById(R.id.landscape_bottom_container);
        ivShare = findViewById(R.id.iv_landscape_share);
        controlLoop = findViewById(R.id.iv_landscape_Loop);
        viewDLAN = findViewById(R.id.iv_landscape_dlan);
        tvTitle = findViewById(R.id.tv_landscape_title);
        lockScreenView = findViewById(R.id.lockScreenView);
        progressBar = findViewById(R.id.progressBar_lockScreenView);
        tvQuality = findViewById(R.id.tv_landscape_quality);
        tvPlaySpeed = findViewById(R.id.tv_landscape_play_speed);
        // currentPlaySpeed already holds SPEED100 here, because field initializers run right after
        // super() and before the rest of the constructor body.
        tvPlaySpeed.setText(PlaySpeedUtil.getPlaySpeedDessc(currentPlaySpeed));
        // The quality label stays hidden until initVideoQualityList receives a non-empty list
        // while canResolutionRatio is true.
        tvQuality.setVisibility(GONE);
        if (landscapeStart != null) {
            landscapeStart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoFunction != null) {
                        videoFunction.startOrPause();
                    }
                }
            });
        }
        if(sbLandscape != null){
            sbLandscape.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This also fires when updateVideoTime calls setProgress, not only on drags,
                    // so both time labels track either source. The total label is rebuilt from
                    // getMax each time.
                    String currentTime = TimeFormatterUtils.formatMilliTimeForVideo(progress);
                    String totalTime = TimeFormatterUtils.formatMilliTimeForVideo(seekBar.getMax());
                    if(tvCurrentTime != null){
                        tvCurrentTime.setText(currentTime);
                    }
                    if(tvTotalTime != null){
                        tvTotalTime.setText(totalTime);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // A drag is bracketed by changeProgressStart on touch-down and
                    // changeProgressEnd on release. Only the final position is sent to the player;
                    // moves in between just update the labels.
                    if(videoFunction != null){
                        videoFunction.changeProgressStart();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if(videoFunction != null){
                        videoFunction.changeProgressEnd(seekBar.getProgress());
                    }
                }
            });
        }
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoFunction != null){
                    videoFunction.changeOrientation(false);
                }
            }
        });
        ivShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.share();
                }
            }
        });
        controlLoop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoFunction != null) {
                    // The loop view's selected state drives the request: a click asks for the
                    // opposite state. The view is not flipped here; it changes only when
                    // updateLoop is called back. The toast appears only when turning loop on.
                    boolean isLoop = controlLoop.isSelected();
                    if (!isLoop) {
                        ToastUtils.toast(context, "开启循环播放");
                    }
                    //该变当前状态
                    videoFunction.setCircleMode(!isLoop);
                }

            }
        });

        // A tap both notifies videoFunction and opens the quality dialog, whether or not
        // videoFunction is set.
        tvQuality.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoFunction != null) {
                    videoFunction.switchVideoQuality();
                }
                openQualityDialog();
            }
        });
        tvPlaySpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoFunction != null) {
                    videoFunction.switchPlaySpeed(true);
                }
                openPlaySpeedDialog();
            }
        });
        if(viewDLAN != null){
            viewDLAN.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(videoFunction != null){
                        videoFunction.clickDLNAPlay();
                    }
                }
            });
        }
        // These callbacks only forward the request. isLock itself changes only when openLockScreen
        // is called back.
        lockScreenView.setLockScreenListener(new LockScreenView.LockScreenListener() {
            @Override
            public void lock() {
                if(videoFunction != null){
                    videoFunction.lockScreen(true);
                }
            }

            @Override
            public void unlock() {
                if(videoFunction != null){
                    videoFunction.lockScreen(false);
                }
            }
        });

        // Taps are throttled. For example, taps at 1000 ms and 1500 ms send one event, since 500 <
        // 700, and a further tap at 1800 ms is accepted because 1800 − 1000 = 800.
        playModeLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // ignore repeated taps within 700 ms
                if (System.currentTimeMillis() - lastChangePlayModeTime < 700) {
                    return;
                }
                if (modeChangeListener != null) {
                    modeChangeListener.onPlayMode();
                }
                // The time is stamped even when no listener is set, so the throttle window starts
                // from any accepted tap.
                lastChangePlayModeTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * The dialog is built once from the Activity behind this view's context. Later opens only push
     * the current quality data. The select listener is reattached on every open, and show is
     * skipped if the dialog is already visible.
     */
    private void openQualityDialog() {
        if (qualityDialog == null) {
            Log.i(tag,getContext().getClass().toString());
            Activity activity = ActivityUtils.findActivity(getContext());
            qualityDialog = new VideoQualityLandscapeDialog(activity, currentQuality, smartQuality,videoQualityValueList);
        } else {
            qualityDialog.setData(currentQuality, smartQuality,videoQualityValueList);
        }
        qualityDialog.setListener(new VideoQualityLandscapeDialog.QualitySelectListener() {
            @Override
            public void selectQuality(int quality) {
                if (videoFunction != null) {
                    videoFunction.changeVideoQuality(quality);
                }
            }
        });
        if (!qualityDialog.isShowing()) {
            qualityDialog.show();
        }
    }

    private VideoSpeedLandscapeDialog playSpeedDialog;

    /**
     * The speed dialog is created once and reused. Both branches mark currentPlaySpeed in it
     * before showing.
     */
    private void openPlaySpeedDialog() {
        if (playSpeedDialog== null) {
            Activity activity = ActivityUtils.findActivity(getContext());
            playSpeedDialog = new VideoSpeedLandscapeDialog(activity,new VideoSpeedLandscapeView.SimpleSpeedSelectListener() {
                @Override
                public void onSelect(VideoPlaySpeedConstant speedConstant) {
                    // Picking the speed already in use does nothing. Otherwise selectListener is
                    // told first, then the stored speed and the label are updated.
                    if(currentPlaySpeed != speedConstant){
                        if (selectListener != null) {
                            selectListener.onSelect(speedConstant);
                        }
                        currentPlaySpeed = speedConstant;
                        onPlaySpeedChange();
                    }
                }
            });
            playSpeedDialog.updatePlaySpeed(currentPlaySpeed);
        } else {
            playSpeedDialog.updatePlaySpeed(currentPlaySpeed);
        }


        if (!playSpeedDialog.isShowing()) {
            playSpeedDialog.show();
        }
    }

    /**
     * Shows a popup anchored to this view, centred and offset 50dp from the bottom. Its button
     * dismisses the popup and opens the quality dialog.
     */
    public void openVideoQualityTipDialog() {
        if (qualityTipDialog == null) {

            Activity activity = ActivityUtils.findActivity(getContext());
            qualityTipDialog = new VideoQualityTipDialog(activity, new VideoQualityTipDialog.OnChangeQualityClickListener() {
                @Override
                public void onChangeQualityClick() {
                    qualityTipDialog.dismiss();
                    openQualityDialog();
                }
            });

        }
        if (!qualityTipDialog.isShowing()) {
            qualityTipDialog.showAtLocation(this, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.dip2px(getContext(), 50));
        }
    }

    /**
     * Both conditions must hold: for example, show=true with canDLNA=false gives GONE, so the
     * button stays hidden until init enables DLNA.
     */
    protected void setDLNAVisible(boolean show) {
        if (viewDLAN != null) {
            viewDLAN.setVisibility((show && canDLNA)?VISIBLE:GONE);
        }
    }

    /**
     * The builder's progressDrawable is cleared before it reaches the seek bar. A showDot of
     * exactly "true" picks the learn-mode icon, any other non-empty value picks the watch-mode
     * icon, and an empty value leaves the icon unchanged.
     */
    public void initSeekBar(NicoDotSeekBar.Builder builder) {
        if (sbLandscape != null && builder != null) {
            builder.progressDrawable(null);
            sbLandscape.init(builder);
            if (!TextUtils.isEmpty(builder.showDot)) {
                boolean b = "true".equals(builder.showDot);
                ivPlayMode.setBackgroundResource(b ? R.drawable.series_course_level3_video_mode_learn : R.drawable.series_course_level3_video_mode_watch);
            }
        }
    }

    @Override
    public void showUiToNormal() {
        // Idle state: top bar and start button are shown, the bottom bar, lock view and thin
        // progress bar are hidden, and the start image is set to play.
        setViewShowState(landscapeTopContainer, VISIBLE);
        setDLNAVisible(true);
        setViewShowState(landscapeStart, VISIBLE);
        setViewShowState(landscapeBottomContainer, GONE);
        setViewShowState(lockScreenView, GONE);
        setViewShowState(progressBar, GONE);
        updateStartImage(0);
    }

    @Override
    public void showUiToPlaying() {
        // Locked playback keeps only the lock view and thin progress bar and skips the normal
        // layout and icon update.
        if (isLock) {
            onlyShowLockScreenView();
            return;
        }
        setViewShowState(progressBar, GONE);
        setViewShowState(landscapeTopContainer, VISIBLE);
        setDLNAVisible(true);
        setViewShowState(landscapeBottomContainer, VISIBLE);
        setViewShowState(landscapeStart, VISIBLE);
        setViewShowState(lockScreenView, VISIBLE);
        updateStartImage(2);
    }

    /**
     * Hides every direct child of rlRoot without touching isLock. The next showUi* call restores
     * only the views it sets itself.
     */
    @Override
    public void hide() {
        if (rlRoot.getChildCount() > 0) {
            for (int i = 0; i < rlRoot.getChildCount(); i++) {
                rlRoot.getChildAt(i).setVisibility(GONE);
            }
        }
    }





    @Override
    public void showUiToPause() {
        if (isLock) {
            onlyShowLockScreenView();
            return;
        }
        setViewShowState(progressBar, GONE);
        setViewShowState(landscapeStart, VISIBLE);
        setViewShowState(landscapeBottomContainer, VISIBLE);
        setViewShowState(landscapeTopContainer, VISIBLE);
        setViewShowState(lockScreenView, VISIBLE);
        setDLNAVisible(true);
        updateStartImage(5);
    }

    /**
     * Buffering hides the start button but leaves the lock view, the progress bar and the start
     * icon as they were.
     */
    @Override
    public void showUiToPlayingBuffering() {
        setViewShowState(landscapeTopContainer, VISIBLE);
        setDLNAVisible(true);
        setViewShowState(landscapeBottomContainer, VISIBLE);
        setViewShowState(landscapeStart, GONE);

    }

    @Override
    public void showUIToError() {
        // On error, the screen is unlocked by asking videoFunction. isLock is cleared only when
        // openLockScreen(false) comes back. INVISIBLE keeps the start button's space in the
        // layout.
        if (isLock) {
            if (videoFunction != null) {
                videoFunction.lockScreen(false);
            }
        }
        setViewShowState(landscapeStart, INVISIBLE);
        setViewShowState(landscapeTopContainer, VISIBLE);
        setDLNAVisible(true);
        setViewShowState(landscapeBottomContainer, GONE);
        updateStartImage(7);
    }

    /**
     * The seek bar is updated only when both values are non-negative. Its setProgress call also
     * rewrites the labels through onProgressChanged. With current = 0 and total = 60000, the total
     * label is set here, but the current label is left to that callback.
     */
    @Override
    public void updateVideoTime(int current, int total) {
        if (sbLandscape != null&& current >= 0 && total >= 0) {
            sbLandscape.setMax(total);
            sbLandscape.setProgress(current);
        }
        if (tvTotalTime != null && tvCurrentTime != null) {
            tvTotalTime.setText(TimeFormatterUtils.formatMilliTimeForVideo(total));
            if (current > 0) {
                tvCurrentTime.setText(TimeFormatterUtils.formatMilliTimeForVideo(current));
            }
        }

        // The thin progress bar shown in locked mode mirrors the same values, without the
        // non-negative check.
        progressBar.setMax(total);
        progressBar.setProgress(current);
    }

    @Override
    public void showUiToPreparing() {
        // While preparing, the top bar shows and the start button and bottom bar are hidden. The
        // lock view is left as it was.
        setViewShowState(landscapeTopContainer, VISIBLE);
        setViewShowState(landscapeBottomContainer, GONE);
        setViewShowState(landscapeStart, GONE);
    }

    @Override
    public void showUiToComplete() {
        // Playback end requests an unlock the same way as the error state. DLNA and the lock view
        // are hidden, and the start image goes back to play.
        if (isLock) {
            if (videoFunction != null) {
                videoFunction.lockScreen(false);
            }
        }
        setViewShowState(landscapeStart, VISIBLE);
        setViewShowState(landscapeTopContainer, VISIBLE);
        setDLNAVisible(false);

        setViewShowState(lockScreenView, GONE);
        // INVISIBLE rather than GONE keeps the bottom bar's space, so the layout does not shift.
        setViewShowState(landscapeBottomContainer, INVISIBLE);
        updateStartImage(6);
    }


    @Override
    public void setVideoFunction(IVideoControlFunction videoFunction) {
        this.videoFunction = videoFunction;
    }

    private long lastChangePlayModeTime;

    /**
     * State codes come from the showUi* callers (0, 2, 5, 6, 7). Code 2 shows the pause image, 7
     * the error image, and every other code the start image. Nothing happens if the start view is
     * not an ImageView.
     */
    private void updateStartImage(int state) {
        if (landscapeStart instanceof ImageView) {
            ImageView imageView = (ImageView) landscapeStart;
            if (state == 2) {
                imageView.setImageResource(R.drawable.nico_audio_pause);
            } else if (state == 7) {
                imageView.setImageResource(R.drawable.nico_error_normal);
            } else if (state == 6) {
                imageView.setImageResource(R.drawable.nico_audio_start);
            } else {
                imageView.setImageResource(R.drawable.nico_audio_start);
            }
        }
    }

    /**
     * Null-safe helper, since several views can be absent from one of the two layouts.
     */
    private void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void updateLoop(boolean selected) {
        controlLoop.setSelected(selected);
    }

    @Override
    public void showUIToDLAN() {
        setViewShowState(landscapeStart, GONE);
        setViewShowState(landscapeBottomContainer, GONE);
        setViewShowState(landscapeTopContainer, VISIBLE);
        setDLNAVisible(false);
    }

    /**
     * Locking hides everything except the lock view and the thin progress bar. Unlocking restores
     * nothing here; the next showUi* call rebuilds the layout. The lock view is synced in both
     * cases.
     */
    @Override
    public void openLockScreen(boolean lock) {
        this.isLock = lock;
        if (isLock) {
            onlyShowLockScreenView();
        }
        lockScreenView.setLock(lock);
    }

    /**
     * A null or empty list returns without changing any state. The label is shown only if
     * canResolutionRatio is already true, so init must run before this for the button to appear.
     */
    @Override
    public void initVideoQualityList(int quality, int smartQuality, List<Integer> qualityValueList) {
        if (qualityValueList == null || qualityValueList.size() == 0) {
            return;
        }
        if(canResolutionRatio){
            tvQuality.setVisibility(VISIBLE);
        }
        Log.i(tag, "initVideoQualityList = " + quality);
        tvQuality.setText(QualityFriendlyDescUtils.getSimpleQualityDesc(quality));
        this.currentQuality = quality;
        this.smartQuality = smartQuality;
        this.videoQualityValueList = qualityValueList;
    }

    /**
     * Updates the data the quality dialog receives the next time openQualityDialog runs, and
     * relabels the button.
     */
    @Override
    public void onChangeQualitySuccess(int targetQuality, int smartQuality) {
        Log.i(tag, "onChangeQualitySuccess = " + targetQuality);
        this.smartQuality = smartQuality;
        this.currentQuality = targetQuality;
        tvQuality.setText(QualityFriendlyDescUtils.getSimpleQualityDesc(targetQuality));
    }

    @Override
    public void setLogTracker(LogTracker tracker) {
        this.logTracker = tracker;
    }

    /**
     * A speed change reported by the player updates only the stored speed and the label. Unlike a
     * dialog selection, it does not call selectListener.
     */
    @Override
    public void updatePlatSpeed(VideoPlaySpeedConstant speedConstant) {
        if (currentPlaySpeed != speedConstant) {
            this.currentPlaySpeed = speedConstant;
            onPlaySpeedChange();
        }
    }

    /**
     * Lock-mode layout: only the lock view and the thin progress bar stay visible.
     */
    private void onlyShowLockScreenView() {
        setViewShowState(landscapeTopContainer, GONE);
        setViewShowState(landscapeBottomContainer, GONE);
        setViewShowState(landscapeStart, GONE);
        setViewShowState(lockScreenView, VISIBLE);
        setViewShowState(progressBar, VISIBLE);
    }


    /**
     * Plain option holder; build returns the same instance. Loop and share default to on, and
     * DLNA, the play-mode button and resolution switching default to off. Its values take effect
     * only when passed to init.
     */
    public static final class Builder {
        private OnLandscapeClickListener clickListener;
        private boolean canLoop = true;
        private boolean canShare = true;
        private boolean canDLNA = false;
        private boolean showPlayModeBtn = false;
        private boolean canResolutionRatio = false;
        private String videoTitle;
        private OnPlayModeChangeListener modeChangeListener;

        public Builder() {
        }

        public Builder clickListener(OnLandscapeClickListener val) {
            clickListener = val;
            return this;
        }

        public Builder canLoop(boolean val) {
            canLoop = val;
            return this;
        }

        public Builder canShare(boolean val) {
            canShare = val;
            return this;
        }

        public Builder videoTitle(String val) {
            videoTitle = val;
            return this;
        }
        public Builder canDLNA(boolean val) {
            canDLNA = val;
            return this;
        }

        public Builder canResolutionRatio(boolean val) {
            canResolutionRatio = val;
            return this;
        }
        public Builder showPlayModeBtn(boolean val) {
            showPlayModeBtn = val;
            return this;
        }
        /**
         * Sets the listener that the play-mode button calls, subject to the 700 ms throttle.
         */
        public Builder OnPlayModeChangeListener(OnPlayModeChangeListener val) {
            modeChangeListener = val;
            return this;
        }
        public Builder build() {
            return this;
        }
    }

    public interface OnLandscapeClickListener {
        void share();
    }

    public interface OnPlayModeChangeListener {
        void onPlayMode();
    }



    /**
     * Replaces the share listener. A later init call overwrites it with the builder's value, even
     * if that value is null.
     */
    public void setLandscapeControlListener(OnLandscapeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private OnLandscapeClickListener clickListener;

    /**
     * Applies a Builder after construction. The canDLNA and canResolutionRatio copies stay in
     * fields because setDLNAVisible and initVideoQualityList consult them later.
     */
    public void init(Builder builder) {
        //监听器初始化
        this.clickListener = builder.clickListener;

        //功能显示隐藏
        controlLoop.setVisibility(builder.canLoop ? VISIBLE : GONE);
        ivShare.setVisibility(builder.canShare ? VISIBLE : GONE);
        tvTitle.setText(StringUtils.notNullToString(builder.videoTitle));
        canDLNA = builder.canDLNA;
        canResolutionRatio = builder.canResolutionRatio;
        // Sets the initial DLNA visibility directly. After this, the showUi* methods decide it
        // through setDLNAVisible.
        viewDLAN.setVisibility(canDLNA ? VISIBLE : GONE);

        playModeLay.setVisibility(builder.showPlayModeBtn ? VISIBLE : GONE);
        //模式改变监听
        modeChangeListener = builder.modeChangeListener;


    }
    public void setSelectListener(VideoSpeedLandscapeView.OnSpeedSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private VideoSpeedLandscapeView.OnSpeedSelectListener selectListener;

    private OnPlayModeChangeListener modeChangeListener;
    private boolean canResolutionRatio;
    /**
     * Shared by the label, the speed dialog and updatePlatSpeed. Changes compare against it, so
     * repeated identical values are ignored.
     */
    private VideoPlaySpeedConstant currentPlaySpeed = VideoPlaySpeedConstant.SPEED100;

    private void onPlaySpeedChange() {
        tvPlaySpeed.setText(PlaySpeedUtil.getPlaySpeedDessc(currentPlaySpeed));
    }

    private boolean canDLNA;

    /**
     * Drops the mode, player and share references. Every use of these is null-checked, so taps
     * after release on those controls do nothing.
     */
    @Override
    public void onRelease() {
        modeChangeListener = null;
        videoFunction = null;
        clickListener = null;

    }

    /**
     * The control is its own view, so the host adds this object directly.
     */
    @Override
    public View getView() {
        return this;
    }
}
