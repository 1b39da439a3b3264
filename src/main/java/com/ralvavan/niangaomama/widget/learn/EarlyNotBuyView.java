/*
 * Shows an early-learning block for a user who has not bought the courses. It has a header, a
 * player or cover image for one selected course, and a horizontal strip of course cards that ends
 * in a trailing "more" card. initViewData chooses the starting course and hands it to
 * initLastSubjectView, which sets the title, the player or cover and the selected card. Tapping a
 * card goes through EearlyNoBuyItemListener and back into initLastSubjectView; a locked course
 * gives a toast and a delayed jump instead. The tracker and the exposure adapter are both
 * optional, and every use of them is null-checked.
 */
package com.ralvavan.niangaomama.widget.learn;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.ServerException;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.utils.learn.LearnTagUtil;
import com.dorrotor.base_lib.widget.corner.RCRelativeLayout;
import com.dorrotor.base_lib.widget.dialog.DialogStyle1;
import com.dorrotor.base_lib.widget.recycleview.HorizontalEmptyDecoration;
import com.dorrotor.lib.video.expand.NicoVideoBuilder;
import com.dorrotor.lib.video.expand.VideoPlayTraker;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.early_learn.MicroEarlyLearnAdapter;

import dyp.com.library.manager.NicoVideoManager;
import dyp.com.library.nico.view.NicoVideoView;
import dyp.com.library.player.IVideoToken;
import dyp.com.library.utils.UIUtil;
import dyp.com.library.view.callback.VideoCallbackAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A FrameLayout that inflates its own layout in the constructor; callers then feed it through
 * setViewTracker, setListAdapter and initViewData.
 */
public class EarlyNotBuyView extends FrameLayout {

    /**
     * Optional; it can be replaced at any time through setViewTracker, and each call site skips
     * tracking when it is null.
     */
    IViewTracker iViewTracker;
    /**
     * Created lazily for the first course that has a video, then reused, so each later course
     * switch reconfigures the same builder.
     */
    NicoVideoBuilder nicoVideoBuilder;

    private RelativeLayout rlTitle;
    private TextView tvCourseTitle;
    private TextView tvCourseTag;


    private FrameLayout videoRoot;
    private NicoVideoView videoView;
    private ImageView ivCoverContainer;


    private TextView tvUnlockCourse;

    private RecyclerView rvList;
    /**
     * Built in the constructor after initData, so the layout manager and decoration are already on
     * rvList when the adapter is attached.
     */
    private EarlyNoBuyItemAdapter earlyNoBuyItemAdapter;

    /**
     * Built on the first call to openAuditionLimitDialog and reused for every later call.
     */
    private DialogStyle1 upperLimitAuditionDialog;

    /**
     * Receives exposure registrations and click records keyed by an index: 0 for the header,
     * unlock and "more" views, 1 for the video container, and position + 2 for each course card.
     */
    private MicroEarlyLearnAdapter listAdapter;

    public EarlyNotBuyView(@NonNull Context context) {
        this(context, null);
    }

    public EarlyNotBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public EarlyNotBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout as children of this view; every findViewById in initView depends on
        // this running first.
        inflate(context, R.layout.library_widget_early_nobuy, this);

        // The order matters: initListener subscribes to rlTitle and tvUnlockCourse, and initData
        // configures rvList, and both need the views that initView looks up.
        initView();
        initListener();
        initData();

        earlyNoBuyItemAdapter = new EarlyNoBuyItemAdapter(context, new EearlyNoBuyItemListener() {
            @Override
            public void openMoreCourse(int index) {
                // Same destination and arguments as a tap on the header.
                ARouterEx.Learn.skipToLearnHomeActivityFinal(2, false).navigation();
                if (iViewTracker != null) {
                    iViewTracker.trackOpenMoreCourse(index);
                }
            }

            @Override
            public void playCourse(int preIndex, int selectIndex, @Nullable MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean) {
                // A nullable bean is allowed by the listener contract, so nothing happens without
                // data.
                if (lastSubjectBean == null) {
                    return;
                }

                // preIndex is the adapter's current selection, read at click time, so tapping the
                // already-selected card does not restart its video.
                if (preIndex == selectIndex) {
                    return;
                }

                List<MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean> courses = lastSubjectBean.getCourses();
                // selectIndex comes from a bound course-card position, which is always less than
                // the course count.
                MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean tmp = courses.get(selectIndex);

                // A locked course leaves the current video and selection as they are: the method
                // returns before stopVideo is called.
                if (tmp.getIsLock() == 1) {
                    ToastUtils.toast("你还没有购买核心课程,先去免费试听~");
                    // Waits 2000 ms so the toast is visible before navigation opens the learning
                    // home with argument -1.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ARouterEx.Learn.skipToLearnHomeActivityFinal(-1, false).navigation();
                        }
                    }, 2000);
                    return;
                }

