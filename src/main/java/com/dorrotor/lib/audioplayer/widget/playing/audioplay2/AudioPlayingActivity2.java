/*
 * Runs the full-screen audio playing page for whatever audio AudioPlayClient holds. On creation it
 * registers for EventBus, styles the status bar, binds the views, builds a two-tab indicator and
 * asks the presenter to load course detail for the current audio. The contract's callbacks,
 * initFragments and refreshFragment, pass that course data to two places: the description list in
 * the collapsible header and an AudioPlayFragment2 kept under a fixed tag. App bar offset events
 * and the fragment's tab callbacks share isAppBarCollapsed, showAudioText and state to decide when
 * the tab indicator and the title are shown. A first-frame event for a different audio reloads the
 * page through the presenter with refresh set.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseStatusActivity;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.widget.CollapsingToolbarLayoutState;
import com.dorrotor.base_lib.widget.indicator.ScaleNavigatorSearchAdapter;
import com.dorrotor.base_lib.widget.inputcomment.AudioPlayInputCommentView;
import com.dorrotor.base_lib.widget.share.ShareDialog;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.AudioPlayFragment2;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audiodesc.AudioDescAdapter;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.listener.AudioPlayingChangeTabListener;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.widget.AudioPlaying2NavigatorAdapter;
import com.dorrotor.lib.audioplayer.widget.share.AudioBeanShareHelper;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;
import com.dorrotor.lib.base.component.coursedesc.CourseDescListener;
import com.dorrotor.lib.base.component.courseinteraction.CourseInteractionListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ngmmplayer/AudioPlayingActivity2")
public class AudioPlayingActivity2 extends BaseStatusActivity implements
        CourseInteractionListener, CourseDescListener, AudioPlayingContract2.View,
        AudioPlayingChangeTabListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Last app bar state handled by onOffsetChanged; it starts null, so the first expanded or
     * collapsed event always runs its branch.
     */
    private CollapsingToolbarLayoutState state;
    /**
     * True only while the app bar is fully collapsed; onTabChange ignores tab changes while it is
     * false.
     */
    private boolean isAppBarCollapsed;
    /**
     * Latest showTabs value from onTabChange; while it is false, offset changes neither toggle the
     * indicator nor select a page.
     */
    private boolean showAudioText = true;

    private ImageView ivBack;
    private TextView tvTitle;
    private View flIndicator;
    private MagicIndicator miIndicator;
    private ImageView ivShare;
    /**
     * Null until initFragments finds it by tag or creates it, so every use elsewhere is guarded by
     * a null check.
     */
    private AudioPlayFragment2 audioPlayFragment2;
    private AudioPlayInputCommentView viewInputComment;

    private LinearLayout bottomInputLay;
    private LinearLayout llInputContainer;
    private LinearLayout llAmount;
    private TextView tvCommentAmount;
    private View mDistTagText;

    private AudioPlayingPresenter2 mPresenter;
    private RecyclerView recycleAudioDesc;
    private AppBarLayout appBarLayout;
    private AudioDescAdapter audioDescAdapter;

    private ImmersionBar mImmersionBar;
    /**
     * Set by openInputComment; the send callback in initListener uses it directly, so the input
     * view must be opened through openInputComment before a comment can be sent.
     */
    private CourseInteractionListener.OnInputAreaListener onInputAreaListener;

    /**
     * Audio that last triggered a reload in onAudioStatusChanged; equals is used to skip repeated
     * first-frame events for the same audio.
     */
    private AudioBean beforeAudioBean;
    /**
     * preBarPosition saved by the last onTabChange that got past its checks; a repeated value
     * returns early.
     */
    private int prePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ngmm_player_audio_playing_activity2);

        // The presenter must exist before initEvent, which is the last step of onCreate, calls
        // init on it.
        mPresenter = new AudioPlayingPresenter2(this);

        // Registration happens here and is undone in onDestroy; it receives onAudioStatusChanged.
        EventBusX.register(AudioPlayingActivity2.this);
        initStatusBar();
        // Views must be bound before initListener and initData use them, which is why initView
        // comes first.
        initView();
        initPageManager(false);
        initListener();
        initData();
        initEvent();
    }

    /**
     * Creates the ImmersionBar only once and applies a white status bar with dark text; onDestroy
     * releases it.
     */
    private void initStatusBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.base_whiteFFF)
                .keyboardEnable(true)
                .init();
    }

    private void initView() {
        appBarLayout = findViewById(R.id.appbar_layout);
        // Every scroll of the header reports to onOffsetChanged, which drives the indicator and
        // title visibility.
        appBarLayout.addOnOffsetChangedListener(this);
        recycleAudioDesc = findViewById(R.id.recycle_audio_desc);

        ivBack = findViewById(R.id.iv_audio_playing_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        flIndicator = findViewById(R.id.fl_indicator);
        flIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        miIndicator = findViewById(R.id.mi_audio_playing_indicator);

        ivShare = findViewById(R.id.iv_audio_playing_share);
        mDistTagText = findViewById(R.id.base_distribution_tag_text);
        viewInputComment = findViewById(R.id.view_input_view);
        bottomInputLay = findViewById(R.id.bottom_input_lay);
        llInputContainer = findViewById(R.id.ll_bottom_input_container);
        llAmount = findViewById(R.id.ll_bottom_input_replay_amount);
        tvCommentAmount = findViewById(R.id.tv_bottom_input_amount_num);
    }

    private void initListener() {
        // Each click stream uses throttleFirst(1000 ms): after one click, more clicks within the
        // next second are dropped, so a double tap on back calls goBack only once. The empty error
        // consumers swallow stream errors.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                        (Consumer<Object>) o -> goBack(),
                        (Consumer<Throwable>) throwable -> {
                        }
                );

        RxView.clicks(ivShare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                        (Consumer<Object>) o -> goShare(),
                        (Consumer<Throwable>) throwable -> {
                        }
                );

        RxView.clicks(llInputContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The open-comment action is handed to GuestEngine.pretreatmentMethod as a
                // Runnable; the fragment can still be null if course data has not arrived yet.
                GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                    @Override
                    public void run() {
                        // 打开输入框
                        if (audioPlayFragment2 != null) {
                            audioPlayFragment2.startComment();
                        }
                    }
                }, true, null);
            }
        });

        RxView.clicks(llAmount).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                    @Override
                    public void run() {
                        // Same gating as the input container, but this action jumps the fragment
                        // to its comment section.
                        if (audioPlayFragment2 != null) {
                            audioPlayFragment2.skipToAudioPlayingComment();
                        }
                    }
                }, true, null);
            }
        });

        viewInputComment.setOnInputCommentListener(new AudioPlayInputCommentView.OnInputCommentListener() {
            @Override
            public void sendComment(String commentText) {
                // Forwards the typed text to whichever listener the last openInputComment call
                // registered.
                onInputAreaListener.sendComment(commentText);
            }
        });
    }

    private void showDistributionTag() {
        // Looks up the global service by its ARouter path; if none is found, the distribution tag
        // keeps its layout visibility.
        IGlobalService globalServiceProvider = (IGlobalService) ARouter.getInstance().build("/base/globalservice")
                .navigation(this);
        if (globalServiceProvider != null) {
            mDistTagText.setVisibility(globalServiceProvider.isJoinDistribution() ? View.VISIBLE : View.GONE);
        }
    }

    private void goShare() {
        // The share uses the client's current audio and playlist; with no current audio nothing
        // happens. Follow-read audio gets its own share dialog, and all other audio uses
        // AudioBeanShareHelper.
        AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
        AudioBean audioBean = audioPlayClient.getCurrentAudioInfo();
        AudioListBean audioListBean = audioPlayClient.getPlayList();

        if (audioBean == null) {
            return;
        }
        boolean isFollowRead = audioBean.isFolowRead();
        if (isFollowRead) {
            goFollowReadShare(audioBean, audioListBean);
        } else {
            AudioBeanShareHelper.getInstance().showAudioPlayingDialog(this, audioBean, audioListBean);
        }
    }

    private void goFollowReadShare(AudioBean audioBean, AudioListBean audioListBean) {
        // The title adds the audio name to a fixed prefix, and the link is built from the course
        // and category ids.
        String title = "跟我一起听：" + audioBean.getName();
        String desc = "诵千古名句，传中华文化。与声音大咖对读古诗，书香气质从小培养";
        String link = AppUrlAddress.Gendu.getReadAfterDetailCategoryShareUrl(audioBean.getCourseId(), audioBean.getCategoryId());
        // The cover is loaded as a 150x150 bitmap, and the dialog opens only in onResourceReady,
        // so if the load fails no share dialog appears.
        Glide.with(this).asBitmap().load(audioBean.getFrontCover()).apply(GlideHelper.getAvatatOptions(this)).into(new SimpleTarget<Bitmap>(150, 150) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                startShare(title, desc, link, resource, false, audioBean.getFrontCover());
            }
        });
    }

    private void startShare(String title, String desc, String link, Bitmap cover, boolean isCoverShare, String coverUrl) {
        // Offers three share items. The poster callback appends &isCoverShare=true to the share
        // URL and passes the original cover URL to the poster page.
        new ShareDialog.Builder(this)
                .setShareItems("wxSession", "wxTimeline", "copyLink")
                .setShareLinkParams(new ShareLinkParams(title, desc, link, cover, isCoverShare))
                .setShareListener(new ShareDialog.SimpleShareListener() {

                    @Override
                    public void sharePostCover(String shareUrl) {
                        ARouterEx.Content.skipToShareImagePoster(shareUrl + "&isCoverShare=true", coverUrl)
                                .navigation();
                    }

                    @Override
                    public void startShare(String title, String url) {

                    }
                })
                .build()
                .show();
    }

    private void goBack() {
        // Skipping when already finishing keeps finish and its slide animation from running twice.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    private void initData() {
        initIndicator();
        showDistributionTag();
    }

    private void initAdapters(CourseDetailBean data) {
        // Null data leaves the description list untouched.
        if (data == null) {
            return;
        }
        // The layout manager and adapter are created once; later calls only replace the course
        // data. Nested scrolling and touch focus are turned off on the list before it is attached.
        if (audioDescAdapter == null) {
            recycleAudioDesc.setNestedScrollingEnabled(false);
            recycleAudioDesc.setFocusableInTouchMode(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recycleAudioDesc.setLayoutManager(linearLayoutManager);
            audioDescAdapter = new AudioDescAdapter(this);
            recycleAudioDesc.setAdapter(audioDescAdapter);
        }
        audioDescAdapter.setCourseData(data);
    }

    @Override
    public void initFragments(CourseDetailBean data) {
        initAdapters(data);

        if (audioPlayFragment2 == null) {
            // A fragment the manager restored under the tag is reused, so recreating the activity
            // does not add a second copy.
            audioPlayFragment2 = (AudioPlayFragment2) getSupportFragmentManager().findFragmentByTag("audioPlayFragment2");
        }
        boolean isNewFragment = audioPlayFragment2 == null;
        if (isNewFragment) {
            audioPlayFragment2 = AudioPlayFragment2.newInstance(data);
        }
        // Listeners are attached on every call, for a reused fragment as well as a new one.
        audioPlayFragment2.setCourseInteractionListener(this);
        audioPlayFragment2.setCourseDescListener(this);
        audioPlayFragment2.setChangeTabListener(this);

        if (isNewFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, audioPlayFragment2, "audioPlayFragment2");
            // Only a new fragment is added. commitAllowingStateLoss lets the add go through even
            // after the activity state has been saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void refreshFragment(CourseDetailBean data) {
        // Either target may still be null before initFragments runs; in that case it is simply
        // skipped.
        if (audioPlayFragment2 != null) {
            audioPlayFragment2.refreshDesc(data);
        }
        if (audioDescAdapter != null) {
            audioDescAdapter.setCourseData(data);
            audioDescAdapter.notifyDataSetChanged();
        }
    }

    private void initIndicator() {
        // Tab index 0 is the text and index 1 is the comments; onTabChange and onOffsetChanged
        // select these same indices.
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("文稿");
        stringList.add("留言");
        CommonNavigator navigator = new CommonNavigator(this);
        AudioPlaying2NavigatorAdapter mNavFindAdapter = new AudioPlaying2NavigatorAdapter(getViewContext(), stringList);
        mNavFindAdapter.setTextSize(14, 14);
        mNavFindAdapter.setTitlePaddingBottom(ScreenUtils.dip2px(this, 5));
        mNavFindAdapter.setIndicatorImg(R.drawable.ngmm_player_audio_play_indicator_tab_yellow_bg);
        mNavFindAdapter.setItemClickListener(new ScaleNavigatorSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a tab selects it, collapses the app bar with animation and scrolls the
                // fragment to the matching section.
                miIndicator.onPageSelected(position);
                appBarLayout.setExpanded(false, true);
                if (audioPlayFragment2 != null) {
                    audioPlayFragment2.scrollToSelectPosition(position);
                }
            }
        });
        navigator.setAdapter(mNavFindAdapter);
        miIndicator.setNavigator(navigator);

        // Adds a 25dp divider between tab titles. The divider is a ColorDrawable that only
        // overrides its width and keeps the default transparent color, so it acts as a gap.
        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dip2px(getViewContext(), 25);
            }
        });
    }

    private void initEvent() {
        // Starts a normal (non-refresh) load for the audio now playing and does nothing when there
        // is none. The retry action runs it again.
        AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
        AudioBean audioBean = audioPlayClient.getCurrentAudioInfo();
        if (audioBean == null) {
            return;
        }
        mPresenter.init(audioBean, false);
    }

    @Override
    public Runnable getRetryAction() {
        return new Runnable() {
            @Override
            public void run() {
                initEvent();
            }
        };
    }

    @Override
    public View generateMultiStatusPage() {
        // The root layout serves as the container for the multi-status pages.
        return findViewById(R.id.fl_root);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar and unregisters from EventBus before the base teardown.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        EventBusX.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. When the focus and touch point call for hiding input and
        // the comment keyboard is showing, the keyboard closes and the event is consumed, so the
        // tap does not reach the views below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (viewInputComment.isShowSoft()) {
                    showSoftKeyboard(false);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showSoftKeyboard(boolean isShow) {
        // Hiding clears any draft text. The bottom bar is hidden before the input shows and shown
        // again after it hides, so only one of the two is ever visible.
        if (!isShow) {
            viewInputComment.clearComment();
        }

        if (isShow) {
            bottomInputLay.setVisibility(View.GONE);
        }

        viewInputComment.showSoftKeyboard(this, isShow);
        viewInputComment.setVisibility(isShow ? View.VISIBLE : View.GONE);

        if (!isShow) {
            bottomInputLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openInputComment(OnInputAreaListener listener) {
        // Saves the listener that will receive the next sent comment, then opens the input.
        onInputAreaListener = listener;
        showSoftKeyboard(true);
    }

    @Override
    public void onShowCustomView(View customView, IX5WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public void pauseNativePlayer() {
        // Pausing is delegated to the shared AudioPlayClient.
        AudioPlayClient.getInstance().playPause();
    }

    @Override
    public void placeHolderEnterAnim() {
    }

    @Override
    public void placeHolderExitAnim() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStatusChanged(AudioChangeEvent audioChangeEvent) {
        //听单加载音频状态
        switch (audioChangeEvent.getAction()) {
            // Only first-frame events are handled. beforeAudioBean starts null, so the first audio
            // to start after opening triggers a refresh load even though initEvent already loaded
            // it. After that, an audio equal to the last one is ignored.
            case AudioState.OnFirstFrameStart:
                AudioBean audioBean = AudioPlayClient.getInstance().getCurrentAudioInfo();
                if (audioBean == null || audioBean.equals(beforeAudioBean)) return;
                mPresenter.init(audioBean, true);
                beforeAudioBean = audioBean;
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabChange(int preBarPosition, int postBarPosition, int commentPosition, boolean showTabs) {
        // showTabs is recorded before the early returns, so onOffsetChanged sees it even when the
        // tab change itself is ignored.
        showAudioText = showTabs;
        // prePosition starts at 0, so a first call with preBarPosition 0 returns here.
        if (prePosition == preBarPosition) {
            return;
        }

        // Changes that arrive while the bar is not collapsed are dropped without saving
        // prePosition, so the same position is handled again once the bar is collapsed.
        if (!isAppBarCollapsed) {
            return;
        }
        // Positions before commentPosition select the text tab (0), and the rest select the
        // comments tab (1). For example, with commentPosition 3 and preBarPosition 5, tab 1 is
        // selected. In both cases the title is fully shown.
        if (preBarPosition < commentPosition) {
            if (showTabs) {
                if (flIndicator.getVisibility() == View.GONE) {
                    flIndicator.setVisibility(View.VISIBLE);
                }
                miIndicator.onPageSelected(0);
            }
            tvTitle.setAlpha(1F);
        } else {
            if (showTabs) {
                if (flIndicator.getVisibility() == View.GONE) {
                    flIndicator.setVisibility(View.VISIBLE);
                }
                miIndicator.onPageSelected(1);
            }
            tvTitle.setAlpha(1F);
        }
        prePosition = preBarPosition;
    }

    @Override
    public void onDescScrolled(int currentTime) {
    }

    @Override
    public void onShowCourseTitle(String text) {
        // The course title sits in the toolbar; its alpha is controlled by onOffsetChanged and
        // onTabChange.
        tvTitle.setText(text);
    }

    @Override
    public void onShowCommentAmount(int amount) {
        tvCommentAmount.setText(String.valueOf(amount));
    }

    @Override
    public void setShowAudioDescBanner(AudioPlayBannerBean.ImageBean imageBean) {
        // A banner that arrives before the adapter exists is dropped.
        if (audioDescAdapter != null) {
            audioDescAdapter.setBannerImage(imageBean);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded; an absolute offset at least the total scroll range
        // means fully collapsed. For example, with a range of 600, -600 counts as collapsed and
        // -300 as intermediate. The expanded and collapsed branches act only when the state
        // changes, while the intermediate branch reapplies on every event.
        if (verticalOffset == 0) {
            if (state != CollapsingToolbarLayoutState.EXPANDED) {
                state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                isAppBarCollapsed = false;
                if (showAudioText) {
                    if (flIndicator.getVisibility() == View.VISIBLE) {
                        flIndicator.setVisibility(View.GONE);
                    }
                }
                tvTitle.setAlpha(0F);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                isAppBarCollapsed = true;
                // On collapse, the indicator appears with the text tab selected, but only while
                // showAudioText is true.
                if (showAudioText) {
                    if (flIndicator.getVisibility() == View.GONE) {
                        flIndicator.setVisibility(View.VISIBLE);
                    }
                    miIndicator.onPageSelected(0);
                }
                tvTitle.setAlpha(1F);
            }

        } else {
            // A partly collapsed bar counts as not collapsed, so onTabChange ignores tab changes
            // until the bar collapses fully.
            isAppBarCollapsed = false;
            if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
            }
            if (showAudioText) {
                if (flIndicator.getVisibility() == View.VISIBLE) {
                    flIndicator.setVisibility(View.GONE);
                }
            }
            tvTitle.setAlpha(0F);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the transition after super.finish gives every exit through finish, including
        // goBack, the bottom slide animation.
        overridePendingTransition(R.anim.base_slide_bottom_in_400, R.anim.base_slide_bottom_out_400);
    }
}
