/*
 * Loads a paged, staggered list of posts in one of three modes chosen by the model's state type: 1
 * for the published list, 2 for the liked list and 3 for the essence list. The view asks for its
 * adapters first, which builds the staggered presenter and the empty-page adapter that the result
 * handlers fill later. Then init loads page one and loadMoreData fetches the next page, each
 * through the model call for the mode. Published and essence responses carry a total count, which
 * is pushed to the view, and a current page, which advances pageNumber. The liked list is a bare
 * list, so pageNumber is advanced locally.
 */
package com.dorrotor.base_lib.common.post;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.bean.PostItemBean;
import com.dorrotor.base_lib.common.component.footer.FooterEmptyAdapter;
import com.dorrotor.base_lib.common.post.empty.PostEmptyAdapter;
import com.dorrotor.base_lib.common.staggered.core.MultiStaggerModel;
import com.dorrotor.base_lib.common.staggered.core.MultiStaggerPresenter;
import com.dorrotor.base_lib.event.status.PostStatusEnum;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MultiStatePostPresenter implements MultiStatePostContract.Presenter {
    private MultiStatePostContract.View mView;
    private MultiStatePostModel mModel;

    /**
     * Built in getPostListAdapter together with staggeredPresenter, so both stay null until that
     * call.
     */
    private MultiStaggerModel MultiStaggerModel;
    private MultiStaggerPresenter staggeredPresenter;
    /**
     * Created in getPostEmptyAdapter; the init handlers switch it between showing the empty page
     * and showing nothing.
     */
    private PostEmptyAdapter postEmptyAdapter;

    /**
     * Next page to request. init resets it to 1, and it rises only after a non-empty page arrives,
     * so an empty or failed page is asked for again on the next load.
     */
    private int pageNumber;
    private int pageSize = 20;

    public MultiStatePostPresenter(MultiStatePostContract.View view, MultiStatePostModel model) {
        this.mView = view;
        this.mModel = model;
    }

    @Override
    public void init() {
        // init ends with ptrRefreshFinish on success or failure, so it also serves as a full
        // reload from the first page.
        pageNumber = 1;

        // A state other than 1, 2 or 3 starts no request and leaves the view as it was.
        int state = mModel.getPostStateType();
        if (state == 1) {
            initPublishPostList();
        } else if (state == 3) {
            initEssencePostList();
        } else if (state == 2) {
            initLikePostList();
        }
    }

    private void initLikePostList() {
        // The liked list is requested with the followed id only, not with the logged-in user id.
        long followId = mModel.getFollowId();

        mModel.getLikePostList(mView.getViewContext(), pageNumber, pageSize, followId)
                .subscribe(new Observer<List<PostItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PostItemBean> beans) {
                        initSuccess(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initEssencePostList() {
        long userId = LoginUtils.getUserId(mView.getViewContext());
        long followId = mModel.getFollowId();

        mModel.getEssencePostList(mView.getViewContext(), pageNumber, pageSize, userId, followId)
                .subscribe(new Observer<BaseListResponse<PostItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseListResponse<PostItemBean> response) {
                        // The total count goes to the view before the list is handled, so it is
                        // set even when the page is empty.
                        mView.setPostEssenceNum(response.getTotalNumber());
                        initSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initPublishPostList() {
        long userId = LoginUtils.getUserId(mView.getViewContext());
        long followId = mModel.getFollowId();

        mModel.getPublishPostList(mView.getViewContext(), pageNumber, pageSize, userId, followId)
                .subscribe(new Observer<BaseListResponse<PostItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseListResponse<PostItemBean> response) {
                        mView.setPostPublishNum(response.getTotalNumber());
                        initSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles the first page of a paged response. getPostListAdapter and getPostEmptyAdapter must
     * have run first, because this uses the objects they build. Returns at once if mView is null.
     */
    private void initSuccess(BaseListResponse<PostItemBean> response) {
        if (mView == null) {
            return;
        }

        ArrayList<PostItemBean> beanList = response.getData();

        mView.showContent();
        // An empty first page clears the staggered data, shows the empty-page row and turns off
        // load-more, and pageNumber stays at 1.
        if (CollectionUtils.isEmpty(beanList)) {
            mView.setEnableLoadMore(false);

            staggeredPresenter.initMultiStaggerBeans(null, null);

            postEmptyAdapter.setEmpty(true);
            postEmptyAdapter.notifyDataSetChanged();
        } else {
            mView.setEnableLoadMore(true);
            postEmptyAdapter.setEmpty(false);
            postEmptyAdapter.notifyDataSetChanged();

            // Uses the server's page instead of counting locally; for example, currentPage 1 sets
            // pageNumber to 2 for the next loadMoreData.
            pageNumber = response.getCurrentPage() + 1;
            staggeredPresenter.init(beanList);
        }

        // Reached in both branches, so the refresh indicator stops after any successful first
        // load.
        mView.ptrRefreshFinish();
    }

    /**
     * Works like the response overload, but for the liked list, which carries no page field, so
     * the counter is raised by one locally.
     */
    private void initSuccess(List<PostItemBean> beanList) {
        if (mView == null) {
            return;
        }

        mView.showContent();
        if (CollectionUtils.isEmpty(beanList)) {
            mView.setEnableLoadMore(false);

            staggeredPresenter.initMultiStaggerBeans(null, null);

            postEmptyAdapter.setEmpty(true);
            postEmptyAdapter.notifyDataSetChanged();
        } else {
            mView.setEnableLoadMore(true);
            postEmptyAdapter.setEmpty(false);
            postEmptyAdapter.notifyDataSetChanged();

            pageNumber = pageNumber + 1;
            // The cast requires the model to deliver an ArrayList.
            staggeredPresenter.init((ArrayList<PostItemBean>) beanList);
        }

        mView.ptrRefreshFinish();
    }

    /**
     * Stops the refresh, puts the view in its error state and shows the throwable's message, which
     * may be null.
     */
    private void initFail(String msg) {
        if (mView == null) {
            return;
        }

        mView.ptrRefreshFinish();
        mView.showError();
        mView.showMsg(msg);
    }

    @Override
    public RecyclerView.Adapter getPostListAdapter() {
        // The field on the left shares its class's name. Each call builds a new model and
        // presenter, replacing any earlier ones.
        MultiStaggerModel = new MultiStaggerModel(mView.getViewContext());
        staggeredPresenter = new MultiStaggerPresenter(mView, MultiStaggerModel);

        return staggeredPresenter.getAdapter();
    }

    @Override
    public RecyclerView.Adapter getPostEmptyAdapter() {
        // The empty page's wording follows the same state code that chooses the request.
        int state = mModel.getPostStateType();
        postEmptyAdapter = new PostEmptyAdapter(mView.getViewContext(), state);

        return postEmptyAdapter;
    }

    @Override
    public RecyclerView.Adapter getFooterEmptyAdapter() {
        return new FooterEmptyAdapter(mView.getViewContext());
    }

    @Override
    public void loadMoreData() {
        // Uses the same state dispatch as init, but continues from the current pageNumber instead
        // of resetting it.
        int state = mModel.getPostStateType();
        if (state == 1) {
            loadMorePublishPostList();
        } else if (state == 3) {
            loadMoreEssencePostList();
        } else if (state == 2) {
            loadMoreLikePostList();
        }
    }

    private void loadMoreLikePostList() {
        long followId = mModel.getFollowId();

        mModel.getLikePostList(mView.getViewContext(), pageNumber, pageSize, followId)
                .subscribe(new Observer<List<PostItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PostItemBean> response) {
                        loadMoreSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        loadMoreFail(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike initFail, this keeps the loaded list on screen and only ends the load-more indicator.
     */
    private void loadMoreFail(String msg) {
        mView.showMsg(msg);
        mView.finishLoadMore();
    }

    private void loadMoreSuccess(BaseListResponse<PostItemBean> response) {
        // The indicator is ended first, so it stops whether or not rows are added.
        mView.finishLoadMore();

        ArrayList<PostItemBean> beanList = response.getData();
        // A non-empty page is appended and moves pageNumber to the server's page plus one. An
        // empty page keeps pageNumber and shows a fixed message.
        if (!CollectionUtils.isEmpty(beanList)) {
            pageNumber = response.getCurrentPage() + 1;
            staggeredPresenter.finishLoadMore(beanList);
        } else {
            mView.showMsg("没有更多数据了");
        }
    }

    private void loadMoreSuccess(List<PostItemBean> beanList) {
        mView.finishLoadMore();

        if (!CollectionUtils.isEmpty(beanList)) {
            // No page number comes back here, so for example pageNumber 2 becomes 3 after a
            // non-empty liked page.
            pageNumber = pageNumber + 1;
            staggeredPresenter.finishLoadMore((ArrayList) beanList);
        } else {
            mView.showMsg("没有更多数据了");
        }
    }

    private void loadMoreEssencePostList() {
        long userId = LoginUtils.getUserId(mView.getViewContext());
        long followId = mModel.getFollowId();

        mModel.getEssencePostList(mView.getViewContext(), pageNumber, pageSize, userId, followId)
                .subscribe(new Observer<BaseListResponse<PostItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseListResponse<PostItemBean> response) {
                        loadMoreSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadMoreFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadMorePublishPostList() {
        long userId = LoginUtils.getUserId(mView.getViewContext());
        long followId = mModel.getFollowId();

        mModel.getPublishPostList(mView.getViewContext(), pageNumber, pageSize, userId, followId)
                .subscribe(new Observer<BaseListResponse<PostItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseListResponse<PostItemBean> response) {
                        loadMoreSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadMoreFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void notifyLikeStatus(long postId, boolean like) {
        // Depends on getPostListAdapter having built staggeredPresenter.
        staggeredPresenter.notifyLikeStatusChanged(postId, like);
    }

    @Override
    public void notifyPostChange(long postId, String title, String desc, String cover, PostStatusEnum postStatusEnum) {
        // Only UPDATE changes are passed on, compared by their numeric values; any other status is
        // ignored here.
        if (postStatusEnum.toValue() == PostStatusEnum.UPDATE.toValue()) {
            staggeredPresenter.notifyPostChange(postId, title, desc, cover);
        }
    }
}
