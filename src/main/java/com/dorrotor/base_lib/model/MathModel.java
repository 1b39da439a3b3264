/*
 * Static request builders for math course boxes, math games and related topic, user and coupon
 * queries. Each method fills a request object from its arguments, picks a service from
 * ServiceFactory (mostly the math service, but also the knowledge, post, user and topic services)
 * and returns the call composed with RxHelper.handleResult(); the class holds no state.
 * checkMathGameToken and getGameJS both send the same CheckMathGameTokenReq shape, carrying a
 * token along with the course id, relation id and course symbol that getMathGameToken sends on its
 * own.
 */
package com.dorrotor.base_lib.model;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotor.base_lib.bean.BoxCategoryListBean;
import com.dorrotor.base_lib.bean.BuyBoxCourseBean;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.PreCourseDetailBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.TrailCampSubscribeInfo;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseMathGameListResponse;
import com.dorrotor.base_lib.net.bean.BuyMathGameReq;
import com.dorrotor.base_lib.net.bean.CategoryCourseBean;
import com.dorrotor.base_lib.net.bean.CheckMathGameTokenReq;
import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;
import com.dorrotor.base_lib.net.bean.MathGameTokenReq;
import com.dorrotor.base_lib.net.bean.TopicPostListItemBean;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.BuyBoxCourseReq;
import com.dorrotor.base_lib.net.req.CategoryCourseReq;
import com.dorrotor.base_lib.net.req.CategoryListReq;
import com.dorrotor.base_lib.net.req.CourseUnLockReq;
import com.dorrotor.base_lib.net.req.EducationAddCommentReq;
import com.dorrotor.base_lib.net.req.EducationCommentListReq;
import com.dorrotor.base_lib.net.req.EducationReplyCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeRemoveCommentReq;
import com.dorrotor.base_lib.net.req.PreCourseDetailReq;
import com.dorrotor.base_lib.net.req.PreMathGameCourseDetailReq;
import com.dorrotor.base_lib.net.req.TopicDetailReq;
import com.dorrotor.base_lib.net.req.TopicPostListReq;
import com.dorrotor.base_lib.net.req.TrailCampSubscribeInfoReq;
import com.dorrotor.base_lib.net.req.UserInfoReq;
import com.dorrotor.base_lib.net.req.box.CountCouponPriceReq;
import com.dorrotor.base_lib.net.req.box.CouponReq;
import com.dorrotor.base_lib.net.req.box.GetCourseRelaDetailReq;
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthReq;
import com.dorrotor.base_lib.net.req.nico60.PraiseReq;
import com.dorrotor.base_lib.net.res.MathGameTokenRes;
import com.dorrotor.base_lib.net.res.box.CourseRelaWebVO;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

public class MathModel {

