/*
 * Runs the course panel that slides over the audio playing screen: a two-tab indicator, a pager
 * holding a description web page and an interaction page, and a comment input bar. Course data
 * arrives through refreshCourse, which builds the tabs and fragments once and afterwards only
 * refreshes them. A course that arrives while the drawer is in another state is held back and
 * applied from onStateChanged once the drawer is hidden or collapsed. The fragments call back into
 * this helper to open or close the input bar. Text sent from the bar goes to the listener handed
 * over by the last openInputComment call.
 */
package com.dorrotor.lib.audioplayer.widget.drawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorrotor.base_lib.base.BaseFragment;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.widget.indicator.ScaleNavigatorAdapter;
import com.dorrotor.base_lib.widget.inputcomment.InputCommentView;
import com.dorrotor.base_lib.widget.viewpager.lazy.LazyFragmentPagerAdapter;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.widget.AudioPlayerViewBehavior;
import com.dorrotor.lib.audioplayer.widget.playing.AudioPlayingActivity;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;
import com.dorrotor.lib.base.component.coursedesc.CourseDescFragment;
import com.dorrotor.lib.base.component.coursedesc.CourseDescListener;
import com.dorrotor.lib.base.component.courseinteraction.CourseInteractionFragment;
import com.dorrotor.lib.base.component.courseinteraction.CourseInteractionListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Glue between the activity's drawer views, the drawer behavior and the two course fragments; it
 * listens to all three through the interfaces it implements.
 */
