/*
 * Shows a course's comment screen: a topic card stacked above a list of comment floors in one
 * RecyclerView, with pull-to-refresh, load-more and a bottom input bar. onCreate injects the
 * routed course, builds the presenter, wires the views and the two sub-adapters, hands the course
 * to the presenter and asks it to load. The presenter drives the screen back through the
 * view-callback methods, which rewrite the comment adapter's list and notify it; user actions go
 * out as presenter calls. The input view is shared by new comments and replies, and every time it
 * opens a new send listener is installed, so whichever path opened it last decides whether text is
 * posted as a comment or as a reply.
 */
package com.dorrotor.lib.audioplayer.widget.comment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseStatusActivity;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.common.component.comment.floor.adapter.CCommentFloorAdapter;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.base_lib.common.component.comment.floor.listener.CCommentFloorListener;
import com.dorrotor.base_lib.common.component.comment.input.bean.CCommentInputUserBean;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicAdapter;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicBean;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicListener;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ThreadUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.ProgressDialogUtil;
import com.dorrotor.base_lib.widget.ReplyCommentDialog;
import com.dorrotor.base_lib.widget.inputcomment.AudioPlayInputCommentView;
import com.dorrotor.base_lib.widget.title.TitleBar;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.AudioPlayContract2;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.AudioPlayPresenter2;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Callers reach this screen through the router at this path and pass the course as the
 * courseDetailBean extra.
 */
