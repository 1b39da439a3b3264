/*
 * Serves the IAudioPlayInterface binder as one shared instance. It holds at most one
 * AudioPlayWorker at a time, along with the play list, the play mode and the speed. Start,
 * prepare, next and previous either reuse the current worker or replace it. Each worker's listener
 * forwards status events to the single registered IOnAudioChangeListener. On completion the
 * listener calls autoPlayNext, which picks the next item by mode and starts it through
 * startPlayAudio1. Mode, speed and list are saved through PlayRecordUtils when they change, and
 * mode and speed are read back as the starting field values.
 */
package com.dorrotor.lib.audioplayer.server;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.aliyun.player.AliPlayer;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.lib.audioplayer.base.PlayRecordUtils;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface;
import com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.server.service.PhoneService;

import java.util.List;
import java.util.Random;

class AudioPlayerServer extends IAudioPlayInterface.Stub {
    private static final String LOG_TAG = AudioPlayerServer.class.getSimpleName();
    private static AudioPlayerServer ourInstance;
    /**
     * Set true the first time a worker is built by initCurrentWorker or preparePlayAudio, so
     * PhoneService is started at most once per instance; nothing resets it, not even
     * loginOutRelease.
     */
    private boolean isBroadcastStart = false;

    private AudioPlayerServer() {

    }

    /**
     * Creates the instance lazily; the second null check inside the class lock stops two threads
     * that both saw null from each building a server.
     */
    public static AudioPlayerServer getInstance() {
        if (ourInstance == null) {
            synchronized (AudioPlayerServer.class) {
                if (ourInstance == null) {
                    ourInstance = new AudioPlayerServer();
                }
            }
        }
        return ourInstance;
    }


    /**
     * Null before anything is loaded and after releaseListAudio or loginOutRelease; a different
     * audio gets a new worker rather than reusing this one.
     */
    AudioPlayWorker currentWorker;
    /**
     * The bean last passed to startPlayAudio1 or preparePlayAudio; hasPreAudio and hasNextAudio
     * find the list position from this field, not from the worker's bean.
     */
    private AudioBean currentAudioInfo;
    Context context = BaseApplication.appContext;

    private IOnAudioChangeListener mIOnAudioChangeListener;

    /**
     * Starts as an empty bean, but setPlayList(null) can make it null, so readers check for both
     * null and an empty list.
     */
    private AudioListBean playList = new AudioListBean();

    /**
     * 播放模式
     */
    private int currentAudioPlayMode = PlayRecordUtils.getLastPlayRecordMode();
    /**
     * 播放倍数
     */
    float currentAudioPlaySpeed = PlayRecordUtils.getLastPlayRecordSpeed();

