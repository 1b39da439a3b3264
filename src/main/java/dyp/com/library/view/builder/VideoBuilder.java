/*
 * Collects video-view configuration in public fields, which BaseVideoView.init reads when build is
 * called. Each setter returns this, so calls chain. hierarchies creates a VideoHierarchyBuilder
 * subclass reflectively, bound to the same view and builder; that result is passed to
 * hierarchyBuilder. build then takes the hierarchy chain from it and hands the whole builder to
 * the view. Only fields whose defaults are written here differ from the Java zero values.
 */
package dyp.com.library.view.builder;

import dyp.com.library.nico.view.widget.VideoPlaySpeedConstant;
import dyp.com.library.player.IVideoPlayerFactory;
import dyp.com.library.utils.log.LogTracker;
import dyp.com.library.view.BaseVideoView;
import dyp.com.library.view.callback.VideoCallback;
import dyp.com.library.view.hierarchy.IVideoHierarchy;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * 视频组件构造器
 */
public class VideoBuilder {
    /**
     * Filled only by build from hierarchyBuilder; before that it is null.
     */
    public ArrayList<IVideoHierarchy> hierarchies;
    public IVideoPlayerFactory playerAgent;
    public LogTracker logTracker;
    public VideoCallback videoCallback;
    public VideoHierarchyBuilder hierarchyBuilder;
    /**
     * Set only by the one-argument constructor; with the no-arg constructor build has no view to
     * initialise.
     */
    private BaseVideoView videoView;
    public boolean showPauseCover;//是否在切后台后还加载封面状态图
    public boolean releaseWhenLossAudio;//loss audio stop
    public long seekStart;//seek 开始的时间
    /**
     * Defaults to 0.
     */
    public int dismissControlTime = 0; //大屏手势关闭操作层时间
    public boolean clickCoverPlay = false;//点击封面播放
    public boolean recordHistory;//记录进度选项
    public boolean isMute;//是否静音
    public boolean canGestureControlOnSmallType;//小屏是否支持手势控制
    public boolean isFirstPlayShowControl = true;//大屏第一次播放是否弹出控制控件
    public boolean isLandscape;

    public boolean autoLoop;
    public boolean pauseBeforePrepare;//准备前是否需要暂停
    /**
     * Fraction of the video, from 0 to 1, as its own comment states.
     */
    public float seekStartPercent;//0-1 寻道进度

    public boolean showNormalWhenCheckTokenFail = false;//播放错误时是否显示normal状态

    public boolean canSwitchQuality;//能否切换视频清晰度
    /**
     * Defaults to SPEED100 unless playSpeed is called.
     */
    public VideoPlaySpeedConstant playSpeed = VideoPlaySpeedConstant.SPEED100;//视频播放速度

    public VideoBuilder() {
    }

    public VideoBuilder(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    public VideoBuilder dismissControlTime(int time) {
        this.dismissControlTime = time;
        return this;
    }

    public VideoBuilder showPauseCover(boolean showPauseCover) {
        this.showPauseCover = showPauseCover;
        return this;
    }

    public VideoBuilder clickCoverPlay(boolean clickCoverPlay) {
        this.clickCoverPlay = clickCoverPlay;
        return this;
    }

    public VideoBuilder releaseWhenLossAudio(boolean release) {
        this.releaseWhenLossAudio = release;
        return this;
    }

    public VideoBuilder isMute(boolean mute) {
        this.isMute = mute;
        return this;
    }

    public VideoBuilder videoCallback(VideoCallback callback) {
        this.videoCallback = callback;
        return this;
    }

    public VideoBuilder playerAgent(IVideoPlayerFactory factory) {
        this.playerAgent = factory;
        return this;
    }

    public VideoBuilder recordHistory(boolean record) {
        this.recordHistory = record;
        return this;
    }

    public VideoBuilder isLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        return this;
    }

    public VideoBuilder seekStart(long seekStart) {
        this.seekStart = seekStart;
        return this;
    }

    public VideoBuilder autoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        return this;
    }

    public VideoBuilder pauseBeforePrepare(boolean pause) {
        this.pauseBeforePrepare = pause;
        return this;
    }

    public VideoBuilder seekStartPercent(float seekStartPercent) {
        this.seekStartPercent = seekStartPercent;
        return this;
    }

    public VideoBuilder isFirstPlayShowControl(boolean isFirstPlayShowControl) {
        this.isFirstPlayShowControl = isFirstPlayShowControl;
        return this;
    }

    public VideoBuilder showNormalWhenCheckTokenFail(boolean showNormalWhenCheckTokenFail) {
        this.showNormalWhenCheckTokenFail = showNormalWhenCheckTokenFail;
        return this;
    }

    public VideoBuilder hierarchyBuilder(VideoHierarchyBuilder hierarchyBuilder) {
        this.hierarchyBuilder = hierarchyBuilder;
        return this;
    }

    /**
     * Needs hierarchyBuilder set and a view given to the constructor. Otherwise it fails on a null
     * reference. The chain is read before init so the view can see it.
     */
    public BaseVideoView build() {
        hierarchies = hierarchyBuilder.getHierarchyChains();
        videoView.init(this);
        return videoView;
    }

    public void onRelease() {
    }

    public VideoBuilder logTracker(LogTracker logTracker) {
        this.logTracker = logTracker;
        return this;
    }

    @SuppressWarnings({"unchecked"})
    public <T extends VideoHierarchyBuilder> T hierarchies(Class<T> builderCls) {
        try {
            Constructor c = builderCls.getConstructor(BaseVideoView.class, VideoBuilder.class);
            return (T) c.newInstance(this.videoView, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public VideoBuilder canGestureControlOnSmallType(boolean canGestureControlOnSmallType) {
        this.canGestureControlOnSmallType = canGestureControlOnSmallType;
        return this;
    }

    public VideoBuilder canSwitchQuality(boolean canSwitchQuality) {
        this.canSwitchQuality = canSwitchQuality;
        return this;
    }

    public VideoBuilder playSpeed(VideoPlaySpeedConstant playSpeed) {
        this.playSpeed = playSpeed;
        return this;
    }

    /**
     * Subclasses supply the ordered hierarchy list that build stores into hierarchies.
     */
    public static abstract class VideoHierarchyBuilder {

        public abstract ArrayList<IVideoHierarchy> getHierarchyChains();

        /**
         * Returns itself, so a subclass configured by chained calls can be passed straight to
         * hierarchyBuilder.
         */
        public VideoHierarchyBuilder build() {
            return this;
        }
    }
}