@Route(path = "/ngmmplayer/comment")
public class AudioCourseCommentActivity extends BaseStatusActivity
        implements AudioPlayContract2.View, CCourseTopicListener, CCommentFloorListener, OnLoadmoreListener, OnRefreshListener {
    /**
     * Set by ARouter.inject in onCreate and replaced by refreshPage; the presenter receives it
     * through updateCourseBean.
     */
    @Autowired
    CourseDetailBean courseDetailBean;
    //-- V
    private SmartRefreshLayout srlRefresh;
    private RecyclerView recyclerView;
    private DelegateAdapter vAdapter;
    private CCourseTopicAdapter cCourseTopicAdapter;
    private CCommentFloorAdapter cCommentFloorAdapter;
    //底部栏
    private LinearLayout llInputContainer;
    private AudioPlayInputCommentView viewInputComment;
    //头部栏
    private LinearLayout llContainer;
    private TitleBar tbTitle;
    //--P
    private AudioPlayPresenter2 mPresenter;
    private ImmersionBar mImmersionBar;
    /**
     * Bound to the main looper, so delayed keyboard work runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData below, otherwise the presenter would be handed a null course.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.ngmm_player_audio_course_comment_activity);
        mPresenter = new AudioPlayPresenter2(this);
        // Order matters: views are looked up before the status bar and listeners use them, and the
        // adapters exist before initEvent starts loading. The view callbacks silently drop updates
        // while the adapters are still null.
        initView();
        initStatusBar();
        initListener();
        initData();
        initEvent();
    }

    private void initView() {
        llContainer = findViewById(R.id.ll_container);
        tbTitle = findViewById(R.id.titleBar);

        srlRefresh = findViewById(R.id.srl_audio_comment_smartrefresh);
        recyclerView = findViewById(R.id.rv_audio_comment_recyclerview);

        llInputContainer = findViewById(R.id.ll_bottom_input_container);
        viewInputComment = findViewById(R.id.view_input_view);
    }

    private void initStatusBar(){
        // Created once and reused if initStatusBar runs again.
        if(mImmersionBar == null){
            mImmersionBar = ImmersionBar.with(this);
        }

        // Transparent status bar with dark icons, and content is not inset for system windows.
        mImmersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.base_transparent)
                .keyboardEnable(true)
                .init();
    }

    private void initListener() {
        tbTitle.setLeftOneImg(R.drawable.base_back);
        tbTitle.setCenterStr("留言");
        tbTitle.setItemClickListener(new TitleBar.SimpleItemClickListener() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                goBack();
            }
        });

        srlRefresh.setOnLoadmoreListener(this);
        srlRefresh.setOnRefreshListener(this);
        //唤起键盘
        RxView.clicks(llInputContainer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showSoftKeyboard(true);
                // Reinstalls the plain-comment listener, replacing any reply listener left by
                // replyComment or openReplyDialog.
                viewInputComment.setOnInputCommentListener(new AudioPlayInputCommentView.OnInputCommentListener() {
                    @Override
                    public void sendComment(String comment) {
                        mPresenter.sendComment(comment);
                    }
                });
            }
        });
    }

    private void goBack(){
        // Avoids calling finish a second time while the activity is already finishing.
        if(isFinishing()) {
            return;
        }
        finish();
    }

    private void initData() {
        // DelegateAdapter needs a VirtualLayoutManager to lay out its stacked sub-adapters.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        vAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(vAdapter);

        //课程话题
        cCourseTopicAdapter = new CCourseTopicAdapter(this, this);
        //留言
        cCommentFloorAdapter = new CCommentFloorAdapter(this, this);

        // Adding order sets display order, so the topic card sits above the comments.
        vAdapter.addAdapter(cCourseTopicAdapter);
        vAdapter.addAdapter(cCommentFloorAdapter);

        //更新数据
        mPresenter.updateCourseBean(courseDetailBean);//课程详情赋值
    }

    private void initEvent() {
        //强制刷新评论、话题
        mPresenter.initData();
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
        return recyclerView;
    }

    @Override
    public void showRelationTopic(boolean relation) {
        // The flag is stored either way, but item 0 is redrawn only when the adapter reports
        // exactly one item.
        if(cCourseTopicAdapter != null){
            //有话题
            if(relation){
                cCourseTopicAdapter.setContent(true);
            }else {//无话题
                cCourseTopicAdapter.setEmpty(true);
            }
            if(cCourseTopicAdapter.getItemCount() == 1) {
                cCourseTopicAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void updateTopicBoard(TopicDetailBean topicBean) {
        if(topicBean == null) {
            return;
        }
        if(cCourseTopicAdapter != null) {
            // Copies id, name, image, introduction and participant count into the component's own
            // bean, then redraws the whole adapter.
            CCourseTopicBean cTopicBean = new CCourseTopicBean(topicBean.getTopicId(), topicBean.getTopicName(), topicBean.getImage(), topicBean.getIntroduction(), topicBean.getParticipateNum());

            cCourseTopicAdapter.setTopicBean(cTopicBean);
            cCourseTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCommentFloor(KnowledgeCommentBean comment) {
        if(cCommentFloorAdapter != null){
            // When the current list is empty, a fresh list replaces it. The new comment goes to
            // index 0 so the newest shows first, and a full notify is used because every position
            // shifts.
            ArrayList<CCommentFloorBean> oldAllComment = cCommentFloorAdapter.getData();
            if(CollectionUtils.isEmpty(oldAllComment)) {
                oldAllComment = new ArrayList<>();
            }
            oldAllComment.add(0, CCommentFloorBean.format(comment));
            cCommentFloorAdapter.setData(oldAllComment);
            cCommentFloorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCommentAmount(int commentAmount) {

    }

    @Override
    public void initCommendFloor(ArrayList<KnowledgeCommentBean> comments) {
        if(cCommentFloorAdapter != null) {
            ArrayList<CCommentFloorBean> firstSize = new ArrayList<>();
            for(int i = 0; i < CollectionUtils.size(comments); i ++) {
                KnowledgeCommentBean comment = comments.get(i);
                firstSize.add(CCommentFloorBean.format(comment));
            }
            cCommentFloorAdapter.setData(firstSize);
            cCommentFloorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeCommendFloor(long commentId) {
        if(cCommentFloorAdapter != null) {
            // Scans the adapter's own list and removes only the first row whose id matches.
            ArrayList<CCommentFloorBean> totalComment = cCommentFloorAdapter.getData();
            Iterator<CCommentFloorBean> iterator = totalComment.iterator();
            while(iterator.hasNext()) {
                CCommentFloorBean ccommentBean = iterator.next();
                if(ccommentBean.getCommentId() == commentId) {
                    // The index is taken before iterator.remove, while the row is still in the
                    // list; afterwards indexOf would return -1.
                    int index = totalComment.indexOf(ccommentBean);

                    iterator.remove();
                    cCommentFloorAdapter.notifyItemRemoved(index);

                    break;
                }
            }

            // Once the last row is gone, the adapter gets null instead of an empty list and is
            // fully redrawn.
            if(cCommentFloorAdapter.getItemCount() == 0) {
                cCommentFloorAdapter.setData(null);
                cCommentFloorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateCommentLikeStatus(long commentId, long userId, boolean isLike) {
        if(cCommentFloorAdapter != null) {
            // The stored flag is toggled rather than set from isLike, so each call flips it; every
            // row with the matching id is flipped and redrawn.
            ArrayList<CCommentFloorBean> current = cCommentFloorAdapter.getData();

            for(int i = 0; i < CollectionUtils.size(current); i ++) {
                CCommentFloorBean comment = current.get(i);
                if(comment.getCommentId() == commentId) {
                    comment.setLike(!comment.isLike());

                    cCommentFloorAdapter.notifyItemChanged(i);
                }
            }
            cCommentFloorAdapter.setData(current);
        }
    }

    @Override
    public void showBanner(AudioPlayBannerBean.ImageBean bean) {

    }

    @Override
    public void toast(String message) {
        ToastUtils.toast(getViewContext(), message);
    }

    @Override
    public void startLoading(String message) {
        ProgressDialogUtil.startLoad(this, message);
    }

    @Override
    public void stopLoading() {
        ProgressDialogUtil.stopLoad();
    }

    @Override
    public void openTopicDetailPage(long topicId) {
        ARouterEx.Topic.skipToTopicPage(topicId).navigation();
    }

    /**
     * Same conversion as initCommendFloor, used to swap in a complete fresh list.
     */
    @Override
    public void refreshAllComment(ArrayList<KnowledgeCommentBean> totalComment) {
        if(cCommentFloorAdapter != null) {
            ArrayList<CCommentFloorBean> firstSize = new ArrayList<CCommentFloorBean>();
            for(int i = 0; i < CollectionUtils.size(totalComment); i ++) {
                KnowledgeCommentBean comment = totalComment.get(i);
                firstSize.add(CCommentFloorBean.format(comment));
            }
            cCommentFloorAdapter.setData(firstSize);
            cCommentFloorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCommendFloor(ArrayList<KnowledgeCommentBean> moreComments) {
        if(cCommentFloorAdapter != null) {
            ArrayList<CCommentFloorBean> oldAllComment = cCommentFloorAdapter.getData();
            if(CollectionUtils.isEmpty(oldAllComment)) {
                oldAllComment = new ArrayList<CCommentFloorBean>();
            }
            // The size is captured before appending so the insert range starts after the old rows:
            // with 20 rows and 10 more, rows 20 to 29 are reported as inserted.
            int startSize = CollectionUtils.size(oldAllComment);
            for(int i = 0; i < CollectionUtils.size(moreComments); i ++) {
                KnowledgeCommentBean moreComment = moreComments.get(i);
                oldAllComment.add(CCommentFloorBean.format(moreComment));
            }
            cCommentFloorAdapter.setData(oldAllComment);
            cCommentFloorAdapter.notifyItemRangeInserted(startSize, CollectionUtils.size(moreComments));
        }
    }

    @Override
    public void replyComment(final CCommentFloorBean commentFloorBean) {
        long userId = commentFloorBean.getUserId();
        long currUserId = LoginUtils.getUserId(getViewContext());
        if(currUserId == userId) {
            openReplyDialog(commentFloorBean);
        }else {
            showSoftKeyboard(true);
            viewInputComment.setOnInputCommentListener(new AudioPlayInputCommentView.OnInputCommentListener() {
                @Override
                public void sendComment(String comment) {
                    mPresenter.replyComment(comment, commentFloorBean);
                }
            });
        }
    }
    @Override
    public void updateUserInfoAdapter(UserInfo userInfo) {
        CCommentInputUserBean inputUser = new CCommentInputUserBean();
        inputUser.setTalent(userInfo.isTalent());
        inputUser.setUserAvatar(userInfo.getUserAvatar());
    }

    @Override
    public void showSoftKeyboard(boolean isShow) {
        // Hiding also discards the draft text; showing keeps whatever was typed.
        if(!isShow) {
            viewInputComment.clearComment();
        }
        viewInputComment.showSoftKeyboard(this, isShow);
        viewInputComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoginStateUpdate(long userId) {
        // A login change reloads everything, since like and ownership state depend on the user.
        mPresenter.initData();
    }

    @Override
    public void refreshFinish() {
        // Only ends the pull-to-refresh animation; the list itself is updated through the other
        // callbacks.
        srlRefresh.finishRefresh();
    }


    private void openReplyDialog(final CCommentFloorBean commentFloorBean){
        ReplyCommentDialog replyCommentDialog = new ReplyCommentDialog(getViewContext(), new ReplyCommentDialog.DialogListener() {
            @Override
            public void doInReply() {
                // Opens the keyboard in reply mode for this comment 250 ms after the choice, on
                // the main-looper handler.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftKeyboard(true);
                        viewInputComment.setOnInputCommentListener(new AudioPlayInputCommentView.OnInputCommentListener() {
                            @Override
                            public void sendComment(String comment) {
                                mPresenter.replyComment(comment, commentFloorBean);
                            }
                        });
                    }
                }, 250);
            }

            @Override
            public void doInDelete() {
                mPresenter.removeComment(commentFloorBean.getCommentId());
            }
        });
        replyCommentDialog.show();
    }

    @Override
    public void openPersonPage(long userId) {
        ARouterEx.Person.skipToPersonPage(userId)
                .navigation(getViewContext(), new NavCallback(){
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
    public void likeComment(CCommentFloorBean commentFloorBean) {
        // A null bean cannot be liked, so the user is asked to reopen the page.
        if(commentFloorBean == null) {
            toast("数据丢失啦，需要您重新进入该页面~");
        }else {
            // Sends the comment id, its author's id and the current like state.
            mPresenter.likeComment(commentFloorBean.getCommentId(), commentFloorBean.getUserId(), commentFloorBean.isLike());
        }
    }

    @Override
    public void finishLoadMore() {
        // The 0 ends the load-more animation without delay.
        srlRefresh.finishLoadmore(0);
    }
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if(mPresenter != null) {
            mPresenter.loadMore();
        }
    }
    /**
     * Swaps in a new course without re-injecting from the intent, then reloads topic and comments
     * for it.
     */
    public void refreshPage(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
        if(mPresenter != null) {
            mPresenter.updateCourseBean(courseDetailBean);//将最新的重置
            mPresenter.initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears every pending callback on this screen's handler, including the delayed
        // keyboard opening.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the focused text field while the keyboard is up, the keyboard
        // is hidden and the touch is consumed. The tap then does not reach the view beneath it, so
        // tapping a button first only dismisses the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev) && viewInputComment.isShowSoft()) {
                showSoftKeyboard(false);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Only the vertical position is checked: a field at top 1800 and height 120 keeps the keyboard
     * for rawY strictly between 1800 and 1920, while 1920 or 500 ask for it to hide. A null or
     * non-EditText view always gives false.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        boolean result = false;
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();

            if (event.getRawY() > top && event.getRawY() < bottom) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh triggers the same full reload as the first load.
        mPresenter.initData();
    }
}
