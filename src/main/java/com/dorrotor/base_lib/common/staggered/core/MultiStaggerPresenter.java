/*
 * Builds and maintains a two-column staggered feed of post cards, with pinned topic cards mixed
 * in, and reacts to card clicks and outside status changes. Source beans are converted to display
 * beans, wrapped in view binders, and handed to the adapter in one of two ways: as a full list or
 * as an appended page. getAdapter must run before init, loadMoreFinish or any notify method,
 * because they use mAdapter directly and swallow any exception. The view supplies context, the
 * layout helper, messages and navigation, while the model sends like requests whose success is
 * broadcast through PostLikeStatusHelper.
 */
package com.dorrotor.base_lib.common.staggered.core;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.dorrotor.base_lib.bean.PostItemBean;
import com.dorrotor.base_lib.common.adapter.BaseViewBinder;
import com.dorrotor.base_lib.common.staggered.post.IPostStaggerListener;
import com.dorrotor.base_lib.common.staggered.post.MultiStaggerPostBean;
import com.dorrotor.base_lib.common.staggered.post.MultiStaggerPostViewBinder;
import com.dorrotor.base_lib.common.staggered.topic.ITopicStaggerListener;
import com.dorrotor.base_lib.common.staggered.topic.MultiStaggerTopicBean;
import com.dorrotor.base_lib.common.staggered.topic.MultiStaggerTopicViewBinder;
import com.dorrotor.base_lib.event.status.PostLikeStatusHelper;
import com.dorrotor.base_lib.net.bean.TopicPinBean;
import com.dorrotor.base_lib.net.bean.TopicPinUserBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements both card listener interfaces, so each binder it creates is given this presenter as
 * its click and like callback.
 */
public class MultiStaggerPresenter implements MultiStaggerContract.Presenter, ITopicStaggerListener, IPostStaggerListener {

    private MultiStaggerContract.View mView;
    private MultiStaggerModel mModel;
    private MultiStaggerAdapter mAdapter;

    /**
     * 是否禁止打开头像页面
     */
    private boolean isForbidOpenPersonPage;

    /**
     * Passed by value to each post binder when it is created, so it must be set before init or
     * loadMoreFinish; binders built earlier keep the old value.
     */
    private int fromType = 0;

    /**
     * Usable width of one column in pixels, computed once in the constructor and given to every
     * post and topic binder.
     */
    int halfScreenWidth;

