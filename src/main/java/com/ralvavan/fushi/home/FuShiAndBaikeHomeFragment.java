/*
 * Shows two child pages in a ViewPager under a tab indicator, and slides a shared audio-player bar
 * in or out. The bar's position depends on background playback and on whether the visible page
 * reports a banner. The fragment registers with the event bus in onCreate and unregisters in
 * onDestroy. Audio events, resume and the pages' banner-dismiss callbacks all lead to
 * initPlayerStatus, which reads recordBannerResourceMap and posts the show or hide animation.
 * Views are looked up in onViewCreated and wired in onActivityCreated, which also replays an
 * anchor request that arrived too early. Setup, page selection and activity restarts report the
 * current page to the screen-view tracker.
 */
package com.ralvavan.fushi.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.IOnActivityLifeCycle;
import com.dorrotor.base_lib.base.BaseFragment;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.indicator.fushi.ScaleNavigatorFuShiAdapter;
import com.dorrotor.base_lib.yieldtrace.node_build.YNResourceResult;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.widget.AudioListPlayerView;
import com.dorrotor.lib.audioplayer.widget.IAudioListPlayer;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.baike.BaikeIndexFragment;
import com.ralvavan.fushi.home.food.FushiHomeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuShiAndBaikeHomeFragment extends BaseFragment implements IOnActivityLifeCycle {
    public static final String TAG = "FuShiHomeFragment";
    /**
     * Holds the anchor action when a FushiAnchor event arrives before the fragment is added or its
     * view exists.
     * onActivityCreated replays it.
     */
    private Queue<Runnable> anchorRunnableQueue = new LinkedList<>();
    /**
     * Selects the second page, index 1; the isAdded check keeps a replayed or late call from
     * touching a detached fragment.
     */
    private Runnable anchorRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                switchIndicator(1);
            }
        };
    };

    private MagicIndicator indicator;
    private ImmersionBar immersionBar;
    private ViewPager    viewPager;
    private ParentChannelIndexAdapter parentChannelIndexAdapter;
    /**
     * Keyed by a child fragment's simple class name: true while that page shows a banner, false
     * after it is dismissed, and absent until the page reports either.
     */
    private HashMap<String, Boolean> recordBannerResourceMap = new HashMap<>();

    public FuShiAndBaikeHomeFragment() {
    }

    /**
     * initViewPager appends to this list: index 0 is the Baike page and index 1 the FushiHome
     * page, matching the order of the indicator titles.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate means the sticky FushiAnchor event can arrive before the view
        // exists, which is why onAnchorEvent may have to queue it.
        EventBusX.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the player bar on every resume, because playback may have started or
        // stopped while the fragment was away.
        initPlayerStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fushi_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indicator = view.findViewById(R.id.indicator);
        viewPager = view.findViewById(R.id.vp);
        audioListPlayerView = view.findViewById(R.id.view_audio_player_parent_channel_detail);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Returning here skips all wiring, so the pager adapter stays null and switchIndicator and
        // trackViewChildFragment then do nothing because of their null checks.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The bar must exist before initStatusBar runs, since that method does nothing while
        // immersionBar is null; onHiddenChanged reuses the same instance.
        immersionBar = ImmersionBar.with(this);
        initStatusBar();

        initViewPager(activity);
        initIndicator(activity);

        // Links page swipes to tab highlighting, so it has to come after both the adapter and the
        // navigator are set.
        ViewPagerHelper.bind(indicator, viewPager);

        // When the user cancels playback from the bar, the bar is hidden at once, without the
        // slide animation.
        audioListPlayerView.setOnAudioListPlayerListener(new IAudioListPlayer.OnAudioListPlayerListener() {
            @Override
            public void onCancelPlayingAudio() {
                if (audioListPlayerView != null) {
                    audioListPlayerView.setVisibility(View.GONE);
                }
            }
        });

        // Only the first queued action runs, and the rest are discarded. Every entry is the same
        // anchorRunnable, so running it once covers any number of early events.
        Runnable anchorRunnable = anchorRunnableQueue.poll();

        if (anchorRunnable != null) {
            anchorRunnable.run();
            anchorRunnableQueue.clear();
        }
    }

    private void initStatusBar() {
        if (immersionBar != null) {
            // Gives the status bar a white background with dark font, applies it to the
            // placeholder view with this id, and turns off navigation-bar handling.
            immersionBar.statusBarView(R.id.view_status_bar_parent_channeL_index)
                    .statusBarColor("#FFFFFF")
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false)
                    .init();
        }
    }

    private void initViewPager(FragmentActivity activity) {
        // Each page listener stores its banner state under the fragment's simple class name, which
        // is the same key initPlayerStatus looks up for the visible child.
        BaikeIndexFragment encyclopedicFragment = (BaikeIndexFragment) BaikeIndexFragment.newInstance();
        encyclopedicFragment.setFragmentListener(new BaikeIndexFragment.EncyclopedicIndexFragmentListener() {
            @Override
            public void onResourceBannerDismiss() {
                recordBannerResourceMap.put(encyclopedicFragment.getClass().getSimpleName(), false);
                // Only a dismissal re-evaluates the player at once; a banner that has just
                // appeared is picked up on the next initPlayerStatus call, for example from an
                // audio time update.
                initPlayerStatus();
            }

            @Override
            public void onBannerResourceShow() {
                recordBannerResourceMap.put(encyclopedicFragment.getClass().getSimpleName(), true);
            }
        });
        FushiHomeFragment assistFushiHomeFragment = (FushiHomeFragment) FushiHomeFragment.newInstance();
        assistFushiHomeFragment.setFragmentListener(new FushiHomeFragment.AssistedFoodFragmentListener() {
            @Override
            public void onBannerResourceDismiss() {
                recordBannerResourceMap.put(assistFushiHomeFragment.getClass().getSimpleName(), false);
                initPlayerStatus();
            }

            @Override
            public void onBannerResourceShow() {
                recordBannerResourceMap.put(assistFushiHomeFragment.getClass().getSimpleName(), true);
            }
        });
        fragmentList.add(encyclopedicFragment);
        fragmentList.add(assistFushiHomeFragment);

        parentChannelIndexAdapter = new ParentChannelIndexAdapter(getChildFragmentManager());
        parentChannelIndexAdapter.setFragmentList(fragmentList);
        viewPager.setAdapter(parentChannelIndexAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the newly selected page to the screen tracker; the scroll callbacks are
                // left empty.
                trackViewChildFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Reports the starting page once, because no selection callback has fired for it yet.
        trackViewChildFragment();
    }

    private void initIndicator(FragmentActivity activity) {
        // The title order must match fragmentList: the first title is for the Baike page at index
        // 0, and the second for the FushiHome page at index 1.
        List<String> indicatorTitleList = new ArrayList<>();
        indicatorTitleList.add("百科知识");
        indicatorTitleList.add("辅食大全");

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        ScaleNavigatorFuShiAdapter scaleNavigatorFuShiAdapter = new ScaleNavigatorFuShiAdapter(activity, indicatorTitleList);
        scaleNavigatorFuShiAdapter.setIndicatorColor(R.color.fushi_index_tab_indicator);
        scaleNavigatorFuShiAdapter.setTitleColor(R.color.fushi_index_tab_title);
        scaleNavigatorFuShiAdapter.setItemClickListener(new ScaleNavigatorFuShiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                viewPager.setCurrentItem(index, true);
                // Only tapping the second tab records the fushihome tab node; swiping to that page
                // does not record it.
                if (index == 1) {
                    YNResourceResult.INSTANCE.recordTabNode("fushihome");
                }
            }
        });
        commonNavigator.setAdapter(scaleNavigatorFuShiAdapter);
        indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color draws nothing, so this divider only adds a 7 dp gap
        // between tab titles through its intrinsic width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dip2px(activity, 7);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status-bar style whenever the fragment becomes visible again, because the
        // bar's settings may have changed while it was hidden.
        if (!hidden) {
            initStatusBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters last, mirroring the registration in onCreate, so events stop once the
        // fragment is destroyed.
        EventBusX.unregister(this);
    }

    /**
     * Delivered on the main thread, so the view changes and animations it triggers run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStatusChanged(AudioChangeEvent audioChangeEvent) {
        AudioPlayClient.getInstance();
        NLog.d("辅食页音频列表状态: " + audioChangeEvent.getAction());
        // OnPrepared re-initialises the player view before re-evaluating. OnPlayingTimeUpdate and
        // OnRelease only re-evaluate visibility. Other actions are ignored.
        switch (audioChangeEvent.getAction()) {
            case AudioState.OnPrepared:
                if (audioListPlayerView != null) {
                    audioListPlayerView.initPlayer();
                }
                initPlayerStatus();
                break;
            case AudioState.OnPlayingTimeUpdate:
            case AudioState.OnRelease:
                initPlayerStatus();
                break;
        }
    }

    private AudioListPlayerView audioListPlayerView;

    /**
     * Hides the bar outright when nothing plays in the background, or when the current audio is a
     * learn-course module audio. Otherwise the first added child of either page type whose
     * user-visible hint is true decides: a recorded true banner hides the bar with animation, and
     * anything else shows it. If no child matches, the bar is made visible without animation.
     * Example: the Baike page is visible, the map holds BaikeIndexFragment=true, the bar is
     * VISIBLE and no hide is running, so hideRunnable is posted.
     */
    private void initPlayerStatus() {
        AudioPlayClient audioPlayClient = AudioPlayClient.getInstance();
        AudioBean currentAudioInfo = audioPlayClient.getCurrentAudioInfo();
        if (!audioPlayClient.hasAudioPlayInBackStage() || (currentAudioInfo != null && currentAudioInfo.isLearnCourseModuleAudio())) {
            NLog.d("没有音频在后台播放");
            if (audioListPlayerView != null) {
                audioListPlayerView.setVisibility(View.GONE);
            }
            return;
        }

        List<Fragment> addedFragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : addedFragments) {
            if ((fragment instanceof FushiHomeFragment || fragment instanceof BaikeIndexFragment) && fragment.getUserVisibleHint()) {
                NLog.info("FuShiHomeFragment", "当前可见的fragment名称为:" + fragment.getClass().getSimpleName());
                // A page that has not yet reported its banner state counts as having none, so the
                // bar is shown on it.
                boolean hasResource = hasResourceByName(fragment.getClass().getSimpleName());
                NLog.info("FuShiHomeFragment", "有banner资源位吗: " + hasResource);
                if (hasResource) {
                    if (audioListPlayerView != null && audioListPlayerView.getVisibility() == View.VISIBLE) {
                        // A hide that is already in progress is left to finish rather than started
                        // again.
                        if (isPlayingHideAudioAnimation) {
                            return;
                        }
                        postRunnable(hideRunnable);
                    }
                } else {
                    NLog.info("FuShiHomeFragment", "显示控件" + Thread.currentThread().getName());
                    // A show is also requested while a hide is animating, because the view stays
                    // VISIBLE until the hide ends; showAudioListPlayer then cancels that hide.
                    if (audioListPlayerView != null && (audioListPlayerView.getVisibility() != View.VISIBLE || isPlayingHideAudioAnimation)) {
                        if (isPlayingShowAudioAnimation) {
                            NLog.info("FuShiHomeFragment", "正在显示中，退出");
                            return;
                        }
                        postRunnable(showRunnable);
                    }
                }
                // only the first visible child page decides the player state
                return;
            }
        }
        // Reached when no child fragment matches, for example before any child has been added; the
        // bar then appears with no slide.
        if (audioListPlayerView != null) {
            audioListPlayerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posting puts the animation on the root view's message queue. Without a root view, the
     * runnable runs immediately on the caller's thread.
     */
    private void postRunnable(Runnable runnable) {
        View rootView = getView();
        if (rootView != null) {
            rootView.post(runnable);
        } else {
            runnable.run();
        }
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideAudioListPlayer();
        }
    };

    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showAudioListPlayer();
        }
    };

    private ViewPropertyAnimator showAnimator;
    private ViewPropertyAnimator hideAnimator;

    private boolean isPlayingShowAudioAnimation = false;
    /**
     * Cancels a running hide, then slides the bar back to translationY 0 over 500 ms. The view
     * becomes VISIBLE in onAnimationStart, and the flag stops initPlayerStatus from posting
     * another show until the slide ends.
     */
    private synchronized void showAudioListPlayer() {
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }

        showAnimator = audioListPlayerView.animate();
        showAnimator.setDuration(500)
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isPlayingShowAudioAnimation = true;
                        audioListPlayerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        NLog.info("FuShiHomeFragment", "onAnimationEnd thread = " + Thread.currentThread().getName());
                        isPlayingShowAudioAnimation = false;
                    }
                })
                .start();
    }

    private boolean isPlayingHideAudioAnimation = false;
    /**
     * Slides the bar down by its measured height over 500 ms and sets it GONE only when the slide
     * ends, so it stays VISIBLE during the hide. Example: a bar measured at 120 px moves from
     * translationY 0 to 120, then disappears.
     */
    private synchronized void hideAudioListPlayer() {
        NLog.info("FuShiHomeFragment", "**** 隐藏动画 ***");
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        hideAnimator = audioListPlayerView.animate();
        hideAnimator.setDuration(500)
                .translationY(audioListPlayerView.getMeasuredHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isPlayingHideAudioAnimation = true;

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        NLog.info("FuShiHomeFragment", "onAnimationEnd thread = " + Thread.currentThread().getName());
                        audioListPlayerView.setVisibility(View.GONE);
                        isPlayingHideAudioAnimation = false;
                    }
                })
                .start();
    }

    /**
     * Scans the keys for an exact match with the class name. Reaching a null key ends the scan
     * with false, and a missing or null value also gives false, so only a recorded true returns
     * true.
     */
    private boolean hasResourceByName(String fragmentName) {
        if (TextUtils.isEmpty(fragmentName)) {
            return false;
        }
        if (recordBannerResourceMap == null) {
            return false;
        }
        Set<String> keys = recordBannerResourceMap.keySet();
        for (String key : keys) {
            if (key == null) {
                return false;
            }

            if (fragmentName.equals(key)) {
                Boolean value = recordBannerResourceMap.get(key);

                if (value == null) {
                    return false;
                } else {
                    return value;
                }
            }

        }
        return false;
    }

    /**
     * Ignores out-of-range indexes and calls made before the pager and adapter exist; with two
     * pages, only 0 and 1 switch, and the switch uses the pager's default smooth scroll.
     */
    public void switchIndicator(int index) {
        if (viewPager != null && parentChannelIndexAdapter != null) {
            int count = parentChannelIndexAdapter.getCount();
            if (index >= 0 && index < count) {
                viewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Being sticky, an event posted before registration is still delivered when the fragment
     * registers. If the view is not ready yet, the action waits in the queue until
     * onActivityCreated.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnchorEvent(FushiAnchor fushiAnchor) {
        if (isAdded() && getView() != null) {
            anchorRunnable.run();
        } else {
            anchorRunnableQueue.offer(anchorRunnable);
        }
    }

    @Override
    public void onActivityRestart() {
        trackViewChildFragment();
    }

    /**
     * Gets the fragment at the current pager index from the adapter and reports it as a screen
     * view; any exception from the adapter or tracker is printed and swallowed.
     */
    public void trackViewChildFragment() {
        try {
            if (viewPager == null || parentChannelIndexAdapter == null) {
                return;
            }
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = parentChannelIndexAdapter.getItem(currentItem);
            SensorsDataMgr.getInstance().trackViewScreen(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
