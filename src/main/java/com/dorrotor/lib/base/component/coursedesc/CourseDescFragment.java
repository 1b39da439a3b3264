/*
 * Fragment that shows a course description as a vertical RecyclerView, with a banner section above
 * a web view section, both fed through one DelegateAdapter. onCreate reads the arguments set by
 * the newInstance overloads, and onViewCreated builds the views and adapters. onActivityCreated
 * then loads the URL, which also starts the banner request. Scrolling, web player pauses and
 * full-screen custom views are reported to an optional CourseDescListener. The banner subscription
 * is disposed in onDestroyView, while the listener and web view holder are cleared in onDestroy.
 */
package com.dorrotor.lib.base.component.coursedesc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.base.BaseStatusFragment;
import com.dorrotor.base_lib.common.banner.CourseBannerAdapter;
import com.dorrotor.base_lib.common.webView.CWebViewAdapter;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;
import com.dorrotor.base_lib.knowledge.banner.KnowledgeBannerManager;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.lib.audioplayer.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @desc 课程描述界面
 * 课程描述目前放到RecyclerView的展示
 */

public class CourseDescFragment extends BaseStatusFragment {

    /**
     * True from the first non-idle scroll state until the next idle state; it lets an idle state
     * trigger the enter animation once per scroll.
     */
    private boolean isStartScroll;
    private View fragmentView;
    /**
     * Starts empty, so a missing argument leads loadWebViewUrl to the empty state.
     */
    private String url = "";
    private RecyclerView rvList;
    private long courseId;
    /**
     * -1 when no location argument was given; passed unchanged to the banner adapter.
     */
    private int location = -1;

    private CourseBannerAdapter bannerAdapter;

    private CWebViewAdapter cWebViewAdapter;

    private BaseWebViewHolder webViewHolder;

    private CourseDescListener courseDescListener;

    private Disposable bannerDisposable;

    public void setCourseDescListener(CourseDescListener listener){
        this.courseDescListener = listener;
    }

    public CourseDescFragment() {}

    /**
     * Each overload writes its values under the keys url, courseId and location, which onCreate
     * reads back. A key left out keeps the field default.
     */
    public static CourseDescFragment newInstance(String url) {
        CourseDescFragment courseDescFragment = new CourseDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        courseDescFragment.setArguments(bundle);
        return courseDescFragment;
    }

    public static CourseDescFragment newInstance(String url, long courseId) {
        CourseDescFragment courseDescFragment = new CourseDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putLong("courseId", courseId);
        courseDescFragment.setArguments(bundle);
        return courseDescFragment;
    }

    public static CourseDescFragment newInstance(String url, long courseId, int location) {
        CourseDescFragment courseDescFragment = new CourseDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putLong("courseId", courseId);
        bundle.putInt("location", location);
        courseDescFragment.setArguments(bundle);
        return courseDescFragment;
    }

    public static CourseDescFragment newInstance(CourseDescInstanceBean courseDescInstanceBean) {
        CourseDescFragment courseDescFragment = new CourseDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", courseDescInstanceBean.getUrl());
        bundle.putLong("courseId", courseDescInstanceBean.getCourseId());
        bundle.putInt("location", courseDescInstanceBean.getLocation());
        courseDescFragment.setArguments(bundle);
        return courseDescFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or missing keys the fields keep their defaults: url "", courseId 0,
        // location -1. A url stored as null makes url null, which TextUtils.isEmpty still treats
        // as empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 获取课程描述url
            if (bundle.containsKey("url")){
                try {
                    url = bundle.getString("url");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if (bundle.containsKey("courseId")) {
                courseId = bundle.getLong("courseId");
            }

            if (bundle.containsKey("location")) {
                location = bundle.getInt("location");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ngmm_player_component_course_recycle_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView sets rvList and initWebViewHolder builds webViewHolder before
        // initData uses both. Swapping them would hand a null list or holder to initData.
        this.fragmentView = view;
        initView();
        initWebViewHolder();
        initData();
    }

    private void initView() {
        rvList = fragmentView.findViewById(R.id.rv);
    }

    private void initData() {
        //设置LayoutManager的支持
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getViewContext(), VirtualLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);

        // Example trace: a drag (not idle) sets the flag and plays the exit animation, settling
        // does the same again, and the final idle with the flag set plays the enter animation and
        // clears the flag. An idle state while the flag is already false also falls into the else
        // branch.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && isStartScroll){
                    isStartScroll = false;
                    if (courseDescListener != null){
                        courseDescListener.placeHolderEnterAnim();
                    }

                }else {
                    isStartScroll = true;
                    if (courseDescListener != null){
                        courseDescListener.placeHolderExitAnim();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards the raw vertical delta; a positive dy means the list scrolled toward
                // its end.
                if (courseDescListener != null){
                    courseDescListener.onDescScrolled(dy);
                }
            }
        });

        bannerAdapter = new CourseBannerAdapter(getContext(), location);
        cWebViewAdapter = new CWebViewAdapter(getViewContext(), webViewHolder);

        // The order of addAdapter sets display order, so banner items come before the web view
        // item.
        delegateAdapter.addAdapter(bannerAdapter);
        delegateAdapter.addAdapter(cWebViewAdapter);


        rvList.setAdapter(delegateAdapter);
    }

