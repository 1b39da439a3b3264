/*
 * Fragment that stacks course interaction rows in one RecyclerView through a vlayout
 * DelegateAdapter: an optional game card, the related topic, the comment count, the comment input
 * row, the comment list and an empty footer. It is the View for a CourseInteractionPresenter that
 * is created in initData, given the course bean, and then loaded through initEvent. The presenter
 * calls back to change adapter data. Text entry is handed to the host through
 * CourseInteractionListener, so commenting and replying do nothing until that listener is set.
 * Scrolling to the last item while moving toward the end asks the presenter for more comments.
 */
package com.dorrotor.lib.base.component.courseinteraction;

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
import com.dorrotor.base_lib.base.BaseDelegateAdapter;
import com.dorrotor.base_lib.base.BaseStatusFragment;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.common.component.comment.amount.CCommentAmountAdapter;
import com.dorrotor.base_lib.common.component.comment.floor.adapter.CCommentFloorAdapter;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.base_lib.common.component.comment.floor.listener.CCommentFloorListener;
import com.dorrotor.base_lib.common.component.comment.input.adapter.CCommentInputAdapter;
import com.dorrotor.base_lib.common.component.comment.input.bean.CCommentInputUserBean;
import com.dorrotor.base_lib.common.component.comment.input.listener.CCommentInputListener;
import com.dorrotor.base_lib.common.component.empty.EmptyDelegateAdapter;
import com.dorrotor.base_lib.common.component.sudoku.CSudokuAdapter;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicAdapter;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicBean;
import com.dorrotor.base_lib.common.component.topic.CCourseTopicListener;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ThreadUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.ProgressDialogUtil;
import com.dorrotor.base_lib.widget.ReplyCommentDialog;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Iterator;

public class CourseInteractionFragment extends BaseStatusFragment implements CourseInteractionContract.View, CCourseTopicListener, CCommentInputListener, CCommentFloorListener, OnLoadmoreListener {
    private RecyclerView rvList;
    private CourseDetailBean detailBean;
    /**
     * Read only once, in initData, so it must be set before the view is created.
     */
    private boolean showTotalCommentAmount = true;
    /**
     * Null-checked before every use and cleared in onDestroy, so pending callbacks stop reaching
     * the host.
     */
    private CourseInteractionListener courseInteractionListener;
    private View fragmentView;

    private DelegateAdapter vAdapter;
    VirtualLayoutManager vLayoutManager;

    private ArrayList<BaseDelegateAdapter> adapterList;
    EmptyDelegateAdapter emptyAdapter;
    /**
     * Created only when the course bean carries a non-empty game URL, and otherwise stays null.
     */
    CSudokuAdapter cSudokuAdapter;
    CCourseTopicAdapter cCourseTopicAdapter;
    CCommentAmountAdapter cCommentAmountAdapter;
    CCommentInputAdapter cCommentInputAdapter;
    CCommentFloorAdapter cCommentFloorAdapter;

    private CourseInteractionPresenter mPresenter;
    /**
     * Holds the latest delayed reply-input task so that onDestroy can remove it from the main
     * handler.
     */
    private Runnable replyInputRunnable;

