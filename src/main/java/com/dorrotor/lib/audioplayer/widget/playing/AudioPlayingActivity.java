/*
 * Full-screen player for the audio that the AudioPlayClient singleton currently holds. It reads
 * the current audio, progress, duration, status and speed from the client to draw the cover,
 * title, seek bar and controls, and it sends user actions such as play, pause, seek, previous,
 * next and speed back to the client. Player status changes arrive as EventBus AudioChangeEvent
 * objects on the main thread and drive control refreshes. Course details and the banner are
 * requested through AudioPlayingPresenter and drawn by updateCourseDetail and showBanner. onCreate
 * injects ARouter fields and creates the presenter before init runs, and onDestroy unregisters
 * from EventBus and drops delayed work posted with this activity as token.
 */
package com.dorrotor.lib.audioplayer.widget.playing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ThreadUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.share.ShareDialog;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.dorrotor.base_lib.widget.sharefree.FreeShareLearnDialog;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.widget.AudioPlaySkipUtil;
import com.dorrotor.lib.audioplayer.widget.drawer.AudioPlayingCourseDrawerHelper;
import com.dorrotor.lib.audioplayer.widget.playing.speedselect.AudioPlaySpeedItemBean;
import com.dorrotor.lib.audioplayer.widget.playing.speedselect.AudioSpeedSelectView;
import com.dorrotor.lib.audioplayer.widget.playing.speedselect.SpeedSelectUtils;
import com.dorrotor.lib.audioplayer.widget.share.AudioBeanShareHelper;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter by this path. Back navigation and finish both use the slide-bottom
 * transition.
 */
@Route(path = "/ngmmplayer/AudioPlayingActivity")
public class AudioPlayingActivity extends BaseActivity implements View.OnClickListener, AudioPlayingContract.View {
    private static final String LOG_TAG = "AudioPlayingActivity";

    /**
     * Values stored in currentState. They track the last player event, so only the first
     * OnPlayingTimeUpdate after any other event reloads the audio info and course.
     */
    private static final int AUDIO_PLAYING_CODE = 1;
    private static final int AUDIO_PAUSE_CODE = 2;
    private static final int AUDIO_PREPARED_CODE = 3;
    private static final int AUDIO_COMPLETE_CODE = 4;

    private ImmersionBar mImmersionBar;

    //标题
    private TextView mTitleTextView;
    private ImageView mTitleBackImg;
    private ImageView mTitleShareImg;

    private AudioPlayClient mAudioPlayClient;
    //用户是否正在拖动进度条 true--正在拖动
    private boolean mUserSeeking = false;

    private View mContainer;
    //封面背景图
    private ImageView mAudioCoverRenderBg;
    //封面图
    private CardView mAudioCoverCard;
    private ImageView mAudioCover;
    //封面图地址--缓存、判断是否修改队列
    private String mCoverPath;

    //播放期数
    private TextView mTvPeriods;
    private RelativeLayout rlPeriods;
    //音频标题
    private TextView mAudioTitle;
    //音频进度条
    private SeekBar mAudioPlayingSeekBar;
    private TextView mAudioPlayingTime;
    private TextView mAudioDurationTime;
    //切换到音频播放列表
    private ImageView mAudioControlToListImg;
    //上一首
    private ImageView mAudioControlPreBtn;
    //开始/暂停播放
    private AudioPlayButton mAudioControlPlayCustomButton;
    //下一首
    private ImageView mAudioControlNextBtn;
    //切换播放速度
    private AudioPlaySpeedView mAudioControlSpeedView;

    private ArrayList<AudioPlaySpeedItemBean> mAudioSpeedItemBeans;
    private PopupWindow mSpeedSelectPopupWindow;
    private AudioSpeedSelectView mAudioSpeedSelectView;

    private WindowManager.LayoutParams popWinParams;

    /**
     * Starts at 0, which matches none of the codes. Because of that, the first time update after
     * the screen opens counts as a new playback and refreshes the info.
     */
    private int currentState;

    /**
     * Set by goReadAfterPage when audio was not playing at navigation time. The next
     * OnFirstFrameStart event pauses playback and clears it.
     */
    private boolean pausdAudioKey;
    private ImageView ivFreeShare;
    private ImageView ivBanner;
    private LinearLayout llAnim;
    private LottieAnimationView dumpAnim;
    private LottieAnimationView clickAnim;

    private AudioPlayingPresenter presenter;
    private AudioPlayingCourseDrawerHelper courseDrawer;

    private TextView mDistTagText;
    @Autowired
    IGlobalService globalService;
    /**
     * Cached result of isJoinDistribution. It stays false while globalService is null, and it is
     * passed into the follow-read share link parameters.
     */
    private boolean joinDist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //目的是让ARouter给 自动注入的字段自动赋值
        ARouter.getInstance().inject(this);