    public static Observable<PreCourseDetailBean> getCourseDetail(long CourseId, long relaId) {
        // Course and relation ids go straight into the PreCourseDetailReq constructor in that
        // order.
        PreCourseDetailReq courseDetailReq = new PreCourseDetailReq(CourseId, relaId);
        return ServiceFactory.getServiceFactory().getMathService().getCourseDetail(courseDetailReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<TrailCampSubscribeInfo> getTrailCampSubscribeInfo() {
        // The request is built with the fixed value 4 and no caller input, so every call asks for
        // the same subscribe info.
        TrailCampSubscribeInfoReq infoReq = new TrailCampSubscribeInfoReq(4);
        return ServiceFactory.getServiceFactory().getMathService().getTrailCampSubscribeInfo(infoReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<CategoryCourseBean> getCategoryCourse(long CourseId, long categoryId) {
        // Both ids are primitives, so there is no unset case; categoryId and CourseId fill the
        // matching request fields.
        CategoryCourseReq categoryCourseReq = new CategoryCourseReq();
        categoryCourseReq.setCategoryId(categoryId);
        categoryCourseReq.setCourseId(CourseId);

        return ServiceFactory.getServiceFactory().getMathService().getCategory(categoryCourseReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<CommonGetPlayAuthRes> getSourcePlayAuth(String contentId, long courseId, long relaId) {
        // Play auth goes through the knowledge service's education endpoint, not the math service,
        // and the user id comes from LoginUtils.getUserId() instead of a parameter; business type
        // is fixed at 4.
        CommonGetPlayAuthReq commonGetPlayAuthReq = new CommonGetPlayAuthReq();
        commonGetPlayAuthReq.setContentId(contentId);
        commonGetPlayAuthReq.setUserId(LoginUtils.getUserId());
        commonGetPlayAuthReq.setCourseId(courseId);
        commonGetPlayAuthReq.setRelaId(relaId);
        commonGetPlayAuthReq.setBizType(4);
        return ServiceFactory.getServiceFactory().getKnowledgeService().getEducationSourcePlayAuth(commonGetPlayAuthReq)
                .compose(RxHelper.handleResult());
    }

    public static Observable<CourseRelaWebVO> getCourseRelaDetail(long course, long relaId, long categoryId) {
        // The course parameter is sent as the course id; all three ids are sent as given.
        GetCourseRelaDetailReq courseRelaDetailReq = new GetCourseRelaDetailReq();
        courseRelaDetailReq.setCourseId(course);
        courseRelaDetailReq.setRelaId(relaId);
        courseRelaDetailReq.setCategoryId(categoryId);

        return ServiceFactory.getServiceFactory().getMathService().getCourseRelaDetail(courseRelaDetailReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<BoxCategoryListBean> getCategoryList(long courseId) {
        CategoryListReq categoryListReq = new CategoryListReq();
        categoryListReq.setCourseId(courseId);
        // Only the course id is sent, and the categories come back as one BoxCategoryListBean.
        return ServiceFactory.getServiceFactory().getMathService().getCategoryList(categoryListReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<Boolean> unlock(CourseUnLockReq unLockReq) {
        // The caller builds the unlock request; it is forwarded unchanged and the result is
        // emitted as a Boolean.
        return ServiceFactory.getServiceFactory().getMathService().unlock(unLockReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<ArrayList<TopicPostListItemBean>> getTopicPostList(long topicId, int pageNumber, int pageSize) {
        TopicPostListReq topicPostListReq = new TopicPostListReq();
        // Search type 5 and order type 1 are fixed; only the topic id and paging come from the
        // caller.
        topicPostListReq.setSearchType(5);
        topicPostListReq.setOrderType(1);
        topicPostListReq.setTopicId(topicId);
        topicPostListReq.setPageNumber(pageNumber);
        topicPostListReq.setPageSize(pageSize);
        return ServiceFactory.getServiceFactory().getPostService().getTopicPostList(topicPostListReq)
                .compose(RxHelper.handleResult());
    }

    public static Observable<BuyBoxCourseBean> buyCourse(long courseId, String couponCode, String channelCode) {
        BuyBoxCourseReq buyCourseReq = new BuyBoxCourseReq();
        // Coupon and channel codes are set only when non-empty, so null or empty strings leave
        // those fields unset, while the course id is always set.
        if (!TextUtils.isEmpty(couponCode)) {
            // The coupon code string is stored through setCouponId.
            buyCourseReq.setCouponId(couponCode);
        }

        if (!TextUtils.isEmpty(channelCode)) {
            buyCourseReq.setChannelCode(channelCode);
        }
        buyCourseReq.setCourseId(courseId);

        return ServiceFactory.getServiceFactory().getMathService().buyCourse(buyCourseReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<ArrayList<KnowledgeCouponsBean>> getCoupons(long courseId) {
        // Coupons are looked up by course id alone.
        CouponReq couponReq = new CouponReq(courseId);
        return ServiceFactory.getServiceFactory().getMathService().queryCoupons(couponReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<Long> countCouponPrice(String couponCode, long goodsId) {
        // Coupon code and goods id are passed to the constructor as given, with no empty check on
        // the code, and the result is a single Long.
        CountCouponPriceReq countCouponPriceReq = new CountCouponPriceReq(couponCode, goodsId);
        return ServiceFactory.getServiceFactory().getMathService().countCouponPrice(countCouponPriceReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<UserInfo> getUserInfo(Context context) {
        UserInfoReq userInfoReq = new UserInfoReq();
        // needIsFollow set to false is the only field this request sets.
        userInfoReq.setNeedIsFollow(false);

        // The user service is obtained with the caller's Context, unlike the math service calls.
        return ServiceFactory.getServiceFactory().getUserService(context).userInfo_Ob(userInfoReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<TopicDetailBean> queryTopicDetail(Context context, long topicId){

        TopicDetailReq topicDetailReq = new TopicDetailReq();
        // Only the topic id is set, and the topic service also takes the caller's Context.
        topicDetailReq.setTopicId(topicId);

        return ServiceFactory.getServiceFactory().getTopicService(context).getTopicDetail_Ob(topicDetailReq)
            .compose(RxHelper.handleResult());
    }

    /**
     * 数学游戏获取评论列表
     * @param courseId 课程id
     * @param pageSize 页数
     * @param currentPage 页码
     * @param subItemId 知识id
     */
    public static Observable<BaseMathGameListResponse<KnowledgeCommentBean>> mathGameQueryKnowledgeCommentList (long courseId, int pageSize, int currentPage, long subItemId) {
        // All four arguments are copied into the request with no range checks, so zero or negative
        // paging values are sent as is.
        EducationCommentListReq knowledgeCommentListReq = new EducationCommentListReq();
        knowledgeCommentListReq.setCourseId(courseId);
        knowledgeCommentListReq.setCurrentPage(currentPage);
        knowledgeCommentListReq.setPageSize(pageSize);
        knowledgeCommentListReq.setSubItemId(subItemId);
        // The result is typed as BaseMathGameListResponse of KnowledgeCommentBean rather than a
        // plain list.
        return ServiceFactory.getServiceFactory().getMathService().mathGameQueryKnowledgeCommentList(knowledgeCommentListReq)
            .compose(RxHelper.handleResult());
    }


    /**
     * 数学游戏添加评论
     * @param userId 用户id
     * @param courseId 课程id
     * @param comment 评论内容
     * @param subItemId 知识id
     * @return
     */
    public static Observable<Long> mathGameAddComment(long userId, long courseId, String comment, long subItemId) {
        // The user id comes from the caller here, not from LoginUtils as in getSourcePlayAuth.
        EducationAddCommentReq knowledgeAddCommentReq = new EducationAddCommentReq();
        knowledgeAddCommentReq.setComment(comment);
        knowledgeAddCommentReq.setCourseId(courseId);
        knowledgeAddCommentReq.setUserId(userId);
        knowledgeAddCommentReq.setSubItemId(subItemId);
        return ServiceFactory.getServiceFactory().getMathService().mathGameAddComment(knowledgeAddCommentReq)
            .compose(RxHelper.handleResult());
    }

    /**
     * 数学游戏添加回复内容
     * @param userId 用户id
     * @param replyUserId 回复用户id
     * @param comment 回复内容
     * @param replyCommentId 回复的评论id
     * @param courseId 课程id
     * @param subItemId 知识id
     * @return
     */
    public static Observable<Long> mathGameReplyComment (long userId, long replyUserId,
        String comment, long replyCommentId, long courseId, long subItemId) {

        // Besides the fields a new comment carries, the reply names the comment it answers and
        // that comment's user.
        EducationReplyCommentReq educationReplyCommentReq = new EducationReplyCommentReq();
        educationReplyCommentReq.setComment(comment);
        educationReplyCommentReq.setCourseId(courseId);
        educationReplyCommentReq.setReplyCommentId(replyCommentId);
        educationReplyCommentReq.setReplyUserId(replyUserId);
        educationReplyCommentReq.setUserId(userId);
        educationReplyCommentReq.setSubItemId(subItemId);
        return ServiceFactory.getServiceFactory().getMathService().mathGameReplyComment(educationReplyCommentReq)
            .compose(RxHelper.handleResult());
    }

    /**
     * 删除数学游戏评论
     * @param userId 用户id
     * @param commentId 评论id
     */
    public static Observable<Boolean> mathGameRemoveComment (long userId, long commentId) {
        // Only the user id and comment id are sent; the course and item ids used when adding are
        // not part of removal.
        KnowledgeRemoveCommentReq knowledgeRemoveCommentReq = new KnowledgeRemoveCommentReq();
        knowledgeRemoveCommentReq.setUserId(userId);
        knowledgeRemoveCommentReq.setCommentId(commentId);
        return ServiceFactory.getServiceFactory().getMathService().mathGameRemoveComment(knowledgeRemoveCommentReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<Boolean> mathGamePraise(long serverId, Long commentUserId, boolean like) {
        // commentUserId is a boxed Long passed through as given, possibly null; the course symbol
        // is fixed to mathGame and, unlike praise60s, no server type is set.
        PraiseReq praiseReq = new PraiseReq();
        praiseReq.setServerId(serverId);
        praiseReq.setCommentUserId(commentUserId);
        praiseReq.setLike(like);
        praiseReq.setCourseSymbol("mathGame");
        return ServiceFactory.getServiceFactory().getMathService().mathGamePraise(praiseReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<PreCourseDetailBean> getMathGameCourseDetail(long courseId,
        long relaId, String courseSymbol) {
        // Unlike getCourseDetail, this request also carries a course symbol and goes to the
        // math-game detail endpoint, while returning the same PreCourseDetailBean type.
        PreMathGameCourseDetailReq preMathGameCourseDetailReq = new PreMathGameCourseDetailReq
            (courseId, relaId, courseSymbol);
        return ServiceFactory.getServiceFactory().getMathService().getMathGameCourseDetail
            (preMathGameCourseDetailReq).compose(RxHelper.handleResult());
    }

    public static Observable<MathGameTokenRes> getMathGameToken(long courseId,
        long relaId, String courseSymbol) {
        // The three values are passed to the MathGameTokenReq constructor in course, relation,
        // symbol order.
        MathGameTokenReq mathGameTokenReq = new MathGameTokenReq(courseId, relaId, courseSymbol);
        return ServiceFactory.getServiceFactory().getMathService().getGameToken
            (mathGameTokenReq).compose(RxHelper.handleResult());

    }

    public static Observable<Boolean> checkMathGameToken(long courseId,
        long relaId, String courseSymbol, String token) {
        // Same four-value request as getGameJS, but this call emits only a Boolean.
        CheckMathGameTokenReq mathGameTokenReq = new CheckMathGameTokenReq(courseId, relaId, courseSymbol, token);
        return ServiceFactory.getServiceFactory().getMathService().checkGameToken
            (mathGameTokenReq).compose(RxHelper.handleResult());

    }

    public static Observable<String> getGameJS(long courseId,
        long relaId, String courseSymbol, String token) {
        // Reuses the token-check request type, so this call sends the same course, relation,
        // symbol and token values, and its result is emitted as a String.
        CheckMathGameTokenReq checkMathGameTokenReq = new CheckMathGameTokenReq(courseId, relaId, courseSymbol, token);
        return ServiceFactory.getServiceFactory().getMathService().getGameJS
            (checkMathGameTokenReq).compose(RxHelper.handleResult());
    }

    public static Observable<BuyBoxCourseBean> buyMathGame(long courseId, String firstChannelCode,
        String secondChannelCode, long distUserId) {
        BuyMathGameReq buyMathGameReq = new BuyMathGameReq();
        buyMathGameReq.setCourseId(courseId);
        // Both channel codes are written to the same channelCode field: when both are non-empty,
        // secondChannelCode is set last and is the one sent, and when only one is non-empty that
        // one is sent.
        if (!TextUtils.isEmpty(firstChannelCode)) {
            buyMathGameReq.setChannelCode(firstChannelCode);
        }
        if (!TextUtils.isEmpty(secondChannelCode)) {
            buyMathGameReq.setChannelCode(secondChannelCode);
        }
        // A distUserId of 0 leaves that field unset; any other value, including a negative one, is
        // sent.
        if (distUserId != 0) {
            buyMathGameReq.setDistUserId(distUserId);
        }

        // Returns the same BuyBoxCourseBean type as buyCourse, though the request goes to the
        // math-game purchase endpoint.
        return ServiceFactory.getServiceFactory().getMathService().buyMathGame(buyMathGameReq)
            .compose(RxHelper.handleResult());
    }
}