public class AudioPlayingCourseDrawerHelper
        implements AudioPlayerViewBehavior.BottomSheetCallback
        , CourseInteractionListener
        , CourseDescListener {

    private AudioPlayingActivity activity;
    private LinearLayout llDrawer;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private AudioPlayerViewBehavior<LinearLayout> audioPlayerBehavior;
    private InputCommentView viewInputComment;

    /**
     * Course currently shown in the fragments; it changes only while the drawer is hidden or
     * collapsed.
     */
    private CourseDetailBean courseDetailBean;
    /**
     * Course waiting to be shown because it arrived while the drawer was in another state; only
     * the latest one is kept, and null means nothing is pending.
     */
    private CourseDetailBean courseDetailBeanReady;
    private ArrayList<String> tabs;

    /**
     * Page order matters: index 0 is the description fragment and index 1 the interaction
     * fragment, matching the tab order set in initIndicator.
     */
    private List<BaseFragment> fragmentList;
    protected CourseDescFragment courseDescFragment;
    protected CourseInteractionFragment courseInteractionFragment;

    /**
     * Set by openInputComment and used when the input bar sends a comment.
     */
    private OnInputAreaListener onInputAreaListener;

    /**
     * The activity layout must contain the indicator, pager and input view ids, because they are
     * looked up here rather than passed in.
     */
    public AudioPlayingCourseDrawerHelper(final AudioPlayingActivity activity, LinearLayout llDrawer) {
        this.activity = activity;
        this.llDrawer = llDrawer;

        indicator = activity.findViewById(R.id.indicator);
        viewPager = activity.findViewById(R.id.vp);
        viewInputComment = activity.findViewById(R.id.view_input_view);

        // The drawer behavior wraps llDrawer and reports its state changes back to this helper
        // through onStateChanged.
        audioPlayerBehavior = AudioPlayerViewBehavior.create(llDrawer, ScreenUtils.dp2px(65), 5);
        audioPlayerBehavior.setBottomSheetCallback(this);

        /**
         * 点击发送
         */
        viewInputComment.setOnInputCommentListener(new InputCommentView.OnInputCommentListener() {
            @Override
            public void sendComment(String comment) {
                onInputAreaListener.sendComment(comment);
            }
        });

    }

    public interface OnTabClickListener{
        void onTabClcik(int position,String title);
    }

    OnTabClickListener onTabClickListener;
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * 记得判空
     */
    public void refreshCourse(final CourseDetailBean courseDetailBean) {
        // Swapping pages while the drawer is in another state would change content under the user,
        // so the bean is only stored. For example, a second course arriving while the drawer is in
        // state 3 waits in courseDetailBeanReady until onStateChanged sees hidden or collapsed.
        if (audioPlayerBehavior.isStateHidden() || audioPlayerBehavior.isStateCollapsed()) {
            this.courseDetailBean = courseDetailBean;
            this.courseDetailBeanReady = null;

            // Both init calls do their full work only the first time. Later calls keep the
            // existing tabs and refresh the fragments with the new bean.
            initIndicator();
            initFragment();
        } else {
            this.courseDetailBeanReady = courseDetailBean;
        }
    }

    public void showDrawer(boolean show) {
        // INVISIBLE rather than GONE keeps the drawer's layout space while it is hidden.
        llDrawer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // The input bar is not a child of the drawer, so hiding the drawer must hide it
        // separately.
        if (viewInputComment.getVisibility() == View.VISIBLE && !show) {
            viewInputComment.setVisibility(View.GONE);
        }
    }

    /**
     * tab & fragment
     */
    private void initIndicator() {
        // Non-empty tabs mean the indicator is already bound to the pager, so a second setup is
        // skipped.
        if (!CollectionUtils.isEmpty(tabs)) {
            return;
        }
        tabs = new ArrayList<>();
        tabs.add("音频文稿");
        tabs.add("互动讨论");

        CommonNavigator navigator = new CommonNavigator(activity);
        ScaleNavigatorAdapter scaleNavigatorAdapter = new ScaleNavigatorAdapter(activity, tabs, false);
        scaleNavigatorAdapter.setIndicatorColor(R.color.base_FFAC2D);
        scaleNavigatorAdapter.setTitleColor(R.color.base_222222);
        scaleNavigatorAdapter.setItemClickListener(new ScaleNavigatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                //回调
                if (onTabClickListener != null) {
                    // The listener gets the tab title looked up by index from the same list the
                    // adapter shows.
                    onTabClickListener.onTabClcik(index, CollectionUtils.getListItem(tabs, index));
                }
                // Jumps straight to the page without a smooth scroll.
                viewPager.setCurrentItem(index, false);

                // Tapping a tab while the drawer is in state 4 moves it to state 3, so the chosen
                // page becomes visible.
                if (audioPlayerBehavior != null && audioPlayerBehavior.getState() == 4) {
                    audioPlayerBehavior.setState(3);
                }

            }
        });
        navigator.setAdapter(scaleNavigatorAdapter);
        // Adjust mode spreads the two titles across the indicator width.
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The drawable has no color and only a 28dp intrinsic width, so with SHOW_DIVIDER_MIDDLE
        // it adds an empty 28dp gap between the two titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dp2px(28);
            }
        });

        // Keeps the indicator's selection and scroll position following the pager's swipes.
        ViewPagerHelper.bind(indicator, viewPager);

    }

    private void initFragment() {
        // Once the fragments exist, they are refreshed in place instead of recreated, so the pager
        // keeps its adapter.
        if (!CollectionUtils.isEmpty(fragmentList)) {
            refreshFragment(courseDetailBean);
            return;
        }
        fragmentList = new ArrayList<>();

        courseDescFragment = CourseDescFragment.newInstance(buildDescUrl(courseDetailBean));
        courseDescFragment.setCourseDescListener(this);
        fragmentList.add(courseDescFragment);

        courseInteractionFragment = CourseInteractionFragment.newInstance(courseDetailBean);
        courseInteractionFragment.setShowTotalCommentAmount(false);// hide total amount
        courseInteractionFragment.setCourseInteractionListener(this);
        fragmentList.add(courseInteractionFragment);

        CourseViewPageAdapter courseViewPageAdapter = new CourseViewPageAdapter(activity.getSupportFragmentManager(), fragmentList);

        viewPager.setAdapter(courseViewPageAdapter);
        // The behavior is linked to the pager only after the adapter is set.
        audioPlayerBehavior.associateViewPager(viewPager);
    }

    /**
     * The result is the description page address, or an empty string when the course matches no
     * known type or an exception is thrown. Free knowledge is checked first, so a bean that is
     * also knowledge takes the branch that adds bizType. Example: a bought knowledge course with
     * id 12, sourceId 3 and detailId 7 gives host +
     * "knowledge/app/detail?goodsId=12&sourceId=3&detailId=7&frontCover=" followed by the encoded
     * cover.
     */
    private String buildDescUrl(CourseDetailBean courseDetailBean) {

        try {
            StringBuilder url = new StringBuilder();
            if (courseDetailBean.isFreeKnowledge()) {
                url.append(AppUrlAddress.getAppHostUrl()).append("knowledge/app/detail?");
                url.append("goodsId=" + courseDetailBean.getId())
                        .append("&sourceId=" + courseDetailBean.getSourceId())
                        .append("&detailId=" + courseDetailBean.getDetailId())
                        .append("&frontCover=" + URLEncoder.encode(String.valueOf(courseDetailBean.getFrontCover()), "UTF-8"))
                        .append("&bizType=" + courseDetailBean.getCourseBizType());
                return url.toString();
            } else if (courseDetailBean.isKnowledge()) {
                if (courseDetailBean.isBuy()) {
                    //已购课
                    url.append(AppUrlAddress.getAppHostUrl()).append("knowledge/app/detail?");
                    url.append("goodsId=" + courseDetailBean.getId())
                            .append("&sourceId=" + courseDetailBean.getSourceId())
                            .append("&detailId=" + courseDetailBean.getDetailId())
                            .append("&frontCover=" + URLEncoder.encode(String.valueOf(courseDetailBean.getFrontCover()), "UTF-8"));
                } else {
                    //未购课
                    url.append(AppUrlAddress.getAppHostUrl()).append("knowledge/app/detail?");
                    // An unbought knowledge course is identified by detailId only, without goodsId
                    // or sourceId.
                    url.append("detailId=" + courseDetailBean.getDetailId())
                            .append("&frontCover=" + URLEncoder.encode(String.valueOf(courseDetailBean.getFrontCover()), "UTF-8"));
                }
                return url.toString();
            } else if (courseDetailBean.isFollowRead()) {
                // Follow-read courses never carry sourceId, and frontCover is added after either
                // buy branch.
                url.append(AppUrlAddress.getAppHostUrl() + "knowledge/app/detail?");
                if (courseDetailBean.isBuy()) {
                    url.append("goodsId=" + courseDetailBean.getId())
                            .append("&detailId=" + courseDetailBean.getDetailId());
                } else {
                    url.append("detailId=" + courseDetailBean.getDetailId());
                }
                url.append("&frontCover=" + URLEncoder.encode(String.valueOf(courseDetailBean.getFrontCover()), "UTF-8"));
                return url.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Each fragment is refreshed only if it exists, and any exception is printed rather than
     * passed to refreshCourse.
     */
    private void refreshFragment(final CourseDetailBean courseDetailBean) {
        try {
            if (courseDescFragment != null) {
                String descUrl = buildDescUrl(courseDetailBean);
                courseDescFragment.refreshDesc(descUrl);
            }
            if (courseInteractionFragment != null) {
                courseInteractionFragment.refreshPage(courseDetailBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void pauseNativePlayer() {
        // Delegates to the shared AudioPlayClient instance's playPause when a fragment asks to
        // pause the native player.
        AudioPlayClient.getInstance().playPause();
    }

    // ------抽屉当前事件
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // The activity's title is shown only while the drawer is in state 3.
        boolean showTitle = newState == 3;
        activity.showTitle(showTitle);

        // apply the pending course once the drawer is hidden or collapsed
        if (courseDetailBeanReady != null && (audioPlayerBehavior.isStateHidden() || audioPlayerBehavior.isStateCollapsed())) {
            refreshCourse(courseDetailBeanReady);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }

    /**
     * The return value reports whether a down touch outside the focused view was used to close the
     * open input area; any other event gets false.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction() && AudioPlayingActivity.isShouldHideInput(activity.getCurrentFocus(), event)) {
            if (viewInputComment.isShowSoft()) {
                showInputArea(false);
                return true;
            }
        }
        return false;
    }

    // ------CourseInteractionListener
    @Override
    public void openInputComment(OnInputAreaListener onInputAreaListener) {
        // The listener is replaced on every call, so a sent comment goes to whichever fragment
        // opened the bar last.
        this.onInputAreaListener = onInputAreaListener;
        showInputArea(true);
    }

    @Override
    public void onDescScrolled(int scrollY) {

    }

    @Override
    public void showSoftKeyboard(boolean show) {
        // Closing through this path also discards any typed text, so the next open starts empty.
        if (!show) {
            viewInputComment.clearComment();
        }
        showInputArea(show);
    }

    private void showInputArea(boolean show) {
        // The keyboard is toggled right away, before the fade animation starts.
        viewInputComment.showSoftKeyboard(activity, show);
        if (show) {
            // The visibility check stops an animation from starting again when the bar is already
            // in the requested state.
            if (viewInputComment.getVisibility() != View.VISIBLE) {
                PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(viewInputComment, pvhAlpha);
                animator.setDuration(500L);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The view becomes visible when the fade starts, so the rise of alpha to 1
                        // can be seen.
                        viewInputComment.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }

        } else {
            if (viewInputComment.getVisibility() != View.GONE) {
                PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(viewInputComment, pvhAlpha);
                animator.setDuration(500L);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                        // GONE is set when the fade starts, so the bar leaves the layout at once.
                        // Alpha still ends at 0, which makes the next show fade up from 0.
                        viewInputComment.setVisibility(View.GONE);
                    }
                });
                animator.start();
            }
        }
    }


    /**
     * The placeholder animation and web custom view callbacks required by the listener interfaces
     * do nothing here.
     */
    @Override
    public void placeHolderExitAnim() {

    }

    @Override
    public void placeHolderEnterAnim() {

    }


    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

    }

    @Override
    public void onHideCustomView() {

    }


    /**
     * Hands out the shared fragment list's existing instances instead of creating fragments, so
     * the pages are the same objects the helper refreshes.
     */
    static class CourseViewPageAdapter extends LazyFragmentPagerAdapter {
        private List<BaseFragment> fragmentList;

        public CourseViewPageAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            // CollectionUtils.size supplies the page count from the shared list.
            return CollectionUtils.size(fragmentList);
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            return fragmentList.get(position);
        }
    }

}
