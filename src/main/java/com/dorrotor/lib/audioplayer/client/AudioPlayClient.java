/*
 * Keeps one process-wide proxy to the audio player service that runs behind a bound Binder, and
 * exposes the same play interface so callers never handle the binding themselves. Binding stores a
 * context and connects; on connection the remote binder becomes `player`, a death watch is
 * attached, and a change listener is registered. That listener republishes each player event on
 * EventBus, reapplies the saved play speed, and reports finished or stopped tracks to the tracker.
 * Every interface method forwards to `player` when connected and otherwise, or on any exception,
 * returns a fixed fallback.
 */
package com.dorrotor.lib.audioplayer.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.database.knowledge.KnowledgePlayRecordUtil;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.checkin.NotifyDailySignNormalWebEvent;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPlayAudioBean;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.lib.audioplayer.base.PlayRecordUtils;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface;
import com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.server.AudioPlayerService;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the same AIDL interface as the remote player, so the wrapper can be used anywhere the
 * interface is expected; being a Stub it is also a Binder object itself.
 */
public class AudioPlayClient extends IAudioPlayInterface.Stub {
    private final static String LOG_TAG = AudioPlayClient.class.getSimpleName();
    /**
     * Remote proxy obtained in onServiceConnected; it stays null until the first connection, and
     * while null every forwarding method is a no-op or returns its fallback value.
     */
    private IAudioPlayInterface player;
    private static AudioPlayClient ourInstance = null;
    /**
     * Last context passed to a bind call, kept so the death recipient can bind again after the
     * service process dies.
     */
    private Context context;