    public CourseInteractionFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment CourseInteractionFragment.
     */
    public static CourseInteractionFragment newInstance(CourseDetailBean courseDetailBean) {
        CourseInteractionFragment fragment = new CourseInteractionFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseDetailBean", courseDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Has an effect only before onViewCreated, because initData copies the flag into the amount
     * adapter once.
     */
    public void setShowTotalCommentAmount(boolean showTotalCommentAmount) {
        this.showTotalCommentAmount = showTotalCommentAmount;
    }

    public void setCourseInteractionListener(CourseInteractionListener courseInteractionListener) {
        this.courseInteractionListener = courseInteractionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("courseDetailBean")) {
                // A failed cast or deserialization is printed and leaves detailBean null; later
                // code checks for null before building the game card.
                try {
                    // Keeps a bean already assigned through refreshPage instead of overwriting it
                    // with the argument copy.
                    if (this.detailBean == null) {
                        this.detailBean = (CourseDetailBean) bundle.getSerializable("courseDetailBean");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ngmm_player_component_course_interaction, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentView = view;
        // The order matters: initView finds rvList, which initData needs, and initData creates the
        // presenter that initEvent then starts loading.
        initView();
        initListener();
        initData();
        initEvent();

    }

    private void initView() {
        rvList = fragmentView.findViewById(R.id.rv);
    }

    private void initData() {
        vLayoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvList.setLayoutManager(vLayoutManager);
        vAdapter = new DelegateAdapter(vLayoutManager);
        rvList.setAdapter(vAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only after the scroll settles, when the last fully visible position
                // is the final item and the last scroll moved toward the end. For example, with 12
                // items, a settled last position of 11 and a previous dy of 8, loadMore runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItemPosition = vLayoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = vLayoutManager.getItemCount();
                    if (lastItemPosition == (itemCount - 1) && isSlidingUpward && mPresenter != null) {
                        mPresenter.loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved toward later items, which is recorded for
                // the idle check above.
                isSlidingUpward = dy > 0;
            }
        });

        // The presenter receives the course bean before anything calls its initData.
        mPresenter = new CourseInteractionPresenter(this);
        mPresenter.updateCourseBean(detailBean);

        adapterList = new ArrayList<>();
        cCourseTopicAdapter = new CCourseTopicAdapter(getViewContext(), this);
        cCommentAmountAdapter = new CCommentAmountAdapter(getViewContext());
        cCommentAmountAdapter.setShowTotalCommentAmount(showTotalCommentAmount);
        cCommentInputAdapter = new CCommentInputAdapter(getViewContext(), this);
        cCommentFloorAdapter = new CCommentFloorAdapter(getViewContext(), this);
        emptyAdapter = new EmptyDelegateAdapter(getViewContext());

        adapterList.add(cSudokuAdapter);
        adapterList.add(cCourseTopicAdapter);
        adapterList.add(cCommentAmountAdapter);
        adapterList.add(cCommentInputAdapter);
        adapterList.add(cCommentFloorAdapter);
        adapterList.add(emptyAdapter);


        //数独
        if(detailBean != null && !TextUtils.isEmpty(detailBean.getGameUrl())) {
            cSudokuAdapter = new CSudokuAdapter(getViewContext(), detailBean.getGameUrl(), detailBean.getGameImage());
            cSudokuAdapter.setWxappId(detailBean.getWxappId());
            cSudokuAdapter.setLiteUrl(detailBean.getLiteUrl());
            vAdapter.addAdapter(cSudokuAdapter);
        }

        // The order of addAdapter calls sets the vertical order of the sections in the list.
        vAdapter.addAdapter(cCourseTopicAdapter);
        vAdapter.addAdapter(cCommentAmountAdapter);
        vAdapter.addAdapter(cCommentInputAdapter);
        vAdapter.addAdapter(cCommentFloorAdapter);
        vAdapter.addAdapter(emptyAdapter);
    }

    @Override
    public Runnable getRetryAction() {
        // A retry reruns only the presenter's load; the adapters built in initData are kept.
        return new Runnable() {
            @Override
            public void run() {
                initEvent();
            }
        };
    }

    @Override
    public View getContainerView() {
        // Hands the RecyclerView to the base status fragment as its container view.
        return rvList;
    }

    /**
     * Does nothing before onViewCreated, because the presenter is created there.
     */
    public void initEvent() {
        if (mPresenter != null) {
            mPresenter.initData();
        }
    }

    private void initListener() {

    }

    @Override
    public void showRelationTopic(boolean isTopic) {
        if (cCourseTopicAdapter == null) {
            return;
        }
        // Switches the topic row to content mode or empty mode, and redraws only when the adapter
        // reports exactly one item.
        if (isTopic) {
            cCourseTopicAdapter.setContent(true);
        } else {
            cCourseTopicAdapter.setEmpty(true);
        }
        if (cCourseTopicAdapter.getItemCount() == 1) {
            cCourseTopicAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void updateTopicBoard(TopicDetailBean topicDetailBean) {
        // A null topic is ignored, which leaves the row as it was.
        if (topicDetailBean == null) {
            return;
        }
        if (cCourseTopicAdapter != null) {
            // Copies id, name, image, introduction and participant count into the row's own bean
            // type.
            CCourseTopicBean cCourseTopicBean = new CCourseTopicBean(topicDetailBean.getTopicId(), topicDetailBean.getTopicName(), topicDetailBean.getImage(), topicDetailBean.getIntroduction(), topicDetailBean.getParticipateNum());
            cCourseTopicAdapter.setTopicBean(cCourseTopicBean);
            cCourseTopicAdapter.notifyItemChanged(1);
        }
    }

    @Override
    public void addCommentFloor(KnowledgeCommentBean commentReply) {
        // A newly posted comment is inserted at position 0 so it appears at the top. If the
        // adapter holds no list yet, a fresh one is created.
        if (cCommentFloorAdapter != null) {
            ArrayList<CCommentFloorBean> allComment = cCommentFloorAdapter.getData();
            if (CollectionUtils.isEmpty(allComment)) {
                allComment = new ArrayList<>();
            }
            allComment.add(0, CCommentFloorBean.format(commentReply));
            cCommentFloorAdapter.setData(allComment);
            cCommentFloorAdapter.notifyItemInserted(0);
        }
    }

    @Override
    public void initCommendFloor(ArrayList<KnowledgeCommentBean> commendBeans) {
        if (cCommentFloorAdapter != null) {
            // Replaces the whole list with the formatted beans and redraws it completely.
            ArrayList<CCommentFloorBean> addCommendFloor = new ArrayList<>();
            for (int i = 0; i < CollectionUtils.size(commendBeans); i++) {
                addCommendFloor.add(CCommentFloorBean.format(commendBeans.get(i)));
            }
            cCommentFloorAdapter.setData(addCommendFloor);
            cCommentFloorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeCommendFloor(long feedBackId) {
        if (cCommentFloorAdapter != null) {
            ArrayList<CCommentFloorBean> allComment = cCommentFloorAdapter.getData();
            // The index is taken before the iterator removes the entry, so notifyItemRemoved gets
            // the old position. The loop stops at the first comment with this id.
            Iterator<CCommentFloorBean> it = allComment.iterator();
            while (it.hasNext()) {
                CCommentFloorBean k = it.next();
                if (k.getCommentId() == feedBackId) {
                    int position = allComment.indexOf(k);
                    it.remove();
                    cCommentFloorAdapter.notifyItemRemoved(position);
                    break;
                }
            }
            // Once the last comment is gone, the data is set to null and the list fully redrawn.
            if (cCommentFloorAdapter.getItemCount() == 0) {
                cCommentFloorAdapter.setData(null);
                cCommentFloorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateCommentLikeStatus(long feedBackId, long userId, boolean isLiking) {
        if (cCommentFloorAdapter != null) {
            ArrayList<CCommentFloorBean> allComment = cCommentFloorAdapter.getData();
            for (int i = 0; i < CollectionUtils.size(allComment); i++) {
                CCommentFloorBean k = allComment.get(i);
                if (k.getCommentId() == feedBackId) {
                    k.setLike(!k.isLike());
                    cCommentFloorAdapter.notifyItemChanged(i);
                }
            }
            cCommentFloorAdapter.setData(allComment);
        }
    }

    @Override
    public void toast(String content) {
        ToastUtils.toast(getViewContext(), content);
    }

    @Override
    public void startLoading(String text) {
        ProgressDialogUtil.startLoad(getActivity(), text);
    }

    @Override
    public void stopLoading() {
        ProgressDialogUtil.stopLoad();
    }

    @Override
    public void comment() {
        if (courseInteractionListener == null) {
            return;
        }
        courseInteractionListener.openInputComment(new CourseInteractionListener.OnInputAreaListener() {
            @Override
            public void sendComment(String content) {
                mPresenter.sendComment(content);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the listener cleared, the delayed reply task bails out even if it has already
        // started.
        courseInteractionListener = null;
        // Clears the pending delayed reply input on the shared main handler, so nothing opens
        // after destroy.
        ThreadUtils.getMainHandler().removeCallbacks(replyInputRunnable);
    }

    @Override
    public void openTopicDetailPage(long topicId) {
        // Routes to the topic page through the app's ARouter wrapper.
        ARouterEx.Topic.skipToTopicPage(topicId)
                .navigation();
    }

    @Override
    public void setCommentTotalNum(int commentTotal) {
        if (cCommentAmountAdapter != null) {
            cCommentAmountAdapter.setCommentTotalNum(commentTotal);
            cCommentAmountAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void operateCommentTotalNum(boolean add) {
        if (cCommentAmountAdapter != null) {
            // Derives the new total from the adapter's current value: with 5 shown, add gives 6
            // and remove gives 4. No lower bound is applied here.
            setCommentTotalNum(cCommentAmountAdapter.getCommentTotalNum() + (add ? 1 : -1));
        }
    }

    @Override
    public void showSoftKeyboard(boolean showSoftKeyboard) {
        if (courseInteractionListener == null) {
            return;
        }
        courseInteractionListener.showSoftKeyboard(showSoftKeyboard);
    }

    @Override
    public void refreshAllComment(ArrayList<KnowledgeCommentBean> commentBeans) {
        if (cCommentFloorAdapter != null) {
            ArrayList<CCommentFloorBean> addCommendFloor = new ArrayList<>();
            for (int i = 0; i < CollectionUtils.size(commentBeans); i++) {
                addCommendFloor.add(CCommentFloorBean.format(commentBeans.get(i)));
            }
            cCommentFloorAdapter.setData(addCommendFloor);
            cCommentFloorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCommendFloor(ArrayList<KnowledgeCommentBean> commendBeans) {
        if (cCommentFloorAdapter != null) {
            ArrayList<CCommentFloorBean> allComment = cCommentFloorAdapter.getData();
            if (CollectionUtils.isEmpty(allComment)) {
                allComment = new ArrayList<>();
            }
            int old_size = CollectionUtils.size(allComment);
            for (int i = 0; i < CollectionUtils.size(commendBeans); i++) {
                allComment.add(CCommentFloorBean.format(commendBeans.get(i)));
            }
            cCommentFloorAdapter.setData(allComment);
            cCommentFloorAdapter.notifyItemRangeInserted(old_size, CollectionUtils.size(allComment) - old_size);
        }
    }

    @Override
    public void replyComment(CCommentFloorBean commentFloorBean) {
        long userId = commentFloorBean.getUserId();
        if (LoginUtils.getUserId(getViewContext()) == userId) {
            openReplyDialog(commentFloorBean);
        } else {
            if (courseInteractionListener == null) {
                return;
            }
            courseInteractionListener.openInputComment(new CourseInteractionListener.OnInputAreaListener() {
                @Override
                public void sendComment(String content) {
                    mPresenter.replyComment(content, commentFloorBean);
                }
            });
        }
    }

    @Override
    public void updateUserInfoAdapter(UserInfo userInfo) {
        CCommentInputUserBean userBean = new CCommentInputUserBean();
        userBean.setTalent(userInfo.isTalent());
        userBean.setUserAvatar(userInfo.getUserAvatar());
        if (cCommentInputAdapter != null) {
            cCommentInputAdapter.setUserInfo(userBean);
            cCommentInputAdapter.notifyItemChanged(0);
        }
    }

    private void openReplyDialog(CCommentFloorBean commentFloorBean) {
        // In the dialog, reply waits 250 ms on the main handler before opening the host input, and
        // the task is kept in replyInputRunnable so onDestroy can cancel it. Delete asks the
        // presenter to remove the comment by id.
        new ReplyCommentDialog(getViewContext(), new ReplyCommentDialog.DialogListener() {
            @Override
            public void doInReply() {
                ThreadUtils.getMainHandler().postDelayed(replyInputRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the task runs, because the fragment may have been
                        // destroyed during the delay.
                        if (courseInteractionListener == null) {
                            return;
                        }
                        courseInteractionListener.openInputComment(new CourseInteractionListener.OnInputAreaListener() {
                            @Override
                            public void sendComment(String content) {
                                mPresenter.replyComment(content, commentFloorBean);
                            }
                        });
                    }
                }, 250);
            }

            @Override
            public void doInDelete() {
                mPresenter.removeComment(commentFloorBean.getCommentId());
            }
        }).show();
    }

    @Override
    public void openPersonPage(long userId) {
        ARouterEx.Person.skipToPersonPage(userId)
                .navigation(getViewContext(), new NavCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        toast("个人页面维护中...");
                    }

                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });
    }

    @Override
    public void likeComment(CCommentFloorBean commentFloorBean) {
        if (commentFloorBean == null) {
            toast("数据丢失啦，需要您重新进入该页面~");
            return;
        }
        mPresenter.likeComment(commentFloorBean.getCommentId(), commentFloorBean.getUserId(), commentFloorBean.isLike());
    }

    /**
     * Written in onScrolled and read when scrolling becomes idle, to decide whether to load more.
     */
    boolean isSlidingUpward = false;

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    /**
     * Replaces the course bean and, once the presenter exists, pushes it and reloads. Before the
     * view is created, only the bean is stored, and initData later hands it to the new presenter.
     */
    public void refreshPage(CourseDetailBean courseDetailBean) {
        detailBean = courseDetailBean;
        if (mPresenter != null) {
            mPresenter.updateCourseBean(detailBean);
            mPresenter.initData();
        }
    }
}
