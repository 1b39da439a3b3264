/*
 * Drives the comment, topic and banner panel of an audio playing screen. The view calls the public
 * entry methods, and each one stores a request tag and hands off to a private do* method that
 * subscribes to a model Observable and reports back through mView. updateCourseBean must run
 * before initData, sendComment, replyComment, likeComment, removeComment or loadMore, because
 * those paths read courseDetailBean or interactionModel. The presenter keeps a local cache of
 * loaded comments, the next page number and the total count. Successful adds, replies, likes,
 * deletions and page loads keep these in step with what the view shows, and onViewDestroy cancels
 * every tagged request through RxManager.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotor.base_lib.base.rx.RxManager;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.KnowledgeReplyCommentBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.base_lib.model.CouponModel;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.model.AudioPlayingModel;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;
import com.dorrotor.lib.base.component.courseinteraction.InteractionZipBean;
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

public class AudioPlayPresenter2 extends AudioPlayContract2.Presenter {
    /**
     * View that receives all results; it is public and set once in the constructor.
     */
    public AudioPlayContract2.View mView;
    /**
     * Chosen in updateCourseBean by the course business type. It stays null until a non-null
     * course bean arrives, and every comment request goes through it.
     */
    private ICourseInteractionModel interactionModel;
    /**
     * Local copy of the comments shown so far, in display order. The first page fills it,
     * load-more and the beans built after an add or reply extend it, and a confirmed delete trims
     * it.
     */
    private ArrayList<KnowledgeCommentBean> knowledgeCommentList;

    /**
     * Course whose comments are shown. Its id and sub item id feed the comment queries, and its
     * topic id picks the load path.
     */
    private CourseDetailBean courseDetailBean;

    /**
     * Request tags: each is the class's string form plus a suffix, set just before its request
     * starts. Each is given to RxObserver and later to RxManager.cancel in cancelRequest, and
     * stays null until its entry method has run.
     */
    private String getUserInfo;
    private String getInteractionZipBean;
    private String getCourseCommentList;
    private String sendComment;
    private String likeComment;
    private String replyComment;
    private String removeComment;
    private String loadMore;
    private String getBanner;

    /**
     * Next page to request from queryCommentList. It is reset to 1 on each initial load and set to
     * the server's current page plus one after a successful load, so a returned page 1 gives 2.
     */
    private int pageNumber;
    /**
     * Comment count shown by the view; written only through setTotalNumber so the view stays in
     * step.
     */
    private int totalNumber;

    public AudioPlayPresenter2(AudioPlayContract2.View view) {
        // Keeps the view and registers it with the base presenter via attachView.
        mView = view;
        attachView(mView);
    }

    /**
     * 加载广告图接口
     *
     * @param audioBean
     */
    @Override
    public void loadAudioPlayingBanner(final AudioBean audioBean) {
        // The tag must be set before doGetAudioPlayBanner builds its RxObserver, which takes the
        // tag at construction.
        getBanner = this.getClass() + "getBanner";
        doGetAudioPlayBanner(audioBean);
    }

    /**
     * Decides whether a banner image may be shown for this audio. The image must exist, the
     * current time must lie strictly inside its start-end window in epoch milliseconds, and the
     * image address must be non-empty before the audience rule is checked.
     */
    private boolean isImageValid(AudioBean audioBean, AudioPlayBannerBean.ImageBean imageBean) {
        if (imageBean == null) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime <= imageBean.getStartTime() || currentTime >= imageBean.getEndTime()) {
            return false;
        }

        if (TextUtils.isEmpty(imageBean.getImage())) {
            return false;
        }

        // 2: 黑名单, 3: 白名单, 其他: 全部展示
        if (imageBean.getRang() == 2) {
            // Blacklist: a course id in the education list blocks only non-knowledge audio, and
            // one in the knowledge list blocks only knowledge audio. For course 42 with black
            // education "7,42", education audio is hidden, while knowledge audio with the same id
            // is still shown.
            boolean inEduList = false;
            boolean inKnowledgeList = false;
            String courseId = String.valueOf(audioBean.getCourseId());
            if (contain(courseId, imageBean.getBlackEducation())) {
                inEduList = !audioBean.isKnowledge();
            }
            if (contain(courseId, imageBean.getBlackKnowledge())) {
                inKnowledgeList = audioBean.isKnowledge();
            }

            return !inEduList && !inKnowledgeList;
        } else if (imageBean.getRang() == 3) {
            // Whitelist: the image is shown only when the id is listed for the audio's own kind.
            // An id found only in the other kind's list leaves both flags false and hides the
            // image.
            boolean inEduList = false;
            boolean inKnowledgeList = false;
            String courseId = String.valueOf(audioBean.getCourseId());
            if (contain(courseId, imageBean.getWhiteEducation())) {
                inEduList = !audioBean.isKnowledge();
            }
            if (contain(courseId, imageBean.getWhiteKnowledge())) {
                inKnowledgeList = audioBean.isKnowledge();
            }

            return inEduList || inKnowledgeList;
        }

        // Any other range value shows the image for all audio.
        return true;
    }

    /**
     * Exact string match against a comma separated list, with no trimming: "42" matches in "7,42"
     * but not in "7, 42". A null or empty list gives false, and any exception is printed and also
     * gives false.
     */
    public static boolean contain(String value, String nums) {
        try {
            if (TextUtils.isEmpty(nums)) {
                return false;
            }

            String[] numsStrArr = nums.split(",");
            for (String numStr : numsStrArr) {
                if (numStr.equals(value)) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void updateCourseBean(CourseDetailBean courseBean) {
        // The bean is stored even when null, so a later doInitComment or loadMore returns early.
        // In that case the interaction model keeps its previous value.
        this.courseDetailBean = courseBean;
        if (courseBean != null) {
            // Business type 1 uses the knowledge model; every other type builds the education
            // model from the type and the course symbol.
            if (courseBean.getCourseBizType() == 1) {
                interactionModel = new KnowledgeInteractionModel();
            } else {
                interactionModel = new EducationInteractionModel(courseBean.getCourseBizType(), courseBean.getCourseSymbol());
            }
        } else {
            mView.toast("数据错误，请稍后重试~");
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Tags are set before the two loads below create their observers.
        getUserInfo = this.getClass() + "getUserIdLiveData";
        getInteractionZipBean = this.getClass() + "getInteractionZipBean";
        getCourseCommentList = this.getClass() + "getCourseCommentList";
        doInitUserInfo();
        doInitComment();
    }

    /**
     * 根据有无挂载话题，进行评论加载
     */
    @Override
    void doInitComment() {
        // The page is reset first, so even the early return leaves the next load starting at page
        // 1.
        pageNumber = 1;
        if (null == courseDetailBean || courseDetailBean.getId() <= 0) {
            return;
        }
        long topicId = courseDetailBean.getTopicId();
        // A topic id of zero or below means no topic is attached, so only the comment list is
        // fetched and the topic board is hidden. Otherwise the topic and the first page are
        // fetched together.
        if (topicId <= 0) {
            mView.showRelationTopic(false);
            doInitCommentNoTopic();
        } else {
            mView.showRelationTopic(true);
            doInitTopicAndComment(topicId);
        }
    }

    /**
     * 发送评论（包含校验）
     */
    @Override
    public void sendComment(String inputContent) {
        if (null == mView) {
            return;
        }

        // Limits apply to String.length, counted in UTF-16 units, and are inclusive. Lengths 2 to
        // 300 pass, while 1 or 301 only raise a toast and send nothing. The content must not be
        // null.
        if (inputContent.length() > 300) {
            mView.toast("最多评论300个字哦~");
        } else if (inputContent.length() < 2) {
            mView.toast("最少评论2个字哦~");
        } else {
            sendComment = this.getClass() + "sendComment";
            // Loading starts here and is stopped by the success or failure callback in
            // doAddComment.
            mView.startLoading("评论中...");
            doAddComment(inputContent);
        }
    }

    /**
     * 点赞
     */
    @Override
    public void likeComment(long commentId, long userId, boolean isLike) {
        if (null == mView) {
            return;
        }

        // Nothing local changes here. doLikeComment updates the cache on success or asks the view
        // to revert on failure.
        likeComment = this.getClass() + "likeComment";
        doLikeComment(commentId, userId, isLike);
    }

    /**
     * 回复评论
     */
    @Override
    public void replyComment(String replyContent, CCommentFloorBean commentFloorBean) {
        if (null == mView) {
            return;
        }

        // Same inclusive 2 to 300 bounds as sendComment, with reply wording in the toast.
        if (replyContent.length() > 300) {
            mView.toast("最多回复300个字哦~");
        } else if (replyContent.length() < 2) {
            mView.toast("最少回复2个字哦~");
        } else {
            replyComment = this.getClass() + "replyComment";
            mView.startLoading("回复评论中...");
            doReplyComment(replyContent, commentFloorBean);
        }
    }

    /**
     * 删除评论
     */
    @Override
    public void removeComment(long commentId) {
        // Returns without any message when nothing is cached or the view is gone.
        ArrayList<KnowledgeCommentBean> knowledgeCommentList = getKnowledgeCommentList();
        if (CollectionUtils.isEmpty(knowledgeCommentList) || null == mView) {
            return;
        }
        removeComment = this.getClass() + "removeComment";
        boolean isDelete = false;
        // The comment is dropped from the local list only after the server confirms. The request
        // is sent only if the id was found locally.
        Iterator<KnowledgeCommentBean> iterator = knowledgeCommentList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getCommentId() != commentId) {
                continue;
            }
            isDelete = true;
            break;
        }

        if (isDelete) {
            mView.startLoading("删除中...");
            doRemoveComment(commentId);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // Uses the pageNumber left by the last successful load, so this requests the page after
        // it.
        if (null == mView || null == courseDetailBean) {
            return;
        }
        loadMore = this.getClass() + "loadMore";
        doLoadMoreComment(courseDetailBean.getSubItemId());
    }

    // 创建假数据
    public KnowledgeCommentBean createFakeCommentBean(Context context, String inputContent, long commentId) {
        // Built from the text, the id the server returned, the course's buy flag and id, and the
        // logged-in user's id, nickname and avatar from LoginUtils. The creation time is a
        // relative description of now, and courseDetailBean must be set.
        KnowledgeCommentBean knowledgeCommentBean = new KnowledgeCommentBean();
        knowledgeCommentBean.setComment(inputContent);
        knowledgeCommentBean.setCommentId(commentId);
        knowledgeCommentBean.setBuy(courseDetailBean.isBuy());
        knowledgeCommentBean.setUserId(LoginUtils.getUserId(context));
        knowledgeCommentBean.setUserName(LoginUtils.getUserNickname(context));
        knowledgeCommentBean.setUserAvatar(LoginUtils.getUserAvatar(context));
        knowledgeCommentBean.setGoodsId(courseDetailBean.getId());
        knowledgeCommentBean.setCreateTime(TimeFormatterUtils.getTimeSpanDesc(new Date().getTime()));

        // The bean is appended to the end of the cache, which is created if null, so the cache
        // matches the floor the view appends.
        ArrayList<KnowledgeCommentBean> commentList = getKnowledgeCommentList();
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        commentList.add(knowledgeCommentBean);
        setKnowledgeCommentList(commentList);
        return knowledgeCommentBean;
    }

    // 创建假数据
    public KnowledgeCommentBean createFakeReplyCommentBean(Context context, String replyContent, long commentId, CCommentFloorBean commentFloorBean) {
        KnowledgeCommentBean knowledgeCommentBean = new KnowledgeCommentBean();
        knowledgeCommentBean.setCommentId(commentId);
        knowledgeCommentBean.setComment(replyContent);
        // The buy flag and goods id come from the floor being replied to, not from the current
        // course.
        knowledgeCommentBean.setBuy(commentFloorBean.isBuy());
        knowledgeCommentBean.setGoodsId(commentFloorBean.getGoodsId());
        knowledgeCommentBean.setCreateTime(TimeFormatterUtils.getTimeSpanDesc(new Date().getTime()));
        knowledgeCommentBean.setUserAvatar(LoginUtils.getUserAvatar(context));
        knowledgeCommentBean.setUserName(LoginUtils.getUserNickname(context));
        knowledgeCommentBean.setUserId(LoginUtils.getUserId(context));

        // The embedded reply holds the quoted comment text and the author name of the target
        // floor, so the view can show what was answered.
        KnowledgeReplyCommentBean replyBean = new KnowledgeReplyCommentBean();
        replyBean.setComment(commentFloorBean.getComment());
        replyBean.setUserName(commentFloorBean.getUserName());
        knowledgeCommentBean.setReplyComment(replyBean);

        ArrayList<KnowledgeCommentBean> commentList = getKnowledgeCommentList();
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        commentList.add(knowledgeCommentBean);
        setKnowledgeCommentList(commentList);
        return knowledgeCommentBean;
    }

    public void addKnowledgeCommentList(ArrayList<KnowledgeCommentBean> knowledgeCommentList) {
        // An empty cache is replaced by a new list rather than reused. The given list must not be
        // null, since addAll reads it.
        ArrayList<KnowledgeCommentBean> mKnowledgeCommentList = getKnowledgeCommentList();
        if (CollectionUtils.isEmpty(mKnowledgeCommentList)) {
            mKnowledgeCommentList = new ArrayList<>();
        }
        mKnowledgeCommentList.addAll(knowledgeCommentList);
        setKnowledgeCommentList(mKnowledgeCommentList);
    }

    public ArrayList<KnowledgeCommentBean> getKnowledgeCommentList() {
        return knowledgeCommentList;
    }

    public void setKnowledgeCommentList(ArrayList<KnowledgeCommentBean> knowledgeCommentList) {
        this.knowledgeCommentList = knowledgeCommentList;
    }

    @Override
    public void onViewDestroy() {
        // After the base teardown, every tagged request is cancelled so that no callback reaches a
        // destroyed view.
        super.onViewDestroy();
        cancelRequest();
    }


    private void doGetAudioPlayBanner(final AudioBean audioBean){

        // The banner position key selects which banner the coupon model fetches, and isImageValid
        // filters the result before display.
        CouponModel.getBanner("AUDIO_PLAY_BANNER").subscribe(new RxObserver<BannerBean>(getBanner) {

            @Override
            public void start(Disposable d) {

            }

            @Override
            public void success(BannerBean bean) {
                AudioPlayBannerBean.ImageBean imageBean = AudioPlayBannerBean.getBannerImage(bean);

                boolean isImageValid = isImageValid(audioBean, imageBean);

                if (null != mView) {
                    // Passing null tells the view to show no banner; a fetch failure does the
                    // same.
                    mView.showBanner(!isImageValid ? null : imageBean);
                }
            }

            @Override
            public void fail(Throwable e) {
                e.printStackTrace();
                if (null != mView) {
                    mView.showBanner(null);
                }
            }
        });
    }

    private void doInitUserInfo() {
        // Guests skip the request entirely. A failed fetch is ignored, and the view keeps its
        // current user info.
        if (!LoginUtils.isLogin()) {
            return;
        }
        AudioPlayingModel.getuserInfo(false).subscribe(new RxObserver<UserInfo>(getUserInfo) {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void success(UserInfo userInfo) {
                if (null != mView) {
                    mView.updateUserInfoAdapter(userInfo);
                }
            }

            @Override
            public void fail(Throwable e) {

            }
        });
    }

    /**
     * 集合组团接口--拿取话题和评论列表数据
     */
    private void doInitTopicAndComment(long topicId) {
        //做的一个组团接口的本地合并操作
        Observable<TopicDetailBean> topicDetailObservable = AudioPlayingModel.getTopicDetail(topicId);
        Observable<BaseListResponse<KnowledgeCommentBean>> knowledgeCommentListObservable = interactionModel.queryCommentList(courseDetailBean.getId(), pageNumber, courseDetailBean.getSubItemId());

        // zip emits once both the topic detail and the first comment page have arrived; if either
        // fails, fail runs instead and neither is shown. The work is subscribed on the IO
        // scheduler and results are delivered on the Android main thread.
        Observable.zip(topicDetailObservable, knowledgeCommentListObservable, new BiFunction<TopicDetailBean, BaseListResponse<KnowledgeCommentBean>, InteractionZipBean>() {
            @Override
            public InteractionZipBean apply(TopicDetailBean topicDetailBean, BaseListResponse<KnowledgeCommentBean> knowledgeCommentBeanBaseListResponse) throws Exception {
                return new InteractionZipBean(topicDetailBean, knowledgeCommentBeanBaseListResponse);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<InteractionZipBean>(getInteractionZipBean) {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(InteractionZipBean bean) {
                        TopicDetailBean topicDetailBean = bean.getTopicDetailBean();
                        BaseListResponse<KnowledgeCommentBean> baseListResponse = bean.getBaseListResponse();
                        if (null != mView) {
                            mView.updateTopicBoard(topicDetailBean);
                            ArrayList<KnowledgeCommentBean> knowledgeCommentList = baseListResponse.getData();
                            // Example: the server reports current page 1, so the next load-more
                            // asks for page 2.
                            pageNumber = baseListResponse.getCurrentPage() + 1;
                            setTotalNumber(baseListResponse.getTotalNumber());
                            setKnowledgeCommentList(knowledgeCommentList);

                            mView.showContent();
                            mView.initCommendFloor(knowledgeCommentList);
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        getView().showError();
                        getView().toast(e.getMessage());
                    }
                });
        // Runs right after subscribing, before either response arrives, so the refresh indicator
        // ends without waiting for data.
        mView.refreshFinish();

    }

    /**
     * Fetches the first comment page when no topic is attached; no scheduler is set on this chain
     * here.
     */
    private void doInitCommentNoTopic() {
        Observable<BaseListResponse<KnowledgeCommentBean>> knowledgeCommentListObservable = interactionModel.queryCommentList(courseDetailBean.getId(), pageNumber, courseDetailBean.getSubItemId());
        knowledgeCommentListObservable.subscribe(new RxObserver<BaseListResponse<KnowledgeCommentBean>>(getCourseCommentList) {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void success(BaseListResponse<KnowledgeCommentBean> response) {
                if (null != mView) {
                    ArrayList<KnowledgeCommentBean> knowledgeCommentList = response.getData();
                    pageNumber = response.getCurrentPage() + 1;
                    setTotalNumber(response.getTotalNumber());
                    setKnowledgeCommentList(knowledgeCommentList);
                    mView.showContent();
                    mView.initCommendFloor(knowledgeCommentList);
                }
            }

            @Override
            public void fail(Throwable e) {
                // Unlike the topic path, a failure here shows the content view with a toast
                // instead of the error state.
                mView.toast("获取评论列表失败~");
                mView.showContent();
            }
        });
        mView.refreshFinish();
    }

    private void doAddComment(String inputContent) {
        Observable<Long> addCommentObservable = interactionModel.addComment(courseDetailBean.getId(), inputContent, courseDetailBean.getSubItemId());
        // throttleFirst keeps the first emission and drops any others that arrive within one
        // second of it.
        addCommentObservable.throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new RxObserver<Long>(sendComment) {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void success(Long commentId) {
                // The bean carries the server's new comment id and is appended to the cache and
                // the floor, and the total goes up by one.
                KnowledgeCommentBean knowledgeCommentBean = createFakeCommentBean(mView.getViewContext(), inputContent, commentId);
                if (null != knowledgeCommentBean) {
                    mView.showSoftKeyboard(false);
                    mView.addCommentFloor(knowledgeCommentBean);
                    setTotalNumber(totalNumber + 1);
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

    private void doLikeComment(long commentId, long userId, boolean isLike) {
        Observable<Boolean> likeCommentObservable = interactionModel.like(commentId, userId, isLike);
        likeCommentObservable.subscribe(new RxObserver<Boolean>(likeComment) {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void success(Boolean success) {
                // A true result updates the like flag of every cached comment with this id. A
                // false result or an error tells the view to show the opposite of isLike, undoing
                // the state it displayed.
                if (success) {
                    ArrayList<KnowledgeCommentBean> commentList = getKnowledgeCommentList();
                    for (KnowledgeCommentBean bean : commentList) {
                        if (bean.getCommentId() == commentId) {
                            bean.setLike(isLike);
                        }
                    }
                    setKnowledgeCommentList(commentList);
                } else {
                    mView.toast("点赞异常~");
                    mView.updateCommentLikeStatus(commentId, userId, !isLike);
                }
            }

            @Override
            public void fail(Throwable e) {
                mView.toast("网络异常，点赞失败~");
                mView.updateCommentLikeStatus(commentId, userId, !isLike);
            }
        });
    }

    private void doReplyComment(String replyContent, CCommentFloorBean commentFloorBean) {
        // The reply targets the floor's author, comment and goods id, and is filed under the
        // current course's sub item.
        Observable<Long> replyCommentObservable = interactionModel.replyComment(commentFloorBean.getUserId(), replyContent, commentFloorBean.getCommentId(),
                commentFloorBean.getGoodsId(), courseDetailBean.getSubItemId());
        replyCommentObservable.subscribe(new RxObserver<Long>(replyComment) {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void success(Long commentId) {
                KnowledgeCommentBean knowledgeCommentBean = createFakeReplyCommentBean(mView.getViewContext(), replyContent, commentId, commentFloorBean);
                if (null != knowledgeCommentBean) {
                    mView.showSoftKeyboard(false);
                    mView.addCommentFloor(knowledgeCommentBean);
                    // The total grows by one for a reply too, because the reply is added as a new
                    // floor.
                    setTotalNumber(totalNumber + 1);
                }
                mView.stopLoading();
            }

            @Override
            public void fail(Throwable e) {
                if (null == mView) {
                    return;
                }
                mView.stopLoading();
                mView.toast(e.getMessage());
            }
        });
    }

    private void doRemoveComment(long commentId) {
        Observable<Boolean> removeCommentObservable = interactionModel.removeComment(commentId);
        removeCommentObservable.subscribe(new RxObserver<Boolean>(removeComment) {
            @Override
            public void start(Disposable d) {
            }

            @Override
            public void success(Boolean success) {
                // Only a true result removes the first cached comment with this id, lowers the
                // total by one and removes its floor. A false result shows a failure toast and
                // leaves everything unchanged.
                if (success) {
                    ArrayList<KnowledgeCommentBean> commentList = getKnowledgeCommentList();
                    if (commentList != null) {
                        Iterator<KnowledgeCommentBean> iterator = commentList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getCommentId() == commentId) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    mView.toast("删除成功");
                    setTotalNumber(totalNumber - 1);
                    mView.removeCommendFloor(commentId);
                } else {
                    mView.toast("删除失败");
                }
                mView.stopLoading();
            }

            @Override
            public void fail(Throwable e) {
                mView.toast("删除失败");
                mView.stopLoading();
            }
        });
    }

    private void doLoadMoreComment(long subItemId) {
        // Requests pageNumber. On success with data, the cache and the view grow and pageNumber
        // moves to the server's page plus one.
        Observable<BaseListResponse<KnowledgeCommentBean>> knowledgeCommentListObservable = interactionModel.queryCommentList(courseDetailBean.getId(), pageNumber, subItemId);
        knowledgeCommentListObservable.subscribe(new RxObserver<BaseListResponse<KnowledgeCommentBean>>(loadMore) {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void success(BaseListResponse<KnowledgeCommentBean> response) {
                ArrayList<KnowledgeCommentBean> knowledgeCommentList = response.getData();
                // An empty page leaves pageNumber unchanged, so the next load-more asks for the
                // same page again. The total is refreshed either way.
                if (CollectionUtils.isEmpty(knowledgeCommentList)) {
                    mView.toast("没有更多数据了");
                } else {
                    pageNumber = response.getCurrentPage() + 1;
                    addKnowledgeCommentList(knowledgeCommentList);
                    mView.addCommendFloor(knowledgeCommentList);
                }
                setTotalNumber(response.getTotalNumber());
                mView.finishLoadMore();
            }

            @Override
            public void fail(Throwable e) {
                mView.toast("获取更多失败~");
                mView.finishLoadMore();
            }
        });
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    /**
     * Stores the count and pushes it to the view at once, so mView must be non-null here.
     */
    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
        mView.setCommentAmount(totalNumber);
    }

    /**
     * Cancels each request by its tag through RxManager; called from onViewDestroy.
     */
    public void cancelRequest() {
        RxManager.newInstance().cancel(getUserInfo);
        RxManager.newInstance().cancel(getInteractionZipBean);
        RxManager.newInstance().cancel(getCourseCommentList);
        RxManager.newInstance().cancel(sendComment);
        RxManager.newInstance().cancel(likeComment);
        RxManager.newInstance().cancel(replyComment);
        RxManager.newInstance().cancel(removeComment);
        RxManager.newInstance().cancel(loadMore);
        RxManager.newInstance().cancel(getBanner);
    }

}