    /**
     * Lazily creates the single instance, checking twice so the lock is only taken while no
     * instance exists yet.
     */
    public static AudioPlayClient getInstance() {
        if (ourInstance == null) {
            synchronized (AudioPlayClient.class) {
                if (ourInstance == null) {
                    ourInstance = new AudioPlayClient();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Entry point for callers: records the context, then binds, which later fills `player`
     * asynchronously through `connection`.
     */
    public void startAudioService(Context context) {
        this.context = context;
        bindAudioService(context);
    }

    /**
     * Callback target for bindService; the player is only usable after onServiceConnected has run.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            try {
                // `player` must be assigned before addListener is called below, because
                // addListener forwards only when `player` is non-null.
                player = IAudioPlayInterface.Stub.asInterface(service);
                // Registers for notice when the hosting process dies, which triggers the rebind in
                // mDeathRecipient.
                service.linkToDeath(mDeathRecipient, 0);
                // The listener is built only on the first connection and reused on later
                // reconnects, so the same listener object is registered each time.
                if (mIOnAudioChangeListener == null) {
                    mIOnAudioChangeListener = new IOnAudioChangeListener.Stub() {
                        @Override
                        public void onChange(AudioChangeEvent event) throws RemoteException {
                            try {
                                NLog.log(LOG_TAG, "onChange:" + JSONUtils.toJSONString(event));
                                // Progress and buffering updates are skipped for the tracker,
                                // since they fire repeatedly during playback; all other actions
                                // are logged as track entries.
                                if (event != null && event.getAction() != AudioState.OnPlayingTimeUpdate
                                        && event.getAction() != AudioState.OnBufferingUpdate){
                                    Tracker.Content.audioPlayTrack(null, null, "AudioPlayClient onChange event = " + event.getAction());
                                }
                                // Republishes every event, including progress updates, on the
                                // default EventBus, which is how screens in this process hear
                                // about player changes.
                                EventBus.getDefault().post(event);
                                //正在播放和播放恢复均从音频播放记录内读取上次播放速率
                                if (event.getAction() == AudioState.OnFirstFrameStart
                                        || event.getAction() == AudioState.OnResume) {
                                    // Runs after the event is posted, so subscribers see the event
                                    // before the stored speed is pushed back to the service.
                                    setCurrentPlaySpeed(PlayRecordUtils.getLastPlayRecordSpeed());
                                }

                                // Called for every event; trackPlayAudio itself ignores all
                                // actions except stop and completion.
                                trackPlayAudio(event.getAction());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                }
                // Runs on every connection, including a reconnect after the service died, so the
                // new service instance gets the listener again.
                addListener(mIOnAudioChangeListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

        }
    };
    /**
     * Binder死亡代理，监听意外死亡事件
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Reports the death before anything else, even when no proxy was ever set.
            Tracker.App.reportCrash("enter Service binderDied ");
            if (player == null) {
                return;
            }

            // Removes this recipient from the dead binder before a new one is linked during the
            // next onServiceConnected.
            player.asBinder().unlinkToDeath(mDeathRecipient, 0);
            // Rebinding needs the stored context; without a prior bind call no reconnection is
            // attempted.
            if (context != null) {
                bindAudioService(context);
            }
        }
    };

    /**
     * Also updates the stored context, so whichever context binds last is the one used for
     * rebinding.
     */
    public void bindAudioService(Context context) {
        this.context = context;
        Intent intent = new Intent(context, AudioPlayerService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the result arrives later in
        // `connection`.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Created lazily in onServiceConnected and held here so the same listener survives rebinds.
     */
    private IOnAudioChangeListener.Stub mIOnAudioChangeListener;

    /**
     * 上报当前音频的播放埋点
     */
    public void trackPlayAudio(int action) {
        // Reads the current track from the remote player; with no connection or no current track
        // nothing is reported.
        try {
            if (getCurrentAudioInfo() == null) {
                return;
            }

            //跟踪单个音频的播放记录（播放完成或者退出播放列表）
            if (action == AudioState.OnStopped || action == AudioState.OnCompletion) {
                AudioBean playingItem = getCurrentAudioInfo();
                // Only free-knowledge items and items with bizType 1, 10 or 11 are reported; other
                // biz types are skipped entirely.
                if (playingItem.isFreeKnowledge()
                        || (playingItem.getBizType() == 1)
                        || (playingItem.getBizType() == 11)
                        || (playingItem.getBizType() == 10)) {
                    // A track counts as finished on completion, or when stopped at 96% or more;
                    // for example stopping at a play percent of 0.97 reports finished, at 0.95 it
                    // does not.
                    boolean isFinish = (action == AudioState.OnCompletion) ? true : false;
                    if (!isFinish) {
                        if (playingItem.getPlayPercent() >= 0.96) {
                            isFinish = true;
                        }
                    }

                    // playTime is percent times the parsed duration string, e.g. 0.5 × "300" gives
                    // 150.0; a duration that does not parse throws and is caught below, so no
                    // report is sent.
                    final CommonPlayAudioBean.Builder builder = new CommonPlayAudioBean.Builder()
                            .lessonTitle(playingItem.getName())
                            .lessonId(String.valueOf(playingItem.getRelationId()))
                            .isFinish(isFinish)
                            .process(playingItem.getPlayPercent())
                            .playTime(playingItem.getPlayPercent() * Float.parseFloat(playingItem.getDuration()));
                    // Free items are reported only if they match one of the listed kinds; a free
                    // item that matches none of them sends no report.
                    if (playingItem.isFreeKnowledge()) {
                        if (playingItem.isWeekbook()) {
                            builder.colunName(playingItem.getCategoryName()).classifyName("每周听书");
                            Tracker.Content.freeCoursePlayAudio(builder.build());
                        } else if (playingItem.isChildCare()) {
                            builder.colunName("育儿小知识").classifyName("育儿小知识");
                            Tracker.Content.freeCoursePlayAudio(builder.build());
                        } else if (playingItem.isNicoRadio()) {
                            builder.colunName("糕妈电台").classifyName("糕妈电台");
                            Tracker.Content.freeCoursePlayAudio(builder.build());
                        } else if (playingItem.isSleepStory()) {
                            builder.classifyName("睡前故事")
                                    .colunName(playingItem.getParentName() != null ? playingItem.getParentName() : "睡前故事");
                            Tracker.Content.freeCoursePlayAudio(builder.build());
                        }else if (playingItem.isParentchildTask()) {
                            builder.classifyName("亲子音频任务").colunName("亲子音频任务");
                            Tracker.Content.freeCoursePlayAudio(builder.build());
                        }else if(playingItem.isParentingChannel()){
                            builder.classifyName("知识百科").colunName("知识百科");
                            Tracker.Content.freeCoursePlayAudio(builder.build());
                        }
                    } else if (playingItem.isLearnExtends()) {
                        builder.classifyName("早教学习");
                        builder.colunName(playingItem.getParentName());
                        Tracker.Content.freeCoursePlayAudio(builder.build());
                    } else if (playingItem.isFolowRead()) {
                        builder.classifyName("古诗跟读")
                                .colunName(playingItem.getCourseTitle())
                                .lessonTitle(playingItem.getName())
                                .courseProperty(playingItem.isPlayFree() ? "试听" : "正式");
                        Tracker.Content.freeCoursePlayAudio(builder.build());
                    } else {
                        builder.classifyName("付费知识");
                        // The column name comes from the item name when bizTypeExpand1 is 1 and
                        // from the parent name when it is 2; any other value reports without a
                        // column name.
                        if (playingItem.getBizTypeExpand1() == 1) {
                            builder.colunName(playingItem.getName());
                        } else if (playingItem.getBizTypeExpand1() == 2) {
                            builder.colunName(playingItem.getParentName());
                        }
                        Tracker.Content.freeCoursePlayAudio(builder.build());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPlayAudio1(AudioBean audioBean) {
        // A null bean is ignored, and nothing happens while the service is not connected.
        try {
            if (audioBean == null) {
                return;
            }

            if (player != null) {
                Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity 开始调用IBinder类player对象");
                player.startPlayAudio1(audioBean);

                // The play list is read after starting so it reflects the list the service holds
                // at that point; the local knowledge record is updated only when the list, the
                // bean and the bean's bizTypeExpand1 all match the checked values.
                AudioListBean tmpList = player.getPlayList();
                if (tmpList != null && tmpList.getBizType() == 1 && audioBean.getBizType() == 1 && audioBean.getBizTypeExpand1() == 2) {
                    KnowledgePlayRecordUtil.updateSimpleRecord(BaseApplication.appContext, audioBean.getCourseId(), audioBean.getRelationId(), audioBean.getName());
                }
                // Posted after every successful start call, carrying the course id, relation id,
                // bizTypeExpand1 and a fixed 2.
                EventBusX.post(new NotifyDailySignNormalWebEvent(audioBean.getCourseId(), audioBean.getRelationId(), audioBean.getBizTypeExpand1(), 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void preparePlayAudio(AudioBean audioBean, float precentPosition) {
        // From here on, most methods follow one pattern: forward to `player` if connected and
        // swallow any exception, including RemoteException from a dead service.
        try {
            if (player != null) {
                player.preparePlayAudio(audioBean, precentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseAudio(AudioBean audioBean) {
        try {
            if (player != null) {
                player.pauseAudio(audioBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playPause() {
        try {
            if (player != null) {
                player.playPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void releaseListAudio() {
        try {
            if (player != null) {
                player.releaseListAudio();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playResume() {
        try {
            if (player != null) {
                player.playResume();
                // Each getCurrentAudioInfo call is a separate remote call; if it returns null, the
                // exception is caught after playResume has already run, so the resume happens
                // without the event.
                EventBusX.post(new NotifyDailySignNormalWebEvent(getCurrentAudioInfo().getCourseId(), getCurrentAudioInfo().getRelationId(), getCurrentAudioInfo().getBizTypeExpand1(), 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playNotificationResume() {
        try {
            if (player != null) {
                player.playNotificationResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        // Like the other boolean queries below, reports false both when unbound and when the
        // remote call fails, so callers cannot tell those cases from a real false.
        try {
            if (player != null) {
                return player.isPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean hasPlayed() {
        try {
            if (player != null) {
                return player.hasPlayed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setPlayList(AudioListBean audioListBean) {
        try {
            if (player != null) {
                player.setPlayList(audioListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AudioListBean getPlayList() {
        try {
            if (player != null) {
                return player.getPlayList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null both when not connected and when the remote call throws.
        return null;
    }

    @Override
    public AudioBean getCurrentAudioInfo() {
        try {
            if (player != null) {
                return player.getCurrentAudioInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean hasAudioPlayInBackStage() {
        try {
            if (player != null) {
                return player.hasAudioPlayInBackStage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getCurrentAudioStatus() {
        try {
            if (player != null) {
                return player.getCurrentAudioStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when unbound or on failure; callers should not treat 0 as a status reported by
        // the service.
        return 0;
    }

    @Override
    public long getCurrentAudioProgress() {
        try {
            if (player != null) {
                return player.getCurrentAudioProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Progress and duration both fall back to 0L when the service is unavailable.
        return 0L;
    }

    @Override
    public long getCurrentAudioDuration() {
        try {
            if (player != null) {
                return player.getCurrentAudioDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    @Override
    public boolean hasNextAudio() {
        try {
            if (player != null) {
                return player.hasNextAudio();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean hasPreAudio() {
        try {
            if (player != null) {
                return player.hasPreAudio();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void seekTo(int position) {
        try {
            if (player != null) {
                player.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addListener(IOnAudioChangeListener changeListener) {
        try {
            if (player != null) {
                player.addListener(changeListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeListener() {
        try {
            if (player != null) {
                // Takes no argument, so which listeners the service removes is decided on the
                // service side.
                player.removeListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playPre() {
        try {
            if (player != null) {
                player.playPre();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playNext() {
        try {
            if (player != null) {
                player.playNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCurrentPlayMode() {
        try {
            if (player != null) {
                return player.getCurrentPlayMode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Play mode falls back to 0 when unbound, the same value the status query uses as its
        // fallback.
        return 0;
    }

    @Override
    public void setCurrentPlayMode(int playMode) {
        try {
            if (player != null) {
                player.setCurrentPlayMode(playMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCurrentPlaySpeed(float playSpeed) {
        try {
            if (player != null) {
                // Also called from the change listener with the stored speed whenever playback
                // starts or resumes.
                player.setCurrentPlaySpeed(playSpeed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public float getCurrentPlaySpeed() {
        try {
            if (player != null) {
                return player.getCurrentPlaySpeed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to 1.0f, normal speed, when the service cannot be asked.
        return 1.0f;
    }

    @Override
    public void saveLastPlayRecord() {
        try {
            if (player != null) {
                player.saveLastPlayRecord();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * App退出登录调用释放音频播放相关资源
     */
    @Override
    public void loginOutRelease() {
        // Does nothing when unbound, so any player state that needs releasing on logout is only
        // released while connected.
        try {
            if (player != null) {
                player.loginOutRelease();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态栏播放按钮暂停播放恢复播放
     */
    @Override
    public void notificationStatusChange() {
        // Forwards a single toggle call; the service, not this client, decides between pausing and
        // resuming.
        try {
            if (player != null) {
                player.notificationStatusChange();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传音频播放成功比例
     */
    @Override
    public void uploadAudioPrecent() {
        // Forwarded only while bound; if the service is unavailable the upload request is lost,
        // not retried.
        try {
            if (player != null) {
                player.uploadAudioPrecent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
