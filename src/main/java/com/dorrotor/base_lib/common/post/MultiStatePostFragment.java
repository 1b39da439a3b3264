/*
 * Shows one user's posts in one of three states, chosen by the arguments given to newInstance.
 * onCreate registers with EventBus and reads the state and user id. onCreateView inflates the
 * layout, wires pull-to-refresh and load-more, and builds the presenter with a model for that
 * state, and onActivityCreated then starts the first load through the presenter. The presenter
 * calls back through the contract methods to show status, stop refresh or load-more, and report
 * post counts to the host when it implements MultiStatePostFragmentInteraction.
 */
package com.dorrotor.base_lib.common.post;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseStatusFragment;
import com.dorrotor.base_lib.event.status.PostLikeStatusEvent;
import com.dorrotor.base_lib.event.status.PostStatusEvent;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SensorsDataIgnoreTrackAppViewScreen
public class MultiStatePostFragment extends BaseStatusFragment implements MultiStatePostContract.View,
        OnRefreshListener, OnLoadmoreListener {

    /**
     * These are the argument keys read back in onCreate; the user id is stored under the
     * "followId" key.
     */
    public static final String INTENT_CURRENT_STATE = "currentState";
    public static final String INTENT_USER_ID = "followId";

    /**
     * Values for currentState, handed to MultiStatePostModel as its post state type.
     */
    public static final int PUBLISH_STATE = 1;
    public static final int LIKE_STATE = 2;
    public static final int ESSENCE_STATE = 3;

    @IntDef({PUBLISH_STATE, LIKE_STATE, ESSENCE_STATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostStateDef {

    }

    private int currentState;
    private long followId;
    private MultiStatePostPresenter mPresenter;
    private MultiStatePostFragmentInteraction interactionListener;

    private View fragmentView;
    private SmartRefreshLayout refreshLayout;

    private RecyclerView mRvList;


    public static MultiStatePostFragment newInstance(@PostStateDef int state, long followId) {
        MultiStatePostFragment fragment = new MultiStatePostFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_CURRENT_STATE, state);
        bundle.putLong(INTENT_USER_ID, followId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Without arguments, currentState and followId keep their default of 0.
        if (getArguments() != null) {
            currentState = getArguments().getInt(INTENT_CURRENT_STATE);
            followId = getArguments().getLong(INTENT_USER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.base_common_fragment, container, false);

        // Order matters: views are found before listeners are attached to them, and the presenter
        // and adapters are built last.
        initView();
        initListener();
        initData();

        return fragmentView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts only after the activity is created, once onCreateView has set up
        // the presenter and adapters.
        initEvent();
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) fragmentView.findViewById(R.id.refresh_layout);
        mRvList = (RecyclerView) fragmentView.findViewById(R.id.rv_list);
    }


    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    private void initData() {
        // The presenter must exist before the adapters are taken from it. Both adapters must be
        // DelegateAdapter.Adapter instances for the casts below to succeed, and the post list is
        // added ahead of the empty adapter.
        mPresenter = new MultiStatePostPresenter(this, new MultiStatePostModel(currentState, followId));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getViewContext(), VirtualLayoutManager.VERTICAL);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);

        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(delegateAdapter);
        delegateAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getPostListAdapter());
        delegateAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getPostEmptyAdapter());
    }


    private void initEvent() {
        mPresenter.init();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.toast(getContext(), msg, ToastUtils.NO_BOTTOM_TAB);
    }

    @Override
    public void ptrRefreshFinish() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public void setPostPublishNum(int size) {
        if (interactionListener != null) {
            interactionListener.setPostPublishNum(size);
        }
    }

    @Override
    public void setPostEssenceNum(int size) {
        if (interactionListener != null) {
            interactionListener.setPostEssenceNum(size);
        }
    }


    @Override
    public Runnable getRetryAction() {
        // Retry shows the loading state and then reloads from the start through the presenter's
        // init.
        return new Runnable() {
            @Override
            public void run() {
                showLoading();
                initEvent();
            }
        };
    }

    @Override
    public int generateEmptyLayoutId() {
        return R.layout.base_pager_status_post_empty;
    }

    @Override
    public void openLoginPage() {

    }


    @Override
    public View getContainerView() {
        return mRvList;
    }

    @Override
    public StaggeredGridLayoutHelper getStaggeredLayoutHelper() {
        // Builds a new helper on each call, with two lanes and 5 dp, converted to pixels, as top,
        // left and right padding; no bottom padding is set.
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper();
        helper.setLane(2);
        int paddingSize = ScreenUtils.dip2px(getViewContext(), 5);
        helper.setPaddingTop(paddingSize);
        helper.setPaddingLeft(paddingSize);
        helper.setPaddingRight(paddingSize);

        return helper;
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void openPostPage(long postId) {
        ARouterEx.Home.skipToArticlePage(postId).navigation();
    }

    @Override
    public void showMsg(String msg) {
        toast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads through the same init call as the first load.
        initEvent();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        mPresenter.loadMoreData();
    }


    @Override
    public void showContent() {
        super.showContent();
        // Load-more is enabled only while content is shown, and is disabled on the empty and error
        // states.
        setEnableLoadMore(true);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        setEnableLoadMore(false);
    }

    @Override
    public void showError() {
        // On error, load-more is disabled before the error state is shown.
        setEnableLoadMore(false);
        super.showError();
    }

    /**
     * Events arrive on the main thread between registration in onCreate and unregistration in
     * onDestroy. The post id and new like state are forwarded to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeStatusEvent(PostLikeStatusEvent event) {
        mPresenter.notifyLikeStatus(event.getPostId(), event.isLike());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostChangeEvent(final PostStatusEvent event) {
        // Forwards the edited post's id, title, content, cover and status to the presenter.
        mPresenter.notifyPostChange(event.getPostId(), event.getPostTitle(), event.getPostContent(), event.getPostCover(), event.getPostStatusEnum());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters only when registered, matching the check in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as the interaction listener only if it implements the interface;
        // otherwise the post counts from the presenter are dropped.
        if (context instanceof MultiStatePostFragmentInteraction) {
            interactionListener = (MultiStatePostFragmentInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so counts are never passed to a detached host.
        interactionListener = null;
    }


}