    /**
     * 当页面完全准备好的时候一定回调的方法
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so cWebViewAdapter and the banner adapter already exist when
        // loadWebViewUrl uses them.
        super.onActivityCreated(savedInstanceState);
        loadWebViewUrl();
    }

    private void initWebViewHolder() {
        // Each override runs the holder's own handling first, then forwards the event to the
        // listener if one is set.
        webViewHolder = new BaseWebViewHolder(getActivity()) {
            @Override
            public void pauseNativePlayer() {
                super.pauseNativePlayer();
                if (courseDescListener != null){
                    courseDescListener.pauseNativePlayer();
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (courseDescListener != null){
                    courseDescListener.onShowCustomView(view,callback);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (courseDescListener != null){
                    courseDescListener.onHideCustomView();
                }
            }
        };
    }

    @Override
    public int generateLoadingLayoutId() {
        return com.dorrotor.lib.audioplayer.R.layout.base_pager_status_scroll_loading;
    }

    @Override
    public Runnable getRetryAction() {
        // A retry reruns the full load, including a fresh banner request.
        return new Runnable() {
            @Override
            public void run() {
                loadWebViewUrl();
            }
        };
    }

    @Override
    public View getContainerView() {
        return rvList;
    }

    /**
     * Needs initData to have run, since the non-empty branch uses cWebViewAdapter. An empty or
     * null url shows the empty state and skips the banner request; otherwise the web adapter gets
     * the url and the banner is fetched.
     */
    public void loadWebViewUrl() {
        if (TextUtils.isEmpty(url)) {
            showEmpty();
        } else {
            showContent();
            cWebViewAdapter.setUrl(url);
            cWebViewAdapter.notifyDataSetChanged();

            getBannerInfoData();
        }
    }

    public void refreshDesc(String url){
        // Replaces the url and reloads, so an empty string switches the page to the empty state.
        this.url = url;
        loadWebViewUrl();
    }

//    ----------------------------1、Banner 代码 ---------------------------

    private void getBannerInfoData() {
        /**
         * 获取专栏Banner 数据
         */
        if (bannerDisposable != null) {
            // Disposes the previous request first, so repeated loads from retry or refreshDesc
            // leave only the latest subscription able to update the banner adapter.
            bannerDisposable.dispose();
        }
        // On success the page name is set before the data. On error the adapter gets null data for
        // this courseId. The adapter is refreshed in both cases.
        bannerDisposable = KnowledgeBannerManager.getInstance(getContext())
                .getColumnBannerRes()
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBeans) throws Exception {
                        handleCurrentPageName();
                        bannerAdapter.setData(courseId,bannerBeans);
                        bannerAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        bannerAdapter.setData(courseId,null);
                        bannerAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * 处理Banner页面名称统计
     */
    private void handleCurrentPageName(){
        // Maps the host activity's simple class name to a statistics page name; any other name
        // leaves the adapter's page name untouched. The catch also absorbs a NullPointerException
        // when getActivity() returns null.
        try {
            String currentPageName = getActivity().getClass().getSimpleName();
            //1、知识详情专栏页 ：KnowledgeColumnDetailActivity
            //2、付费知识视频播放页面 ： KnowledgeVideoDetailActivity
            //3、数学课程播放页：MathCourseDetailActivity
            switch (currentPageName){
                case "KnowledgeColumnDetailActivity":
                    bannerAdapter.setPageName("知识详情专栏页");
                    break;
                case "KnowledgeVideoDetailActivity":
                    bannerAdapter.setPageName("付费知识视频播放页");
                    break;
                case "MathCourseDetailActivity":
                    bannerAdapter.setPageName("数学盒子");
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroyView() {
        // Disposed before super, so a late banner result does not update adapters of a destroyed
        // view.
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
            bannerDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here rather than in onDestroyView, so the listener and web holder outlive a view
        // teardown until the fragment itself is destroyed.
        courseDescListener = null;
        if (webViewHolder != null) {
            webViewHolder.onDestroy();
            webViewHolder = null;
        }
    }

    public void pauseH5Player() {
        // A no-op once onDestroy has nulled the holder.
        if(webViewHolder != null){
            webViewHolder.pauseH5Player();
        }
    }
}
