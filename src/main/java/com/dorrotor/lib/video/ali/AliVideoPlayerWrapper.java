/*
 * Adapts an AliPlayer to the framework's IVideoPlayer interface. initPlayerListener registers
 * player callbacks that forward loading, state, error, seek, info and track events to an
 * IVideoViewListener. It also hooks the listener's SurfaceView and TextureView callbacks so they
 * attach the player's output. Those callbacks keep the state the getters read: current and
 * buffered positions from info events, the play flag and raw state from state changes, and the
 * current definition from track changes. prepare stores the token that onPrepared passes back and
 * starts async preparation for Ali tokens.
 */
package com.dorrotor.lib.video.ali;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.dorrotor.base_lib.utils.nlog.NLog;

import dyp.com.library.player.IVideoPlayer;
import dyp.com.library.player.IVideoToken;
import dyp.com.library.view.IVideoViewListener;

import java.util.ArrayList;
import java.util.List;

public class AliVideoPlayerWrapper implements IVideoPlayer {

    private AliPlayer aliyunVodPlayer;

    /**
     * Used only in log lines, to tell wrappers apart.
     */
    private int position;
    private IVideoToken videoToken;


    public static String tag = "AliVideoPlayerWrapper";

    public AliVideoPlayerWrapper( AliPlayer aliyunVodPlayer) {
        this.aliyunVodPlayer = aliyunVodPlayer;
        NLog.info(tag,"创建了播放器"+aliyunVodPlayer);
    }

    /**
     * Clears only currentPosition; bufferedPosition keeps its last value until a new
     * buffered-position info event arrives.
     */
    private void resetBufferAndCurrentPosition(){
        currentPosition = 0L;
    }

    private long currentPosition;
    private long bufferedPosition;
    public long getMyCurrentPosition(){
        return currentPosition;
    }
    public long getMyBufferedPosition(){
        return bufferedPosition;
    }

    public void reset(){
        NLog.info(tag,toString()+" | reset()");
        aliyunVodPlayer.reset();
    }

    /**
     * 获取当前播放器的状态
     */
    private int playState = 0;
    /**
     * Returns 5 only when the last state the player reported was 4, and -1 for every other state,
     * including before any report.
     */
    public int getCurrentState(){
        if(playState == 4){
            return  5;
        }
        return -1;
    }

    @Override
    public void setDebugPosition(int position) {
        this.position = position;
    }

    public void initPlayerListener(IVideoViewListener videoViewListener){
        // Because of this early return, the branch in initA that clears every player listener is
        // reached only by calling initA directly with null.
        if(videoViewListener == null){
            return;
        }
        initA(videoViewListener);
        initB(videoViewListener);
    }

