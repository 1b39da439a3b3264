/*
 * Shows the audio-playing detail page as one vertical RecyclerView whose rows come from several
 * section adapters chained into a vlayout DelegateAdapter: intro, related courses, banner, an
 * optional game tile, an optional web-based audio text, and a comment head, topic and comment
 * list. The lifecycle fixes the setup order: onViewCreated finds the views and load-more listener,
 * then onActivityCreated creates the presenter, the layout manager and the DelegateAdapter, and
 * only then builds the sections in initEvent. AudioPlayPresenter2 loads banners, topics and
 * comments and pushes them back through the view callbacks, which update the matching adapter in
 * place. The tab bar is driven both ways: scrolling reports the first visible row and the section
 * start positions to changeTabListener, and scrollToSelectPosition jumps to the start of the text
 * or comment section.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.base.BaseStatusFragment;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.common.banner.CourseBannerAdapter;
import com.dorrotor.base_lib.common.component.comment.floor.adapter.CCommentFloorAdapter;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.base_lib.common.component.comment.floor.listener.CCommentFloorListener;
import com.dorrotor.base_lib.common.component.comment.input.bean.CCommentInputUserBean;
import com.dorrotor.base_lib.common.component.comment.input.listener.CCommentInputListener;
import com.dorrotor.base_lib.common.component.head.CCommentHeadAdapter;
import com.dorrotor.base_lib.common.component.sudoku.CSudokuAdapter;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicAdapter;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicBean;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicListener;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;
import com.dorrotor.base_lib.knowledge.banner.KnowledgeBannerManager;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ThreadUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.ProgressDialogUtil;
import com.dorrotor.base_lib.widget.ReplyCommentDialog;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audioplay.AudioPlayAdapter;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audiotext.AudioTextAdapter;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.listener.AudioPlayingChangeTabListener;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.relatecourse.RelateCourseAdapter;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;
import com.dorrotor.lib.base.component.coursedesc.CourseDescListener;
import com.dorrotor.lib.base.component.courseinteraction.CourseInteractionListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

public class AudioPlayFragment2 extends BaseStatusFragment implements AudioPlayContract2.View
        , CCourseTopicListener, CCommentInputListener, CCommentFloorListener, OnLoadmoreListener {

    private View fragmentView;

    private CourseDetailBean courseDetailBean;
    private BaseWebViewHolder webViewHolder;
    private CourseInteractionListener courseInteractionListener;
    private CourseDescListener courseDescListener;

    private RecyclerView recyclerView;
    private SmartRefreshLayout srlRefresh;

    private DelegateAdapter vAdapter;
    private VirtualLayoutManager vLayoutManager;

    private AudioPlayAdapter audioPlayAdapter;//图文介绍
    private RelateCourseAdapter relateCourseAdapter;//相关推荐
    private CourseBannerAdapter courseBannerAdapter;//Banner
    private CSudokuAdapter cSudokuAdapter;//大脑
    private AudioTextAdapter audioTextAdapter;//音频文稿
    private CCommentHeadAdapter CCommentHeadAdapter;//大家在怎么说
    private CCourseTopicAdapter cCourseTopicAdapter;//话题板块
    private CCommentFloorAdapter cCommentFloorAdapter;//评论列表

    /**
     * 标签切换回调
     */
    private AudioPlayingChangeTabListener changeTabListener;

    private AudioPlayPresenter2 mPresenter;

    /**
     * True when buildDescUrl returned a non-empty address for the current course, meaning the
     * audio text section is shown; it is passed to the tab listener on each scroll.
     */
    private boolean showAudioText;

    /**
     * Cleared while the audio text is expanded, so the scroll listener stops reporting tab
     * changes; set again when the text collapses.
     */
    private boolean checkScrolling = true;

    /**
     * Cached course title; refreshDesc resets it to empty so the next getCourseTitle call reads it
     * again from the player.
     */
    private String courseTitle;

    /**
     * Holds the banner subscription from initEvent; cleared in onDestroy so its callbacks no
     * longer reach the banner adapter.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept so onDestroy can remove the delayed reply-input task; only the most recently posted
     * task is held.
     */
    private Runnable openReplyInputRunnable;

    /**
     * The argument key must match the one read in onCreate and the one passed on by
     * skipToAudioPlayingComment.
     */
    public static AudioPlayFragment2 newInstance(CourseDetailBean courseDetailBean) {
        AudioPlayFragment2 mFragment = new AudioPlayFragment2();
        final Bundle args = new Bundle();
        args.putSerializable("courseDetailBean", courseDetailBean);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle intent = getArguments();
        if (null != intent) {
            if (intent.containsKey("courseDetailBean")) {
                // A failed cast is caught and only logged, so courseDetailBean stays null in that
                // case.
                try {
                    courseDetailBean = (CourseDetailBean) intent.getSerializable("courseDetailBean");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ngmm_player_audio_playing_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView and initListener both read views from fragmentView, so it must be stored first.
        fragmentView = view;
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before initEvent, because updateCourseDetail and the banner
        // load call it; initData must also run first, because updateCourseDetail appends sections
        // to vAdapter.
        mPresenter = new AudioPlayPresenter2(this);
        initData();
        initEvent();
    }

    private void initView() {
        recyclerView = fragmentView.findViewById(R.id.rv_audio_playing_recyclerview);
        srlRefresh = fragmentView.findViewById(R.id.srl_audio_playing_smartrefresh);
        // Attached in initView, before initData has created the layout manager, which is why
        // onScrolled checks vLayoutManager for null.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!checkScrolling) {
                    return;
                }

                if (null != vLayoutManager) {
                    // Section starts are recomputed on every scroll from the current adapter item
                    // counts, so they follow rows that appear or disappear later.
                    int postion = vLayoutManager.findFirstVisibleItemPosition();
                    if (null != changeTabListener) {
                        int audioTextPosition = getAudioTextPosition();
                        int audioCommentPosition = getAudioCommentPosition();
                        changeTabListener.onShowCourseTitle(getCourseTitle());
                        changeTabListener.onTabChange(postion, audioTextPosition, audioCommentPosition,
                                showAudioText);
                    }
                }
            }
        });
    }

    /**
     * Returns the cached title when non-empty; otherwise asks the player for the current audio and
     * caches its course title, or returns the unchanged cache if no player or no current audio is
     * available.
     */
    private String getCourseTitle() {

        if(!TextUtils.isEmpty(courseTitle)){
            return  courseTitle;
        }


        AudioPlayClient player = AudioPlayClient.getInstance();
        if (player == null) {
            return courseTitle;
        }

        AudioBean audioBean = player.getCurrentAudioInfo();
        if (null == audioBean) {
            return courseTitle;
        } else {

            courseTitle = audioBean.getCourseTitle();
            return courseTitle;
        }
    }

    private void initListener() {
        srlRefresh.setOnLoadmoreListener(this);
        // Pull-to-refresh is turned off, so only the load-more gesture reaches onLoadmore.
        srlRefresh.setEnableRefresh(false);
    }

    private void initData() {
        // A vertical VirtualLayoutManager is required by the DelegateAdapter, which places each
        // appended section adapter below the previous one.
        vLayoutManager = new VirtualLayoutManager(getContext(), VirtualLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(vLayoutManager);
        vAdapter = new DelegateAdapter(vLayoutManager);
        recyclerView.setAdapter(vAdapter);
    }

    public void setCourseInteractionListener(CourseInteractionListener courseInteractionListener) {
        this.courseInteractionListener = courseInteractionListener;
    }

    public void setCourseDescListener(CourseDescListener courseDescListener) {
        this.courseDescListener = courseDescListener;
    }

    public void setChangeTabListener(AudioPlayingChangeTabListener changeTabListener) {
        this.changeTabListener = changeTabListener;
    }

    @Override
    public void setCommentAmount(int commentAmount) {
        if (null != changeTabListener) {
            changeTabListener.onShowCommentAmount(commentAmount);
        }
    }

    /**
     * 其他状态页面出现 返回之后check 是否需要加载
     */
    private void initEvent() {
        // With no current audio nothing is built and no banner is requested; a later retry runs
        // this method again.
        AudioBean audioBean = AudioPlayClient.getInstance().getCurrentAudioInfo();
        if (null == audioBean) {
            NLog.log("11111", "当前无法播放音频,请稍后重试~");
            return;
        }

        // Each section adapter inside is created only when its field is still null, so a retry
        // calling this method again does not append sections twice.
        updateCourseDetail();

        // The playing banner is requested only for audio that is not a follow-read item.
        if (!audioBean.isFolowRead()) {
            if (null != mPresenter) {
                mPresenter.loadAudioPlayingBanner(audioBean);
            }
        }
        // Ends any load-more animation that may still be running, with no delay.
        finishLoadMore();

        // Each call adds one more subscription to disposables; all of them are cleared together in
        // onDestroy.
        disposables.add(KnowledgeBannerManager.getInstance(getContext())
                .getColumnBannerRes()
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Exception {
                        // The current audio is read again at delivery time, so the banner is tied
                        // to whatever course is playing when the result arrives, not when the
                        // request was made.
                        AudioBean audioBean = AudioPlayClient.getInstance().getCurrentAudioInfo();
                        if (null != audioBean) {

                            courseBannerAdapter.setPageName("音频播放详情页");
                            courseBannerAdapter.setData(audioBean.getCourseId(), bannerBean);
                            courseBannerAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the banner adapter gets -1 and null as its course id and data
                        // and is redrawn.
                        courseBannerAdapter.setData(-1L, null);
                        courseBannerAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public Runnable getRetryAction() {
        // Retry re-runs the whole initEvent flow, including the current-audio check and a new
        // banner subscription.
        return new Runnable() {
            @Override
            public void run() {
                initEvent();
            }
        };
    }

    @Override
    public View getContainerView() {
        return recyclerView;
    }

    private void initWebViewHolder() {
        // Each overridden hook calls the base behaviour first and then forwards the same event to
        // courseDescListener, if one is set, so the host can pause native playback and show or
        // hide full-screen web video.
        webViewHolder = new BaseWebViewHolder(getActivity()) {
            @Override
            public void pauseNativePlayer() {
                super.pauseNativePlayer();
                if (null != courseDescListener) {
                    courseDescListener.pauseNativePlayer();
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (null != courseDescListener) {
                    courseDescListener.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                if (null != courseDescListener) {
                    courseDescListener.onHideCustomView();
                }
            }
        };
    }

    /**
     * Builds the sections on the first call and refreshes data on later calls; the order of the
     * addAdapter calls fixes the order of the sections on screen.
     */
    public void updateCourseDetail() {
        if (null == audioPlayAdapter) {
            audioPlayAdapter = new AudioPlayAdapter(getContext());
            vAdapter.addAdapter(audioPlayAdapter);

            audioPlayAdapter.notifyDataSetChanged();
        }

        if (null == relateCourseAdapter) {
            relateCourseAdapter = new RelateCourseAdapter(getContext());
            vAdapter.addAdapter(relateCourseAdapter);
        }

        // Related-course data is set again on every call, unlike the adapters themselves, which
        // are created once.
        relateCourseAdapter.setCourseData(courseDetailBean);

        // Like the intro, related and brain game adapters, this one is created and appended only
        // once.
        if (null == courseBannerAdapter) {
            courseBannerAdapter = new CourseBannerAdapter(getContext(), 2);
            vAdapter.addAdapter(courseBannerAdapter);
        }

        //大脑游戏
        if (!TextUtils.isEmpty(courseDetailBean.getGameUrl())) {
            if (null == cSudokuAdapter) {
                cSudokuAdapter = new CSudokuAdapter(getViewContext()
                        , courseDetailBean.getGameUrl()
                        , courseDetailBean.getGameImage());
                vAdapter.addAdapter(cSudokuAdapter);
                cSudokuAdapter.notifyDataSetChanged();
            }
        }

        // Captured before the comment adapters are created, so their creation here and their
        // append further down both happen only on the first call.
        boolean addCommentSections = null == CCommentHeadAdapter;
        if (addCommentSections) {
            // The comment adapters are created now but appended only after the audio text adapter,
            // so the text section sits above the comments.
            CCommentHeadAdapter = new CCommentHeadAdapter(getContext());
            cCourseTopicAdapter = new CCourseTopicAdapter(getContext(), this);
            cCommentFloorAdapter = new CCommentFloorAdapter(getContext(), this);
        }

        String refreshUrl = buildDescUrl(courseDetailBean);
        // An empty address, from a course matching no branch in buildDescUrl or from a build
        // error, hides the audio text section.
        showAudioText = !TextUtils.isEmpty(refreshUrl);

        if (showAudioText && null == audioTextAdapter) {
            initWebViewHolder();
            audioTextAdapter = new AudioTextAdapter(getContext(), webViewHolder);
            // Collapsing the text scrolls back to the start of the text section (tab 0); expanding
            // it pauses tab tracking through checkScrolling.
            audioTextAdapter.setOnAudioTextExpandListener(new AudioTextAdapter.OnAudioTextExpandListener() {
                @Override
                public void onCollapse() {
                    scrollToSelectPosition(0);
                }

                @Override
                public void onExpansionStatus(boolean isExpansion) {
                    checkScrolling = !isExpansion;
                }
            });
            vAdapter.addAdapter(audioTextAdapter);
        }
        if (showAudioText) {
            // The address is pushed on every call where it is non-empty, so an existing text
            // section reloads for a changed course.
            audioTextAdapter.setUrl(refreshUrl);
            audioTextAdapter.notifyDataSetChanged();
        }

        if (addCommentSections) {
            vAdapter.addAdapter(CCommentHeadAdapter);
            vAdapter.addAdapter(cCourseTopicAdapter);
            vAdapter.addAdapter(cCommentFloorAdapter);
        }

        // Hands the current course to the presenter and restarts its loading; the presenter
        // reports back through the view callbacks below.
        if (mPresenter != null) {
            mPresenter.updateCourseBean(courseDetailBean);
            mPresenter.initData();
        }
    }

    @Override
    public void showBanner(AudioPlayBannerBean.ImageBean bannerBean) {
        if (null != changeTabListener) {
            changeTabListener.setShowAudioDescBanner(bannerBean);
        }
    }

    @Override
    public void showRelationTopic(boolean isTopic) {
        // A single-row topic adapter is updated in place with notifyItemChanged(0); in any other
        // case only the content or empty flag is set, with no redraw here.
        if (null != cCourseTopicAdapter) {
            if (isTopic) {
                cCourseTopicAdapter.setContent(true);
            } else {
                cCourseTopicAdapter.setEmpty(true);
            }

            if (cCourseTopicAdapter.getItemCount() == 1) {
                cCourseTopicAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void updateTopicBoard(TopicDetailBean responseBean) {
        if (null == responseBean) {
            return;
        }
        if (null != cCourseTopicAdapter) {
            // Copies the topic id, name, image, introduction and participant count into the
            // adapter's own bean before the full redraw.
            CCourseTopicBean cCourseTopicBean = new CCourseTopicBean(responseBean.getTopicId(),
                    responseBean.getTopicName(),
                    responseBean.getImage(),
                    responseBean.getIntroduction(),
                    responseBean.getParticipateNum());
            cCourseTopicAdapter.setTopicBean(cCourseTopicBean);
            cCourseTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCommentFloor(KnowledgeCommentBean knowledgeCommentBean) {
        if (null != cCommentFloorAdapter) {
            // An empty or missing list is replaced by a new one, so the new comment always goes in
            // at index 0, at the top, followed by a full redraw.
            ArrayList<CCommentFloorBean> comments = cCommentFloorAdapter.getData();

            if (CollectionUtils.isEmpty(comments)) {
                comments = new ArrayList<>();
            }
            comments.add(0, CCommentFloorBean.format(knowledgeCommentBean));
            cCommentFloorAdapter.setData(comments);
            cCommentFloorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initCommendFloor(ArrayList<KnowledgeCommentBean> datas) {
        if (null != cCommentFloorAdapter) {
            // Replaces the whole comment list with freshly formatted rows rather than merging with
            // the existing ones.
            ArrayList<CCommentFloorBean> comments = new ArrayList<>();
            for (int i = 0; i < CollectionUtils.size(datas); i++) {
                comments.add(CCommentFloorBean.format(datas.get(i)));
            }
            cCommentFloorAdapter.setData(comments);
            cCommentFloorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeCommendFloor(long deleteId) {
        if (null != cCommentFloorAdapter) {
            ArrayList<CCommentFloorBean> commentFloorBeans = cCommentFloorAdapter.getData();
            // The index is taken before the iterator removes the row, since indexOf could not find
            // it afterwards; only the first row whose id matches is removed.
            Iterator<CCommentFloorBean> cCommentFloorWrappers = commentFloorBeans.iterator();
            while (cCommentFloorWrappers.hasNext()) {
                CCommentFloorBean content = cCommentFloorWrappers.next();
                long commentId = content.getCommentId();
                if (commentId == deleteId) {
                    int position = commentFloorBeans.indexOf(content);
                    cCommentFloorWrappers.remove();
                    cCommentFloorAdapter.notifyItemRemoved(position);
                    break;
                }
            }
            // When the last comment has gone, the data is reset to null and the whole list is
            // redrawn.
            if (cCommentFloorAdapter.getItemCount() == 0) {
                cCommentFloorAdapter.setData(null);
                cCommentFloorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateCommentLikeStatus(long commentId, long userId, boolean isLike) {
        if (null != cCommentFloorAdapter) {
            ArrayList<CCommentFloorBean> cCommentFloorWrappers = cCommentFloorAdapter.getData();
            // Every row with the given comment id has its stored like flag inverted and only that
            // row is re-bound; the same list is then set back on the adapter.
            for (int index = 0; index < CollectionUtils.size(cCommentFloorWrappers); index++) {
                CCommentFloorBean content = cCommentFloorWrappers.get(index);
                long currentId = content.getCommentId();
                if (commentId == currentId) {
                    content.setLike(!content.isLike());
                    cCommentFloorAdapter.notifyItemChanged(index);
                }
            }
            cCommentFloorAdapter.setData(cCommentFloorWrappers);
        }
    }

    @Override
    public void toast(String message) {
        ToastUtils.toast(getViewContext(), message);
    }

    @Override
    public void startLoading(String message) {
        ProgressDialogUtil.startLoad(getActivity(), message);
    }

    @Override
    public void stopLoading() {
        ProgressDialogUtil.stopLoad();
    }

    // anchor -> CCommentInputListener
    @Override
    public void comment() {
        // Sent text goes to the presenter as a new top-level comment.
        courseInteractionListener.openInputComment(new CourseInteractionListener.OnInputAreaListener() {
            @Override
            public void sendComment(String content) {
                if (null != mPresenter) {
                    mPresenter.sendComment(content);
                }
            }
        });
    }

    @Override
    public void openTopicDetailPage(long topicId) {
        trackerElementClick("去看看");
        ARouterEx.Topic
                .skipToTopicPage(topicId)
                .navigation();
    }

    @Override
    public void refreshAllComment(ArrayList<KnowledgeCommentBean> datas) {
        if (null != cCommentFloorAdapter) {
            ArrayList<CCommentFloorBean> comments = new ArrayList<>();
            for (int i = 0; i < CollectionUtils.size(datas); i++) {
                comments.add(CCommentFloorBean.format(datas.get(i)));
            }
            cCommentFloorAdapter.setData(comments);
            cCommentFloorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCommendFloor(ArrayList<KnowledgeCommentBean> datas) {
        if (null != cCommentFloorAdapter) {
            ArrayList<CCommentFloorBean> comments = cCommentFloorAdapter.getData();

            if (CollectionUtils.isEmpty(comments)) {
                comments = new ArrayList<>();
            }
            // New rows are appended after the existing ones and only the added range is announced;
            // for example, with 10 rows and 5 new comments the call is notifyItemRangeInserted(10,
            // 5).
            int start = CollectionUtils.size(comments);
            for (int i = 0; i < CollectionUtils.size(datas); i++) {
                comments.add(CCommentFloorBean.format(datas.get(i)));
            }
            cCommentFloorAdapter.setData(comments);
            cCommentFloorAdapter.notifyItemRangeInserted(start, CollectionUtils.size(comments) - start);
        }
    }

    @Override
    public void replyComment(final CCommentFloorBean commentFloorBean) {
        trackerElementClick("评论按钮");

        long userId = commentFloorBean.getUserId();
        // If the comment's author is the logged-in user, a dialog offering reply or delete opens
        // instead; any other author gets the reply input straight away.
        if (LoginUtils.getUserId(getViewContext()) == userId) {
            openReplyDialog(commentFloorBean);
            return;
        }

        // The reply is sent together with the original comment bean so the presenter knows which
        // comment it answers.
        courseInteractionListener.openInputComment(new CourseInteractionListener.OnInputAreaListener() {
            @Override
            public void sendComment(String content) {
                if (null != mPresenter) {
                    mPresenter.replyComment(content, commentFloorBean);
                }
            }
        });
    }

    @Override
    public void updateUserInfoAdapter(UserInfo userInfo) {
        CCommentInputUserBean cCommentInputUserBean = new CCommentInputUserBean();
        cCommentInputUserBean.setTalent(userInfo.isTalent());
        cCommentInputUserBean.setUserAvatar(userInfo.getUserAvatar());
    }

    @Override
    public void showSoftKeyboard(boolean isShow) {
        if (null != courseInteractionListener) {
            courseInteractionListener.showSoftKeyboard(isShow);
        }
    }

    @Override
    public void refreshFinish() {
        srlRefresh.finishRefresh();
    }

    /**
     * The dialog's reply action opens the input box 250 ms later on the main handler; its delete
     * action passes the comment id to the presenter.
     */
    private void openReplyDialog(final CCommentFloorBean commentFloorBean) {
        ReplyCommentDialog dialog = new ReplyCommentDialog(getViewContext(), new ReplyCommentDialog.DialogListener() {
            @Override
            public void doInReply() {
                //延时0.25s后打开输入框
                openReplyInputRunnable = new Runnable() {
                            @Override
                            public void run() {
                                courseInteractionListener.openInputComment(new CourseInteractionListener.OnInputAreaListener() {
                                    @Override
                                    public void sendComment(String content) {
                                        if (null != mPresenter) {
                                            mPresenter.replyComment(content, commentFloorBean);
                                        }
                                    }
                                });
                            }
                        };
                // The task is stored in a field before posting, so onDestroy can still cancel it
                // if the fragment goes away within those 250 ms.
                ThreadUtils.getMainHandler().postDelayed(openReplyInputRunnable, 250);
            }

            @Override
            public void doInDelete() {
                if (null != mPresenter) {
                    mPresenter.removeComment(commentFloorBean.getCommentId());
                }
            }
        });
        dialog.show();
    }

    @Override
    public void openPersonPage(long userId) {
        // Navigation uses a callback so that a missing person-page route produces a toast in
        // onLost instead of failing silently.
        ARouterEx.Person
                .skipToPersonPage(userId)
                .navigation(getViewContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        toast("个人页面维护中...");
                    }
                });
    }

    @Override
    public void likeComment(CCommentFloorBean cCommentFloorWrapper) {
        // The comment's current like state is passed along so the presenter can choose between
        // liking and unliking; a null comment or a missing presenter only shows a toast.
        if (null != cCommentFloorWrapper && null != mPresenter) {
            mPresenter.likeComment(cCommentFloorWrapper.getCommentId(),
                    cCommentFloorWrapper.getUserId(),
                    cCommentFloorWrapper.isLike());
        } else {
            toast("数据丢失啦，需要您重新进入该页面~");
        }
    }

    @Override
    public void finishLoadMore() {
        // A delay of 0 ends the load-more state at once.
        srlRefresh.finishLoadmore(0);
    }

    /**
     * 加载更多内容的回调
     */
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // Next pages are fetched by the presenter, which returns them through addCommendFloor and
        // finishLoadMore.
        if (null != mPresenter) {
            mPresenter.loadMore();
        }
    }

    /**
     * Only swaps the course and restarts the presenter; it does not create or remove sections, so
     * rows that depend on the course, such as the game tile, keep their first state.
     */
    public void refreshPage(CourseDetailBean mCourseDetailBean) {
        this.courseDetailBean = mCourseDetailBean;
        if (mPresenter != null) {
            mPresenter.updateCourseBean(courseDetailBean);
            mPresenter.initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        courseDescListener = null;
        courseInteractionListener = null;
        if (null != webViewHolder) {
            webViewHolder.onDestroy();
            webViewHolder = null;
        }
        // clear disposes the current subscriptions while leaving the container usable.
        disposables.clear();
        // Only the reply input callback posted by this fragment is removed from the main handler.
        if (null != openReplyInputRunnable) {
            ThreadUtils.getMainHandler().removeCallbacks(openReplyInputRunnable);
        }
    }

    /**
     * 刷新页面和音频文稿，并重新显示课程标题
     *
     * @param courseDetailBean 新的课程详情
     */
    public void refreshDesc(CourseDetailBean courseDetailBean) {
        // On top of refreshPage, reloads the audio text only if that section already exists and
        // the new address is non-empty; showAudioText is not changed here.
        refreshPage(courseDetailBean);

        String refreshUrl = buildDescUrl(courseDetailBean);
        if (null != audioTextAdapter && !TextUtils.isEmpty(refreshUrl)) {
            audioTextAdapter.setUrl(refreshUrl);
            audioTextAdapter.notifyDataSetChanged();
        }
        // Emptying the cache makes getCourseTitle ask the player again, so the title shown belongs
        // to the newly playing audio.
        this.courseTitle = "";
        if (null != changeTabListener) {
            changeTabListener.onShowCourseTitle(getCourseTitle());
        }
    }

    /**
     * 获取音频文稿所在位置,从0开始
     */
    private int getAudioTextPosition() {
        // The sum of the item counts of every section placed above the audio text, which equals
        // the text's first adapter position; for example, with one row each for intro, related
        // courses and banner and no game, the result is 3. The order of the additions does not
        // change the sum.
        int position = 0;
        if (null != audioPlayAdapter) {
            position = position + audioPlayAdapter.getItemCount();
        }

        if (null != relateCourseAdapter) {
            position = position + relateCourseAdapter.getItemCount();
        }

        if (null != cSudokuAdapter) {
            position = position + cSudokuAdapter.getItemCount();
        }

        if (null != courseBannerAdapter) {
            position = position + courseBannerAdapter.getItemCount();
        }

        return position;
    }

    /**
     * 获取评论占用位置
     */
    private int getAudioCommentPosition() {
        // Audio text position plus the audio text, comment head and topic item counts. For
        // example, with no audio text, 3 + 1 + 1 = 5. The onScrolled check and tab 1 both use this
        // value as the start of the comment rows.
        int selectPostion = getAudioTextPosition();
        if (null != audioTextAdapter) {
            selectPostion = selectPostion + audioTextAdapter.getItemCount();
        }
        if (null != CCommentHeadAdapter) {
            selectPostion = selectPostion + CCommentHeadAdapter.getItemCount();
        }

        if (null != cCourseTopicAdapter) {
            selectPostion = selectPostion + cCourseTopicAdapter.getItemCount();
        }

        return selectPostion;
    }

    /**
     * 滑动到选中title
     */
    public void scrollToSelectPosition(int selectPostion) {
        // Tab 0 maps to the audio text start and tab 1 to the comment start; any other value
        // leaves the position at -1, and nothing scrolls.
        int scrollToPostion = -1;
        if (selectPostion == 0) {
            scrollToPostion = getAudioTextPosition();
        } else if (selectPostion == 1) {
            scrollToPostion = getAudioCommentPosition();
        }

        if (scrollToPostion >= 0) {
            // An offset of 0 puts the target row at the top edge of the list.
            vLayoutManager.scrollToPositionWithOffset(scrollToPostion, 0);
        }
    }

    private void trackerElementClick(String elementName) {
        // The course title in the click event falls back to an empty string when no audio is
        // playing.
        AudioBean audioBean = AudioPlayClient.getInstance().getCurrentAudioInfo();
        Tracker.Content.knowledgeAppElementClick(elementName,
                null != audioBean ? audioBean.getCourseTitle() : "",
                "音频播放详情页");
    }

    public void startComment() {
        trackerElementClick("评论输入框");
        comment();
    }

    public void skipToAudioPlayingComment() {
        // Passes the current course under the same argument key used by newInstance.
        ARouterEx.Content
                .skipToAudioPlayingComment()
                .withSerializable("courseDetailBean", courseDetailBean)
                .navigation();
    }

    /**
     * 根据业务对象，构建webView内容地址
     */
    private String buildDescUrl(CourseDetailBean courseDetailBean) {
        // Builds the address for the web view, depending on the course type: free courses add a
        // bizType parameter, paid knowledge courses add sourceId, and follow-read courses leave
        // out sourceId. A course matching none of the three returns an empty string, and any
        // exception, including a null course or a failed encoding, is caught and also returns an
        // empty string.
        try {
            StringBuilder urlBuilder = new StringBuilder();
            // 免费课
            if (courseDetailBean.isFreeKnowledge()) {
                urlBuilder.append(AppUrlAddress.getAppHostUrl());
                urlBuilder.append("knowledge/app/detail?");
                urlBuilder.append("goodsId=");
                urlBuilder.append(courseDetailBean.getId());
                urlBuilder.append("&sourceId=");
                urlBuilder.append(courseDetailBean.getSourceId());
                urlBuilder.append("&detailId=");
                urlBuilder.append(courseDetailBean.getDetailId());
                urlBuilder.append("&frontCover=");
                // The cover value goes through String.valueOf before URL encoding, so a null cover
                // becomes the text null rather than an exception.
                urlBuilder.append(URLEncoder.encode(String.valueOf(courseDetailBean.getFrontCover()), "UTF-8"));
                urlBuilder.append("&bizType=");
                urlBuilder.append(courseDetailBean.getCourseBizType());
            } else if (courseDetailBean.isKnowledge()) {
                urlBuilder.append(AppUrlAddress.getAppHostUrl());
                urlBuilder.append("knowledge/app/detail?");
                urlBuilder.append("goodsId=");
                urlBuilder.append(courseDetailBean.getId());
                urlBuilder.append("&sourceId=");
                urlBuilder.append(courseDetailBean.getSourceId());
                urlBuilder.append("&detailId=");
                urlBuilder.append(courseDetailBean.getDetailId());
                urlBuilder.append("&frontCover=");
                urlBuilder.append(URLEncoder.encode(String.valueOf(courseDetailBean.getFrontCover()), "UTF-8"));
            } else if (courseDetailBean.isFollowRead()) {
                urlBuilder.append(AppUrlAddress.getAppHostUrl());
                urlBuilder.append("knowledge/app/detail?");
                urlBuilder.append("goodsId=");
                urlBuilder.append(courseDetailBean.getId());
                urlBuilder.append("&detailId=");
                urlBuilder.append(courseDetailBean.getDetailId());
                urlBuilder.append("&frontCover=");
                urlBuilder.append(URLEncoder.encode(String.valueOf(courseDetailBean.getFrontCover()), "UTF-8"));
            }
            return urlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onLoginStateUpdate(long userId) {
        // The presenter reloads the comments 200 ms after a login change, posted on the fragment's
        // view.
        fragmentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.doInitComment();
            }
        }, 200);
    }
}
