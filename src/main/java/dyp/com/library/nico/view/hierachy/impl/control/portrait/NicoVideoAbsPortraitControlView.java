/*
 * Abstract portrait-mode video control bar. A subclass supplies the layout; the constructor
 * inflates it, finds the status, seek bar, fullscreen, time, loop, DLNA and speed views by id, and
 * routes their clicks to the IVideoControlFunction given through setVideoFunction. The player
 * drives the bar through the showUiTo... state methods, which switch view visibility for each
 * state, and through updateVideoTime, updateLoop and updatePlatSpeed. An optional button appears
 * only when the state asks for it and its can... flag allows it. Those flags come from a Builder,
 * whose build creates the concrete view with newInstance and then calls init.
 */
package dyp.com.library.nico.view.hierachy.impl.control.portrait;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dyp.com.library.R;
import dyp.com.library.nico.util.PlaySpeedUtil;
import dyp.com.library.nico.view.IVideoControlFunction;
import dyp.com.library.nico.view.hierachy.impl.control.INicoVideoControl;
import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.utils.ScreenUtils;
import dyp.com.library.utils.TimeFormatterUtils;
import dyp.com.library.utils.log.LogTracker;

import java.util.List;
import java.util.Locale;

/*
 *  竖屏类型分类
 *
 *  根布局id:nico_control_portrait_root
 *
 *  播放状态id:nico_control_portrait_status
 *  播放进度id:nico_control_portrait_seekBar
 *  全屏按钮id:nico_control_portrait_fullscreen
 *  播放时间id:nico_control_portrait_video_time
 *  单集模式id:nico_control_portrait_loop
 */
public abstract class NicoVideoAbsPortraitControlView extends RelativeLayout implements INicoVideoControl {
    /*
     *  DLNA
     * */
    private boolean canDLAN;
    /**
     * Both capability flags start false and are set only by init, so until then setDLANVisible and
     * setVideoPlaySpeed hide their views whatever the state asks.
     */
    private boolean canSpeed;


    // tag
    public static String tag = "NicoVideoPortraitControlView";

    protected View controlStatus;//播放状态
    protected View controlSeekBar;//播放进度
    protected ImageView controlLoop;
    protected TextView controlVideoTime;
    /**
     * canLoop and canFull are public and set by init; setLoopVisible and setFullscreenVisible show
     * their buttons only while the matching flag is true.
     */
    public boolean canLoop;
    public boolean canFull;
    protected ImageView controlFullscreen;
    protected View controlDlan;


    /**
     * Set in the constructor before inflation; getLayoutId and the thumb drawable chosen in
     * setSeekBarShowState depend on it.
     */
    protected boolean isPad;

    /**
     * Null until setVideoFunction is called; every click and seek handler checks it, so input
     * before then is ignored.
     */
    protected IVideoControlFunction videoFunction;


    public NicoVideoAbsPortraitControlView(Context context) {
        this(context, null);
    }

    public NicoVideoAbsPortraitControlView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * isPad is assigned before inflate because getLayoutId, which a subclass overrides, may read
     * it. A view whose id is absent from the layout comes back null from findViewById, so each
     * listener below is attached only behind a null check.
     */
    public NicoVideoAbsPortraitControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.isPad = ScreenUtils.isPad(context);

        inflate(context, getLayoutId(), this);

        controlRoot = (ViewGroup) this.findViewById(R.id.nico_control_portrait_root);
        controlStatus = this.findViewById(R.id.nico_control_portrait_status);
        controlSeekBar = this.findViewById(R.id.nico_control_portrait_seekBar);
        controlFullscreen = (ImageView) this.findViewById(R.id.nico_control_portrait_fullscreen);
        controlVideoTime = (TextView) this.findViewById(R.id.nico_control_portrait_video_time);
        controlLoop = (ImageView) this.findViewById(R.id.nico_control_portrait_loop);

        controlDlan = this.findViewById(R.id.control_portrait_dlan);

