/*
 * A home-page card for early learning that shows a "next topic" preview row and a horizontal list
 * of the last subject's courses, followed by a trailing "see more" tile. The constructor inflates
 * the layout, finds the views, wires throttled clicks and sets up the list. Callers then supply an
 * optional IViewTracker and MicroEarlyLearnAdapter, and push data through initViewData. Clicks
 * navigate through ARouterEx, report to the tracker, and record clicks on the shared list adapter,
 * which also receives exposure registrations for the preview, each course and the "see more" tile.
 * The inner adapter reads the view's viewTracker and listAdapter fields directly, so changes to
 * them apply to later binds and clicks.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.widget.recycleview.RightEmptyDecoration;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.early_learn.MicroEarlyLearnAdapter;

import dyp.com.library.utils.UIUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description : EarlyBuyView 早教
 */
public class EarlyBuyView extends FrameLayout {

    /**
     * Callback for analytics, invoked just before or after each navigation this view triggers.
     * Every call site checks for null, so it is optional.
     */
    public interface IViewTracker {
        void trackOpenEarlyLearnHomePage();
        void trackOpenMoreCourse(int position);
        void trackSkipToLearnCourseDetail(int position, long subjectId, long courseId);
        void trackSkipToLearnCoursePreview();
    }
    private IViewTracker viewTracker;

    private RelativeLayout rlTitle;
    private RecyclerView rvList;

    private RelativeLayout rlPreview;
    private TextView tvPreviewName, tvPreviewTime;

    private TextView tvSujectName;
    private LinearLayout llSujectName;

    /**
     * The last data passed to initViewData. The preview click reads it to get the subject id.
     */
    private MicroPageEarlyLearningRes viewEarlyData;
    /**
     * The outer list adapter that owns exposure and click recording. When it is null, no exposures
     * or clicks are recorded.
     */
    private MicroEarlyLearnAdapter listAdapter;
    private EarlyBuyItemAdapter earlyBuyItemAdapter;

    public EarlyBuyView(@NonNull Context context) {
        this(context, null);
    }

    public EarlyBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EarlyBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before initListener and initData, because both use the views it looks
        // up.
        inflate(context, R.layout.library_widget_early_buy, this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        rlTitle = findViewById(R.id.rl_classroom_title);
        rvList = findViewById(R.id.rv_list_classroom_early_buy);

        rlPreview = findViewById(R.id.cl_preview_classroom_early_buy);
        tvPreviewName = findViewById(R.id.tv_name_preview_classroom_early_buy_item);
        tvPreviewTime = findViewById(R.id.tv_time_preview);

        tvSujectName = findViewById(R.id.tv_subject_name);
        llSujectName = findViewById(R.id.ll_subject_name);
    }