    public MultiStaggerPresenter(MultiStaggerContract.View mView, MultiStaggerModel mModel) {
        this.mView = mView;
        this.mModel = mModel;

        // The view must already be able to return its layout helper when the presenter is
        // constructed.
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = mView.getStaggeredLayoutHelper();
        int hGap = staggeredGridLayoutHelper.getHGap();
        int padding = staggeredGridLayoutHelper.getPaddingLeft() + staggeredGridLayoutHelper.getPaddingRight();
        // A fixed extra 8 pixels, taken off on top of the gap and padding.
        int operateGap = 4 * 2;
        // 两列瀑布流，每列可用宽度
        halfScreenWidth = (ScreenUtils.getScreenWidth(mView.getViewContext()) - hGap - padding - operateGap) / 2;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Deprecated
    public void init(ArrayList<PostItemBean> postList) {
        List<MultiStaggerPostBean> multiStaggerPostBeans = convertPostList(postList);
        initMultiStaggerBeans(multiStaggerPostBeans, null);
    }

    public void init(List<PostItemBean> postList, List<TopicPinBean> topicPinBeans) {
        List<MultiStaggerPostBean> multiStaggerPostBeans = convertPostList(postList);
        List<MultiStaggerTopicBean> multiStaggerTopicBeans = convertTopicList(topicPinBeans);
        initMultiStaggerBeans(multiStaggerPostBeans, multiStaggerTopicBeans);
    }

    public void init(List<MultiStaggerPostBean> postList) {
        initMultiStaggerBeans(postList, null);
    }

    /**
     * Replaces the whole adapter list. Posts go first, then topics are inserted at their 1-based
     * positions.
     */
    public void initMultiStaggerBeans(List<MultiStaggerPostBean> postList, List<MultiStaggerTopicBean> multiStaggerTopicBeans) {
        try {
            // 去掉无效的渲染
            if (!CollectionUtils.isEmpty(multiStaggerTopicBeans)) {
                Iterator<MultiStaggerTopicBean> iterator = multiStaggerTopicBeans.iterator();
                while (iterator.hasNext()) {
                    int position = iterator.next().getPosition();
                    // The bound counts posts with id 0 as well, even though those posts are
                    // skipped below; the Math.min cap still keeps any later insert in range.
                    if (position > CollectionUtils.size(postList) + 1) {
                        iterator.remove();
                    }
                }
            }

            ArrayList<BaseViewBinder> baseViewBinderList = new ArrayList<>();

            if (!CollectionUtils.isEmpty(postList)) {
                for (int i = 0; i < CollectionUtils.size(postList); i++) {
                    MultiStaggerPostBean multiStaggerPostBean = postList.get(i);
                    // A post id of 0 marks an entry that gets no card.
                    if (multiStaggerPostBean.getPostId() == 0) {
                        continue;
                    }
                    baseViewBinderList.add(new MultiStaggerPostViewBinder(mView.getViewContext(), multiStaggerPostBean, this, halfScreenWidth, fromType));
                }
            }

            // Topics are inserted in list order, and each insert shifts the items after it, so
            // order matters. With posts [A,B,C] and topics at position 2 and then position 1:
            // [A,T2,B,C] becomes [T1,A,T2,B,C]. Positions of 0 or less are skipped.
            if (!CollectionUtils.isEmpty(multiStaggerTopicBeans)) {
                for (int i = 0; i < CollectionUtils.size(multiStaggerTopicBeans); i++) {
                    MultiStaggerTopicBean multiStaggerTopicBean = multiStaggerTopicBeans.get(i);
                    int position = multiStaggerTopicBean.getPosition();
                    if (position <= 0) {
                        continue;
                    }
                    baseViewBinderList.add(Math.min(position - 1, baseViewBinderList.size()), new MultiStaggerTopicViewBinder(mView.getViewContext(), multiStaggerTopicBean, this, halfScreenWidth));
                }
            }

            // A full refresh, because the list is rebuilt from scratch rather than patched.
            mAdapter.setDataList(baseViewBinderList);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void finishLoadMore(List<PostItemBean> postList) {
        loadMoreFinish(convertPostList(postList));
    }

    /**
     * Appends one page of posts to the end of the list. Unlike init, it does not skip id 0 and
     * does not insert topics.
     */
    public void loadMoreFinish(List<MultiStaggerPostBean> postList) {
        try {
            if (CollectionUtils.isEmpty(postList)) {
                return;
            }

            // When the adapter already holds a list, it is extended in place rather than copied.
            List<BaseViewBinder> dataList = mAdapter.getDataList();
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            int originItemCount = dataList.size();

            for (MultiStaggerPostBean bean : postList) {
                dataList.add(new MultiStaggerPostViewBinder(mView.getViewContext(), bean, this, halfScreenWidth, fromType));
            }

            mAdapter.setDataList(dataList);

            // Only the new range is announced. For example, 10 existing items plus 5 new ones
            // gives notifyItemRangeInserted(10, 5).
            mAdapter.notifyItemRangeInserted(originItemCount, postList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list, never null, for empty input, and skips null entries.
     */
    public static List<MultiStaggerPostBean> convertPostList(List<PostItemBean> postList) {
        List<MultiStaggerPostBean> multiStaggerPostBeans = new ArrayList<>();
        if (CollectionUtils.isEmpty(postList)) {
            return multiStaggerPostBeans;
        }
        for (PostItemBean bean : postList) {
            if (bean == null)
                continue;
            MultiStaggerPostBean convert = convertPost(bean);
            multiStaggerPostBeans.add(convert);
        }
        return multiStaggerPostBeans;
    }

    /**
     * Keeps the input order, so each topic's position survives unchanged for init to use.
     */
    private List<MultiStaggerTopicBean> convertTopicList(List<TopicPinBean> topicPinBeans) {
        List<MultiStaggerTopicBean> multiStaggerTopicBeans = new ArrayList<>();
        if (CollectionUtils.isEmpty(topicPinBeans)) {
            return multiStaggerTopicBeans;
        }
        for (TopicPinBean topicPinBean : topicPinBeans) {
            MultiStaggerTopicBean convert = convertTopic(topicPinBean);
            multiStaggerTopicBeans.add(convert);
        }
        return multiStaggerTopicBeans;
    }

    /**
     * Copies the fields one by one. The image becomes the cover picture, and the introduction and
     * title map to the post introduction and post title.
     */
    public static MultiStaggerPostBean convertPost(PostItemBean bean) {
        MultiStaggerPostBean multiStaggerPostBean = new MultiStaggerPostBean();
        multiStaggerPostBean.setPostId(bean.getPostId());
        multiStaggerPostBean.setPostType(bean.getPostType());
        multiStaggerPostBean.setAuthorId(bean.getAuthorId());
        multiStaggerPostBean.setAuthorAvatar(bean.getAuthorAvatar());
        multiStaggerPostBean.setAuthorName(bean.getAuthorName());
        multiStaggerPostBean.setLight(bean.isIsLight());
        multiStaggerPostBean.setLikeNum(bean.getLikeNum());
        multiStaggerPostBean.setLike(bean.isLike());
        multiStaggerPostBean.setPostCoverPic(bean.getImage());
        multiStaggerPostBean.setPostIntroduction(bean.getIntroduction());
        multiStaggerPostBean.setPostTitle(bean.getTitle());
        multiStaggerPostBean.setTags(bean.getTags());
        multiStaggerPostBean.setGoods(bean.isGoods());
        multiStaggerPostBean.setRequestId(bean.getRequestId());
        multiStaggerPostBean.setOpsRequestMisc(bean.getOpsRequestMisc());
        return multiStaggerPostBean;
    }

    public static MultiStaggerTopicBean convertTopic(TopicPinBean bean) {
        MultiStaggerTopicBean multiStaggerTopicBean = new MultiStaggerTopicBean();
        // The source row becomes the 1-based slot that initMultiStaggerBeans uses for insertion.
        multiStaggerTopicBean.setPosition(bean.getRow());
        multiStaggerTopicBean.setPositionType(bean.getPositionType());
        multiStaggerTopicBean.setTopicId(bean.getTopicId());
        multiStaggerTopicBean.setTopicName(bean.getTopicName());
        multiStaggerTopicBean.setParticipateNum(bean.getParticipateNum());

        multiStaggerTopicBean.setUserId(bean.getUserId());
        multiStaggerTopicBean.setUserName(bean.getUserName());
        multiStaggerTopicBean.setUserAvatar(bean.getUserAvatar());

        List<TopicPinUserBean> users = bean.getUsers();
        ArrayList<MultiStaggerTopicBean.CommonStaggeredTopicUserBean> userBeans = new ArrayList<>();
        // Builds a fresh user list in the same order as the source users.
        for (int j = 0; j < CollectionUtils.size(users); j++) {
            MultiStaggerTopicBean.CommonStaggeredTopicUserBean commonStaggeredTopicUserBean = new MultiStaggerTopicBean.CommonStaggeredTopicUserBean();
            TopicPinUserBean userBean = users.get(j);
            commonStaggeredTopicUserBean.setUserId(userBean.getUserId());
            commonStaggeredTopicUserBean.setUserAvatar(userBean.getUserAvatar());
            commonStaggeredTopicUserBean.setUserName(userBean.getUserName());
            userBeans.add(commonStaggeredTopicUserBean);
        }
        multiStaggerTopicBean.setUsers(userBeans);
        return multiStaggerTopicBean;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created lazily on the first call, and the same instance is returned after that, so every
        // other method depends on this call having happened.
        if (mAdapter == null) {
            mAdapter = new MultiStaggerAdapter(mView.getViewContext(), mView.getStaggeredLayoutHelper());
        }
        return mAdapter;
    }

    @Override
    public void openArticlePage(MultiStaggerPostBean postBean) {
        if (postBean == null) {
            return;
        }

        // Navigation is left to the view and receives only the post id.
        mView.openPostPage(postBean.getPostId());
    }

    @Override
    public void likeArticle(MultiStaggerPostBean postBean) {
        // Guests are sent to the login page instead of liking.
        if (LoginUtils.isLogin(mView.getViewContext())) {
            submitLikeData(postBean);
        } else {
            openLoginPage();
        }
    }

    @Override
    public void openPersonPage(MultiStaggerPostBean postBean) {
        long authorId = postBean.getAuthorId();
        // While this flag is true, avatar clicks do nothing.
        if (isForbidOpenPersonPage) {
            return;
        }
        ARouterEx.Person.skipToPersonPage(authorId).navigation();
    }

    @Override
    public void openTopicPage(MultiStaggerTopicBean topicBean) {
        if (topicBean == null) {
            return;
        }
        long topicId = topicBean.getTopicId();
        // A topic id of 0 is treated as having no topic to open.
        if (topicId == 0) {
            return;
        }

        ARouterEx.Topic.skipToTopicPage(topicId).navigation();
    }

    /**
     * Toggles the post's current like state. The toast and the tracking event happen only when
     * liking, not when unliking.
     */
    private void submitLikeData(MultiStaggerPostBean postBean) {
        //加点赞
        final boolean like = !postBean.isLike();
        if (like) {
            mView.showMsg(ToastUtils.getLikeDesc());

            //点赞相关埋点
            Tracker.Article.likeEssay(postBean);
        }

        // The card is not changed here. Its state changes only once success is broadcast.
        mModel.postLike(postBean.getPostId(), postBean.getAuthorId(), postBean.getPostType(), like,
                new MultiStaggerModel.PostLikeListener() {
                    @Override
                    public void doInSuccess(boolean isOperationPositive) {
                        // Broadcasts the requested state `like`, and the isOperationPositive flag
                        // is ignored.
                        PostLikeStatusHelper.notify(postBean.getPostId(), like);
                    }

                    @Override
                    public void doInFail(String errMsg) {
                        // The failure message from the model is shown as is, and the bean stays
                        // unchanged.
                        mView.showMsg(errMsg);
                    }
                });
    }

    @Override
    public void notifyLikeStatusChanged(long postId, boolean like) {
        try {
            List<BaseViewBinder> dataList = mAdapter.getDataList();
            if (CollectionUtils.isEmpty(dataList)) {
                return;
            }

            for (BaseViewBinder baseViewBinder : dataList) {
                if (!(baseViewBinder instanceof MultiStaggerPostViewBinder)) {
                    continue;
                }

                MultiStaggerPostBean viewBinderBean = ((MultiStaggerPostViewBinder) baseViewBinder).getBean();
                if (viewBinderBean != null && viewBinderBean.getPostId() == postId) {
                    //更新状态
                    viewBinderBean.setLike(like);
                    if (like) {
                        viewBinderBean.setLikeNum(viewBinderBean.getLikeNum() + 1);
                    } else {
                        viewBinderBean.setLikeNum(viewBinderBean.getLikeNum() - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyPostDelete(long postId, long authorId) {
        try {
            List<BaseViewBinder> dataList = mAdapter.getDataList();
            if (CollectionUtils.isEmpty(dataList)) {
                return;
            }

            Iterator<BaseViewBinder> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                BaseViewBinder currentViewBinder = iterator.next();

                if (!(currentViewBinder instanceof MultiStaggerPostViewBinder)) {
                    continue;
                }

                MultiStaggerPostBean viewBinderBean = ((MultiStaggerPostViewBinder) currentViewBinder).getBean();
                if (viewBinderBean != null && viewBinderBean.getPostId() == postId && viewBinderBean.getAuthorId() == authorId) {
                    //移除item
                    iterator.remove();
                }
            }

            // Runs a full refresh even when nothing was removed.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyPostChange(long postId, String title, String introduction, String coverPic) {
        try {
            List<BaseViewBinder> dataList = mAdapter.getDataList();
            if (CollectionUtils.isEmpty(dataList)) {
                return;
            }

            // Used only as a found flag: it keeps the index of the last match, and the refresh
            // runs only when at least one card changed.
            int foundIndex = -1;
            for (int i = 0; i < CollectionUtils.size(dataList); i++) {
                BaseViewBinder viewBinder = dataList.get(i);
                if (!(viewBinder instanceof MultiStaggerPostViewBinder)) {
                    continue;
                }

                MultiStaggerPostBean bean = ((MultiStaggerPostViewBinder) viewBinder).getBean();
                if (bean == null || bean.getPostId() != postId) {
                    continue;
                }

                bean.setPostTitle(title);
                bean.setPostIntroduction(introduction);
                bean.setPostCoverPic(coverPic);
                foundIndex = i;
            }

            if (foundIndex != -1) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyFollowStatusChanged(long userId, boolean followStatus) {
    }

    /**
     * Login navigation is handled entirely by the view.
     */
    private void openLoginPage() {
        mView.openLoginPage();
    }
}
