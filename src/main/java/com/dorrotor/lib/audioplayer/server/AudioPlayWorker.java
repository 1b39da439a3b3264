/*
 * Plays one audio item on a single AliPlayer instance and reports progress and state to a
 * listener; every worker shares that player through a static field. newInstance makes the newest
 * worker the static current one. execute then fetches a play credential off the main thread. Back
 * on the main thread, doInSuccess installs the player listeners, sets the data source and
 * prepares. Player callbacks, a main-thread handler that ticks once a second and a Timer that
 * reports play periods all feed onAudioStatusChange, which forwards events, refreshes the
 * notification on a background HandlerThread and uploads the played fraction.
 * releaseLastPlayerSource retires the current worker by calling cancel and then releaseVodPlayer,
 * before the next worker takes over the player.
 */
package com.dorrotor.lib.audioplayer.server;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.dorrotor.base_lib.bean.PlayAuthBean;
import com.dorrotor.base_lib.model.FreeCourseModel;
import com.dorrotor.base_lib.net.req.GetSourcePlayAuthReq;
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthReq;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ThreadUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.lib.audioplayer.base.PlayRecordUtils;
import com.dorrotor.lib.audioplayer.client.notification.AudioNotificationRunnable;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.server.model.AliMediaModel;
import com.dorrotor.lib.video.tracker.LogTrackerServer;

import dyp.com.library.utils.DateUtils;
import dyp.com.library.utils.log.LogTracker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

class AudioPlayWorker {

    private static final String TAG = AudioPlayWorker.class.getSimpleName();
    /**
     * The worker most recently built by newInstance. releaseLastPlayerSource acts on it, including
     * when called from this worker's own error callback.
     */
    private static AudioPlayWorker currentWorker;
    /**
     * Static so the one SDK player outlives each worker. The first constructor creates it and
     * later workers reuse it. Their initListener calls replace the listeners an earlier worker
     * installed.
     */
    private static AliPlayer aliyunVodPlayer;
    /**
     * true 为自动播放，false 为手动播放
     */
    Boolean isAutoPlay = true;
    boolean isNeedSeek;//播放器prepare后，是否进行进度跳转
    private long currentPosition;
    /**
     * Raw state code from the player's last state callback; it stays 0 until the first callback
     * arrives.
     */
    private int playState = 0;
    /**
     * Multiplier last applied by setSpeed. It shortens the Timer report period and is reported as
     * speed_num; for example, 2 gives a 2500 ms interval.
     */
    private float playSpeed = 1;
    /**
     * Computed in the Timer task as ceil(duration / section) and read by the completion callback,
     * both while holding the lock on this worker.
     */
    private int totalPeriod;//总节数
    /**
     * A float, so a long millisecond value divided by it keeps its fraction until Math.ceil rounds
     * it up.
     */
    private float section = 5 * 1000;//一节是5秒
    /**
     * Null until a credential arrives in execute. While it is null, startTimer returns without
     * scheduling anything.
     */
    private EducationTrackerBean.Builder timeBuilder;
    private Timer timer;
    /**
     * Set only by cancel. doInSuccess checks it so that a credential arriving after the worker was
     * retired does not reconfigure the shared player.
     */
    boolean isCanceled;//prepare前，可能会切换音频，已经CANCELED，导致播放器释放错误，
    /**
     * {@link AudioPlayWorkerListener}
     */
    AudioPlayWorkerListener audioPlayWorkerListener;
    boolean isFinished;
    Context context;
    private AudioBean audioBean;
    /**
     * Set when playback completes and cleared after the next first-frame callback, so a replay
     * from the end does not jump back to the stored resume point.
     */
    private boolean isComplete;//完成
    /**
     * 通知层显示worker
     */
    private HandlerThread mNotificationThread;

    /**
     * Runs AudioNotificationRunnable tasks on the notification thread's looper.
     */
    private Handler mNotificationHandler;

    /**
     * Set by the seek-complete callback and consumed by the next CurrentPosition info, so
     * OnSeekComplete goes out only after the position has been refreshed.
     */
    private boolean isSeekComplete; //seek完成标识
    /**
     * Message 1 is the only message used. cancel sets this field to null, which also ends the
     * self-rescheduling loop.
     */
    private Handler handler;//每秒刷新进度并保存播放记录
    private LogTracker logTracker;//log跟踪
    /**
     * 是否是播放中状态
     */
    private boolean isPlaying;

