/*
 * Defines the contract for reporting video playback events, clicks and log lines, along with the
 * event-name constants and the two value beans that travel with each report. Callers build a
 * TrackAssistBean or ClickAssistBean through its builder and pass it to track or click together
 * with a token or raw prefix, resource and token strings. TrackAssistBuilder can fill bandwidth
 * itself from the shared connection-quality meter, while every other field is copied from whatever
 * the caller set. Fields left unset stay null in the built bean.
 */
package dyp.com.library.utils.log;

import com.facebook.network.connectionclass.ConnectionClassManager;

import dyp.com.library.player.IVideoToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频打点接口
 */

public interface LogTracker {
    /**
     * Event names passed as trackEvent; implementations compare against these string values, so
     * renaming a value changes what every tracker receives.
     */
    String OnPrepared = "OnPrepared";//播放器准备完毕
    String Start = "Start";//开始播放，设置了full ui
    String OnCompletion = "OnCompletion";//自动播放完成时调用
    String OnStopped = "OnStopped";//手动调用stop时调用
    String OnError = "OnError";//出错时调用，完整错误信息由token记录

    String OnLoadStart = "OnLoadStart";//onload时调用，第一次执行load至end
    String OnLoading = "OnLoading";//缓冲时调用
    String OnLoadEnd = "OnLoadEnd";//loadEnd时调用，缓冲完毕

    String OnFirstFrameStart = "OnFirstFrameStart";//第一帧开始播放时

    String GetToken = "GetToken";//获取网络token开始

    /**
     * Kept only in source, so it marks trackEvent parameters for readers and tools but is absent
     * at runtime and checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LogTrap {
    }

    /**
     * 视频跟踪
     *
     * @param logPrefix  视频打点前缀(区分是哪个视频)
     * @param trackEvent 时间事件(eg:播放、拖动进度事件等)
     * @param videoInfo  视频信息
     * @param resource   当前播放资源(含上层资源json)
     * @param token      token
     */
    void track(String logPrefix, @LogTrap String trackEvent,
               LogTracker.TrackAssistBean videoInfo,
               String resource, String token);

    /**
     * 视频跟踪
     *
     * @param token 当前视频token
     */
    void track(IVideoToken token, @LogTrap String trackEvent,
               LogTracker.TrackAssistBean videoInfo);

    /**
     * 点击打点
     *
     * @param token 当前视频token
     * @param assistBean 点击辅助信息
     */
    void click(IVideoToken token, ClickAssistBean assistBean);

    /**
     * log打印都经过这里
     *
     * @param log log信息
     */
    void trackLog(String log);

    /**
     * 设置教育埋点key
     */
    void trackEducationSetKey(Object key);

    /**
     * 教育埋点上报
     */
    void trackEducationInfo(int second, int speed, String action);

    /**
     * Nested in an interface, so this class is implicitly public and static and can be created
     * without any LogTracker instance.
     */
    class ClickAssistBean {
        public String elementName;//调用该视频组件的页面名称
        public String pageTitle;//调用该视频组件的页面title
        public String pageName;//调用该视频组件的页面标识
        public String videoId;//视频id

        /**
         * Takes every field from the builder as it stands when build is called.
         */
        public ClickAssistBean(ClickAssistBeanBuilder builder) {
            this.elementName = builder.elementName;
            this.pageTitle = builder.pageTitle;
            this.pageName = builder.pageName;
            this.videoId = builder.videoId;
        }
    }

    /**
     * Each setter returns the same builder so calls chain; calling a setter twice keeps the last
     * value.
     */
    final class ClickAssistBeanBuilder {
        private String elementName;//调用该视频组件的页面名称
        private String pageTitle;//调用该视频组件的页面title
        private String pageName;//调用该视频组件的页面标识
        private String videoId;//视频id

        public ClickAssistBeanBuilder elementName(String elementName) {
            this.elementName = elementName;
            return this;
        }

        public ClickAssistBeanBuilder pageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
            return this;
        }

        public ClickAssistBeanBuilder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public ClickAssistBeanBuilder videoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public ClickAssistBean build() {
            return new ClickAssistBean(this);
        }
    }

    /**
     * Its constructor is private, so instances come only from TrackAssistBuilder.build, which
     * nested types of the same interface may call.
     */
    class TrackAssistBean {
        public String bandwidth;//当前带宽
        public String trackDesc;//跟踪描述
        public String time;//跟踪事件时间
        public String resolutionRatio;//清晰度

        private TrackAssistBean(TrackAssistBuilder builder) {
            this.bandwidth = builder.bandwidth;
            this.trackDesc = builder.trackDesc;
            this.time = builder.time;
            this.resolutionRatio = builder.resolutionRatio;
        }
    }

    final class TrackAssistBuilder {
        private String bandwidth;//当前带宽
        private String trackDesc;//跟踪描述
        private String time;//跟踪事件时间
        private String resolutionRatio;//清晰度


        /**
         * Takes no argument: it reads the current download rate from the ConnectionClassManager
         * singleton and appends "kb/s", so the value reflects the moment this method runs, not
         * when build runs. If this is never called, bandwidth stays null.
         */
        public TrackAssistBuilder bandwidth() {
            //获取带宽
            bandwidth = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond() + "kb/s";
            return this;
        }

        public TrackAssistBuilder trackDesc(String trackDesc) {
            this.trackDesc = trackDesc;
            return this;
        }

        public TrackAssistBuilder time(String time) {
            this.time = time;
            return this;
        }

        public TrackAssistBuilder resolutionRatio(String resolutionRatio){
            this.resolutionRatio = resolutionRatio;
            return this;
        }

        /**
         * Snapshots the builder's current fields into a new bean; the builder can be reused
         * afterwards.
         */
        public TrackAssistBean build() {
            return new TrackAssistBean(this);
        }
    }
}