    private void initListener() {
        // throttleFirst handles only the first click in each one-second window, so a double tap
        // opens one page. The empty error consumer keeps an error from going to RxJava's global
        // handler.
        RxView.clicks(rlTitle).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        if(viewTracker != null){
                            viewTracker.trackOpenEarlyLearnHomePage();
                        }
                        ARouterEx.Learn.skipToLearnHomeActivityFinal(2, false)
                                .navigation();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });

        RxView.clicks(rlPreview).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                        // A click before any data arrives, or one with no preview, does nothing.
                        if(viewEarlyData != null
                                && viewEarlyData.getPreview() != null){

                            if(viewTracker != null){
                                viewTracker.trackSkipToLearnCoursePreview();
                            }
                            ARouterEx.Learn.skipToLearnCoursePreviewActivity(viewEarlyData.getPreview().getSubjectId()).navigation();
                            // Records the preview click under index 0 on the shared adapter.
                            if(listAdapter != null){
                                listAdapter.recordExViewClick(0, rlPreview);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    private void initData(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvList.setLayoutManager(linearLayoutManager);

        earlyBuyItemAdapter = new EarlyBuyItemAdapter(getContext());
        rvList.setAdapter(earlyBuyItemAdapter);
        // The count check keeps a single 10dp right-spacing decoration even if this runs again.
        if(rvList.getItemDecorationCount() <= 0){
            rvList.addItemDecoration(new RightEmptyDecoration(UIUtil.dip2px(getContext(), 10)));
        }
    }

    public void setViewTracker(IViewTracker viewTracker) {
        this.viewTracker = viewTracker;
    }

    /**
     * Hides or shows only the title row. The preview and course list keep their own visibility.
     */
    public void showHeader(boolean show) {
        if (rlTitle != null) {
            rlTitle.setVisibility(show? VISIBLE: GONE);
        }
    }

    /**
     * Set this before initViewData, or the preview exposure registered there is skipped. Course
     * exposures are registered later, at bind time.
     */
    public void setListAdapter(MicroEarlyLearnAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    /**
     * A null argument leaves the previous data and views untouched.
     */
    public void initViewData(MicroPageEarlyLearningRes data){
        if(data == null){
            return;
        }

        viewEarlyData = data;
        initSubjectViewData(viewEarlyData.getLastSubject());
        initPreviewViewData(viewEarlyData.getPreview());
    }

    private void initPreviewViewData(MicroPageEarlyLearningRes.PreviewBean previewBean) {
        // The row is hidden when there is no bean, or when both the subject name and the subject
        // time are empty. previewTime is not part of this check.
        if(previewBean == null
                || (TextUtils.isEmpty(previewBean.getSubjectName()) && TextUtils.isEmpty(previewBean.getSubjectTime()))){
            rlPreview.setVisibility(GONE);
            return;
        }

        rlPreview.setVisibility(VISIBLE);

        String subjectName = previewBean.getSubjectName();
        // For example, with previewTime empty and subjectTime "19:00", the time shown is "19:00".
        // When previewTime has a value, it wins.
        String subjectTime = previewBean.getPreviewTime();
        // 优先使用previewTime，为空时取subjectTime
        if(TextUtils.isEmpty(subjectTime)){
            subjectTime = previewBean.getSubjectTime();
        }
        // An empty name or time leaves that TextView's earlier text in place, because nothing is
        // written to it.
        if(!TextUtils.isEmpty(subjectName)){
            tvPreviewName.setText("下节主题："+StringUtils.notNullToString(subjectName));
        }
        if(!TextUtils.isEmpty(subjectTime)){
            tvPreviewTime.setText(StringUtils.notNullToString(subjectTime));
        }

        //Add曝光
        if(listAdapter!=null) {
            // The preview registers its exposure under index 1, which sits between the "see more"
            // tile at 0 and the courses starting at 2.
            listAdapter.initExposure(1, MicroNodeUtil.createMicroNodeBeanPreviewBean(previewBean), rlPreview);
        }
    }

    private void initSubjectViewData(MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean){
        boolean validSubject = false;
        // A subject counts as valid only if it has at least one course. Otherwise both the list
        // and the subject title are hidden.
        if(lastSubjectBean == null
                || CollectionUtils.isEmpty(lastSubjectBean.getCourses())){
            validSubject = false;
        }else {
            validSubject = true;
        }

        if(validSubject){
            rvList.setVisibility(VISIBLE);
            llSujectName.setVisibility(VISIBLE);
            int phaseMonth = lastSubjectBean.getPhaseMonth();
            int phaseLesson = lastSubjectBean.getPhaseLesson();
            String subjectName = StringUtils.notNullToString(lastSubjectBean.getSubjectName());
            // An empty name hides only the title row, and the course list still shows.
            if(TextUtils.isEmpty(subjectName)){
                llSujectName.setVisibility(GONE);
            }else{
                StringBuilder builder = new StringBuilder();
                // With phaseMonth 3 and phaseLesson 5 the title reads "3月5节：" followed by the
                // name. If either value is 0 or less, only the name is shown.
                if(phaseMonth > 0 && phaseLesson > 0){
                    builder.append(phaseMonth + "月");
                    builder.append(phaseLesson + "节：");
                }
                builder.append(subjectName);
                tvSujectName.setText(builder.toString());
            }
            // setData only stores the list and subject id, so notifyDataSetChanged is needed here
            // to rebind.
            earlyBuyItemAdapter.setData(lastSubjectBean);
            earlyBuyItemAdapter.notifyDataSetChanged();
        }else {
            rvList.setVisibility(GONE);
            llSujectName.setVisibility(GONE);
        }
    }

    /**
     * One holder type serves both course rows and the "see more" tile. Each init method sets both
     * containers' visibility, so a recycled holder can switch between the two roles.
     */
    class EarlyBuyItemVH extends RecyclerView.ViewHolder{

        public final RelativeLayout rlCourse;

        public final LinearLayout llMore;

        private final ImageView ivCover;
        private final TextView tvName;
        private ImageView ivVideoTag;

        public EarlyBuyItemVH(View view) {
            super(view);
            rlCourse = view.findViewById(R.id.rl_course_early_buy_item);
            llMore = view.findViewById(R.id.ll_more_early_buy_item);
            ivCover = view.findViewById(R.id.iv_course_cover_early_buy_item);
            tvName = view.findViewById(R.id.tv_course_name_early_buy_item);
            ivVideoTag = view.findViewById(R.id.iv_video_tag_early_buy_item);
        }

        public void initMoreView(){
            rlCourse.setVisibility(View.GONE);
            llMore.setVisibility(VISIBLE);

            // Clears the course name so a recycled course row leaves no stale text behind.
            tvName.setText("");
        }

        public void initCourseView(MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean){
            rlCourse.setVisibility(VISIBLE);
            llMore.setVisibility(View.GONE);

            // A null bean still shows the course container but keeps the cover, name and video tag
            // from the holder's earlier bind.
            if(coursesBean == null){
                return;
            }

            String icon = coursesBean.getFrontCover();
            String name = coursesBean.getCourseName();

            // Glide is given the application context, so the load follows the application's
            // lifecycle rather than this view's.
            Glide.with(BaseApplication.appContext).load(icon).into(ivCover);
            tvName.setText(StringUtils.notNullToString(name));
            // The video badge shows only when containsVideo is exactly 1.
            ivVideoTag.setVisibility(coursesBean.getContainsVideo() == 1? VISIBLE: GONE);
        }
    }

    /**
     * Shows each course of the subject plus one extra "see more" position after them. It reads the
     * outer view's viewTracker and listAdapter on every bind and click.
     */
    class EarlyBuyItemAdapter extends RecyclerView.Adapter<EarlyBuyItemVH>{

        private Context context;
        private List<MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean> courseListData;
        /**
         * Every course row navigates to this subject, not to the individual course. The course id
         * is only passed to the tracker.
         */
        private long subjectId;

        public EarlyBuyItemAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public EarlyBuyItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.library_widget_early_buy_item, parent, false);
            return new EarlyBuyItemVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EarlyBuyItemVH holder, int position) {
            // Any exception during a bind is printed and swallowed, leaving that row as it was.
            try {

                // Positions below the course count are course rows, and the exposure index is
                // position plus 2. For example, course 0 registers as 2, after index 1 used by the
                // preview. The click listeners capture this bind's position and bean.
                if(position < courseListData.size()){
                    MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean = courseListData.get(position);
                    holder.initCourseView(coursesBean);
                    holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouterEx.Learn.skipToLearnCourseCombine(subjectId).navigation();
                            if(viewTracker != null){
                                viewTracker.trackSkipToLearnCourseDetail(position, subjectId, coursesBean.getCourseId());
                            }
                            if(listAdapter != null){
                                listAdapter.recordExViewClick(position, holder.rlCourse);
                            }
                        }
                    });

                    //Add曝光
                    if(listAdapter!=null) {
                        //data有一个item的（预览）
                        listAdapter.initExposure(position+1+1, MicroNodeUtil.createMicroNodeBeanCoursesBean(coursesBean), holder.rlCourse);
                    }
                }else {
                    // The only remaining position is the one equal to the course count, which is
                    // the "see more" tile.
                    holder.initMoreView();
                    holder.llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouterEx.Learn.skipToLearnHomeActivityFinal(2, false).navigation();
                            if(viewTracker != null){
                                viewTracker.trackOpenMoreCourse(position);
                            }
                            if(listAdapter != null){
                                listAdapter.recordExViewClick(position, holder.llMore);
                            }
                        }
                    });
                    //Add曝光
                    if(listAdapter!=null) {

                        // The "see more" exposure always uses index 0 and a URL built from the app
                        // host.
                        String url = AppUrlAddress.getAppHostUrl() + "education/zaojiaoindex";
                        listAdapter.initExposure(0, MicroNodeUtil.createMicroNodeSeeMore(url, "在家早教-查看更多"), holder.llMore);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // An empty or null list yields no rows at all, not even the "see more" tile.
            if(CollectionUtils.isEmpty(courseListData)){
                return 0;
            }else {
                // For example, 3 courses give 4 items: positions 0 to 2 are courses and position 3
                // is "see more".
                return courseListData.size() + 1;
            }
        }

        public void setData(MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean){
            // Keeps the bean's course list as returned, without copying it.
            this.courseListData = lastSubjectBean.getCourses();
            this.subjectId = lastSubjectBean.getSubjectId();
        }
    }
}