    public void initA(IVideoViewListener videoViewListener){

        if(videoViewListener == null){
            aliyunVodPlayer.setOnLoadingStatusListener(null);
            aliyunVodPlayer.setOnPreparedListener(null);
            aliyunVodPlayer.setOnRenderingStartListener(null);
            aliyunVodPlayer.setOnErrorListener(null);
            aliyunVodPlayer.setOnCompletionListener(null);
            aliyunVodPlayer.setOnSeekCompleteListener(null);
            aliyunVodPlayer.setOnStateChangedListener(null);
            aliyunVodPlayer.setOnInfoListener(null);
            aliyunVodPlayer.setOnTrackChangedListener(null);
            return;
        }

        /**
         * 准备完成监听
         */
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                NLog.info(tag,"阿里回调~onPrepared");
                videoViewListener.onPrepared();
                // Both overloads fire. The second gets the token stored by the latest prepare
                // call, which is null if prepare has not run.
                videoViewListener.onPrepared(videoToken);
            }
        });

        /**
         * 视频加载监听
         */
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                NLog.info(tag,"阿里回调~onLoadingBegin");
                videoViewListener.onLoadingStart();
            }
            @Override
            public void onLoadingProgress(int percent, float kbps) {
                videoViewListener.onLoadProgress(percent);
            }
            @Override
            public void onLoadingEnd() {
                NLog.info(tag,"阿里回调~onLoadingEnd");
                videoViewListener.onLoadingEnd();
            }
        });
        /**
         * 首帧显示监听
         */
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                NLog.info(tag,"阿里回调~首帧播放");
                videoViewListener.onFirstFrameStart();
            }
        });
        /**
         * 播放器状态监听
         */
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                NLog.info(tag,"阿里回调视频状态:"+i);
                playState = i;
                // The flag is cleared on every state change and set again only for state 3, so
                // isPlaying reflects just the latest reported state.
                isPlaying = false;
                switch (i){
                    case 1:
                        // States 1 and 2 zero the cached play position, so getCurrentPosition
                        // returns 0 until the next position info event.
                        resetBufferAndCurrentPosition();
                        break;
                    case 2:
                        resetBufferAndCurrentPosition();
                        break;
                    case 3:
                        isPlaying = true;
                        break;
                    case 5:
                        videoViewListener.onVideoStop();
                        break;
                }
            }
        });
        /**
         * 播放器错误监听
         */
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Forwards the numeric value of the error code enum together with the message.
                videoViewListener.onError(errorInfo.getCode().getValue(),errorInfo.getMsg());
            }
        });

        /**
         * 播放完成监听
         */
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                videoViewListener.onAutoCompletion();
            }
        });
        /**
         * seek完成监听
         */
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                videoViewListener.onSeekComplete();
            }
        });
        /**
         * 播放器各种信息监听
         */
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                //获取当前的缓冲位置
                if(infoBean.getCode() == InfoCode.BufferedPosition){
                    bufferedPosition = infoBean.getExtraValue();
                    // The long position is cast to int for the listener; the full value stays in
                    // bufferedPosition for getBufferedPercentage.
                    videoViewListener.onBufferingUpdate((int)infoBean.getExtraValue());
                }
                //获取当前的播放位置
                else if(infoBean.getCode() == InfoCode.CurrentPosition){
                    // getCurrentPosition returns this cached value rather than asking the player,
                    // so it changes only when such events arrive.
                    currentPosition = infoBean.getExtraValue();
                }
                //循环播放开始
                else if(infoBean.getCode() == InfoCode.LoopingStart){
                    videoViewListener.onLoopStart();
                }
                //自动播放开始
                else if(infoBean.getCode() == InfoCode.AutoPlayStart){

                }
                //音频解码器支持不了
                else if(infoBean.getCode() == InfoCode.AudioCodecNotSupport){

                }
                //音频解码器设备错误
                else if(infoBean.getCode() == InfoCode.AudioDecoderDeviceError){

                }
                //视频解码器支持不了
                else if(infoBean.getCode() == InfoCode.VideoCodecNotSupport){

                }
                //视频解码器设备错误
                else if(infoBean.getCode() == InfoCode.VideoDecoderDeviceError){
                }
                //网络正在重连
                else if(infoBean.getCode() == InfoCode.NetworkRetry){
                }
                //视频缓冲失败
                else if(infoBean.getCode() == InfoCode.CacheError){
                }
                else if(infoBean.getCode() == InfoCode.LowMemory){

                }
            }
        });
        /**
         * Track切换监听
         */
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                // The listener is told before aliQuality is updated, so a getQuality call made
                // inside the callback still returns the previous definition.
                videoViewListener.onChangeQualitySuccess(formatAliQuality2NicoQuality(trackInfo.getVodDefinition()));
                aliQuality = trackInfo.getVodDefinition();
                NLog.info(tag, "切换清晰度成功~清晰度："+trackInfo.getVodDefinition()+",index:"+trackInfo.getIndex());
            }
            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                // Only the error message is forwarded; the failed track is not.
                videoViewListener.onChangeQualityFail(errorInfo.getMsg());
            }
        });

    }

    public void initB(IVideoViewListener videoViewListener){
        if(videoViewListener == null){
            return;
        }
        videoViewListener.setSurfaceViewListener(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // On the surface view path, the player draws into the holder once it exists and is
                // asked to redraw on size or format changes.
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
        videoViewListener.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each time a texture becomes available, it is wrapped in a new Surface and handed
                // to the player, and then the previous wrapper is released, so at most one Surface
                // is held.
                Surface surfaceW = new Surface(surface);
                aliyunVodPlayer.setSurface(surfaceW);
                if(textureSurface != null){
                    textureSurface.release();
                }
                textureSurface = surfaceW;
                // The counter is pre-incremented, so the first availability skips the redraw.
                // Every later one (the second, third and so on) asks the player to redraw onto the
                // new surface.
                if(++surfaceTextureAvailableTime > 1){
                   aliyunVodPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player is detached before its Surface is released. Returning true lets the
                // TextureView release the SurfaceTexture itself.
                aliyunVodPlayer.setSurface(null);
                if(textureSurface != null){
                    textureSurface.release();
                    textureSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private long surfaceTextureAvailableTime = 0;
    private Surface textureSurface;
    public void start() {
        NLog.info(tag,position+","+toString()+" | start()");
        aliyunVodPlayer.start();
    }

    public void stop() {
        NLog.info(tag,position+","+toString()+" | stop()");
        aliyunVodPlayer.stop();
    }

    public void pause() {
        NLog.info(tag,position+","+toString()+" | pause()");
        aliyunVodPlayer.pause();
    }

    @Override
    public void seekTo(long i) {
        // Accurate mode seeks to the exact position, not the nearest key frame.
        aliyunVodPlayer.seekTo(i, IPlayer.SeekMode.Accurate);
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public long getDuration() {
        // Unlike the position, the duration is read from the player on each call.
        return aliyunVodPlayer.getDuration();
    }

    public void prepare(IVideoToken videoToken){
        this.videoToken = videoToken;
        // The token must not be null, since its tag is read for the log before any type check.
        NLog.info(tag,position+","+toString()+" | prepare(),token = "+videoToken.getUniqueTag());
        // Only AliVideoToken instances start preparation; any other token is stored and logged,
        // but the player is not prepared.
        if(videoToken instanceof AliVideoToken){
            ((AliVideoToken) videoToken).prepareAsync(aliyunVodPlayer);
        }
    }

    private boolean isPlaying;
    public boolean isPlaying(){
        return isPlaying;
    }

    public int getBufferedPercentage(){
        long duration = aliyunVodPlayer.getDuration();
        // A duration of zero or less gives 0 instead of dividing by zero. Example: 30000 buffered
        // of 120000 gives 30000*100/120000 = 25.
        if(duration <= 0){
            return 0;
        }
        return (int)(bufferedPosition * 100 / duration);
    }

    public void release() {
        NLog.info(tag,position+","+toString()+" | release()");
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.release();
        }
    }

    public void setToken() {
    }

    public void setCirclePlay(boolean b) {
        // With loop on, each loop restart is reported through onLoopStart by the info listener.
        aliyunVodPlayer.setLoop(b);

    }

    public List<Integer> getQualityList(){
        // Returns null when there is no player, no media info, or any exception. Otherwise the
        // list has one entry per track in the player's track order, with -100 for unknown
        // definitions.
        try {
            if(aliyunVodPlayer != null ) {
                MediaInfo mediaInfo = aliyunVodPlayer.getMediaInfo();
                if(mediaInfo != null ){
                    List<TrackInfo> qualityList = mediaInfo.getTrackInfos();
                    List<Integer> qualityIntList = new ArrayList<>();
                     for (TrackInfo trackInfo : qualityList) {
                        Integer quality = formatAliQuality2NicoQuality(trackInfo.getVodDefinition());
                        qualityIntList.add(quality);
                    }
                     return qualityIntList;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    //阿里清晰度转换为播放器清晰度，未知的返回-100
    public static int formatAliQuality2NicoQuality(String aliQuality){
        // A null definition throws NullPointerException from the string switch. Callers here pass
        // track definitions or the stored aliQuality. Example: "HD" gives 3, and an unrecognised
        // "XX" gives -100.
        switch (aliQuality){
            case "2K":
                return 4;
            case "LD":
                return 1;
            case "SD":
                return 2;
            case "HD":
                return 3;
            case "4K":
                return 5;
            case "FD":
                return 0;
            case "OD":
                return 6;
        }

        return -100;
    }

    public void changeQuality(int quality){
        if(aliyunVodPlayer != null ) {
            int index = -1;
            try {
                List<Integer> qualityList = getQualityList();
                if(qualityList != null) {
                    // indexOf picks the first track with that quality, and that list position is
                    // used as the track index. This relies on getQualityList keeping the player's
                    // track order.
                    index = qualityList.indexOf(quality);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // An unknown quality, a null list or a failed lookup leaves index at -1, so no track
            // is selected.
            if(index >= 0){
                aliyunVodPlayer.selectTrack(index);
            }
        }
    }

    /**
     * Starts as "OD", so getQuality returns 6 until a track change succeeds. After that,
     * getQuality reports the last successful switch rather than asking the player.
     */
    private String aliQuality = "OD";//默认清晰度
    public int getQuality(){
        if(aliyunVodPlayer != null ) {
            return formatAliQuality2NicoQuality(aliQuality);
        }
        return -1;
    }

    public AliPlayer getAliyunVodPlayer(){
        return aliyunVodPlayer;
    }


    public void setPlaySpeed(float speed){
        if(aliyunVodPlayer != null){
            aliyunVodPlayer.setSpeed(speed);
        }
    }

    public void setMute(boolean mute) {
        if(aliyunVodPlayer != null){
            aliyunVodPlayer.setMute(mute);
        }
    }
}