    /**
     * For the audio already loaded (equals on AudioBean) with a player present, it drives the
     * existing worker by its own state (2 start, 4 resume, 0 execute), then replays if the player
     * state maps to OnCompletion, and returns. For any other audio it reports the outgoing item,
     * cancels and stops the old worker, and builds a new one.
     */
    @Override
    public void startPlayAudio1(AudioBean audioBean) {
        synchronized (AudioPlayerServer.this) {
            this.currentAudioInfo = audioBean;
            if (currentWorker != null) {
                currentWorker.setAutoPlay(true);
                boolean isSameAudio = currentWorker.getAudioBean().equals(audioBean);
                AliPlayer myPlayer = currentWorker.getAliyunVodPlayer();
                if (isSameAudio && (myPlayer != null)) {
                    if (currentWorker.getMyPlayState() == 2) {
                        currentWorker.start();
                    } else if (currentWorker.getMyPlayState() == 4) {
                        currentWorker.resume();
                    } else if (currentWorker.getMyPlayState() == 0) {
                        currentWorker.execute();
                    }
                    // This check reads getPlayerState through getCurrentAudioStatus (6 maps to
                    // OnCompletion), not the getMyPlayState used just above, so a finished audio
                    // is replayed even after the branch above ran.
                    int currentAudioStatus = getCurrentAudioStatus();
                    if (currentAudioStatus == AudioState.OnCompletion) {
                        //播放完成时点击播放，重新播放
                        currentWorker.replay();
                    }
                    return;
                }

                // 立马上报
                try {
                    if (mIOnAudioChangeListener != null) {
                        AudioBean changeAudio = currentWorker.getAudioBean();
                        if (changeAudio != null) {
                            Long currentPosition = currentWorker.getPlayingPosition();
                            Long duration = currentWorker.getAudioDuration();
                            if (currentPosition > 0 && duration > 0) {

                                changeAudio.setPlayPercent(currentPosition * 1f / duration);

                                //已经开始播放的音频变化了

                                AudioChangeEvent event = new AudioChangeEvent(AudioState.OnAudioChange);
                                event.audioBean = changeAudio;
                                mIOnAudioChangeListener.onChange(event);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The old worker is cancelled and stopped before initCurrentWorker overwrites the
                // reference; after that line nothing here can reach it.
                currentWorker.cancel();
                currentWorker.stop();
            }
            initCurrentWorker(audioBean);

        }
    }

    /**
     * Always builds a fresh worker with autoPlay false, so the audio is loaded at the given
     * fraction without playing. Its listener works the same way as the one in initCurrentWorker.
     */
    @Override
    public void preparePlayAudio(AudioBean audioBean, float percent) {
        synchronized (AudioPlayerServer.this) {
            this.currentAudioInfo = audioBean;
            currentWorker = AudioPlayWorker.newInstance(context, audioBean);
            currentWorker.setAudioPlayWorkerListener(new AudioPlayWorker.AudioPlayWorkerListener() {
                @Override
                public void onAudioStatusChange(AudioChangeEvent event) {
                    try {
                        if (mIOnAudioChangeListener != null) {
                            mIOnAudioChangeListener.onChange(event);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCompletion() {
                    autoPlayNext();
                }
            });

            // The fraction goes onto the bean and the worker and is uploaded before execute, so it
            // is already in place when loading starts; for example, 0.5 marks the halfway point.
            audioBean.setPlayPercent(percent);
            currentWorker.setAudioBean(audioBean);
            currentWorker.uploadAudioPercent(percent);
            currentWorker.setAutoPlay(false);
            currentWorker.execute();

            if (!isBroadcastStart) {//确保只开启一次
                isBroadcastStart = true;
                startPhoneStateListenerService();
            }
        }
    }


    /**
     * Called from startPlayAudio1 while the server lock is held. It does not call setAutoPlay on
     * the new worker. Its onCompletion runs autoPlayNext, which can replace currentWorker from
     * inside the old worker's callback.
     */
    private void initCurrentWorker(AudioBean audioBean) {
        try {
            // A tracking failure is caught and printed so it can never block playback; the same
            // guard wraps every Tracker call below.
            Tracker.Content.audioPlayTrack(null, null, "initCurrentWorker");
        }catch (Exception e){
            e.printStackTrace();
        }
        currentWorker = AudioPlayWorker.newInstance(context, audioBean);

        currentWorker.setAudioPlayWorkerListener(new AudioPlayWorker.AudioPlayWorkerListener() {

            @Override
            public void onAudioStatusChange(AudioChangeEvent event) {
                try {
                    if (mIOnAudioChangeListener != null) {
                        mIOnAudioChangeListener.onChange(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompletion() {
                autoPlayNext();
            }
        });
        currentWorker.execute();
        if (!isBroadcastStart) {//确保只开启一次
            isBroadcastStart = true;
            startPhoneStateListenerService();
        }
    }

    /**
     * Pauses only if byAudio equals the loaded audio, so a request for any other item is ignored.
     * Tracking runs before the lock and the null check, so the request is logged even when nothing
     * is loaded.
     */
    @Override
    public void pauseAudio(AudioBean byAudio) {

        try {
            Tracker.Content.audioPlayTrack(null, null, "pauseAudio:"+ JSONUtils.toJSONString(byAudio));
        }catch (Exception e){
            e.printStackTrace();
        }

        synchronized (AudioPlayerServer.this) {
            if (currentWorker == null) {
                return;
            }
            AudioBean audioBean = currentWorker.getAudioBean();
            if (audioBean.equals(byAudio)) {
                playPause();
            }

        }
    }

    /**
     * Passes isCompletion true, so in mode 2 the same item is picked again. It does nothing when
     * the list is empty or no item is found, as in mode 1 at the end of the list. It takes no lock
     * itself; startPlayAudio1 takes it.
     */
    private void autoPlayNext() {

        if (currentWorker == null) {
            return;
        }

        try {
            Tracker.Content.audioPlayTrack(null, null, "autoPlayNext:");
        }catch (Exception e){
            e.printStackTrace();
        }

        AudioBean autoAudioInfo = currentWorker.getAudioBean();
        if (autoAudioInfo == null) {
            return;
        }

        if (playList != null && !CollectionUtils.isEmpty(playList.getData())) {
            AudioBean temp = findNextContent(autoAudioInfo, playList, true);

            NLog.d("222下一首是否为null：" + (temp == null));
            if (temp != null) {
                startPlayAudio1(temp);
            }
        }
    }

    /**
     * A synchronized method locks this, the same monitor as startPlayAudio1's block, so the nested
     * call simply re-enters the lock.
     */
    @Override
    public synchronized void playNext() {
        if (currentWorker == null) {
            return;
        }

        try {
            Tracker.Content.audioPlayTrack(null, null, "playNext:");
        }catch (Exception e){
            e.printStackTrace();
        }

       // Saves the current item's progress into its list entry before switching, so the item left
       // behind keeps its fraction.
       updateAudioInfo();
        AudioBean audioBean = currentWorker.getAudioBean();
        if (audioBean == null) {
            return;
        }

        if (playList != null && !CollectionUtils.isEmpty(playList.getData())) {
            AudioBean temp = findNextContent(audioBean, playList, false);
            if (temp != null) {
                startPlayAudio1(temp);
                NLog.d("下一首不为null");
            } else {
                NLog.d("下一首为null");
            }
        }
    }

    /**
     * Acts only after more than 5000 ms of play with a known duration. 60000 of 240000 gives 0.25,
     * which is uploaded, set on the worker's bean, and written back over the equal entry in the
     * list. Under five seconds nothing is stored.
     */
    private void updateAudioInfo() {
        if (currentWorker != null) {
            if (currentWorker.getPlayingPosition() > 5000L
                    && currentWorker.getAudioDuration() > 0) {
                float playPercent = currentWorker.getPlayingPosition() * 1.0f / currentWorker.getAudioDuration();
                //更新数据百分比
                currentWorker.uploadAudioPercent(playPercent);
                AudioBean working = currentWorker.getAudioBean();

                working.setPlayPercent(playPercent);

                AudioListBean currentList = playList;
                List<AudioBean> list = currentList == null ? null : currentList.getData();
                int index = list == null ? -1 : list.indexOf(working);
                if (index >= 0 && index < list.size()) {
                    list.set(index, working);
                }
            }
        }
    }


    /**
     * Mirrors playNext but asks findPreContent, which has no completion case.
     */
    @Override
    public synchronized void playPre() {

        if (currentWorker == null) {
            return;
        }

        try {
            Tracker.Content.audioPlayTrack(null, null, "playPre:");
        }catch (Exception e){
            e.printStackTrace();
        }

        updateAudioInfo();
        AudioBean audioBean = currentWorker.getAudioBean();
        if (audioBean == null) {
            return;
        }

        if (playList != null && !CollectionUtils.isEmpty(playList.getData())) {
            AudioBean temp = findPreContent(audioBean, playList);
            if (temp != null) {
                startPlayAudio1(temp);
            } else {
                NLog.d("下一首为null");
            }
        }
    }


    /**
     * Drops the reference first, then asks AudioPlayWorker to release the last player resource;
     * the worker is not stopped here.
     */
    private void releaseCurrentWorker() {
        currentWorker = null;
        AudioPlayWorker.releaseLastPlayerSource();
    }

    /**
     * Returns the element after audioBean by position. If audioBean is absent, indexOf gives -1
     * and the first element comes back. At the last element, get throws and the exception is
     * caught, so null is returned.
     */
    private AudioBean findNextContent(AudioBean audioBean, List<AudioBean> playList) {
        AudioBean temp = null;
        try {
            int index = playList.indexOf(audioBean);
            temp = playList.get(index + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * The mode comes from getCurrentPlayMode. Mode 0 wraps from the end to index 0. Mode 1 returns
     * null at the end. Mode 2 returns the same item on completion and otherwise acts like mode 1.
     * Mode 3 picks at random. Any other mode, and any exception, gives null. If the audio is
     * missing from the list, index -1 makes modes 0 and 1 return the first item.
     */
    private AudioBean findNextContent(AudioBean audioBean, AudioListBean playList, boolean isCompletion) {
        AudioBean temp = null;
        try {
            List<AudioBean> list = playList.getData();
            int size = CollectionUtils.size(list);
            int index = list.indexOf(audioBean);
            int mode = getCurrentPlayMode();
            switch (mode) {
                case 0:
                    // 列表循环：到末尾回到第一首
                    temp = list.get(index + 1 >= size ? 0 : index + 1);
                    break;
                case 1:
                    if (index + 1 >= size) {
                        return null;
                    }
                    temp = list.get(index + 1);
                    break;
                case 2:
                    // 播放完成时重复当前这首
                    if (isCompletion) {
                        temp = list.get(index);
                    } else {
                        if (index + 1 >= size) {
                            return null;
                        }
                        temp = list.get(index + 1);
                    }
                    break;
                case 3:
                    // nextInt(size) gives 0 to size-1. Drawing the current index moves one step
                    // forward, or one step back from the last item; with size 4 and index 3, a
                    // draw of 3 becomes 2. A one-item list returns that same item.
                    if (size > 1) {
                        Random random = new Random();
                        int randomInt = random.nextInt(size);
                        if (randomInt == index) {//如果是同一个
                            if (index + 1 >= size) {
                                randomInt = index - 1;
                            } else {
                                randomInt = index + 1;
                            }
                        }
                        temp = list.get(randomInt);
                    } else {
                        temp = list.get(index);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Mode 0 wraps from the first item to the last; with size 5 and index 0 it returns index 4.
     * Modes 1 and 2 return null at the first item. Mode 3 picks at random the same way
     * findNextContent does, but returns null for a one-item list.
     */
    private AudioBean findPreContent(AudioBean audioBean, AudioListBean playList) {
        AudioBean temp = null;
        try {
            List<AudioBean> list = playList.getData();
            int size = CollectionUtils.size(list);
            int index = list.indexOf(audioBean);
            int mode = getCurrentPlayMode();
            switch (mode) {
                case 0:
                    // 列表循环：在第一首时回到最后一首
                    temp = list.get(index - 1 < 0 ? size - 1 : index - 1);
                    break;
                case 1:
                case 2:
                    if (index - 1 < 0) {
                        return null;
                    }
                    temp = list.get(index - 1);
                    break;
                case 3:
                    if (size > 1) {
                        Random random = new Random();
                        int randomInt = random.nextInt(size);
                        if (randomInt == index) {//如果是同一个
                            randomInt = index + 1;
                            if (index + 1 >= size) {
                                randomInt = index - 1;
                            }
                        }
                        temp = list.get(randomInt);
                    } else {
                        return null;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * Pauses only when the player state is 3; in any other state the call does nothing. Unlike
     * pauseAudio, it does not check which audio is loaded.
     */
    @Override
    public void playPause() {

        try {
            Tracker.Content.audioPlayTrack(null, null, "playPause:");
        }catch (Exception e){
            e.printStackTrace();
        }

        if (currentWorker == null) {
            return;
        }

        if (currentWorker.getAudioBean() == null) {
            return;
        }

        if (currentWorker.getPlayerState() == 3) {

            currentWorker.pause();
        }

    }


    /**
     * Stops the worker, then clears the list (the null list is saved too), the current audio and
     * the worker. An exception is printed, not passed back to the caller.
     */
    @Override
    public synchronized void releaseListAudio() {
        try {
            if (currentWorker != null) {
                currentWorker.stop();
            }
            setPlayList(null);
            currentAudioInfo = null;
            releaseCurrentWorker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes only from player state 4; nothing is restarted from any other state.
     */
    @Override
    public void playResume() {
        try {
            Tracker.Content.audioPlayTrack(null, null,"playResume:");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (currentWorker == null) {
            return;
        }

        if (currentWorker.getAudioBean() == null) {
            return;
        }
        if (currentWorker.getPlayerState() == 4) {
            currentWorker.resume();
        }
    }

    /**
     * Besides resuming from state 4, from player state 2 it starts currentAudioInfo again through
     * startPlayAudio1, which takes the same-audio path when that bean equals the loaded one.
     */
    @Override
    public void playNotificationResume() {
        try {
            Tracker.Content.audioPlayTrack(null, null, "playNotificationResume:");
        }catch (Exception e){
            e.printStackTrace();
        }

        if (currentWorker == null) {
            return;
        }

        if (currentWorker.getAudioBean() == null) {
            return;
        }
        if (currentWorker.getPlayerState() == 4) {
            currentWorker.resume();
        } else if (currentWorker.getPlayerState() == 2 && getCurrentAudioInfo() != null) {
            startPlayAudio1(getCurrentAudioInfo());
        }

    }


    /**
     * 是否在播放
     */
    @Override
    public boolean isPlaying() {
        // Checks the worker's own getMyPlayState for 3, not the player state that playPause and
        // playResume use.
        if (currentWorker == null) {
            return false;
        }
        if (currentWorker.getAudioBean() == null) {
            return false;
        }
        return currentWorker.getMyPlayState() == 3;
    }

    /**
     * True whenever a worker with a bean exists, whatever its state.
     */
    @Override
    public boolean hasPlayed() {
        if (currentWorker == null) {
            return false;
        }
        if (currentWorker.getAudioBean() == null) {
            return false;
        }
        return true;
    }

    /**
     * Any exception thrown by startService is printed and ignored, so playback continues without
     * PhoneService.
     */
    private void startPhoneStateListenerService() {
        try {
            Intent intent = new Intent(context, PhoneService.class);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放列表
     */
    @Override
    public AudioListBean getPlayList() {
        return playList;
    }


    /**
     * Saves each change, including the null set by releaseListAudio and loginOutRelease.
     */
    @Override
    public void setPlayList(AudioListBean audioList) {
        playList = audioList;
        PlayRecordUtils.saveLastPlayList(playList);
    }

    @Override
    public AudioBean getCurrentAudioInfo() {
        return currentAudioInfo;
    }

    /**
     * 是否在后台执行音频播放任务
     *
     * @return 音频后台播放任务
     */
    @Override
    public boolean hasAudioPlayInBackStage() {
        // Player states 2, 3 and 4 count as a background task; every other state, and having no
        // worker, does not.
        boolean hasAudioBackTask;
        if (currentWorker == null) {
            hasAudioBackTask = false;
        } else {
            switch (currentWorker.getPlayerState()) {
                case 3:
                case 4:
                case 2:
                    hasAudioBackTask = true;
                    break;
                default:
                    hasAudioBackTask = false;
            }
        }
        return hasAudioBackTask;
    }

    /**
     * 获取当前音频状态
     *
     * @return 当前音频状态
     */
    @Override
    public int getCurrentAudioStatus() {
        // Only -1, 3, 4 and 6 have their own mapping; every other player state, including 2, is
        // reported as OnError.
        int eventType = AudioState.OnUnknown;
        if (currentWorker == null) {
            return AudioState.OnUnknown;
        }
        // 播放器状态转换为音频事件类型
        switch (currentWorker.getPlayerState()) {
            case -1:
                eventType = AudioState.OnUnknown;
                break;

            case 3:
                eventType = AudioState.OnStart;
                break;
            case 4:
                eventType = AudioState.OnPaused;
                break;
            case 6:
                eventType = AudioState.OnCompletion;
                break;
            default:
                eventType = AudioState.OnError;
        }
        return eventType;
    }

    @Override
    public long getCurrentAudioProgress() {
        // -1 tells the caller nothing is loaded; otherwise the worker's own position is returned.
        if (currentWorker == null) {
            return -1;
        }
        return currentWorker.getMyCurrentPosition();
    }

    @Override
    public long getCurrentAudioDuration() {
        if (currentWorker == null) {
            return -1;
        }
        // Uses the player's duration first. If that is 0 or less, it parses the bean's duration
        // string as a float and drops the fraction, so "12345.6" gives 12345. An unparsable string
        // leaves the player's value in place.
        long duration = currentWorker.getAliyunVodPlayer().getDuration();
        if (duration <= 0 && currentAudioInfo != null) {
            try {
                duration = (long) Float.parseFloat(currentAudioInfo.getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return duration;
    }

    @Override
    public void seekTo(int progress) throws RemoteException {
        if (currentWorker != null) {
            currentWorker.seekTo(progress);
        }
    }

    @Override
    public void addListener(IOnAudioChangeListener listener) throws RemoteException {
        try {
            // Only one listener is held, so a new call replaces the previous one. The death
            // recipient clears the field when that client's process dies, if it is still the one
            // held, so no more events go to a dead binder.
            final IOnAudioChangeListener registered = listener;
            mIOnAudioChangeListener = listener;
            //当对象死亡时
            mIOnAudioChangeListener.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    if (mIOnAudioChangeListener != null && mIOnAudioChangeListener == registered) {
                        mIOnAudioChangeListener = null;
                    }
                }
            }, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeListener() throws RemoteException {
        // Clears the single listener whichever client calls; the death recipient added in
        // addListener stays linked.
        if (mIOnAudioChangeListener != null) {
            mIOnAudioChangeListener = null;
        }
    }

    @Override
    public boolean hasPreAudio() {
        AudioListBean audioListInfo = getPlayList();
        // Requires at least two items. The answer is true if the current audio is not first, or in
        // modes 3 and 0. An audio missing from the list gives index -2, so only those two modes
        // return true.
        if (audioListInfo == null || CollectionUtils.size(audioListInfo.getData()) == 0) {
            return false;
        }
        AudioBean audioInfo = getCurrentAudioInfo();
        if (audioInfo == null) {
            return false;
        }
        List<AudioBean> data = audioListInfo.getData();
        int mode = getCurrentPlayMode();

        return data != null && data.size() > 1 && ((data.indexOf(audioInfo) - 1) >= 0
                || (mode == 3)
                || mode == 0);

    }

    @Override
    public boolean hasNextAudio() {
        AudioListBean audioListInfo = getPlayList();
        if (audioListInfo == null || CollectionUtils.size(audioListInfo.getData()) == 0) {
            return false;
        }

        AudioBean audioInfo = getCurrentAudioInfo();
        if (audioInfo == null) {
            return false;
        }
        List<AudioBean> data = audioListInfo.getData();
        int mode = getCurrentPlayMode();

        if (data != null && data.size() > 1) {
            // Only the last item in modes other than 3 and 0 has no next item. An audio missing
            // from the list gives -1, which never equals size-1, so the answer is true.
            if (CollectionUtils.size(data) - 1 == data.indexOf(audioInfo)
                    && mode != 3
                    && mode != 0) {
                NLog.d("没有下一首");
                return false;
            } else {
                NLog.d("还有下一首");
                return true;
            }
        } else {
            return false;
        }


    }

    @Override
    public int getCurrentPlayMode() {
        // With an empty or null list, 0 is reported while the stored mode is kept. findNextContent
        // and findPreContent read the mode through here, so an empty list always acts as mode 0.
        if (playList == null || CollectionUtils.size(playList.getData()) == 0) {
            return 0;
        }
        return currentAudioPlayMode;
    }

    @Override
    public void setCurrentPlayMode(int currentPlayMode) throws RemoteException {
        // Values are not range-checked; any value outside 0 to 3 hits the default case in
        // findNextContent and findPreContent, which return null.
        this.currentAudioPlayMode = currentPlayMode;

        PlayRecordUtils.saveLastPlayMode(currentAudioPlayMode);
    }

    @Override
    public void setCurrentPlaySpeed(float currentPlaySpeed) throws RemoteException {
        this.currentAudioPlaySpeed = currentPlaySpeed;

        if (currentWorker != null) {
            // Applied at once to the loaded worker and saved. getCurrentPlaySpeed still reports 1
            // while the list is empty.
            currentWorker.setSpeed(this.currentAudioPlaySpeed);
        }
        PlayRecordUtils.saveLastPlaySpeed(this.currentAudioPlaySpeed);
    }

    @Override
    public float getCurrentPlaySpeed() throws RemoteException {
        if (playList == null || CollectionUtils.size(playList.getData()) == 0) {
            return 1f;
        }
        return currentAudioPlaySpeed;
    }

    @Override
    public void saveLastPlayRecord() throws RemoteException {
        if (currentWorker != null) {
            currentWorker.savePlayRecord();
        }
    }

    @Override
    public synchronized void loginOutRelease() throws RemoteException {
        // Clears and saves a null list, drops the worker without stopping it and releases the last
        // player resource, then deletes every stored record. It also resets mode to 0 and speed to
        // 1.0 and clears ServiceFactory. The listener and isBroadcastStart are left as they were.
        setPlayList(null);
        currentAudioInfo = null;
        currentWorker = null;
        AudioPlayWorker.releaseLastPlayerSource();
        PlayRecordUtils.deleteAllPlayRecord(context);
        currentAudioPlayMode = 0;
        currentAudioPlaySpeed = 1.0f;

        ServiceFactory.clear();
    }

    @Override
    public void notificationStatusChange() {
        if (currentWorker != null) {
            currentWorker.notificationStatusChange();
        }
    }

    @Override
    public void uploadAudioPrecent() {

        // Uses the same 5000 ms threshold as updateAudioInfo but only uploads the fraction; the
        // bean and the list are not changed.
        if (currentWorker != null) {
            if (currentWorker.getPlayingPosition() > 5000L
                    && currentWorker.getAudioDuration() > 0) {
                float playPercent = currentWorker.getPlayingPosition() * 1.0f / currentWorker.getAudioDuration();
                currentWorker.uploadAudioPercent(playPercent);
            }
        }

    }

}