    /**
     * Sets up the notification thread, the tracker and the one-second progress handler. It creates
     * the shared player only if no earlier worker did. Playback itself starts later, through
     * execute.
     */
    private AudioPlayWorker(Context context, AudioBean audioBean) {
        this.context = context;
        this.audioBean = audioBean;
        isNeedSeek = false;
        //初始化通知
        initWorkerThread();

        logTracker = new LogTrackerServer();

        if (handler == null) {
            // Each message 1 emits OnPlayingTimeUpdate, saves the play record and, while the
            // handler is still set, queues the next message one second later. start, resume,
            // replay and the first-frame callback restart this loop; pause, completion, error, the
            // stop states and cancel end it.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    onAudioStatusChange(new AudioChangeEvent(AudioState.OnPlayingTimeUpdate));
                    savePlayRecord();
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            };
        } else {
            handler.sendEmptyMessageDelayed(1, 1000);
        }

        //初始化播放器
        if (null == aliyunVodPlayer) {
            aliyunVodPlayer = AliPlayerFactory.createAliPlayer(context);
        }
    }

    /**
     * Registers the new worker as current before applying the saved speed, so the speed reaches
     * the shared player at once. The Timer does not start yet because timeBuilder is still null.
     */
    public static AudioPlayWorker newInstance(Context context, AudioBean audioBean) {
        currentWorker = new AudioPlayWorker(context, audioBean);
        currentWorker.setSpeed(PlayRecordUtils.getLastPlayRecordSpeed());
        return currentWorker;
    }

    /**
     * 释放之前的播放器资源
     */
    public static void releaseLastPlayerSource() {
        // Nothing to release before the first worker exists.
        if (currentWorker == null) {
            return;
        }
        //取消
        currentWorker.cancel();
        //释放播放器
        currentWorker.releaseVodPlayer();
    }

    /**
     * Starts the thread only once per worker; a second call keeps the existing thread and handler.
     */
    public void initWorkerThread() {
        if (mNotificationThread == null) {
            mNotificationThread = new HandlerThread("AudioPlayClient_NotificationThread");
            mNotificationThread.start();
            mNotificationHandler = new Handler(mNotificationThread.getLooper());
        }
    }

    /**
     * 开始播放，并重新开始进度刷新
     */
    public void start() {
        aliyunVodPlayer.start();

        if (handler != null) {
            // Removing pending ticks before sending one right away keeps a single tick chain.
            // Without it, chains would stack and progress would update more than once a second.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 暂停播放，并停止进度刷新
     */
    public void pause() {
        aliyunVodPlayer.pause();

        if (handler != null) {
            // With ticks stopped, no position events or record saves happen while paused.
            handler.removeMessages(1);
        }

        // Inside onAudioStatusChange this event also logs a stop to the trackers and refreshes the
        // notification.
        onAudioStatusChange(new AudioChangeEvent(AudioState.OnPaused));
    }

    /**
     * 音频状态改变
     *
     * @param audioChangeEvent
     */
    private void onAudioStatusChange(AudioChangeEvent audioChangeEvent) {
        // Every effect below, including tracking, the notification refresh and the progress
        // upload, happens only while a listener is set.
        if (audioPlayWorkerListener != null) {
            audioPlayWorkerListener.onAudioStatusChange(audioChangeEvent);
            // Pause logs a stop to the trackers. Tracker failures are swallowed so the event flow
            // continues.
            if (audioChangeEvent.getAction() == AudioState.OnPaused) {
                try {
                    Tracker.Content.audioPlayTrack(null, null, "音频播放停止stop");

                    logTracker.track(audioBean.getContentId(), "OnStopped",
                            new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime()).build(),
                            audioBean.getCourseTitle(), getAduioBusinessType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //通知栏状态的变化
            if (audioChangeEvent.getAction() == AudioState.OnFirstFrameStart
                    || audioChangeEvent.getAction() == AudioState.OnPaused
                    || audioChangeEvent.getAction() == AudioState.OnStopped
                    || audioChangeEvent.getAction() == AudioState.OnCompletion
                    || audioChangeEvent.getAction() == AudioState.OnRePlay
                    || audioChangeEvent.getAction() == AudioState.OnResume
                    || audioChangeEvent.getAction() == AudioState.OnSeekComplete
                    || audioChangeEvent.getAction() == AudioState.OnError) {
                // Only these lifecycle events refresh the notification; per-second time updates
                // and buffering updates do not.
                changeNotification();
            }

            //更新百分比
            if ((audioChangeEvent.getAction() == AudioState.OnStopped
                    || audioChangeEvent.getAction() == AudioState.OnCompletion
                    || audioChangeEvent.getAction() == AudioState.OnError)
                    && getPlayingPosition() > 5000
                    && getAudioDuration() > 0) {
                // Uploads the played fraction when playback ends by stop, completion or error
                // after more than 5 seconds of play. For example, position 30000 ms of 120000 ms
                // sends 0.25. The read-after record is then saved.
                uploadAudioPercent(this.getPlayingPosition() * 1.0f / this.getAudioDuration());
                saveReadAfterPlayRecord();
            }
        }
    }

    /**
     * 预览音频，更新上次播放信息
     */
    private void saveReadAfterPlayRecord() {
        if (audioBean != null) {
            PlayRecordUtils.saveReadAfterRecord(audioBean);
        }
    }

    /**
     * 上传学习进度
     * 需要登录
     *
     * @param percent
     */
    public void uploadAudioPercent(float percent) {
        // A zero or negative fraction is never sent.
        if (percent <= 0) {
            return;
        }
        if (audioBean == null) {
            return;
        }
        if (!LoginUtils.isLogin()) {
            // With no login, no request is made, but the upload event is still emitted so
            // listeners react the same way.
            onAudioStatusChange(new AudioChangeEvent(AudioState.OnUploadPlayPrecent2Server));
            return;
        }

        //知识课、免费知识课、学习拓展或跟读课才上传
        if (audioBean.isKnowledge()
                || audioBean.isFreeKnowledge()
                || audioBean.isLearnExtends()
                || audioBean.isFolowRead()) {
            // Only knowledge, free knowledge, learn-extends and follow-read items upload; any
            // other item sends nothing and emits no event. The upload event is emitted on success,
            // and errors are only printed.
            FreeCourseModel.updatePlayPercent(audioBean.getRelationId(), audioBean.getSourceId(), audioBean.getCourseId(), audioBean.getBizType(), percent)
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            onAudioStatusChange(new AudioChangeEvent(AudioState.OnUploadPlayPrecent2Server));
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 播放器重新播放
     */
    public void resume() {
        // Restarts the prepared source from where it stopped, unlike replay, which seeks to 0
        // first.
        aliyunVodPlayer.start();

        // Resuming refreshes the notification through this event.
        onAudioStatusChange(new AudioChangeEvent(AudioState.OnResume));

        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Follows the state callback: true only after state 3, and reset to false on every other state
     * change.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 是否有下一首音频
     *
     * @return
     */
    private boolean hasNext() {
        // Asks the server singleton about the playlist; the answer feeds the next button state
        // passed to the notification.
        if (AudioPlayerServer.getInstance().hasNextAudio()) {
            return true;
        }

        return false;
    }

    /**
     * 是否有上一首音频
     *
     * @return
     */
    private boolean hasPrev() {
        if (AudioPlayerServer.getInstance().hasPreAudio()) {
            return true;
        }
        return false;
    }

    public void stop() {
        // Acts only while playing, so a paused or unstarted player is left alone and no OnStopped
        // is emitted from here.
        if (aliyunVodPlayer != null && isPlaying) {
            aliyunVodPlayer.stop();

            onAudioStatusChange(new AudioChangeEvent(AudioState.OnStopped));
            try {
                Tracker.Content.audioPlayTrack(null, null, "音频播放停止stop");

                logTracker.track(audioBean.getContentId(), "OnStopped",
                        new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime()).build(),
                        audioBean.getCourseTitle(), getAduioBusinessType());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the same raw state code as getMyPlayState.
     */
    public int getPlayerState() {
        return playState;
    }

    public int getMyPlayState() {
        return playState;
    }

    private void resetCurrentPosition() {
        currentPosition = 0;
    }
    public long getMyCurrentPosition() {
        return currentPosition;
    }

    public void replay() {
        if (aliyunVodPlayer != null) {
            // Accurate seek to 0, then start. Without a player both steps are skipped, but the
            // OnRePlay event and the tick restart still happen.
            aliyunVodPlayer.seekTo(0, IPlayer.SeekMode.Accurate);
            aliyunVodPlayer.start();
        }

        onAudioStatusChange(new AudioChangeEvent(AudioState.OnRePlay));

        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
        NLog.i("qcl1016~AudioPlayWorker~replay");
    }

    /**
     * 跳转到指定播放位置
     *
     * @param position
     */
    public void seekTo(int position) {
        // The position is in milliseconds, matching the resume seek, which multiplies the duration
        // by 1000.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
        }
    }

    /**
     * Audio Speed Control
     *
     * @param speed
     */
    public void setSpeed(float speed) {
        // Restarting the timer applies the new period and speed_num. startTimer returns early
        // while timeBuilder is null.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.setSpeed(speed);
            playSpeed = speed;

            startTimer();
        }
    }

    /**
     * 播放过程中保存播放记录，当播放时间大于5秒时执行
     */
    public void savePlayRecord() {
        //学宝贝播放音频不保存历史记录
        if(!audioBean.isLearnMusic()){
            // Saves only after more than 5 seconds of play, storing the position as a fraction of
            // the player's duration; for example, 45000 ms of 180000 ms stores 0.25. Learn-music
            // items are skipped entirely.
            if (currentPosition > 5 * 1000) {
                float position = currentPosition * 1.0f / aliyunVodPlayer.getDuration();
                PlayRecordUtils.saveLastPlayRecord(audioBean, position);
            }
        }
    }

    /**
     * 执行播放指令
     */
    public void execute() {
        // Does nothing without an audio item.
        if (audioBean == null) {
            return;
        }

        GetSourcePlayAuthReq getSourcePlayAuthReq = new GetSourcePlayAuthReq(audioBean.getContentId());

        if (audioBean.getBizType() == 5) {
            getSourcePlayAuthReq.setBizType(5);
            getSourcePlayAuthReq.setRelaId(audioBean.getRelationId());
            int expand1 = audioBean.getBizTypeExpand1();
            if (expand1 == 1) {
                getSourcePlayAuthReq.setCourseSymbol("childcare");
            } else if (expand1 == 4) {
                getSourcePlayAuthReq.setCourseSymbol("weekBook");
            }
        }
        // The credential is fetched on a new thread and the result comes back on the main thread,
        // where the shared player is configured.
        createPlayAuthObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlayAuthBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PlayAuthBean playAuthBean) {

                        // A null credential shows a toast and returns, leaving the player
                        // untouched.
                        if (playAuthBean == null) {
                            ToastUtils.toast("数据异常，请稍后再试");
                            Tracker.Content.audioPlayTrack(null, null, "音频获取凭证错误null");
                            return;
                        }
                        Tracker.Content.audioPlayTrack(null, null, "音频获取凭证成功");
                        // timeBuilder is created only after this call, so period reporting cannot
                        // begin before a credential exists.
                        doInSuccess(playAuthBean);
                        try {
                            logTracker.track(audioBean.getContentId(), "GetToken",
                                    new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime())
                                            .trackDesc("获取播放凭证成功").build(),
                                    audioBean.getCourseTitle(), getAduioBusinessType());

                            timeBuilder = new EducationTrackerBean.Builder().setPlaykey_time().setCourse_form("音频");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows a toast and is logged with bandwidth information;
                        // nothing retries.
                        ToastUtils.toast("网络开小差,请稍后重试");
                        Tracker.Content.audioPlayTrack(null, null, "音频获取凭证失败error ： " + e.getMessage());

                        try {
                            logTracker.track(audioBean.getContentId(), "GetToken",
                                    new LogTracker.TrackAssistBuilder()
                                            .bandwidth()
                                            .time(DateUtils.getCurrentTime())
                                            .trackDesc("获取播放凭证失败：" + e.getMessage())
                                            .build(),
                                    audioBean.getCourseTitle(), getAduioBusinessType());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs a start event, then picks one of three credential requests by item kind; the first
     * branch that matches wins.
     */
    private Observable<PlayAuthBean> createPlayAuthObservable() {

        try {
            logTracker.track(audioBean.getContentId(), "Start",
                    new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime()).build(),
                    audioBean.getCourseTitle(), getAduioBusinessType());

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Free knowledge items send a course symbol chosen from bizTypeExpand1. Values not listed
        // leave the symbol unset.
        if (audioBean.isFreeKnowledge()) {
            CommonGetPlayAuthReq requestBean = new CommonGetPlayAuthReq();
            requestBean.setContentId(audioBean.getContentId());
            requestBean.setBizType(audioBean.getBizType());
            requestBean.setRelaId(audioBean.getRelationId());
            int expand1 = audioBean.getBizTypeExpand1();

            if (expand1 == 1) {
                requestBean.setCourseSymbol("childcare");
            } else if (expand1 == 4) {
                requestBean.setCourseSymbol("weekBook");
            } else if (expand1 == 10002) {
                requestBean.setCourseSymbol("sleep_story");
            } else if (expand1 == 10) {
                requestBean.setCourseSymbol("mom_radio_station");
            } else if (expand1 == 6) {
                requestBean.setCourseSymbol("music_venue");//音乐馆
            }

            // Only the playAuth string is carried over into the common PlayAuthBean.
            return AliMediaModel.getFreeCoursePlayAuth(requestBean)
                    .map(new Function<CommonGetPlayAuthRes, PlayAuthBean>() {
                        @Override
                        public PlayAuthBean apply(CommonGetPlayAuthRes getPlayAuthBean) throws Exception {
                            PlayAuthBean playAuthBean = new PlayAuthBean();
                            playAuthBean.setPlayAuth(getPlayAuthBean.getPlayAuth());
                            return playAuthBean;
                        }
                    });

        } else if (audioBean.isLearnEarlyBabyCare()){
            // Early baby care items always use one fixed course symbol.
            CommonGetPlayAuthReq playAuthBean = new CommonGetPlayAuthReq();
            playAuthBean.setContentId(audioBean.getContentId());
            playAuthBean.setBizType(audioBean.getBizType());
            playAuthBean.setRelaId(audioBean.getRelationId());
            playAuthBean.setCourseSymbol("early_baby_care");

            return AliMediaModel.getFreeCoursePlayAuth(playAuthBean)
                    .map(new Function<CommonGetPlayAuthRes, PlayAuthBean>() {
                        @Override
                        public PlayAuthBean apply(CommonGetPlayAuthRes getPlayAuthBean) throws Exception {
                            PlayAuthBean playAuthBean = new PlayAuthBean();
                            playAuthBean.setPlayAuth(getPlayAuthBean.getPlayAuth());
                            return playAuthBean;
                        }
                    });
        } else {
            // Every other item uses the plain request keyed by content id alone.
            GetSourcePlayAuthReq getSourcePlayAuthReq = new GetSourcePlayAuthReq(audioBean.getContentId());
            return AliMediaModel.getPlayAuth(getSourcePlayAuthReq);

        }
    }

    /**
     * @param playAuthBean
     */
    private void doInSuccess(PlayAuthBean playAuthBean) {
        // The credential may arrive after this worker was cancelled for another audio. Returning
        // here keeps this worker from reconfiguring the shared player.
        if (isCanceled) {
            Tracker.Content.audioPlayTrack(null, null, "AudioPlayWorker doInSuccess isCanceled = true");
            return;
        }

        // Listeners are installed before prepare so callbacks for this source reach this worker;
        // they replace whatever a previous worker installed.
        initListener();
        //设置自动播放
        aliyunVodPlayer.setAutoPlay(isAutoPlay);

        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(audioBean.getContentId());
        vidAuth.setPlayAuth(playAuthBean.getPlayAuth());
        // The vid is the item's content id, paired with the fetched credential.
        aliyunVodPlayer.setDataSource(vidAuth);
        //aliyun play prepare
        aliyunVodPlayer.prepare();
    }

    /**
     * 外部自定义是否自动播放
     *
     * @param isAutoPlay
     */
    public void setAutoPlay(Boolean isAutoPlay) {
        // Takes effect only if set before doInSuccess runs, since that is the one place this value
        // is read.
        this.isAutoPlay = isAutoPlay;
    }

    /**
     * 包装几个重要的播放器Listener
     */
    private void initListener() {
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                try {
                    Tracker.Content.audioPlayTrack(null, null, "音频准备完成prepared");
                    logTracker.track(audioBean.getContentId(), "OnPrepared",
                            new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime()).build(),
                            audioBean.getCourseTitle(), getAduioBusinessType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NLog.log(TAG, "AudioPlayWorker OnPreparedListener");
                // Trackers log first, then the OnPrepared event goes to the listener.
                onAudioStatusChange(new AudioChangeEvent(AudioState.OnPrepared));
            }
        });

        //播放完成事件
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Stops the tick loop so no time updates follow completion.
                if (handler != null) {
                    handler.removeMessages(1);
                }
                //播发完成事件
                onAudioStatusChange(new AudioChangeEvent(AudioState.OnCompletion));
                
                if (audioPlayWorkerListener != null) {
                    // The listener's completion hook runs one second after the OnCompletion event,
                    // posted on the main handler.
                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            audioPlayWorkerListener.onCompletion();
                        }
                    }, 1000);

                }


                isComplete = true;
                NLog.log(TAG, "AudioPlayWorker doReleaseVideo");
                try {
                    Tracker.Content.audioPlayTrack(null, null, "音频播放完成complete");
                    logTracker.track(audioBean.getContentId(), "OnCompletion",
                            new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime()).build(),
                            audioBean.getCourseTitle(), getAduioBusinessType());



                    synchronized (AudioPlayWorker.this) {
                        if (timeBuilder != null && totalPeriod > 0) {
                            // The last report counts every period as played, for example 3 of 3,
                            // instead of using the rounded position. totalPeriod comes from the
                            // Timer task, so nothing is sent if that task never ran.
                            timeBuilder.setTotal_period(totalPeriod).setPlay_period(totalPeriod);
                            Tracker.Video.trackEducation(timeBuilder);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //播放错误回调
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (handler != null) {
                    handler.removeMessages(1);
                }

                // OnError goes out first, which uploads progress if more than 5 seconds were
                // played, before the player is released.
                onAudioStatusChange(new AudioChangeEvent(AudioState.OnError));

                // Cancels and releases whichever worker is current, stopping its ticks, timer and
                // notification thread.
                releaseLastPlayerSource();

                try {
                    Tracker.Content.audioPlayTrack(null, null, "音频播放错误error : " + errorInfo.getMsg());

                    logTracker.track(audioBean.getContentId(), "OnError",
                            new LogTracker.TrackAssistBuilder()
                                    .trackDesc("errorCode = " + errorInfo.getCode()
                                            + ",msg=" + errorInfo.getMsg())
                                    .bandwidth()
                                    .time(DateUtils.getCurrentTime())
                                    .build(),
                            audioBean.getCourseTitle(), getAduioBusinessType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // Loading begin and end are only logged and tracked; no event reaches the
                // listener.
                NLog.log(TAG, "AudioPlayWorker onLoadStart");
                try {
                    Tracker.Content.audioPlayTrack(null, null, "音频开始加载loadStart");
                    logTracker.track(audioBean.getContentId(), "OnLoadStart",
                            new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime()).build(),
                            audioBean.getCourseTitle(), getAduioBusinessType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                NLog.log(TAG, "AudioPlayWorker onLoadEnd");
                try {
                    Tracker.Content.audioPlayTrack(null, null, "音频结束加载loadEnd");
                    logTracker.track(audioBean.getContentId(), "OnLoadEnd",
                            new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime()).build(),
                            audioBean.getCourseTitle(), getAduioBusinessType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });

        //首帧渲染回调
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                try {
                    Tracker.Content.audioPlayTrack(null, null, "音频获取第一帧firstFrameStart");

                    logTracker.track(audioBean.getContentId(), "OnFirstFrameStart",
                            new LogTracker.TrackAssistBuilder().time(DateUtils.getCurrentTime()).build(),
                            audioBean.getCourseTitle(), getAduioBusinessType());
                    // Starts the period timer now that audio is rendering. startTimer still
                    // returns early if timeBuilder is null.
                    startTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Learn-music items store their own record here, since savePlayRecord skips them.
                if (audioBean.isLearnMusic()) {
                    PlayRecordUtils.saveLastLearnMusicRecord(audioBean);
                }

                //有未播完的进度且距结尾超过10秒时，跳转到上次播放位置
                if (audioBean.getPlayPercent() > 0 && audioBean.getPlayPercent() < 1.0f) {
                    if (null != aliyunVodPlayer) {
                        try {
                            // The duration is a string of seconds; for example, "300" gives 300000
                            // ms. A play percent of 0.4 seeks to 120000 ms. A percent of 0.98
                            // gives 294000 ms, only 6000 ms from the end, so no seek happens. A
                            // non-numeric duration throws, and the exception is caught.
                            int allDuratin = (int) (Float.valueOf(audioBean.getDuration()) * 1000);
                            int duration = (int) (audioBean.getPlayPercent() * allDuratin);
                            if (!isComplete && duration > 0) {
                                if (allDuratin - duration > 10000) {
                                    isNeedSeek = true;
                                    seekTo(duration);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Cleared after the resume check, so only the first frame after a completion skips
                // the seek.
                isComplete = false;
                onAudioStatusChange(new AudioChangeEvent(AudioState.OnFirstFrameStart));

                if (handler != null) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(1);
                }
                NLog.log(TAG, "AudioPlayWorker onVideoFirstFrameStart");
            }
        });

        //SeekTo执行结束回调
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                NLog.log(TAG, "AudioPlayWorker onSeekComplete");
                Tracker.Content.audioPlayTrack(null, null, "音频进度条拖动完成seekComplete");
                isSeekComplete = true;
            }
        });

        //播放过程中的信息回调
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // The buffered position is cast to int and sent as the buffer value.
                if (infoBean.getCode() == InfoCode.BufferedPosition) {
                    AudioChangeEvent audioChangeEvent = new AudioChangeEvent(AudioState.OnBufferingUpdate);
                    audioChangeEvent.setBufferPercent((int) infoBean.getExtraValue());
                    onAudioStatusChange(audioChangeEvent);
                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // Apart from the reset on state changes, this is the only place
                    // currentPosition is set. Ticks, record saves and uploads all read it.
                    currentPosition = infoBean.getExtraValue();
                    // A pending seek completion is reported only together with the first position
                    // update after it.
                    if (isSeekComplete) {
                        onAudioStatusChange(new AudioChangeEvent(AudioState.OnSeekComplete));
                        isSeekComplete = false;
                    }
                } else if (infoBean.getCode() == InfoCode.LoopingStart) {

                } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {

                } else if (infoBean.getCode() == InfoCode.AudioCodecNotSupport) {

                } else if (infoBean.getCode() == InfoCode.AudioDecoderDeviceError) {

                } else if (infoBean.getCode() == InfoCode.VideoCodecNotSupport) {

                } else if (infoBean.getCode() == InfoCode.VideoDecoderDeviceError) {

                } else if (infoBean.getCode() == InfoCode.NetworkRetry) {

                }else if (infoBean.getCode() == InfoCode.CacheError) {

                } else if (infoBean.getCode() == InfoCode.LowMemory) {

                }

            }
        });

        //播放器播放状态改变回调
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
                NLog.i("qcl1016~sdk播放进度回调state：" + state);
                // Cleared on every state change and set again only for state 3.
                isPlaying = false;
                playState = state;
                switch (state) {
                    case 0:

                        break;
                    case 1:
                    case 2:
                        // States 1 and 2 reset the position to 0, so position reads do not return
                        // the previous item's value.
                        resetCurrentPosition();
                        break;
                    case 3:
                        isPlaying = true;
                        // State 3 marks the worker as playing, refreshes the notification and
                        // emits OnStart.
                        changeNotification();

                        onAudioStatusChange(new AudioChangeEvent(AudioState.OnStart));
                        break;
                    case 4:
                    case 5:
                        // States 4 and 5 stop the ticks and emit OnStopped, which may upload
                        // progress.
                        if (handler != null) {
                            handler.removeMessages(1);
                        }
                        onAudioStatusChange(new AudioChangeEvent(AudioState.OnStopped));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 取消
     */
    public void cancel() {
        Log.i("qcl0903", "cancel");
        // Stops the timer, quits the notification thread, marks the worker cancelled and drops the
        // tick handler. The shared player itself is not touched here.
        stopTimer();//停止定时器
        if (mNotificationThread != null) {
            mNotificationThread.quitSafely();
        }

        isCanceled = true;
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    /**
     * 停止播放并通知释放
     */
    public void releaseVodPlayer() {
        Log.i("qcl0903", "releaseVodPlayer");
        if (aliyunVodPlayer == null) {
            return;
        }

        // Stops the player only while playing. OnRelease is emitted either way, and the SDK player
        // is not released, so it stays available for the next worker.
        if (isPlaying()) {
            aliyunVodPlayer.stop();// 停止播放。
        }

        onAudioStatusChange(new AudioChangeEvent(AudioState.OnRelease));
    }

    public AliPlayer getAliyunVodPlayer() {
        return aliyunVodPlayer;
    }

    //------------------------getter or setter---------------------------

    public AudioBean getAudioBean() {
        return audioBean;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    /**
     * Returns the last reported position, or 0 when no player exists.
     */
    public Long getPlayingPosition() {
        if (aliyunVodPlayer == null) {
            return 0l;
        }
        return currentPosition;
    }

    /**
     * Reads the duration straight from the player, or returns 0 without a player.
     */
    public Long getAudioDuration() {
        if (aliyunVodPlayer == null) {
            return 0l;
        }
        return aliyunVodPlayer.getDuration();
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setAudioPlayWorkerListener(AudioPlayWorkerListener audioPlayWorkerListener) {
        this.audioPlayWorkerListener = audioPlayWorkerListener;
    }

    public void notificationStatusChange() {
        // Dropping any queued update means only the latest snapshot of item, play state and
        // neighbours reaches the notification.
        mNotificationHandler.removeCallbacksAndMessages(null);
        mNotificationHandler.post(new AudioNotificationRunnable(audioBean, isPlaying(), hasNext(), hasPrev()));
    }

    private void changeNotification() {
        // Same work as notificationStatusChange, used from inside event handling.
        mNotificationHandler.removeCallbacksAndMessages(null);
        mNotificationHandler.post(new AudioNotificationRunnable(audioBean, isPlaying(), hasNext(), hasPrev()));
    }

    /**
     * Checks item kinds in a fixed order and returns the first match. Returns empty when there is
     * no item or no kind matches.
     */
    private String getAduioBusinessType() {
        if (audioBean == null) {
            return "";
        }

        //绘本
        if (audioBean.isWeekbook()) {
            return VideoAudioTrackBean.AUDIO_WEEK;
        } else if (audioBean.isKnowledge()) {
            //知识
            return VideoAudioTrackBean.BUSINESS_KNOWLEDGE;
        } else if (audioBean.isParentingChannel()) {
            //育儿
            return VideoAudioTrackBean.AUDIO_PARENTING;
        } else if (audioBean.isParentchildTask()) {
            //亲子任务
            return VideoAudioTrackBean.AUDIO_CHILD;
        } else if (audioBean.isLearnExtends()) {
            return VideoAudioTrackBean.BUSINESS_LEARN;
        } else if (audioBean.isSleepStory()) {
            //睡前故事
            return "睡前故事";
        } else if (audioBean.isChildCare()) {
            //育儿小知识
            return "育儿小知识";
        }
        return "";
    }

    /**
     * 开启上报时长定时器
     */
    private synchronized void startTimer() {
        // Nothing is scheduled until both the item and the tracker builder exist.
        if (audioBean == null || timeBuilder == null) {
            return;
        }
        // Cancelling the previous timer keeps at most one report task running per worker.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        if (audioBean != null && timeBuilder != null) {
            // The column, knowledge point and speed fields are refreshed on every restart.
            timeBuilder.setBusiness(getAduioBusinessType())
                    .setColumn_title(audioBean.getParentName())
                    .setColumn_id(audioBean.getCourseId() + "")
                    .setKnowledge_point_id(audioBean.getRelationId() + "")
                    .setKnowledge_point_title(audioBean.getName())
                    .setKnowledge_point_property(audioBean.getTagType())
                    .setSpeed_num(playSpeed + "");
        }

        // The first run is immediate, then one follows every 5000 / speed ms: 2500 ms at 2x, 10000
        // ms at 0.5x.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (aliyunVodPlayer == null || audioBean == null || timeBuilder == null) {
                    return;
                }
                synchronized (AudioPlayWorker.this) {
                    // Runs on the Timer thread. For example, a duration of 12300 ms gives
                    // ceil(2.46) = 3 periods, and a position of 7000 ms gives ceil(1.4) = 2 played
                    // periods.
                    totalPeriod = (int) Math.ceil(aliyunVodPlayer.getDuration() / section);
                    if (totalPeriod > 0) {
                        timeBuilder.setTotal_period(totalPeriod).setPlay_period((int) Math.ceil(currentPosition / section));
                        Tracker.Video.trackEducation(timeBuilder);
                    }
                }
            }
        }, 0, (int) (5000 / playSpeed));
    }

    /**
     * 停止计时器
     */
    private void stopTimer() {
        // The timer field is kept after cancelling; startTimer replaces it on the next start.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initAliyunVodPlayer(Context context) {
    }

    /**
     * Implemented by the owner, which receives every status event and the delayed completion hook.
     */
    public interface AudioPlayWorkerListener {
        void onAudioStatusChange(AudioChangeEvent audioChangeEvent);

        void onCompletion();
    }

}
