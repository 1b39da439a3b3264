/*
 * Shows the client's current play list in a scrollable panel, with a column header, a play-mode
 * toggle and a close button. onViewCreated finds the views, wires throttled click and scroll
 * streams, builds the vlayout adapter chain and then fills it from AudioPlayClient's play list.
 * Later playback changes arrive as AudioChangeEvent on the main thread and re-mark the current
 * row, while row taps come back through startAudio and pauseAudio, which delegate to the client.
 * For knowledge audio the list is fetched again by course id and written back to both the client
 * and the adapter.
 */
package com.dorrotor.lib.audioplayer.widget.expand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.widget.AudioPlaySkipUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioListExpandFragment extends Fragment  implements AudioListExpandListener {

    private AudioListExpandInteraction audioListExpandInteraction;

    private ImageView ivClose;

    private ImageView ivCover;
    private ImageView ivCoverWeekBook;
    private TextView  tvAudioTitle;
    private LinearLayout llColumn;
    private RecyclerView          rvList;
    private DelegateAdapter       vAdapter;
    private VirtualLayoutManager  vLayoutManager;
    private AudioListExpandAdapter audioListExpandAdapter;
    private ImageView ivScrim;

    private View fragmentView;
    /**
     * Shared through newInstance and cleared in onDestroy; both reach it under the class lock.
     */
    public static AudioListExpandFragment audioListFragment;
    private ImmersionBar immersionBar;
    /**
     * Set true on completion, on stop, or when a different audio is started, and reset to false
     * when a new audio is prepared.
     */
    private boolean isComplette;

    /**
     * Read from the play list in initEvent; when true, refreshPlayList returns at once.
     */
    private boolean isFromHomeFeed;
    private LinearLayout llPlayMode;
    private ImageView ivPlayMode;
    private TextView tvPlayMode;


    /**
     * Returns the shared static instance, created under the class lock when none exists. The
     * instance is cleared when it is destroyed, so a later activity gets a new fragment object.
     */
    public static AudioListExpandFragment newInstance() {
        if (audioListFragment == null) {
            synchronized (AudioListExpandFragment.class) {
                if (audioListFragment == null) {
                    audioListFragment = new AudioListExpandFragment();
                }
            }
        }
        return audioListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Tracker.Content.audioPlayTrack(null, null, "AudioListExpandFragment oncreate ");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.ngmm_player_audio_list_expand_player_dialog, null);

        return fragmentView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true).init();

        // Order matters: initView must run first because the others use the found views, and
        // initData must come before initEvent, which fills the adapter and scrolls the layout
        // manager that initData creates. The scroll filter also reads vLayoutManager, but only
        // once a scroll happens.
        initView();
        initListener();
        initData();
        initEvent();
    }

    private void initView() {
        ivClose = fragmentView.findViewById(R.id.iv_dialog_audio_list_expand_close);

        ivCover = fragmentView.findViewById(R.id.iv_dialog_audio_list_expand_cover);
        ivCoverWeekBook = fragmentView.findViewById(R.id.iv_dialog_audio_list_expand_cover_week_book);

        tvAudioTitle = fragmentView.findViewById(R.id.tv_dialog_audio_list_expand_name);
        rvList = fragmentView.findViewById(R.id.rv_dialog_audio_list_expand_list);
        llColumn = fragmentView.findViewById(R.id.ll_dialog_audio_list_expand_column);
        ivScrim = fragmentView.findViewById(R.id.iv_content_audio_list_expand_scrim);

        llPlayMode = fragmentView.findViewById(R.id.ll_playmode);
        ivPlayMode = fragmentView.findViewById(R.id.iv_playmode);
        tvPlayMode = fragmentView.findViewById(R.id.tv_playmode);
    }

    private void initListener() {

        // throttleFirst passes only the first click in each one-second window, so rapid taps
        // switch the mode once.
        RxView.clicks(llPlayMode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new RxObserver<Object>("playMode") {
                    @Override
                    public void success(Object o) {
                        changPlayMode();
                    }

                    @Override
                    public void fail(Throwable throwable) {

                    }

                    @Override
                    public void start(Disposable d) {

                    }
                });

        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new RxObserver<Object>("close") {
                    @Override
                    public void success(Object o) {
                        // Relies on onAttach having found an AudioListExpandInteraction host;
                        // AudioListExpandActivity is one.
                        audioListExpandInteraction.closePage();
                    }

                    @Override
                    public void fail(Throwable throwable) {

                    }

                    @Override
                    public void start(Disposable d) {

                    }
                });

        RxView.clicks(llColumn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new RxObserver<Object>("clickColumnInfo") {
                    @Override
                    public void success(Object o) {
                        // Uses the play list the client holds at click time.
                        AudioListBean playList = AudioPlayClient.getInstance().getPlayList();
                        AudioPlaySkipUtil.openListColumn(playList);
                    }

                    @Override
                    public void fail(Throwable throwable) {

                    }

                    @Override
                    public void start(Disposable d) {

                    }
                });

        // Only the first scroll event in each second is examined. When item 0 is not fully
        // visible, the filter shows the scrim and drops the event; when it is, the event passes
        // and the subscriber hides the scrim.
        RxRecyclerView.scrollEvents(rvList)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(new Predicate<RecyclerViewScrollEvent>() {
                    @Override
                    public boolean test(RecyclerViewScrollEvent recyclerViewScrollEvent) throws Exception {
                        if (vLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            return true;
                        }
                        NLog.d("显示出阴影效果");
                        ivScrim.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .subscribe(new RxObserver<RecyclerViewScrollEvent>("rvScroll") {
                    @Override
                    public void success(RecyclerViewScrollEvent recyclerViewScrollEvent) {
                        ivScrim.setVisibility(View.GONE);
                    }

                    @Override
                    public void fail(Throwable throwable) {

                    }

                    @Override
                    public void start(Disposable d) {

                    }
                });


    }

    /**
     * Does nothing without a play list; otherwise it stores the next mode on the client, updates
     * the label and icon, and broadcasts the change.
     */
    private void changPlayMode() {
        AudioPlayClient client = AudioPlayClient.getInstance();
        AudioListBean playList = client.getPlayList();
        if (playList != null) {
            // Steps to the next mode and wraps past 3 to 0: 2 becomes 3, while 3 becomes 4 and
            // then 0. Any stored value below -1 also ends up as 0.
            int currentPlayMode = client.getCurrentPlayMode() + 1;
            if (currentPlayMode > 3 || currentPlayMode < 0 ){
                currentPlayMode = 0;
            }
            changPlayModeUi(currentPlayMode);
            client.notificationStatusChange();
            // Posted on the default bus, so this fragment's own onAudioStatusChanged also receives
            // it while registered.
            EventBus.getDefault().post(new AudioChangeEvent(client.getCurrentAudioStatus()));
        }
    }

    /**
     * 播放模式 0  列表循环  1 顺序播放     2 单首循环    3 随机播放
     */
    private void changPlayModeUi(int currentPlayMode) {
        // Writes the mode to the client before drawing it, so callers that pass a normalized value
        // also correct the stored one. Values outside 0 to 3 are stored but leave the label and
        // icon unchanged.
        AudioPlayClient.getInstance().setCurrentPlayMode(currentPlayMode);

        switch (currentPlayMode) {
            case 0:
                tvPlayMode.setText("列表循环");
                ivPlayMode.setBackgroundResource(R.drawable.base_playmode_circle_list);
                break;

            case 1:
                tvPlayMode.setText("顺序播放");
                ivPlayMode.setBackgroundResource(R.drawable.base_playmode_list);
                break;

            case 2:
                tvPlayMode.setText("单首循环");
                ivPlayMode.setBackgroundResource(R.drawable.base_playmode_one);
                break;

            case 3:
                tvPlayMode.setText("随机播放");
                ivPlayMode.setBackgroundResource(R.drawable.base_playmode_radom);
                break;

        }
    }

    private void initData() {

        // One vertical VirtualLayoutManager drives the RecyclerView; the DelegateAdapter holds the
        // single AudioListExpandAdapter section, with this fragment as its row listener.
        vLayoutManager = new VirtualLayoutManager(getContext(), VirtualLayoutManager.VERTICAL);
        rvList.setLayoutManager(vLayoutManager);
        vAdapter = new DelegateAdapter(vLayoutManager);
        rvList.setAdapter(vAdapter);
        audioListExpandAdapter = new AudioListExpandAdapter(getContext(), this);
        vAdapter.addAdapter(audioListExpandAdapter);

    }

    private void initEvent() {
        AudioPlayClient client = AudioPlayClient.getInstance();
        AudioListBean playList = client.getPlayList();
        Logger.d("播放列表为:" + playList);
        // Without a play list the panel stays empty and the play-mode label keeps its layout
        // default.
        if (playList == null) {
            return;
        }

        isFromHomeFeed = playList.isFromHomeFeed();
        String coverUrl = playList.getFrontCover();
        String columnTitle = playList.getName();
        // The column header is hidden only when both cover and title are empty. If either is
        // present it is shown, and week-book lists load the cover into their own image view
        // instead of the normal one.
        if (TextUtils.isEmpty(coverUrl) && TextUtils.isEmpty(columnTitle)) {
            llColumn.setVisibility(View.GONE);
        } else {
            llColumn.setVisibility(View.VISIBLE);
            if (playList.isWeekbook()) {
                ivCover.setVisibility(View.GONE);
                ivCoverWeekBook.setVisibility(View.VISIBLE);
                Glide.with(this).load(coverUrl).into(ivCoverWeekBook);
            } else {
                ivCover.setVisibility(View.VISIBLE);
                ivCoverWeekBook.setVisibility(View.GONE);
                Glide.with(this).load(coverUrl).into(ivCover);
            }
            tvAudioTitle.setText(StringUtils.notNullToString(columnTitle));
        }

        List<AudioBean> datas = playList.getData();
        audioListExpandAdapter.setAudioList(datas);

        AudioBean currentAudioInfo = client.getCurrentAudioInfo();
        audioListExpandAdapter.setAudioBean(currentAudioInfo);
        // Only the OnStart status counts as playing here; any other status shows the current row
        // as paused.
        if (client.getCurrentAudioStatus() == AudioState.OnStart) {
            audioListExpandAdapter.setPlaying(true);
        } else {
            audioListExpandAdapter.setPlaying(false);
        }
        audioListExpandAdapter.notifyDataSetChanged();
        if (!CollectionUtils.isEmpty(datas)) {
            int currentAudioIndex = datas.indexOf(currentAudioInfo);
            if (currentAudioIndex != -1) {
                // Brings the current audio near the top with a 30dp offset. This is skipped when
                // the list is empty or does not contain it.
                vLayoutManager.scrollToPositionWithOffset(currentAudioIndex, ScreenUtils.dp2px(30));
            }
        }

        //更改播放模式
        int currentPlayMode = client.getCurrentPlayMode();
        // Out-of-range modes fall back to 0, and changPlayModeUi then stores that 0 on the client.
        if (currentPlayMode > 3 || currentPlayMode < 0 ){
            currentPlayMode = 0;
        }
        changPlayModeUi(currentPlayMode);

        //去刷新数据
        refreshPlayList();
    }


    @Override
    public void onAttach(Context context) {
        // A host that does not implement the interface leaves the field null.
        if (context instanceof AudioListExpandInteraction) {
            audioListExpandInteraction = (AudioListExpandInteraction) context;
        }
        super.onAttach(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStatusChanged(AudioChangeEvent event) {
        AudioPlayClient client = AudioPlayClient.getInstance();
        int action = event.getAction();
        // Play, replay and resume mark the current audio as playing; pause, completion and stop
        // mark it as paused; the upload and release actions fetch the list again; other actions
        // are ignored.
        switch (action) {
            case AudioState.OnPrepared:
                isComplette = false;
                break;

            case AudioState.OnFirstFrameStart:
            case AudioState.OnRePlay:
            case AudioState.OnResume:
                showPlayingAudio(client.getCurrentAudioInfo(), true);
                break;

            case AudioState.OnPaused:
                showPlayingAudio(client.getCurrentAudioInfo(), false);
                break;

            case AudioState.OnCompletion:
            case AudioState.OnStopped:
                isComplette = true;
                showPlayingAudio(client.getCurrentAudioInfo(), false);
                break;

            case AudioState.OnUploadPlayPrecent2Server:
            case AudioState.OnRelease:
                refreshPlayList(); // 去刷新页面
                break;

            default:

        }
    }

    private void showPlayingAudio(AudioBean currentAudioInfo, boolean isPlaying) {
        // With no current audio, the previous highlight stays as it is.
        if (currentAudioInfo == null) {
            return;
        }
        NLog.d("刷新:currentAudioInfo = " + currentAudioInfo + ",isPlaying = " + isPlaying);
        audioListExpandAdapter.setAudioBean(currentAudioInfo);
        audioListExpandAdapter.setPlaying(isPlaying);
        // Rebinds every row, not just the old and new current ones, because the adapter works out
        // which row to mark during binding.
        audioListExpandAdapter.notifyItemRangeChanged(0, audioListExpandAdapter.getItemCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (immersionBar != null) {
            immersionBar.destroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        synchronized (AudioListExpandFragment.class) {
            // Clears the shared field only if it still points to this instance, under the same
            // lock as newInstance, so the next newInstance call builds a fresh fragment.
            if (audioListFragment == this) {
                audioListFragment = null;
            }
        }
    }


    @Override
    public void startAudio(AudioBean audioBean) {
        Tracker.Content.audioPlayTrack(null, null, "AudioListExpandFragment startAudio ");
        //开始播放
        AudioPlayClient client = AudioPlayClient.getInstance();
        //记录播放记录
        client.uploadAudioPrecent();

        //播放音频
        AudioBean currentAudio = client.getCurrentAudioInfo();
        // Marks completion when switching to a different audio or when none is current; replaying
        // the same audio leaves the flag as it is.
        if (currentAudio == null || !currentAudio.equals(audioBean)) {
            isComplette = true;
        }
        // The previous audio's progress is uploaded above, before this call switches to the chosen
        // one.
        client.startPlayAudio1(audioBean);
    }

    @Override
    public void pauseAudio(AudioBean audioBean) {
        // Delegated to the client with the tapped row's audio.
        AudioPlayClient.getInstance().pauseAudio(audioBean);
    }


    /**
     * 去刷新播放列表
     */
    private void refreshPlayList() {
        // Home-feed lists are never fetched again.
        if (isFromHomeFeed) {
            return;
        }
        // The try block covers only exceptions thrown while building and subscribing the chain;
        // errors emitted by the request go to fail, which ignores them.
        try {
            AudioBean currentAudioInfo = AudioPlayClient.getInstance().getCurrentAudioInfo();
            if (currentAudioInfo == null) {
                return;
            }
            // Only knowledge audio is fetched again, using its course id; for other audio the list
            // is left as it is.
            if (currentAudioInfo.isKnowledge()) {
                KnowledgeContentModel.getPlayList(currentAudioInfo.getCourseId())
                        .map(new Function<PlayListBean, AudioListBean>() {
                            @Override
                            public AudioListBean apply(PlayListBean playListBean) throws Exception {
                                return AudioBeanConvertUtil.convertPlayList(playListBean);
                            }
                        })
                        .subscribe(new RxObserver<AudioListBean>("getPlayList") {
                            @Override
                            public void success(AudioListBean audioListBean) {
                                if (audioListBean == null) {
                                    return;
                                }
                                // The fetched list replaces the client's play list as well as the
                                // adapter's. The current audio and playing flag are kept, so the
                                // highlight is recomputed by equals on the next bind.
                                AudioPlayClient.getInstance().setPlayList(audioListBean);
                                List<AudioBean> datas = audioListBean.getData();
                                audioListExpandAdapter.setAudioList(datas);
                                audioListExpandAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void fail(Throwable throwable) {
                            }

                            @Override
                            public void start(Disposable d) {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