        setContentView(R.layout.ngmm_player_audio_playing_activity);

        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true);
        mImmersionBar.init();

        //初始化音频播放服务
        mAudioPlayClient = AudioPlayClient.getInstance();
        // Created before init because init ends by calling loadAudioCourse, which skips all
        // loading when presenter is still null.
        presenter = new AudioPlayingPresenter(this);

        // Registered before init so status events raised while the screen is being filled still
        // reach onAudioStatusChanged.
        EventBusX.register(this);

        init();

        Tracker.App.APPPageView(getPageTitle(),getPageName());
    }

    /**
     * Binds views and listeners first, since every update method below writes into those views.
     * Then it draws the current state from the client and starts loading course data.
     */
    private void init() {
        initView();
        initViewListener();

        // 初始化音频内容-标题、封面
        updateAudioInfoView();
        // 初始化进度条--音乐总时长、播放位置
        updateSeekBar();
        // 刷新上/下一首按钮的显示状态
        updateCircleBtn();
        // 刷新播放按钮状态
        updatePlayButton();
        // 刷新播放速度按钮
        updateSpeedSelectButton();

        // 初始化右侧抽屉
        initCourseDrawer();
        // 加载请求音频所属课程信息（标题、副标题、期数等），加载广告位
        loadAudioCourse();
        // 跟读音频延迟展示跟读动画
        showReadAfterAnim();

    }

    /**
     * Returns without touching llAnim when there is no current audio. Audio whose biz type is not
     * 10 hides the animation row. Otherwise the animation starts 1500 ms later. The runnable is
     * posted with this activity as token so onDestroy can remove it, and it also checks that the
     * activity is not destroyed.
     */
    private void showReadAfterAnim() {
        AudioBean audioBean = mAudioPlayClient.getCurrentAudioInfo();
        if(audioBean == null){
            return;
        }

        if(audioBean.getBizType() != 10){
            llAnim.setVisibility(View.GONE);
            return;
        }

        Runnable command = new Runnable() {
            @Override
            public void run() {
                if(!ActivityUtils.isDestroy(AudioPlayingActivity.this)){
                    initReadAfterAnim();
                }
            }
        };
        ThreadUtils.getMainHandler().postAtTime(command, AudioPlayingActivity.this, SystemClock.uptimeMillis() + 1500L);
    }

    /**
     * Shows the animation row, loads the two Lottie animations from their asset folders and plays
     * the first one at once. The second one follows 800 ms later with the same token and destroyed
     * check. The free-share icon is hidden while this row is shown.
     */
    private void initReadAfterAnim() {
        llAnim.setVisibility(View.VISIBLE);

        dumpAnim.setImageAssetsFolder("dump/images");
        dumpAnim.setAnimation("dump/data.json");
        clickAnim.setImageAssetsFolder("click/images");
        clickAnim.setAnimation("click/data.json");

        dumpAnim.playAnimation();

        Runnable command = new Runnable() {
            @Override
            public void run() {
                if(!ActivityUtils.isDestroy(AudioPlayingActivity.this)){
                    clickAnim.playAnimation();
                }
            }
        };
        ThreadUtils.getMainHandler().postAtTime(command, AudioPlayingActivity.this, SystemClock.uptimeMillis() + 800L);

        ivFreeShare.setVisibility(View.GONE);
        // throttleFirst lets only the first tap in each 1000 ms window through, so repeated taps
        // cannot open the follow-read page several times.
        RxView.clicks(llAnim).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goReadAfterPage();

                    }
                });
    }

    /**
     * Does nothing when there is no current audio. If audio is playing it is paused now. If not,
     * pausdAudioKey is set so that playback starting later is paused at its first frame.
     */
    private void goReadAfterPage() {
        AudioBean audioBean = mAudioPlayClient.getCurrentAudioInfo();
        if(audioBean == null){
            return;
        }
        // 跳转前先暂停在播放的音频
        if (mAudioPlayClient.isPlaying()) {
            mAudioPlayClient.pauseAudio(audioBean);
        } else {
            pausdAudioKey = true;
        }
        // The target page is chosen by the audio's category, relation and course ids.
        ARouterEx.Content.skipToGenduSelectPage(audioBean.getCategoryId(),audioBean.getRelationId(),audioBean.getCourseId()).navigation();
    }
    // 加载请求音频所属课程信息（标题、副标题、期数等），加载广告位
    private void loadAudioCourse() {
        // Both requests receive the current audio, which may be null.
        if(presenter != null){
            AudioBean audioBean = mAudioPlayClient.getCurrentAudioInfo();
            presenter.loadAudioCourse(audioBean);
            presenter.loadAudioPlayingBanner(audioBean);

        }
    }

    private void initView() {
        mTitleBackImg = findViewById(R.id.iv_titleBar_back);
        mTitleShareImg = findViewById(R.id.iv_titleBar_share);
        mTitleTextView = findViewById(R.id.tv_title);

        mContainer = findViewById(R.id.main);
        mAudioCoverRenderBg = findViewById(R.id.content_activity_audio_playing_cover_bg_render);
        mAudioCoverCard = findViewById(R.id.card_cover);
        mAudioCover = findViewById(R.id.content_activity_audio_playing_cover);

        mTvPeriods = findViewById(R.id.tv_periods);
        rlPeriods = findViewById(R.id.rl_periods);
        mAudioTitle = findViewById(R.id.content_activity_audio_playing_info);

        mAudioPlayingSeekBar = findViewById(R.id.content_audio_playing_control_progress);
        mAudioPlayingTime = findViewById(R.id.content_activity_audio_playing_playing_time);
        mAudioDurationTime = findViewById(R.id.content_activity_audio_playing_duration_time);

        mAudioControlToListImg = findViewById(R.id.content_activity_audio_playing_list);

        mAudioControlPreBtn = findViewById(R.id.content_activity_audio_playing_operate_previous);
        mAudioControlPlayCustomButton = findViewById(R.id.content_activity_audio_playing_operate_play);
        mAudioControlNextBtn = findViewById(R.id.content_activity_audio_playing_operate_next);
        mAudioControlSpeedView = findViewById(R.id.content_activity_audio_playing_operate_speed);

        ivFreeShare = (ImageView) findViewById(R.id.iv_content_activity_audio_playing_free_share);
        ivBanner = (ImageView) findViewById(R.id.iv_banner);

        llAnim = (LinearLayout)findViewById(R.id.ll_content_activity_audio_playing_anim);
        dumpAnim = (LottieAnimationView)findViewById(R.id.lav_content_activity_audio_playing_anim_dump);
        clickAnim = (LottieAnimationView)findViewById(R.id.lav_content_activity_audio_playing_anim_click);

        mDistTagText = findViewById(R.id.base_distribution_tag_text);

        // The drawer helper wraps the ll_drawer layout. It is used by initCourseDrawer,
        // updateCourseDetail and dispatchTouchEvent.
        courseDrawer = new AudioPlayingCourseDrawerHelper(this, (LinearLayout) findView(R.id.ll_drawer));
    }

    /**
     * When distribution is joined, the tag is shown only if the title share icon is already
     * visible, so it must run after that icon's visibility is set. In that case a hidden share
     * icon leaves the tag's visibility unchanged. When distribution is not joined the tag is
     * hidden. With no globalService nothing changes.
     */
    private void showDistributionTag(){
       if(globalService != null){
           joinDist = globalService.isJoinDistribution();
            //只有系统开启分销的状态下，才能进行展示
            if(joinDist){
                if(mTitleShareImg.getVisibility()==View.VISIBLE){
                    mDistTagText.setVisibility(View.VISIBLE);
                }
            }else{
                mDistTagText.setVisibility(View.GONE);
            }

       }
    }

    private void initViewListener() {
        mTitleBackImg.setOnClickListener(this);
        mTitleShareImg.setOnClickListener(this);

        mAudioControlToListImg.setOnClickListener(this);

        mAudioControlSpeedView.setOnClickListener(this);
        ivFreeShare.setOnClickListener(this);


        // The seek bar works in the same units as the client's progress and duration, because
        // updateSeekBar sets max to the duration and progress to the position.
        mAudioPlayingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mUserSeeking = true;
            }

            // The client only seeks once the finger is released, so dragging does not seek on
            // every step. The controls are then redrawn from the client's reported position.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mUserSeeking = false;

                int progress = seekBar.getProgress();
                mAudioPlayingSeekBar.setProgress(progress);
                //告诉播放器 播放到哪里
                mAudioPlayClient.seekTo(progress);

                updateAudioControlView();
            }
        });
        // Each playback button is throttled to one accepted tap per 1000 ms, which stops rapid
        // taps from skipping several tracks or toggling play twice.
        RxView.clicks(mAudioControlPreBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                playPreviousClick();
            }
        });

        RxView.clicks(mAudioControlPlayCustomButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                playOrPauseClick();
            }
        });

        RxView.clicks(mAudioControlNextBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                playNextClick();
            }
        });
        // Tapping the cover opens the column of the current play list and records the album-entry
        // click.
        RxView.clicks(mAudioCover).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
                AudioListBean audioListBean = audioPlayClient.getPlayList();
                AudioPlaySkipUtil.openListColumn(audioListBean);

                trackerElementClick("专辑入口");
            }
        });
    }

    /**
     * Initial visibility comes from the current audio type. updateCourseDetail sets it again and
     * fills the drawer once course data arrives. Tab clicks are tracked with the tab text.
     */
    private void initCourseDrawer() {
        courseDrawer.showDrawer(needShowCourseDrawer());
        courseDrawer.setOnTabClickListener(new AudioPlayingCourseDrawerHelper.OnTabClickListener() {
            @Override
            public void onTabClcik(int index, String text) {
                trackerElementClick(text);
            }
        });
    }

    /**
     * True only for knowledge, weekbook, child-care or follow-read audio. It is false when there
     * is no current audio.
     */
    private boolean needShowCourseDrawer() {
        AudioBean audioBean = mAudioPlayClient.getCurrentAudioInfo();
        return audioBean != null &&
                (audioBean.isKnowledge() || audioBean.isWeekbook() || audioBean.isChildCare() || audioBean.isFolowRead());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusX.unregister(this);

        // Clears the Lottie views and nulls their fields.
        clearAnimation();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

        // Removes every main-handler callback posted with this activity as token, meaning the
        // delayed animation starts scheduled above.
        ThreadUtils.getMainHandler().removeCallbacksAndMessages(AudioPlayingActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)   // 主线程接收事件
    public void onAudioStatusChanged(AudioChangeEvent event) {
        NLog.info(LOG_TAG, "onAudioStatusChanged = " + event.getAction());

        updateCircleBtn();
        switch (event.getAction()) {
            case AudioState.OnPrepared://开始准备播放音频
                currentState = AUDIO_PREPARED_CODE;
                break;
            case AudioState.OnPlayingTimeUpdate://开始播放音频了
                // The first time update after prepare, pause or completion counts as new playback.
                // Title, cover and course data are reloaded then, so a track switch shows the new
                // audio.
                if (currentState != AUDIO_PLAYING_CODE) {
                    currentState = AUDIO_PLAYING_CODE;
                    updateAudioInfoView();
                    loadAudioCourse();
                }
                updateAudioControlView();
                break;
            case AudioState.OnCompletion://播放完成
                currentState = AUDIO_COMPLETE_CODE;
                NLog.info(LOG_TAG, "一首歌播放完毕");
                //如果自动播放后面的音频，则播放按钮显示为暂停（不做处理）
                if (!mAudioPlayClient.hasNextAudio()) {
                    //播放完毕了--需要显示播放按钮
                    mAudioControlPlayCustomButton.setState(1);
                    int max = mAudioPlayingSeekBar.getMax();
                    mAudioPlayingTime.setText(TimeFormatterUtils.convertToHHMMSS(max));
                }
                break;
            case AudioState.OnPaused://音频暂停了
                currentState = AUDIO_PAUSE_CODE;
                updateAudioControlView();
                break;
            case AudioState.OnFirstFrameStart:
                // Pauses playback that began after navigating to the follow-read page while audio
                // was not playing, then clears the flag so this happens only once.
                if (pausdAudioKey) {//如果是从带听的按钮到跟读页  则在暂停页 停留一次 结束播放
                    mAudioPlayClient.pauseAudio(mAudioPlayClient.getCurrentAudioInfo());
                    pausdAudioKey = false;
                }
                break;
            default:
                break;
        }
    }

    //track
    private void trackerElementClick(String elementName){
        Tracker.Content.freeCourseAppElementClick(new CommonAppElementClickBean.Builder()
            .elementName(elementName)
            .pageName(getPageName())
            .pageTitle(getPageTitle())
            .build());
    }

    /**
     * Dispatches the plain click listeners set in initViewListener. Playback buttons and the cover
     * are handled by the throttled Rx subscriptions instead.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.content_activity_audio_playing_list) {
            //切换到播放列表界面
            playListClick();
        } else if (id == R.id.content_activity_audio_playing_operate_speed) {
            //切换播放速度
            selectPlaySpeedClick();
        } else if (id == R.id.iv_content_activity_audio_playing_free_share) {
            //分享知识
            openFreeShareDialog();
        } else if (id == R.id.iv_titleBar_back) {
            //返回
            if (ActivityUtils.isDestroy(this))
                return;
            finish();
        } else if (id == R.id.iv_titleBar_share) {
            // Does nothing without a current audio. Follow-read audio uses its own share dialog;
            // all other audio goes through AudioBeanShareHelper with the current play list.
            AudioBean audioBean = mAudioPlayClient.getCurrentAudioInfo();
            AudioListBean audioListBean = mAudioPlayClient.getPlayList();
            if(audioBean != null){
                if (audioBean.isFolowRead()) {
                    goFollowReadShare(audioBean, audioListBean);
                } else {
                    AudioBeanShareHelper.getInstance().showAudioPlayingDialog(this, audioBean, audioListBean);
                }
            }
        }
    }

    /**
     * 分享跟读
     * @param audioBean
     * @param audioListBean
     */
    private void goFollowReadShare(AudioBean audioBean, AudioListBean audioListBean) {
        // The share link is built from the audio's course and category ids. The cover is loaded as
        // a 150 by 150 bitmap, and the share dialog opens only once that bitmap is ready.
        final String title = "跟我一起听：" + audioBean.getName();
        final String describe = "诵千古名句，传中华文化。与声音大咖对读古诗，书香气质从小培养";
        final String url = AppUrlAddress.Gendu.getReadAfterDetailCategoryShareUrl(audioBean.getCourseId(), audioBean.getCategoryId());
        final String cover = audioBean.getFrontCover();
        int width = 150;
        int height = width;
        Glide.with(this).asBitmap()
                .load(cover)
                .apply(GlideHelper.getAvatatOptions(this))
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        startShare(title, describe, url, resource,joinDist,cover);
                    }
                });

    }

    /**
     * Offers WeChat session, WeChat timeline and copy-link. Choosing the poster option appends
     * isCoverShare=true to the given URL as an extra query parameter, so a URL that already has a
     * query keeps its parameters, and opens the poster page with the original cover URL.
     */
    private void startShare(String title, String describe, String url, Bitmap resource,boolean joinDist,String coverUrl) {
        new ShareDialog.Builder(this)
                .setShareItems("wxSession", "wxTimeline", "copyLink")
                .setShareLinkParams(new ShareLinkParams(title, describe, url, resource,joinDist))
                .setShareListener(new ShareDialog.SimpleShareListener() {
                    @Override
                    public void startShare(String channel, String sceneType) {

                    }

                    @Override
                    public void sharePostCover(String url) {
                        String newUrl = url + "&isCoverShare=true";
                        ARouterEx.Content.skipToShareImagePoster(newUrl, coverUrl).navigation();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onBackPressed() {
        // An open speed popup is closed first, and a second back press leaves the screen.
        if (mSpeedSelectPopupWindow != null && mSpeedSelectPopupWindow.isShowing()) {
            mSpeedSelectPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The course drawer gets first pick of every touch. A touch it consumes never reaches the
        // activity's views.
        if (courseDrawer != null && courseDrawer.dispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showTitle(boolean isVisible) {
        mTitleTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新界面展示的音频信息
     */
    private void updateAudioInfoView() {
        // Returns early without changing the views when the client has no current audio. The
        // play-list button is hidden for parent-child task audio.
        NLog.info(LOG_TAG, "updateAudioInfoView");
        AudioBean audioInfo = mAudioPlayClient.getCurrentAudioInfo();
        if (audioInfo == null) {
            //理论是不存在这种情况的
            NLog.info(LOG_TAG, "在初始化界面时，获取不到音频信息");
            return;
        }

        updateCover(audioInfo.isWeekbook(), audioInfo.isFolowRead(), audioInfo.getFrontCover());
        mAudioTitle.setText(audioInfo.getCourseTitle());
        mTitleTextView.setText(audioInfo.getCourseTitle());

        int visible = audioInfo.isParentchildTask() ? View.GONE : View.VISIBLE;
        mAudioControlToListImg.setVisibility(visible);
    }

    /**
     * 更新进度条
     */
    private void updateSeekBar() {

        NLog.info(LOG_TAG, "updateSeekBar");

        // The long values are cast to int for the labels and the seek bar. Max is the duration and
        // progress is the position, so the two stay in one unit.
        long currentAudioProgress = mAudioPlayClient.getCurrentAudioProgress();
        long currentAudioDuration = mAudioPlayClient.getCurrentAudioDuration();

        mAudioDurationTime.setText(TimeFormatterUtils.convertToHHMMSS((int) currentAudioDuration));
        mAudioPlayingTime.setText(TimeFormatterUtils.convertToHHMMSS((int) currentAudioProgress));

        mAudioPlayingSeekBar.setMax((int) currentAudioDuration);
        mAudioPlayingSeekBar.setProgress((int) currentAudioProgress);

        NLog.info(LOG_TAG, "总的时间：" + TimeFormatterUtils.convertToHHMMSS((int) currentAudioDuration));
        NLog.info(LOG_TAG, "当前时间：" + TimeFormatterUtils.convertToHHMMSS((int) currentAudioProgress));
    }

    /**
     * 更新 播放/暂停 图标
     */
    private void updatePlayButton() {
        NLog.info(LOG_TAG, "updatePlayButton");

        //更新播放/暂停按钮状态
        int currentAudioStatus = mAudioPlayClient.getCurrentAudioStatus();


        // Maps player status to button state: started gives 2, paused or stopped gives 1,
        // completion gives 1 and resets progress to 0, and loading gives 3. Any other status
        // leaves the button as it is.
        if (currentAudioStatus == AudioState.OnStart) {
            mAudioControlPlayCustomButton.setState(2);
        } else if (currentAudioStatus == AudioState.OnPaused) {
            mAudioControlPlayCustomButton.setState(1);
        } else if (currentAudioStatus == AudioState.OnStopped) {
            mAudioControlPlayCustomButton.setState(1);
        } else if (currentAudioStatus == AudioState.OnCompletion) {
            mAudioPlayingSeekBar.setProgress(0);
            mAudioControlPlayCustomButton.setState(1);
        }else if (currentAudioStatus == AudioState.OnLoading) {
            mAudioControlPlayCustomButton.setState(3);
        }
    }

    /**
     * 更新音频速度按钮
     */
    private void updateSpeedSelectButton() {
        NLog.info(LOG_TAG, "updateSpeedSelectButton");
        // Any exception from the client is swallowed, and the speed button keeps its previous
        // look.
        try {
            float currentPlaySpeed = mAudioPlayClient.getCurrentPlaySpeed();
            updateSpeedView(currentPlaySpeed);

        } catch (Exception e) {

        }
    }

    /**
     * 更新封面显示
     *
     * @param path
     */
    private void updateCover(boolean isWeakBook, boolean isFollowRead, String path) {
        // An empty path keeps the current cover. The cached path skips reloading when the same
        // cover arrives again, which happens on every new playback in onAudioStatusChanged.
        if (TextUtils.isEmpty(path) || path.equals(mCoverPath)) {
            return;
        }
        mCoverPath = path;

        loadCover(isWeakBook, isFollowRead, mCoverPath);
    }

    /**
     * 加载封面图
     *
     * @param coverCode
     */
    private void loadCover(boolean isWeakBook, boolean isFollowRead, String coverCode) {
        // Sizes in dp: width 298, or 124 for weekbook or follow-read, and height 175 for
        // follow-read, otherwise 167. For example, a weekbook audio that is not follow-read gets a
        // 124 by 167 card.
        int coverHeight;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAudioCoverCard.getLayoutParams();

        int coverWidth = 298;
        if (isWeakBook || isFollowRead) {
            coverWidth = 124;
        }
        coverHeight = isFollowRead ? 175 : 167;

        layoutParams.width = ScreenUtils.dp2px(coverWidth);
        layoutParams.height = ScreenUtils.dp2px(coverHeight);
        mAudioCoverCard.setLayoutParams(layoutParams);

        // Both loads use the application context, so the requests are not tied to this activity's
        // lifecycle.
        Glide.with(BaseApplication.appContext)
                .asBitmap()
                .load(coverCode)
                .into(mAudioCover);

        // The background is the same cover requested at a limited height of 540 and blurred with
        // radius 90 and sampling 3.
        Glide.with(BaseApplication.appContext)
                .load(AliOssPhotoUtils.limitHeightSize(coverCode, 540))
                .apply(RequestOptions
                        .bitmapTransform(new BlurTransformation(90, 3)))
                .into(mAudioCoverRenderBg);

    }

    private void updateSpeedView(float speed) {
        // A speed of exactly 1 shows the plain label. Any other speed shows its number, except
        // that 0.9 is shown as 0.7.
        if (speed == 1f) {
            mAudioControlSpeedView.setMode(1);
            mAudioControlSpeedView.setModeNormalText("倍速");
        } else {
            mAudioControlSpeedView.setMode(2);
            float resultSpeed = speed == 0.9f ? 0.7f : speed;
            mAudioControlSpeedView.setSpeed(resultSpeed);
        }
    }

    private void updateAudioControlView() {
        //更新 进度条显示
        updateSeekBar();
        //更新 播放/暂停 图标显示
        updatePlayButton();
    }

    /**
     * 刷新上/下一首按钮的显示状态
     */
    private void updateCircleBtn() {
        // The buttons are disabled rather than hidden, and the click handlers check the same
        // client conditions again before playing.
        mAudioControlPreBtn.setEnabled(mAudioPlayClient.hasPreAudio());
        mAudioControlNextBtn.setEnabled(mAudioPlayClient.hasNextAudio());
    }

    /**
     * 展示速度选择框
     */
    private void showSpeedSelect() {

        // Items are created once and reused. On each opening, only the item whose value equals the
        // client's current speed exactly is marked selected. If reading the speed throws, the
        // previous marks stay.
        if (mAudioSpeedItemBeans == null) {
            mAudioSpeedItemBeans = SpeedSelectUtils.createInitItems();
        }

        //设置初始值
        try {
            float currentPlaySpeed = mAudioPlayClient.getCurrentPlaySpeed();
            for (AudioPlaySpeedItemBean audioPlaySpeedItemBean : mAudioSpeedItemBeans) {
                audioPlaySpeedItemBean.setSelected(currentPlaySpeed == audioPlaySpeedItemBean.getItemValue());
            }
        } catch (Exception e) {
        }
        // The popup and its view are built only on first use, and later openings reuse them with
        // new bean data.
        if (mSpeedSelectPopupWindow == null) {
            mSpeedSelectPopupWindow = new PopupWindow();
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            mAudioSpeedSelectView = (AudioSpeedSelectView) layoutInflater.inflate(R.layout.ngmm_player_audio_playing_speed_select_view, null);

            mAudioSpeedSelectView.setOnCancelClickListener(new AudioSpeedSelectView.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    mSpeedSelectPopupWindow.dismiss();
                }
            });
            mAudioSpeedSelectView.setOnItemClickListener(new AudioSpeedSelectView.OnItemClickListener() {
                @Override
                public void onItemClick(AudioPlaySpeedItemBean itemBean) {

                    // Any exception while setting the speed is swallowed and leaves the popup open
                    // with the old speed shown.
                    try {
                        mAudioPlayClient.setCurrentPlaySpeed(itemBean.getItemValue());
                        //显示当前的速度
                        updateSpeedView(itemBean.getItemValue());
                        mSpeedSelectPopupWindow.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            mSpeedSelectPopupWindow.setContentView(mAudioSpeedSelectView);
            mSpeedSelectPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mSpeedSelectPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mSpeedSelectPopupWindow.setTouchable(true);
            mSpeedSelectPopupWindow.setOutsideTouchable(true);
        }

        mAudioSpeedSelectView.setBeans(mAudioSpeedItemBeans);

        // Anchored at the bottom centre of the main container. While it is open, the activity
        // window alpha is set to 0.7, and the dismiss listener restores it to 1.
        mSpeedSelectPopupWindow.showAtLocation(mContainer, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);

        popWinParams = this.getWindow().getAttributes();
        popWinParams.alpha = 0.7f;
        this.getWindow().setAttributes(popWinParams);

        mSpeedSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWinParams = AudioPlayingActivity.this.getWindow().getAttributes();
                popWinParams.alpha = 1f;
                getWindow().setAttributes(popWinParams);
            }
        });

    }

    /**
     * 切换到播放列表界面
     */
    private void playListClick() {
        // The list screen opens with the slide-bottom transition, and the activity is used as the
        // navigation context.
        trackerElementClick("列表按钮");
        //显示播放列表
        ARouterEx.Content.skipToAudioListExpand().withTransition(R.anim.base_slide_bottom_in_400, R.anim.base_slide_bottom_out_400).navigation(this);
    }

    /**
     * 播放上一首
     */
    private void playPreviousClick() {
        NLog.info(LOG_TAG, "playPreviousClick");
        //播放上一首
        if (mAudioPlayClient.hasPreAudio()) {
            mAudioPlayClient.playPre();
        }
    }

    /**
     * 播放或者暂停
     */
    private void playOrPauseClick() {
        NLog.info(LOG_TAG, "playOrPauseClick");

        // Works from the button's own state, not the client status. State 1 starts or resumes,
        // state 2 pauses, and state 3, used while loading, does nothing.
        int state = mAudioControlPlayCustomButton.getState();

        NLog.info(LOG_TAG, "playOrPauseClick --> playButton.state = " + state);
        Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity playOrPauseClick ");

        if (state == 1) {
            //如果现在是播放图标，则点击后表示需要，则开始播放
            int currentAudioStatus = mAudioPlayClient.getCurrentAudioStatus();
            // A paused audio resumes where it stopped. Any other status, such as stopped or
            // completed, restarts the current audio through startPlayAudio1.
            if (currentAudioStatus == AudioState.OnPaused) {
                //继续播放
                Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity playResume ");
                mAudioPlayClient.playResume();
            } else {
                //开始播放
                Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity startPlayAudio1 ");
                mAudioPlayClient.startPlayAudio1(mAudioPlayClient.getCurrentAudioInfo());
            }
            //显示暂停图标
            mAudioControlPlayCustomButton.setState(2);
        } else if (state == 2) {
            //如果现在是暂停图标，则点击后表示需要暂停播放
            Tracker.Content.audioPlayTrack(null, null, "AudioPlayingActivity playPause ");
            mAudioPlayClient.playPause();
            //显示播放图标
            mAudioControlPlayCustomButton.setState(1);
        }

    }

    /**
     * 播放下一首
     */
    private void playNextClick() {
        NLog.info(LOG_TAG, "playNextClick");

        //播放下一首
        if (mAudioPlayClient.hasNextAudio()) {
            mAudioPlayClient.playNext();
        }
    }

    /**
     * 切换播放速度
     */
    private void selectPlaySpeedClick() {
        showSpeedSelect();
    }

    @Override
    public void finish() {
        // When ActivityUtils counts at most one activity, the home screen is started in a new
        // cleared task before finishing, so leaving the player does not leave the app with no
        // screen.
        if (ActivityUtils.getActivityListSize() <= 1) {
            ARouterEx.App.skipToMainHomeActivity()
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        }
        super.finish();
        overridePendingTransition(R.anim.base_slide_bottom_in_400, R.anim.base_slide_bottom_out_400);
    }

    /**
     * 分享知识免费学
     */
    private void openFreeShareDialog() {
        // Free sharing needs a current audio, a logged-in user, and non-zero course and relation
        // ids. Otherwise only a failure toast is shown.
        AudioBean audioBean = mAudioPlayClient.getCurrentAudioInfo();
        if (audioBean == null || !LoginUtils.isLogin(this) || audioBean.getCourseId() == 0 || audioBean.getRelationId() == 0) {
            ToastUtils.toast(getString(R.string.learn_share_fail_toast));
            return;
        }

        if (!ActivityUtils.isDestroy(this)) {
            // The cover is requested at 50 dp width. If loading fails, the share still opens with
            // a null bitmap.
            String cover = AliOssPhotoUtils.limitWidthSize(audioBean.getFrontCover(), ScreenUtils.dp2px(50));
            Glide.with(this)
                    .asBitmap()
                    .load(cover)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            startShareFree(resource, audioBean);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            startShareFree(null, audioBean);
                        }
                    });
        }
    }

    /**
     * 分享免费听知识 拼装参数启动分享
     *
     * @param bitmap
     * @param audioBean
     */
    private void startShareFree(Bitmap bitmap, AudioBean audioBean) {
        // The share URL combines the user id with the audio's course and relation ids. WeChat
        // session and timeline shares are tracked separately under this screen's label.
        String shareTitle = "请你免费听《" + audioBean.getName() + "》";
        String shareContent = getString(R.string.base_knowledge_share);
        String shareUrl = AppUrlAddress.getKnowledgeShareFreeH5Url(LoginUtils.getUserId(this), audioBean.getCourseId(), audioBean.getRelationId());
        ShareLinkParams shareLinkParams = new ShareLinkParams(shareTitle, shareContent, shareUrl, bitmap);
        new FreeShareLearnDialog.Builder(this)
                .setShareFromType(1)
                .setShareLinkParams(shareLinkParams)
                .setShareShowView(audioBean.getFrontCover(), getString(R.string.base_konwledge_share_free), null, getString(R.string.base_knowledge_share_free_desc))
                .setShareListener(new FreeShareLearnDialog.ShareListener() {
                    @Override
                    public void shareSuccess() {
                        ToastUtils.toast("分享成功");
                    }

                    @Override
                    public void shareFail(String errorMsg) {
                        ToastUtils.toast(errorMsg);
                    }

                    @Override
                    public void shareWXSceneSession() {
                        Tracker.Content.FreelistenShare(String.valueOf(audioBean.getCourseId()),
                                String.valueOf(audioBean.getRelationId()), null, "微信", "播放控制页(音频)");
                    }

                    @Override
                    public void shareWXSceneTimeline() {
                        Tracker.Content.FreelistenShare(String.valueOf(audioBean.getCourseId()),
                                String.valueOf(audioBean.getRelationId()), null, "朋友圈", "播放控制页(音频)");
                    }
                })
                .build()
                .show();
    }

    @Override
    public void updateCourseDetail(CourseDetailBean courseDetailBean) {
        if (courseDrawer != null) {
            boolean showOrHide = needShowCourseDrawer();

            courseDrawer.showDrawer(showOrHide);
            if (showOrHide) {
                courseDrawer.refreshCourse(courseDetailBean);
            }
        }

        int periods = courseDetailBean.getPeriods();
        if (periods == 0) {
            rlPeriods.setVisibility(View.GONE);
        } else {
            rlPeriods.setVisibility(View.VISIBLE);
            if (mTvPeriods != null) {
                boolean isEnd = courseDetailBean.getIsEnd() == 1;
                String text = (isEnd ? "已完结 共" : "已更新") + periods + "期";
                mTvPeriods.setText(text);
            }
        }

        if (courseDetailBean == null) {
            ivFreeShare.setVisibility(View.INVISIBLE);
            mTitleShareImg.setVisibility(View.INVISIBLE);
            return;
        }

        // The free-share icon is visible only for knowledge courses that are bought. The title
        // share icon is visible for the same four audio types as the drawer and is left unchanged
        // when there is no current audio.
        boolean isFreeShare = courseDetailBean.isKnowledge() && courseDetailBean.isBuy();
        ivFreeShare.setVisibility(isFreeShare ? View.VISIBLE : View.INVISIBLE);

        //分享按钮
        AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
        AudioBean audioBean = audioPlayClient.getCurrentAudioInfo();
        if (audioBean != null) {
            boolean visible = audioBean.isKnowledge() || audioBean.isWeekbook() || audioBean.isChildCare() || audioBean.isFolowRead();
            mTitleShareImg.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        // Runs last because the distribution tag depends on the share icon visibility set just
        // above.
        showDistributionTag();
    }

    @Override
    public void showBanner(AudioPlayBannerBean.ImageBean imageBean) {
        // A missing banner hides the image view.
        if (ivBanner == null || imageBean == null) {
            ivBanner.setVisibility(View.GONE);
            return;
        }

        Glide.with(BaseApplication.appContext).load(imageBean.getImage()).into(ivBanner);
        // The link is captured when the banner is bound, so a tap opens the link from the latest
        // banner shown.
        final String link = imageBean.getLink();
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5LinkSkipper.newInstance().skip(link);
            }
        });
        ivBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onDestroy. The Lottie fields are nulled after clearing.
     */
    public void clearAnimation() {
        if (dumpAnim != null) {
            dumpAnim.clearAnimation();
            dumpAnim = null;
        }

        if (clickAnim != null) {
            clickAnim.clearAnimation();
            clickAnim = null;
        }
    }

    /**
     * Page name and title are reported with the page view in onCreate and with every element
     * click.
     */
    public String getPageName() {
        return "音频组件控制页";
    }

    public String getPageTitle() {
        return "正在播放";
    }
}