        speedText = this.findViewById(R.id.control_portrait_speed);
        // The label starts from SPEED100, because field initializers run before this constructor
        // body.
        speedText.setText(PlaySpeedUtil.getPlaySpeedDessc(currentPlaySpeed));
        if (speedText != null) {
            speedText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoFunction != null) {
                        videoFunction.switchPlaySpeed(false);
                    }
                }
            });
        }

        if(controlStatus!=null){
            controlStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(videoFunction!=null){
                        videoFunction.startOrPause();
                    }
                }
            });
        }
        if(controlFullscreen!=null){
            controlFullscreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(videoFunction!=null){
                        // The portrait fullscreen button always passes true to changeOrientation.
                        videoFunction.changeOrientation(true);
                    }
                }
            });
        }
        if(controlLoop!=null){
            controlLoop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(videoFunction!=null){
                        // The loop button does not change its own selected state; it requests the
                        // opposite of the current one, and the icon flips only when the player
                        // calls updateLoop back.
                        boolean isSelected=controlLoop.isSelected();
                        videoFunction.setCircleMode(!isSelected);
                    }
                }
            });
        }

        if (controlDlan != null) {
            controlDlan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoFunction != null) {
                        videoFunction.clickDLNAPlay();
                    }
                }
            });
        }

        // Attaches the seek listener only if the seek bar view is a SeekBar.
        initSeekBarListener();
    }

    //-----------------------------------------------------------------------------------------------//InterfaceChild
    private OnPortraitClickListener clickListener;

    /**
     * The listener can also be set by init from the Builder.
     */
    public void setPortraitControlListener(OnPortraitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 分享事件回调
     */
    public interface OnPortraitClickListener {
        void share();
    }


    /**
     * VISIBLE only when canDLAN and isVisible are both true; with canDLAN false, the Builder
     * default, the DLNA button stays GONE in every state.
     */
    protected void setDLANVisible(boolean isVisible) {
        if (controlDlan != null) {

            controlDlan.setVisibility(canDLAN && isVisible ? View.VISIBLE : View.GONE);
        }
    }


    //-----------------------------------------------------------------------------------------------//Interface
    @Override
    public void onRelease() {


    }

    @Override
    public void showUiToNormal() {
        // Idle state: the seek bar and time text keep their space as INVISIBLE, while the status
        // view and the optional buttons are GONE.
        setViewShowState(controlStatus, View.GONE);
        setViewShowState(controlSeekBar, View.INVISIBLE);
        setDLANVisible(false);
        setFullscreenVisible(false);
        setVideoPlaySpeed(false);
        setLoopVisible(false);
        setViewShowState(controlVideoTime, View.INVISIBLE);

    }

    @Override
    public void showUiToPreparing() {
        setViewShowState(controlStatus, View.GONE);
        setViewShowState(controlVideoTime, View.GONE);
        setDLANVisible(false);
        // Unlike the normal state, the seek bar's visibility is left unchanged here; only its
        // thumb is swapped for a transparent drawable.
        setSeekBarShowState(false);
        setLoopVisible(false);
        setFullscreenVisible(false);
        setVideoPlaySpeed(false);
    }

    @Override
    public void showUiToPlaying() {
        setViewShowState(controlSeekBar, View.VISIBLE);
        setSeekBarShowState(true);
        setFullscreenVisible(true);
        setVideoPlaySpeed(true);
        setLoopVisible(true);
        setDLANVisible(true);
        setViewShowState(controlStatus, View.VISIBLE);
        setViewShowState(controlVideoTime, View.VISIBLE);
        // State 2 loads the pause icon, so a tap on the status view is offered as pause.
        updateStartImage(2);
    }

    @Override
    public void showUIToDLAN() {
        // While casting, the local controls are hidden, including the DLNA button itself.
        setDLANVisible(false);
        setViewShowState(controlSeekBar, View.INVISIBLE);
        setSeekBarShowState(false);
        setFullscreenVisible(false);
        setVideoPlaySpeed(false);
        setLoopVisible(false);
        setViewShowState(controlStatus, View.GONE);
        setViewShowState(controlVideoTime, View.GONE);

    }

    @Override
    public void showUiToPlayingBuffering() {
        // Only the status and time views are hidden; the seek bar and optional buttons keep what
        // the previous state set.
        setViewShowState(controlStatus, GONE);
        setViewShowState(controlVideoTime, GONE);
    }

    @Override
    public void showUiToComplete() {
        setViewShowState(controlStatus, View.VISIBLE);
        setViewShowState(controlSeekBar, View.VISIBLE);
        setDLANVisible(false);
        setSeekBarShowState(false);
        ((SeekBar) controlSeekBar).setProgress(((SeekBar) controlSeekBar).getMax());
        setFullscreenVisible(false);
        setVideoPlaySpeed(false);
        setLoopVisible(false);
        setViewShowState(controlVideoTime, View.INVISIBLE);
        // State 6 loads the start icon, offering a replay tap.
        updateStartImage(6);
    }

    @Override
    public void showUIToError() {
        // The status view keeps its layout space, and state 7 loads the error icon into it.
        setViewShowState(controlStatus, View.INVISIBLE);
        setDLANVisible(false);
        setFullscreenVisible(false);
        setVideoPlaySpeed(false);
        setLoopVisible(false);
        setViewShowState(controlVideoTime, View.INVISIBLE);
        setSeekBarShowState(false);
        updateStartImage(7);
    }

    @Override
    public void updateVideoTime(int position, int duration) {
        // For example, position 65000 and duration 300000 set progress 65000 and max 300000 on the
        // bar. The time text is then built from those two millisecond values.
        setVideoSeekBar(position, duration);

        setVideoTime(position, duration);
    }

    // state: 2 playing, 5 paused, 6 completed, 7 error
    protected void updateStartImage(int state) {
        if (controlStatus != null && controlStatus instanceof ImageView) {
            ImageView startView = (ImageView) controlStatus;
            if (state == 2) {
                startView.setImageResource(R.drawable.nico_audio_pause);
            } else if (state == 7) {
                startView.setImageResource(R.drawable.nico_error_normal);
            } else if (state == 6) {
                startView.setImageResource(R.drawable.nico_audio_start);
            } else {
                startView.setImageResource(R.drawable.nico_audio_start);
            }
        }
    }

    @Override
    public void updateLoop(boolean isLoop) {
        // The selected state drives the loop icon and is read back by the loop click handler.
        controlLoop.setSelected(isLoop);
    }

    @Override
    public void hide() {
        // Hides every leaf view under controlRoot, then makes the thumb transparent; a later
        // showUiTo... call restores only the views that state touches.
        hideAll(controlRoot);
        setSeekBarShowState(false);
    }

    protected ViewGroup controlRoot;

    /**
     * Recurses into nested ViewGroups and sets only non-group views to GONE, so the groups keep
     * their own visibility. A null or childless root does nothing.
     */
    private void hideAll(ViewGroup rootView) {
        if (rootView != null && rootView.getChildCount() > 0) {

            for (int i = 0; i < rootView.getChildCount(); i++) {
                if (rootView.getChildAt(i) instanceof ViewGroup) {
                    hideAll((ViewGroup) rootView.getChildAt(i));
                } else {
                    rootView.getChildAt(i).setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public View getView() {
        // Returns this layout itself as the control's view.
        return this;
    }

    @Override
    public void showUiToPause() {
        setViewShowState(controlSeekBar, View.VISIBLE);
        setViewShowState(controlStatus, View.VISIBLE);
        setViewShowState(controlVideoTime, View.VISIBLE);
        setDLANVisible(true);
        setFullscreenVisible(true);
        setVideoPlaySpeed(true);
        setSeekBarShowState(true);
        setLoopVisible(true);
        // State 5 loads the start icon, so a tap on the status view is offered as resume.
        updateStartImage(5);
    }

    //-----------------------------------------------------------------------------------------------//Interface Function
    @Override
    public void setVideoFunction(IVideoControlFunction function) {
        videoFunction = function;
    }

    /**
     * Called from the base constructor before subclass fields are initialized, so an
     * implementation can rely only on base state such as isPad.
     */
    protected abstract int getLayoutId();

    /**
     * Visibility is not changed here. The thumb is swapped between the pad or phone drawable and a
     * transparent one, so "hidden" still draws the bar but shows no thumb.
     */
    protected void setSeekBarShowState(boolean isVisible) {
        if (controlSeekBar != null && controlSeekBar instanceof SeekBar) {
            if (isVisible) {
                ((SeekBar) controlSeekBar).setThumb(ContextCompat.getDrawable(getContext(), isPad ? R.drawable.nico_video_progress_point_bg_ffb354_pad : R.drawable.nico_video_progress_point_bg_ffb354));//拖动条背景
            } else {
                ((SeekBar) controlSeekBar).setThumb(ContextCompat.getDrawable(getContext(), R.color.nico_transparent));//不可见
            }
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Can be called again after controlSeekBar is replaced; setOnSeekBarChangeListener then sets
     * the listener on the new bar.
     */
    protected void initSeekBarListener() {
        if (controlSeekBar instanceof SeekBar) {
            ((SeekBar) controlSeekBar).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for user drags and for programmatic setProgress alike, so the time text
                    // follows the bar either way.
                    setVideoTime(progress, seekBar.getMax());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (videoFunction != null) {
                        // Tells the player a drag has begun, before any seek is requested.
                        videoFunction.changeProgressStart();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The bar's progress value is passed on unchanged; updateVideoTime sets max to
                    // the duration, so progress is in the same units as the position.
                    int progress = seekBar.getProgress();
                    setVideoTime(progress, seekBar.getMax());
                    if (videoFunction != null) {
                        videoFunction.changeProgressEnd(progress);
                    }
                }
            });
        }
    }

    private void setVideoSeekBar(int progress, int duration) {
        // If either value is negative, the bar is left unchanged.
        if (controlSeekBar != null && controlSeekBar instanceof SeekBar && progress >= 0 && duration >= 0) {
            ((SeekBar) controlSeekBar).setProgress(progress);
            ((SeekBar) controlSeekBar).setMax(duration);
        }
    }

    private void setVideoTime(int curTime, int totalTime) {
        if (controlVideoTime != null) {
            // Renders "current/total", with the current time in white and the slash and total in
            // grey; both are formatted by TimeFormatterUtils from milliseconds.
            controlVideoTime.setText(Html.fromHtml(String.format(Locale.getDefault(), "<font color=#FFFFFF>%s</font><font color=#cccccc>/%s</font>", TimeFormatterUtils.formatMilliTimeForVideo(curTime), TimeFormatterUtils.formatMilliTimeForVideo(totalTime))));
        }
    }

    protected void setFullscreenVisible(boolean isVisible) {
        if (controlFullscreen != null) {
            controlFullscreen.setVisibility(canFull && isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setLoopVisible(boolean isVisible) {
        if (controlLoop != null) {
            controlLoop.setVisibility(canLoop && isVisible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Starts at SPEED100; updatePlatSpeed replaces it and rewrites the label.
     */
    protected VideoPlaySpeedConstant currentPlaySpeed = VideoPlaySpeedConstant.SPEED100;
    protected TextView speedText;

    /**
     * Only shows or hides the speed label; it is VISIBLE only when canSpeed and isVisible are both
     * true.
     */
    public void setVideoPlaySpeed(boolean isVisible) {
        if (speedText != null) {
            speedText.setVisibility(canSpeed && isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The tracker, lock and quality callbacks below have empty bodies and do nothing in this bar.
     */
    @Override
    public void setLogTracker(LogTracker tracker) {

    }

    @Override
    public void openLockScreen(boolean lock) {

    }

    @Override
    public void onChangeQualitySuccess(int oldQuality, int currentQuality) {

    }

    @Override
    public void initVideoQualityList(int currentQuality, int videoQualityCount, List<Integer> lives) {

    }

    @Override
    public void updatePlatSpeed(VideoPlaySpeedConstant speed) {
        // The text is rewritten only when the speed differs from the current one, so repeating the
        // same value does nothing.
        if (currentPlaySpeed != speed) {
            currentPlaySpeed = speed;
            speedText.setText(PlaySpeedUtil.getPlaySpeedDessc(currentPlaySpeed));
        }
    }

    /*
     *  Builder
     * */
    public void init(Builder builder) {
        // Copies the Builder's flags without refreshing visibility, so they take effect on the
        // next showUiTo... call.
        this.canFull = builder.canFull;
        this.canLoop = builder.canLoop;
        this.canDLAN = builder.canDLAN;
        this.canSpeed = builder.canSpeed;
        clickListener = builder.clickListener;
        // playBtnSize is in dp, and 0 or less keeps the layout size. For example, 48 becomes
        // dip2px(48) pixels for both width and height, so the status button is square.
        if (builder.playBtnSize > 0) {
            if (controlStatus != null) {
                int w = ScreenUtils.dip2px(getContext(), builder.playBtnSize);
                controlStatus.getLayoutParams().width = w;
                controlStatus.getLayoutParams().height = w;
            }
        }
    }


    /**
     * Defaults: fullscreen and loop on, DLNA and speed off, playBtnSize 0. Subclasses supply
     * newInstance.
     */
    public static abstract class Builder {
        private OnPortraitClickListener clickListener;
        private boolean canFull = true;
        private boolean canLoop = true;

        private boolean canDLAN = false;
        private boolean canSpeed = false;


        private boolean isStyle1 = true;
        private int playBtnSize = 0;

        public Builder clickListener(OnPortraitClickListener val) {
            clickListener = val;
            return this;
        }

        public Builder canFull(boolean val) {
            canFull = val;
            return this;
        }

        public Builder canLoop(boolean val) {
            canLoop = val;
            return this;
        }

        public Builder canDLAN(boolean val) {
            canDLAN = val;
            return this;
        }

        public Builder canSpeed(boolean val) {
            canSpeed = val;
            return this;
        }

        public Builder isStyle1(boolean val) {
            isStyle1 = val;
            return this;
        }

        public Builder playBtnSize(int val) {
            playBtnSize = val;
            return this;
        }

        public abstract NicoVideoAbsPortraitControlView newInstance(Context context);

        /**
         * The view is created first and configured afterwards, so the can... flags are still false
         * while the constructor runs.
         */
        public NicoVideoAbsPortraitControlView build(Context ctx) {
            NicoVideoAbsPortraitControlView control = newInstance(ctx);
            control.init(this);
            return control;
        }

    }

}