                // Stops whatever the shared manager is playing before the builder is rebound to
                // the newly selected course.
                NicoVideoManager.newInstance().stopVideo();

                // Refreshes the title, the player or cover, and the highlighted card, then
                // notifies the strip adapter.
                initLastSubjectView(selectIndex, lastSubjectBean);

                // Keeps any exception thrown by tracking from escaping the click handler.
                try {
                    if (iViewTracker != null && lastSubjectBean != null) {
                        MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean = lastSubjectBean.getCourses().get(selectIndex);
                        iViewTracker.trackPlayCourse(selectIndex, lastSubjectBean.getSubjectId(), coursesBean.getCourseId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rvList.setAdapter(earlyNoBuyItemAdapter);
    }




    /**
     * Looks up views from library_widget_early_nobuy; the other init methods and the adapter
     * callbacks use these references.
     */
    private void initView() {
        rlTitle = findViewById(R.id.rl_classroom_title);

        tvCourseTitle = findViewById(R.id.tv_title_course_title);
        tvCourseTag = findViewById(R.id.tv_title_course_tag);


        videoRoot = findViewById(R.id.fl_video_container_micro_learn_audition);
        videoView = findViewById(R.id.video2);
        tvUnlockCourse = findViewById(R.id.tv_unlock_course);
        rvList = findViewById(R.id.rv_list_parentchild_classrrom_early_nobuy);
        ivCoverContainer = findViewById(R.id.iv_cover_parentchild_classrrom_learn_audition);

    }

    /**
     * Exposure for the header and the unlock button is registered under index 0 with a custom node
     * that points at the education home URL.
     */
    private void initListener() {
        if (listAdapter != null) {
            String url = AppUrlAddress.getAppHostUrl()  + "education/zaojiaoindex";

            listAdapter.initExposure(0,
                    MicroNodeUtil.createCustom("在家早教-标题图标",
                            url),
                    rlTitle);
            listAdapter.initExposure(0,
                    MicroNodeUtil.createCustom("在家早教-解锁课程",
                            url),
                    tvUnlockCourse);
        }


        // throttleFirst lets only the first click through in each one-second window, so a double
        // tap navigates once.
        RxView.clicks(rlTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouterEx.Learn.skipToLearnHomeActivityFinal(2, false).navigation();
                if (iViewTracker != null) {
                    iViewTracker.trackOpenEarlyLearnHomePage();
                }

                if (listAdapter != null) {
                    listAdapter.recordExViewClick(0, rlTitle);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });


        RxView.clicks(tvUnlockCourse).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the year-card H5 page with a fixed page key.
                ARouterEx.Learn.skipToYearCardH5Activity("H5_cc_0a8220ae7d664568834b43221d0fff35").navigation();
                if (iViewTracker != null) {
                    iViewTracker.trackUnlockEarlyLearn();
                }

                if (listAdapter != null) {
                    listAdapter.recordExViewClick(0, tvUnlockCourse);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public void setViewTracker(IViewTracker iViewTracker) {
        this.iViewTracker = iViewTracker;
    }

    /**
     * The null check keeps this from failing when it is called before the view lookups exist.
     */
    public void showHeader(boolean show){
        if (rlTitle != null) {
            rlTitle.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Sets up a horizontal, non-reversed strip and adds a HorizontalEmptyDecoration built from
     * 10dp in pixels and 0.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(layoutManager);
        HorizontalEmptyDecoration horizontalEmptyDecoration = new HorizontalEmptyDecoration(UIUtil.dip2px(getContext(), 10), 0);
        rvList.addItemDecoration(horizontalEmptyDecoration);
    }

    public void setListAdapter(MicroEarlyLearnAdapter adapter) {
        listAdapter = adapter;
    }


    /**
     * Returns without changing the view when there is no response or no last subject.
     */
    public void initViewData(MicroPageEarlyLearningRes microPageEarlyLearningRes) {
        if (microPageEarlyLearningRes == null) {
            return;
        }

        MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean = microPageEarlyLearningRes.getLastSubject();
        if (lastSubjectBean == null) {
            return;
        }

        //找到适龄班的列表
        int position = 0;
        // Picks the first course whose phase is 2. For example, phases [1, 1, 2, 2] give position
        // 2. With no phase-2 course, or with a null course list (the exception is caught),
        // position stays at 0.
        try {
            List<MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean> courses = lastSubjectBean.getCourses();
            for (int i = 0; i < courses.size(); i++) {
                if (courses.get(i).getPhase() == 2) {
                    position = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //试听或者少儿的视频
        initLastSubjectView(position, lastSubjectBean);

        //适龄段课程列表
        initCourseListView(lastSubjectBean);
    }

    /**
     * Builds the header title for one course. An empty list or an out-of-range position shows only
     * the subject name and leaves the tag view untouched.
     */
    private void initTitle(int position, MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean) {
        List<MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean> courses = lastSubjectBean.getCourses();

        if (CollectionUtils.isEmpty(courses) || position < 0 || position >= courses.size()) {
            //主题/一级栏目名称
            tvCourseTitle.setText(StringUtils.notNullToString(lastSubjectBean.getSubjectName()));
            return;
        }

        MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean = courses.get(position);
        if (coursesBean != null) {
            // Example: phase month 12, subject "A" and course "B" give the title "12月龄试听课： A - B",
            // using a full-width colon followed by a space.
            String firstPart = lastSubjectBean.getPhaseMonth() + "月龄试听课";
            String secondPart = lastSubjectBean.getSubjectName() + " - " + coursesBean.getCourseName();
            tvCourseTitle.setText(StringUtils.notNullToString(firstPart + "： " + secondPart));
            // An empty or null tag hides the tag view; otherwise the tag is shown as text with the
            // styling below.
            if (TextUtils.isEmpty(coursesBean.getTag())) {
                tvCourseTag.setVisibility(View.GONE);
            } else {
                tvCourseTag.setVisibility(View.VISIBLE);
                //设置标签一些属性
                LearnTagUtil.BgResBean rightBean = LearnTagUtil.getRightBean(coursesBean.getTag());
                // When LearnTagUtil has no matching style, the tag keeps whatever background and
                // text color it already had.
                if (rightBean != null) {
                    tvCourseTag.setBackground(BaseApplication.appContext.getResources().getDrawable(rightBean.bgResId));
                    tvCourseTag.setTextColor(BaseApplication.appContext.getResources().getColor(rightBean.textColorId));
                }
                tvCourseTag.setText(StringUtils.notNullToString(coursesBean.getTag()));
            }

        } else {
            // Reached only when the list holds a null entry at the position; the tag view is left
            // unchanged.
            String firstPart = lastSubjectBean.getPhaseMonth() + "月龄试听课";
            tvCourseTitle.setText(firstPart);
        }

    }

    /**
     * Hides the strip when there are no courses. Otherwise setData does not notify on its own, so
     * notifyDataSetChanged is called right after it.
     */
    private void initCourseListView(MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean) {
        if (lastSubjectBean == null || CollectionUtils.isEmpty(lastSubjectBean.getCourses())) {
            rvList.setVisibility(View.GONE);
            return;
        }

        rvList.setVisibility(View.VISIBLE);
        earlyNoBuyItemAdapter.setData(lastSubjectBean);
        earlyNoBuyItemAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化最后一个主题的视图
     * @param lastSubjectBean 最后一个主题数据
     */
    private void initLastSubjectView(int selectCoursePosition, MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean) {
        if (lastSubjectBean == null) {
            return;
        }

        List<MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean> courses = lastSubjectBean.getCourses();
        if (CollectionUtils.isEmpty(courses)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // A position past the end returns after the view has been made visible, leaving the
        // previous title, player and highlight in place.
        if (selectCoursePosition >= courses.size()) {
            return;
        }

        MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean = courses.get(selectCoursePosition);

        //主题/一级栏目名称和二级栏目名称
        initTitle(selectCoursePosition, lastSubjectBean);

        // A course whose containsVideo flag is 1 gets the player; any other value gets the static
        // cover image.
        if (coursesBean.getContainsVideo() == 1) {
            videoView.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the cover's layout space, so the container does not
            // resize when switching between the two modes.
            ivCoverContainer.setVisibility(INVISIBLE);
            if (nicoVideoBuilder == null) {
                // The builder is bound to whichever activity is on top at the moment it is first
                // created.
                nicoVideoBuilder = new NicoVideoBuilder(ActivityUtils.getTopActivity());
            }

            // Carries the subject and course to the builder, which uses it to create the player
            // for this course.
            LearnMicroPlayerCreator creator = new LearnMicroPlayerCreator(lastSubjectBean, coursesBean);

            nicoVideoBuilder
                    .videoView(videoView)
                    .videoPlayerCreator(creator)
                    .videoCallback(new VideoCallbackAdapter() {
                        //权限校验失败
                        @Override
                        public void onCheckVideoTokenFail(Throwable throwable) {
                            // Only ServerException failures are handled: the server message is
                            // toasted, and one specific error code also opens the audition-limit
                            // dialog. Other throwables are ignored here.
                            if (throwable instanceof ServerException) {
                                ServerException serverThrowable = (ServerException) throwable;
                                ToastUtils.toast(StringUtils.notNullToString(serverThrowable.getMessage()));
                                if (serverThrowable.getCode() == 13751001) {
                                    openAuditionLimitDialog();
                                }
                            }
                        }

                        //开始播放视频
                        @Override
                        public void onVideoStart(IVideoToken token) {
                            // Records the start of playback as a click on videoRoot through the
                            // exposure adapter.
                            super.onVideoStart(token);

                            if (listAdapter != null) {
                                listAdapter.recordExViewClick(0, videoRoot);
                            }
                        }
                    })
                    .hidePlayButton(false)
                    .landscapeShowDLNA(false)
                    .showShareButton(false)
                    .usePlaceHolder(false)
                    .showNormalWhenCheckTokenFail(true)
                    .videoTracker(buildVideoTracker(videoView, coursesBean))
                    .coverUrl(coursesBean.getFrontCover())
                    .coverClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (coursesBean.getContainsVideo() != 1) {
                                ARouterEx.Learn.skipToLearnCourseDetail(lastSubjectBean.getSubjectId(), coursesBean.getCourseId())
                                        .navigation();

                                if (iViewTracker != null) {
                                    iViewTracker.trackOpenEarlyCoursePage(lastSubjectBean.getSubjectId(), coursesBean.getCourseId());
                                }
                            }
                        }
                    });
            // Applies the whole configuration above to videoView; it runs again on every course
            // switch that has a video.
            nicoVideoBuilder.build();

            //onVideoStart产生播放事件
            if (listAdapter != null) {
                // Registers exposure for the video container under index 1.
                listAdapter.initExposure(1,
                        MicroNodeUtil.createMicroNodeBeanLastSubjectBean(lastSubjectBean),
                        videoRoot);
            }
        } else {
            videoView.setVisibility(INVISIBLE);
            ivCoverContainer.setVisibility(VISIBLE);
            // Loads the cover using the application context, with the URL passed through
            // limitWidthSize at 351dp converted to pixels; a null cover becomes a string through
            // notNullToString.
            Glide.with(BaseApplication.appContext)
                    .load(AliOssPhotoUtils.limitWidthSize(
                            StringUtils.notNullToString(coursesBean.getFrontCover()),
                            ScreenUtils.dp2px(351)))
                    .into(ivCoverContainer);
        }

        // A full notify redraws every card, so the old card loses its stroke and mask state while
        // the new one gains them.
        earlyNoBuyItemAdapter.setSelectCourseIndex(selectCoursePosition);
        earlyNoBuyItemAdapter.notifyDataSetChanged();
    }

    /**
     * Delegates to the tracker; returns null when none is set.
     */
    private VideoPlayTraker buildVideoTracker(NicoVideoView videoView, MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean) {
        if (iViewTracker != null) {
            return iViewTracker.buildVideoTracker(videoView, coursesBean);
        }

        return null;
    }

    /**
     * Adapter for the strip: one card per course, plus one trailing "more" card. For example, 3
     * courses give 4 items, and position 3 is the "more" card.
     */
    public class EarlyNoBuyItemAdapter extends RecyclerView.Adapter<EarlyNoBuyItemVH> {

        private Context context;
        private EearlyNoBuyItemListener listener;
        private MicroPageEarlyLearningRes.LastSubjectBean data;

        //选中的课程
        private int selectCourseIndex;

        private ImageView mLockTag;

        public EarlyNoBuyItemAdapter(Context context, EearlyNoBuyItemListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @NonNull
        @Override
        public EarlyNoBuyItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.library_widget_early_nobuy_item, parent, false);
            return new EarlyNoBuyItemVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EarlyNoBuyItemVH holder, final int position) {
            // Positions below the course count are course cards; the single position equal to the
            // count is the "more" card.
            if (position < data.getCourses().size()) {
                holder.init(data, selectCourseIndex, position);
                holder.rlCourseContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null && data != null) {
                            // Sends the selection held at click time as preIndex and this card's
                            // position as the new selection.
                            listener.playCourse(selectCourseIndex, position, data);

                            if (listAdapter != null) {
                                // Card 0 is recorded under index 2, because indices 0 and 1 are
                                // taken by the header views and the video.
                                listAdapter.recordExViewClick(position + 2, holder.itemView);
                            }
                        }
                    }
                });

                if (listAdapter != null) {
                    // The exposure node is built from the whole subject, not from the individual
                    // course.
                    listAdapter.initExposure(position + 2,
                            MicroNodeUtil.createMicroNodeBeanLastSubjectBean(this.data),
                            holder.itemView);
                }
            } else {
                // Holders are recycled, so a holder that last showed a course can be switched over
                // to the "more" layout here.
                holder.initMoreCourse();
                holder.llMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The index passed is the "more" card's position, which equals the
                            // course count.
                            listener.openMoreCourse(position);

                            if (listAdapter != null) {
                                listAdapter.recordExViewClick(0, holder.itemView);
                            }
                        }
                    }
                });

                if (listAdapter != null) {
                    String url = AppUrlAddress.getAppHostUrl() + "education/zaojiaoindex";

                    listAdapter.initExposure(0,
                            MicroNodeUtil.createCustom("在家早教-查看更多",
                                    url),
                            holder.itemView);
                }
            }
        }

        @Override
        public int getItemCount() {
            // With no data or a null course list the strip is empty, so onBindViewHolder never
            // runs.
            if (this.data == null) {
                return 0;
            }

            List<MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean> courses = this.data.getCourses();
            return courses != null ? courses.size() + 1 : 0;
        }

        /**
         * Does not notify; the caller must call notifyDataSetChanged afterwards.
         */
        public void setData(MicroPageEarlyLearningRes.LastSubjectBean data) {
            this.data = data;
        }

        /**
         * Does not notify either; initLastSubjectView notifies right after calling it.
         */
        public void setSelectCourseIndex(int selectCourseIndex) {
            this.selectCourseIndex = selectCourseIndex;
        }
    }

    /**
     * Each item layout holds both a course container and a "more" container, and exactly one of
     * them is shown at a time.
     */
    public class EarlyNoBuyItemVH extends RecyclerView.ViewHolder {

        public final RCRelativeLayout rlCourseContainer;
        public final RelativeLayout llMore;
        private final ImageView ivCover;
        private final TextView tvTitle;
        private final ImageView ivMask;
        private final ImageView ivVideoTag;
        private final ImageView ivLockTag;

        public EarlyNoBuyItemVH(@NonNull View itemView) {
            super(itemView);
            rlCourseContainer = itemView.findViewById(R.id.rl_course_container_micro_video_audition_course_item);
            llMore = itemView.findViewById(R.id.ll_more_container_micro_video_audition_course_item);

            ivCover = itemView.findViewById(R.id.iv_course_cover_micro_video_audition_course_item);
            tvTitle = itemView.findViewById(R.id.tv_course_name_micro_video_audition_course_item);
            ivMask = itemView.findViewById(R.id.iv_mask_micro_video_audition_course_item);
            ivVideoTag = itemView.findViewById(R.id.iv_video_icon_micro_video_audition_course_item);
            ivLockTag = itemView.findViewById(R.id.iv_lock_course_name_micro_video_audition_course_item);
        }

        /**
         * The video icon is set in three steps, and the order decides the result. It follows
         * containsVideo, is hidden on the selected card, and is hidden again on a locked card.
         * Example: a selected, locked course shows no mask and no video icon, shows the lock icon,
         * and has a 3dp stroke.
         */
        public void init(MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean, int selectCourseIndex, int position) {
            showCourseOrMore(true);

            if (lastSubjectBean == null) {
                return;
            }

            MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean = lastSubjectBean.getCourses().get(position);

            // The mask is shown first and then removed only on the selected card, so every other
            // card appears dimmed.
            ivMask.setVisibility(VISIBLE);
            if (coursesBean.getContainsVideo() == 1) {
                ivVideoTag.setVisibility(VISIBLE);
            } else {
                ivVideoTag.setVisibility(GONE);
            }

            //遮罩层、三角形和描边
            if (selectCourseIndex == position) {
                ivVideoTag.setVisibility(GONE);
                ivMask.setVisibility(GONE);
                // The selected card gets a 3dp border; every other card is reset to 0, which
                // clears state left over from recycling.
                rlCourseContainer.setStrokeWidth(ScreenUtils.dip2px(itemView.getContext(), 3));
            } else {
                rlCourseContainer.setStrokeWidth(ScreenUtils.dip2px(itemView.getContext(), 0));
            }

            // The cover URL is width-limited to 95dp in pixels and loaded with the shared normal
            // Glide options.
            Glide.with(itemView.getContext())
                    .load(AliOssPhotoUtils.limitWidthSize(
                            StringUtils.notNullToString(coursesBean.getFrontCover()),
                            ScreenUtils.dp2px(95)))
                    .apply(GlideHelper.getNormalOptions(itemView.getContext()))
                    .into(ivCover);

            tvTitle.setText(StringUtils.notNullToString(coursesBean.getCourseName()));


            if (coursesBean.getIsLock() == 1) {
                ivVideoTag.setVisibility(View.GONE);
                ivLockTag.setVisibility(View.VISIBLE);
            } else {
                ivLockTag.setVisibility(View.GONE);
            }
        }

        /**
         * Shows either the course container or the "more" container and hides the other.
         */
        private void showCourseOrMore(boolean showCourse) {
            if (showCourse) {
                llMore.setVisibility(GONE);
                rlCourseContainer.setVisibility(VISIBLE);
            } else {
                llMore.setVisibility(VISIBLE);
                rlCourseContainer.setVisibility(GONE);
            }
        }

        public void initMoreCourse() {
            showCourseOrMore(false);
        }
    }

    /**
     * Callbacks from the strip to the hosting view; the constructor supplies the only
     * implementation.
     */
    public interface EearlyNoBuyItemListener {
        void openMoreCourse(int index);
        //播放哪一个课程
        void playCourse(int preIndex, int selectIndex, @Nullable MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean);
    }

    /**
     * Tracking hooks supplied by the host. buildVideoTracker lets the host supply the player
     * tracker for each course.
     */
    public interface IViewTracker {
        void trackOpenMoreCourse(int index);
        void trackPlayCourse(int index, long subjectId, long courseId);
        //进入早教课程列表页
        void trackOpenEarlyLearnHomePage();
        //解开课程
        void trackUnlockEarlyLearn();
        //进入课程详情页
        void trackOpenEarlyCoursePage(long subjectId, long courseId);

        VideoPlayTraker buildVideoTracker(NicoVideoView videoView, MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean);
    }

    /**
     * Shows the audition-limit dialog, building it on first use. The confirm action dismisses the
     * dialog if it is showing and opens the year-card page with an empty key. Exceptions from
     * building or showing are caught and printed.
     */
    public void openAuditionLimitDialog() {
        try {
            if (upperLimitAuditionDialog == null) {
                upperLimitAuditionDialog = new DialogStyle1.Builder(getContext())
                        .setConfirmDesc("每个用户最多只能试听4节，您已达到试听上限，购买解锁后可以继续学习哦！")
                        .setHasIcon(true)
                        .setIconResId(R.drawable.base_lock_course)
                        .setWindowHeight(198)
                        .setDesc("解锁课程")
                        .setOnDialogListener(new DialogStyle1.OnDialogListener() {
                            @Override
                            public void click() {
                                if (upperLimitAuditionDialog.isShowing()) {
                                    upperLimitAuditionDialog.dismiss();
                                }
                                ARouterEx.Learn.skipToYearCardH5Activity("").navigation();
                            }

                            @Override
                            public void dismiss() {

                            }
                        })
                        .build();
            }

            upperLimitAuditionDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
