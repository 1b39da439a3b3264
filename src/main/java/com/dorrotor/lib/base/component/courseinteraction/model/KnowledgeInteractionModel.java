/*
 * Implements the same comment contract against the knowledge service, which takes no business type
 * or course symbol. Each method builds a knowledge request, mapping the generic courseId argument
 * onto goodsId, calls the service, and composes the reply through RxHelper.handleResult. The
 * comment list is then mapped from the service's page type, whose page field is pageNumber, into
 * BaseListResponse. The class keeps no fields, so one instance can serve any course.
 */
package com.dorrotor.lib.base.component.courseinteraction.model;

import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseKnowledgeListResponse;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.KnowledgeAddCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeCommentListReq;
import com.dorrotor.base_lib.net.req.KnowledgeRemoveCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeReplyCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeUpdateAgreeReq;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class KnowledgeInteractionModel implements ICourseInteractionModel {

    @Override
    public Observable<BaseListResponse<KnowledgeCommentBean>> queryCommentList(long courseId, int currentPage, long subItemId) {

        KnowledgeCommentListReq req = new KnowledgeCommentListReq();
        // courseId becomes goodsId here and in add and reply; removal and like send only comment
        // ids.
        req.setGoodsId(courseId);
        // Listing also works for guests: the user id is attached only when logged in, while the
        // other methods read it unconditionally.
        if(LoginUtils.isLogin()){
            req.setUserId(LoginUtils.getUserId());
        }
        // The caller's currentPage is sent as pageNumber, and the page size is fixed at 40.
        req.setPageNumber(currentPage);
        req.setPageSize(40);
        req.setSubItemId(subItemId);

        return ServiceFactory.getServiceFactory().getKnowledgeService().queryKnowledgeCommentList(req)
                .compose(RxHelper.<BaseKnowledgeListResponse<KnowledgeCommentBean>>handleResult())
                //转换为统一的列表响应类型
                .map(new Function<BaseKnowledgeListResponse<KnowledgeCommentBean>, BaseListResponse<KnowledgeCommentBean>>() {
                    @Override
                    public BaseListResponse<KnowledgeCommentBean> apply(BaseKnowledgeListResponse<KnowledgeCommentBean> listResponse) throws Exception {

                        BaseListResponse<KnowledgeCommentBean> baseListResponse = new BaseListResponse<>();
                        // pageNumber from the reply is renamed to currentPage and the other three
                        // fields copy across unchanged, so a reply with pageNumber 2 and 40 items
                        // surfaces as currentPage 2 with the same data list.
                        baseListResponse.setCurrentPage(listResponse.getPageNumber());
                        baseListResponse.setData(listResponse.getData());
                        baseListResponse.setPageSize(listResponse.getPageSize());
                        baseListResponse.setTotalNumber(listResponse.getTotalNumber());

                        return baseListResponse;
                    }
                });
    }

    @Override
    public Observable<Long> addComment(long courseId, String content, long subItemId) {

        KnowledgeAddCommentReq req = new KnowledgeAddCommentReq();
        req.setComment(content);
        req.setGoodsId(courseId);
        req.setUserId(LoginUtils.getUserId());
        req.setSubItemId(subItemId);

        return ServiceFactory.getServiceFactory().getKnowledgeService().addComment(req)
                .compose(RxHelper.<Long>handleResult());
    }

    @Override
    public Observable<Long> replyComment(long replyUserId, String content, long replyCommentId, long courseId, long subItemId) {

        // Same fields as a new comment, plus the id of the comment being answered and the id of
        // its author.
        KnowledgeReplyCommentReq req = new KnowledgeReplyCommentReq();
        req.setComment(content);
        req.setGoodsId(courseId);
        req.setReplyCommentId(replyCommentId);
        req.setReplyUserId(replyUserId);
        req.setUserId(LoginUtils.getUserId());
        req.setSubItemId(subItemId);

        return ServiceFactory.getServiceFactory().getKnowledgeService().replyComment(req)
                .compose(RxHelper.<Long>handleResult());
    }

    @Override
    public Observable<Boolean> removeComment(long commentId) {

        KnowledgeRemoveCommentReq req = new KnowledgeRemoveCommentReq();
        req.setUserId(LoginUtils.getUserId());
        req.setCommentId(commentId);

        return ServiceFactory.getServiceFactory().getKnowledgeService().removeComment(req)
                .compose(RxHelper.<Boolean>handleResult());
    }

    @Override
    public Observable<Boolean> like(long commentId, Long commentUserId, boolean isLike) {

        KnowledgeUpdateAgreeReq req = new KnowledgeUpdateAgreeReq();
        // Unlike the education model, the comment id is sent as commentId and the current user id
        // is included.
        req.setCommentId(commentId);
        req.setCommentUserId(commentUserId);
        req.setLike(isLike);
        req.setUserId(LoginUtils.getUserId());

        return ServiceFactory.getServiceFactory().getKnowledgeService().updateAgree(req)
                .compose(RxHelper.<Boolean>handleResult());
    }
}
