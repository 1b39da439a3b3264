/*
 * Drives the course interaction screen: it loads the current user, an optional related topic and
 * pages of course comments, and it handles sending, replying, liking and removing comments through
 * an ICourseInteractionModel chosen by course type. updateCourseBean must run before initData or
 * any comment action, because the topic and comment requests read courseDetailBean and
 * interactionModel. Each request subscribes with a string key so that cancelRequest can cancel it
 * through RxManager, and the request chains are bound to the ON_DESTROY lifecycle event. Results
 * go to the view and into knowledgeCommentList, a local copy of the loaded comments that responses
 * replace, append to or edit in place, while pageNumer tracks the next page for loadMore.
 */
package com.dorrotor.lib.base.component.courseinteraction;

import android.content.Context;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.lifecycle.LifecycleEvent;
import com.dorrotor.base_lib.base.rx.RxManager;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.KnowledgeReplyCommentBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.TopicDetailReq;
import com.dorrotor.base_lib.net.req.UserInfoReq;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;
import com.dorrotor.lib.base.component.courseinteraction.model.EducationInteractionModel;
import com.dorrotor.lib.base.component.courseinteraction.model.ICourseInteractionModel;
import com.dorrotor.lib.base.component.courseinteraction.model.KnowledgeInteractionModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class CourseInteractionPresenter extends CourseInteractionContract.Presenter {

    /**
     * Set only by updateCourseBean; it supplies the course id, sub item id, topic id and buy flag
     * used by the requests and by the locally built comments.
     */
    private CourseDetailBean courseDetailBean;
    /**
     * Chosen in updateCourseBean from the course type, and null until that method runs. Every
     * comment request, like, reply and removal goes through it.
     */
    private ICourseInteractionModel interactionModel;
    /**
     * Same view that is passed to attachView; the callbacks call it directly, and most of them
     * check it for null first.
     */
    private CourseInteractionContract.View mView;


    /**
     * Local copy of the comments loaded so far. The first page replaces it, loadMore appends to
     * it, sent comments and replies append a locally built bean, and removeComment takes items out
     * and may put them back. The reference is shared, so callers of getKnowledgeCommentList change
     * it in place.
     */
    private ArrayList<KnowledgeCommentBean>  knowledgeCommentList;

    /**
     * Next page to request. It is reset to 1 before a first-page request and then set to the
     * response's current page plus one; for example, a reply for page 1 leaves it at 2 for
     * loadMore.
     */
    private int pageNumer;

    public CourseInteractionPresenter(CourseInteractionContract.View mView) {
        attachView(mView);
        this.mView = mView;
    }

    /**
     * Replacing the course bean also replaces the model, so the bean decides which model serves
     * every later request; pageNumer and the comment list are kept as they are.
     */
    @Override
    void updateCourseBean(CourseDetailBean courseBean) {
        this.courseDetailBean = courseBean;
        // 1 为知识课程，其余为早教课程
        if (courseDetailBean.getCourseBizType() == 1){
            interactionModel = new KnowledgeInteractionModel();
        } else {
            interactionModel = new EducationInteractionModel(courseDetailBean.getCourseBizType(),courseDetailBean.getCourseSymbol());
        }
    }

    /**
     * Cancels the keyed requests after the base teardown, on top of the ON_DESTROY binding that
     * the chains already carry.
     */
    @Override
    public void onViewDestroy() {
        super.onViewDestroy();

        //cancel all request
        cancelRequest();
    }

    /*
     * rx 请求的key
     * */
    private String getUserInfo , getInteractionZipBean,getCourseCommentList,sendComment,likeComment,replyComment,removeComment,loadMore;

    /**
     * 取消所有接口请求
     */
    public void cancelRequest(){
        // Each key stays null until the method that builds it has run; initData builds the first
        // three and each action method builds its own.
        RxManager.newInstance().cancel(getUserInfo);
        RxManager.newInstance().cancel(getInteractionZipBean);
        RxManager.newInstance().cancel(getCourseCommentList);
        RxManager.newInstance().cancel(sendComment);
        RxManager.newInstance().cancel(replyComment);
        RxManager.newInstance().cancel(removeComment);
        RxManager.newInstance().cancel(loadMore);
    }

    /*
     * 获取用户信息、关联话题和评论列表
     * */
    @Override
    public void initData() {

        // The user info request never clears this loading state; it is cleared by showContent or
        // showError in the comment callbacks.
        mView.showLoading();

        // Each key is the Class string plus a suffix, for example "class " followed by the full
        // class name and then "getUserIdLiveData", so the keys are the same for every instance of
        // this presenter.
        getUserInfo = getClass() + "getUserIdLiveData";
        getInteractionZipBean = getClass() + "getInteractionZipBean";
        getCourseCommentList = getClass() + "getCourseCommentList";

        // The user info request runs independently of the comment loading; its failure is ignored,
        // and its result only refreshes the user info in the view.
        UserInfoReq userInfoReq = new UserInfoReq();
        userInfoReq.setNeedIsFollow(false);
        ServiceFactory.getServiceFactory().getUserService(BaseApplication.appContext)
                .userInfo_Ob(userInfoReq)
                .compose(RxHelper.handleResult())
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                .subscribe(new RxObserver<UserInfo>(getUserInfo) {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(UserInfo userInfo) {
                        if (mView != null){
                            mView.updateUserInfoAdapter(userInfo);
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });

        // The topic id picks the path: without a topic only the comment list is requested, and
        // with one the topic detail and the first page of comments are fetched together.
        long topicId = courseDetailBean.getTopicId();
        if (topicId <= 0){
            mView.showRelationTopic(false);
            // 未关联话题
            queryComment();
        } else {
            mView.showRelationTopic(true);

            Observable<TopicDetailBean> topicDetail_ob = getTopicDetail_Ob(topicId);

            Observable<BaseListResponse<KnowledgeCommentBean>> commentListObservable = queryCommentList();

            // zip waits for one item from each source and pairs them into an InteractionZipBean,
            // so the topic board and the list appear together. An error from either source,
            // including the missing course id error from queryCommentList, ends in fail.
            Observable.zip(topicDetail_ob, commentListObservable, new BiFunction<TopicDetailBean, BaseListResponse<KnowledgeCommentBean>, InteractionZipBean>() {
                @Override
                public InteractionZipBean apply(TopicDetailBean topicDetailBean, BaseListResponse<KnowledgeCommentBean> knowledgeCommentBeanBaseListResponse) throws Exception {
                    return new InteractionZipBean(topicDetailBean,knowledgeCommentBeanBaseListResponse);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<InteractionZipBean>(getInteractionZipBean) {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void success(InteractionZipBean bean) {

                            TopicDetailBean topicDetailBean = bean.getTopicDetailBean();

                            BaseListResponse<KnowledgeCommentBean> baseListResponse = bean.getBaseListResponse();

                            if (mView == null){
                                return;
                            }

                            mView.updateTopicBoard(topicDetailBean);

                            ArrayList<KnowledgeCommentBean> commentList = baseListResponse.getData();

                            // For example, a currentPage of 1 gives pageNumer 2, which is the page
                            // loadMore requests next.
                            pageNumer = baseListResponse.getCurrentPage() + 1;
                            int totalNumber = baseListResponse.getTotalNumber();

                            //给adapter赋值
                            setKnowledgeCommentList(commentList);
                            mView.setCommentTotalNum(totalNumber);
                            mView.showContent();
                            mView.initCommendFloor(commentList);
                        }

                        @Override
                        public void fail(Throwable e) {
                            // Uses getView() from the base class and switches to the error state,
                            // unlike the failure in queryComment, which keeps the content and only
                            // shows a toast.
                            getView().showError();
                            getView().toast(e.getMessage());
                        }
                    });
        }
    }


    /**
     * Only builds the topic detail request for the given id; it is not subscribed here, only
     * combined in the zip in initData.
     */
    private Observable<TopicDetailBean> getTopicDetail_Ob(long topicId){
        TopicDetailReq detailReq = new TopicDetailReq();
        detailReq.setTopicId(topicId);

        return ServiceFactory.getServiceFactory().getTopicService(BaseApplication.appContext)
                .getTopicDetail_Ob(detailReq)
                .compose(RxHelper.handleResult())
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY));
    }

    /**
     * Returns a failing Observable instead of throwing, so the zip in initData reports the problem
     * through its fail callback.
     */
    private Observable<BaseListResponse<KnowledgeCommentBean>> queryCommentList(){
        // No request is built without a course id. Like queryComment, this resets pageNumer to 1.
        if (courseDetailBean == null || courseDetailBean.getId() == 0){
            return Observable.error(new IllegalStateException("获取评论列表失败~"));
        }
        pageNumer = 1;
        return interactionModel.queryCommentList(courseDetailBean.getId(),pageNumer,courseDetailBean.getSubItemId())
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY));
    }


    /**
     * 查询评论
     */
    private void queryComment() {
        // With a course id of zero or less nothing is requested, and the loading state shown by
        // initData is left as it is.
        long courseId = courseDetailBean.getId();
        long subItemId = courseDetailBean.getSubItemId();

        if (courseId > 0){
            pageNumer = 1;
            interactionModel.queryCommentList(courseId, pageNumer,subItemId)
                    .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                    .subscribe(new RxObserver<BaseListResponse<KnowledgeCommentBean>>(getCourseCommentList) {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void success(BaseListResponse<KnowledgeCommentBean> knowledgeCommentBeanBaseListResp) {
                            if (mView == null){
                                return;
                            }

                            ArrayList<KnowledgeCommentBean> commentList = knowledgeCommentBeanBaseListResp.getData();

                            // Same paging rule as the zip path: the next page is the returned
                            // current page plus one.
                            pageNumer = knowledgeCommentBeanBaseListResp.getCurrentPage() + 1;
                            int totalNumber = knowledgeCommentBeanBaseListResp.getTotalNumber();

                            //给adapter赋值
                            setKnowledgeCommentList(commentList);
                            mView.setCommentTotalNum(totalNumber);
                            mView.showContent();
                            mView.initCommendFloor(commentList);
                        }

                        @Override
                        public void fail(Throwable e) {
                            // A failed first page still switches to the content state and leaves
                            // the local list unchanged.
                            mView.toast("获取评论列表失败~");
                            mView.showContent();
                        }
                    });
        }
    }

    /*
     * 发评论
     * */
    @Override
    public void sendComment(String comment) {
        // The view check comes first and the length limits second. For example, a 1-character text
        // is rejected as too short and a 301-character text as too long, and neither sends a
        // request.
        if (mView == null){
            return;
        }

        //最多评论300个字
        if (comment.length() > 300){
            mView.toast("最多评论300个字哦~");
            return;
        }

        //最少评论2个字
        if (comment.length() < 2){
            mView.toast("最少评论2个字哦~");
            return;
        }

        sendComment = getClass() + "sendComment";


        // The loading dialog is closed in both the success and the failure callback.
        mView.startLoading("评论中...");

        // throttleFirst passes the first result and drops any further result that arrives within
        // one second of it on this stream.
        interactionModel.addComment(courseDetailBean.getId(), comment, courseDetailBean.getSubItemId())
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                .subscribe(new RxObserver<Long>(sendComment) {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(Long commentId) {

                        // The returned id becomes the id of a locally built comment, which is
                        // appended to the list and added to the view as a new floor, and the total
                        // count goes up by one.
                        KnowledgeCommentBean fakeCommentBean = createFakeCommentBean(mView.getViewContext(),comment,commentId);

                        if (fakeCommentBean != null){
                            mView.showSoftKeyboard(false);
                            mView.operateCommentTotalNum(true);
                            mView.addCommentFloor(fakeCommentBean);
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void fail(Throwable e) {
                        mView.toast(e.getMessage());
                        mView.stopLoading();
                    }
                });
    }

    /*
     * 点赞
     * */
    @Override
    public void likeComment(long commentId, long replyUserId, boolean isLike) {

        if (mView == null){
            return;
        }

        likeComment = getClass() + "likeComment";
        // A false result or an error tells the view to set the like state back to !isLike; for
        // example, a failed like is shown as not liked again.
        interactionModel.like(commentId,replyUserId,isLike)
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                .subscribe(new RxObserver<Boolean>(likeComment) {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(Boolean isCollection) {

                        // On true, every loaded comment with the matching id gets the requested
                        // like flag, which keeps the local list in step with the view.
                        if (isCollection){
                            ArrayList<KnowledgeCommentBean> knowledgeCommentList = getKnowledgeCommentList();
                            for (KnowledgeCommentBean commentBeanItem: knowledgeCommentList) {
                                long commentBeanItemId = commentBeanItem.getCommentId();
                                if (commentBeanItemId == commentId){
                                    commentBeanItem.setLike(isLike);
                                }
                            }
                            setKnowledgeCommentList(knowledgeCommentList);
                        } else {
                            mView.toast("点赞异常~");
                            mView.updateCommentLikeStatus(commentId,replyUserId,!isLike);
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        mView.toast("网络异常，点赞失败~");
                        mView.updateCommentLikeStatus(commentId,replyUserId,!isLike);
                    }
                });
    }


    /*
     * 回复评论
     * */
    @Override
    public void replyComment(String comment, CCommentFloorBean replyCommentBean) {
        // Same view check and 2 to 300 character limits as sendComment, applied to replies.
        if (mView == null){
            return;
        }

        //最多回复300个字
        if (comment.length() > 300){
            mView.toast("最多回复300个字哦~");
            return;
        }

        //最少回复2个字
        if (comment.length() < 2){
            mView.toast("最少回复2个字哦~");
            return;
        }

        replyComment = getClass() + "replyComment";

        mView.startLoading("回复评论中...");

        // The reply is addressed by the target floor's user id, comment id and goods id, plus the
        // current course's sub item id.
        interactionModel.replyComment(replyCommentBean.getUserId(),comment,replyCommentBean.getCommentId(),replyCommentBean.getGoodsId(),courseDetailBean.getSubItemId())
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                .subscribe(new RxObserver<Long>(replyComment) {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(Long commentId) {
                        // The built bean carries the target's comment text and user name as its
                        // quoted reply, so the view can show what was answered.
                        KnowledgeCommentBean fakeCommentBean = createFakeReplyCommentBean(mView.getViewContext(),comment,commentId,replyCommentBean);

                        if (fakeCommentBean != null){
                            mView.showSoftKeyboard(false);
                            mView.operateCommentTotalNum(true);
                            mView.addCommentFloor(fakeCommentBean);
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void fail(Throwable e) {
                        // Only this failure handler checks mView before it uses it.
                        if (mView == null){
                            return;
                        }

                        mView.stopLoading();
                        mView.toast(e.getMessage());
                    }
                });
    }

    /*
     * 删除评论
     * */
    @Override
    public void removeComment(long commentId) {
        //remove
        ArrayList<KnowledgeCommentBean> knowledgeCommentList = getKnowledgeCommentList();
        // Nothing happens when no comments are loaded or the view is gone.
        if (CollectionUtils.isEmpty(knowledgeCommentList) || mView == null){
            return;
        }

        removeComment = getClass() + "removeComment";

        // The matching comment is taken out of the local list before the request is sent, and its
        // position is remembered so that a failure can put it back in the same place; only the
        // first match is removed.
        boolean found = false;
        int index = 0;
        KnowledgeCommentBean removedBean = null;
        Iterator<KnowledgeCommentBean> iterator = knowledgeCommentList.iterator();
        while (iterator.hasNext()){
            KnowledgeCommentBean commentItem = iterator.next();
            long commentItemId = commentItem.getCommentId();
            if (commentItemId == commentId){
                iterator.remove();
                removedBean = commentItem;
                found = true;
                break;
            }
            index++;
        }
        final int removedIndex = index;
        final KnowledgeCommentBean removedComment = removedBean;

        // 本地列表中没有该评论时不发请求
        if (!found){
            return;
        }

        mView.startLoading("删除中...");

        interactionModel.removeComment(commentId)
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                .subscribe(new RxObserver<Boolean>(removeComment) {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(Boolean isRemove) {

                        // Only a true result updates the count and removes the floor from the
                        // view. false and failures toast and put the comment back into the local
                        // list.
                        if (isRemove){
                            mView.toast("删除成功");
                            mView.operateCommentTotalNum(false);
                            mView.removeCommendFloor(commentId);
                        } else {
                            restoreComment(removedIndex, removedComment);
                            mView.toast("删除失败");
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void fail(Throwable e) {
                        restoreComment(removedIndex, removedComment);
                        mView.toast("删除失败");
                        mView.stopLoading();
                    }
                });
    }

    /**
     * Reinserts the comment at the saved index clamped to the current size; for example, index 5
     * in a list of 3 becomes position 3, the end. A null list is replaced by a new one first.
     */
    private void restoreComment(int index, KnowledgeCommentBean commentBean){
        ArrayList<KnowledgeCommentBean> list = getKnowledgeCommentList();
        if (list == null){
            list = new ArrayList<>();
        }
        list.add(Math.min(index, list.size()), commentBean);
        setKnowledgeCommentList(list);
    }


    /*
     * 更多评论
     * */
    @Override
    public void loadMore() {
        if (mView == null || courseDetailBean == null){
            return;
        }

        loadMore = getClass() + "loadMore";

        // Requests the page held in pageNumer. An empty page only shows a toast and leaves
        // pageNumer unchanged, so the next call asks for the same page again.
        long subItemId = courseDetailBean.getSubItemId();
        interactionModel.queryCommentList(courseDetailBean.getId(),pageNumer,subItemId)
                .compose(bindUntilEvent(LifecycleEvent.ON_DESTROY))
                .subscribe(new RxObserver<BaseListResponse<KnowledgeCommentBean>>(loadMore) {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(BaseListResponse<KnowledgeCommentBean> knowledgeCommentBeanBaseListResp) {

                        ArrayList<KnowledgeCommentBean> dataList = knowledgeCommentBeanBaseListResp.getData();

                        if (CollectionUtils.isEmpty(dataList)){
                            mView.toast("没有更多数据了");
                        } else {
                            // For example, a response for page 2 moves pageNumer to 3.
                            pageNumer = knowledgeCommentBeanBaseListResp.getCurrentPage() + 1;
                            addKnowledgeCommentList(dataList);
                            mView.addCommendFloor(dataList);
                        }

                        // finishLoadMore runs on every outcome, so the view's load-more state
                        // always ends.
                        mView.finishLoadMore();
                    }

                    @Override
                    public void fail(Throwable e) {
                        mView.toast("获取更多失败~");
                        mView.finishLoadMore();
                    }
                });
    }

    /**
     * Builds a comment for the logged-in user from LoginUtils data and the course bean, stamps it
     * with the time description for now, and appends it to the local list, creating the list if
     * none exists.
     */
    public KnowledgeCommentBean createFakeCommentBean(Context context, String comment, long commentId){
        KnowledgeCommentBean fakeCommentBean = new KnowledgeCommentBean();
        fakeCommentBean.setComment(comment);
        fakeCommentBean.setCommentId(commentId);
        fakeCommentBean.setBuy(courseDetailBean.isBuy());
        fakeCommentBean.setUserId(LoginUtils.getUserId(context));
        fakeCommentBean.setUserName(LoginUtils.getUserNickname(context));
        fakeCommentBean.setUserAvatar(LoginUtils.getUserAvatar(context));
        fakeCommentBean.setGoodsId(courseDetailBean.getId());
        fakeCommentBean.setCreateTime(TimeFormatterUtils.getTimeSpanDesc(new Date().getTime()));
        ArrayList<KnowledgeCommentBean> knowledgeCommentList = getKnowledgeCommentList();
        if (knowledgeCommentList == null){
            knowledgeCommentList = new ArrayList<>();
        }

        knowledgeCommentList.add(fakeCommentBean);

        setKnowledgeCommentList(knowledgeCommentList);
        return fakeCommentBean;
    }

    /**
     *  创建假数据
     */
    public KnowledgeCommentBean createFakeReplyCommentBean(Context context, String comment, long commentId, CCommentFloorBean replyCommentBean){
        // Unlike createFakeCommentBean, the buy flag and goods id come from the floor being
        // answered rather than from the course bean; the bean is still appended to the end of the
        // local list.
        KnowledgeCommentBean fakeCommentBean = new KnowledgeCommentBean();
        fakeCommentBean.setCommentId(commentId);
        fakeCommentBean.setComment(comment);
        fakeCommentBean.setBuy(replyCommentBean.isBuy());
        fakeCommentBean.setGoodsId(replyCommentBean.getGoodsId());
        fakeCommentBean.setCreateTime(TimeFormatterUtils.getTimeSpanDesc(new Date().getTime()));
        fakeCommentBean.setUserAvatar(LoginUtils.getUserAvatar(context));
        fakeCommentBean.setUserName(LoginUtils.getUserNickname(context));
        fakeCommentBean.setUserId(LoginUtils.getUserId(context));

        // The quoted reply holds only the target's comment text and user name.
        KnowledgeReplyCommentBean replayComment = new KnowledgeReplyCommentBean();
        replayComment.setComment(replyCommentBean.getComment());
        replayComment.setUserName(replyCommentBean.getUserName());
        fakeCommentBean.setReplyComment(replayComment);
        ArrayList<KnowledgeCommentBean> knowledgeCommentList = getKnowledgeCommentList();
        if (knowledgeCommentList == null){
            knowledgeCommentList = new ArrayList<>();
        }

        knowledgeCommentList.add(fakeCommentBean);

        setKnowledgeCommentList(knowledgeCommentList);
        return fakeCommentBean;
    }

    /**
     * A null or empty current list is replaced by a new list before the new items are appended.
     */
    public void addKnowledgeCommentList(ArrayList<KnowledgeCommentBean> commentBeanList){
        ArrayList<KnowledgeCommentBean> knowledgeCommentList = getKnowledgeCommentList();
        if (CollectionUtils.isEmpty(knowledgeCommentList)){
            knowledgeCommentList = new ArrayList<>();
        }
        knowledgeCommentList.addAll(commentBeanList);
        setKnowledgeCommentList(knowledgeCommentList);
    }

    /**
     * Returns the shared list itself, so changes made by callers are seen by the presenter.
     */
    public ArrayList<KnowledgeCommentBean> getKnowledgeCommentList() {
        return knowledgeCommentList;
    }

    /**
     * Stores the reference as given; no copy is made.
     */
    public void setKnowledgeCommentList(ArrayList<KnowledgeCommentBean> knowledgeCommentList) {
        this.knowledgeCommentList = knowledgeCommentList;
    }

}
