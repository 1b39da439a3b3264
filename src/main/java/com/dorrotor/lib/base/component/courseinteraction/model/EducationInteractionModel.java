/*
 * Sends comment operations for one course kind to the education service and adapts the results to
 * the shared ICourseInteractionModel contract. Each method fills a request object from its
 * arguments plus the courseSymbol held since construction. It then calls the matching service
 * method with courseBizType and composes the reply through RxHelper.handleResult. Only the comment
 * list needs a further map step, which turns the service's own page type into BaseListResponse so
 * callers can treat this model and the knowledge model alike. The user id is read from LoginUtils
 * at call time, not kept as state.
 */
package com.dorrotor.lib.base.component.courseinteraction.model;

import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseMathGameListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.EducationAddCommentReq;
import com.dorrotor.base_lib.net.req.EducationCommentListReq;
import com.dorrotor.base_lib.net.req.EducationReplyCommentReq;
import com.dorrotor.base_lib.net.req.KnowledgeRemoveCommentReq;
import com.dorrotor.base_lib.net.req.nico60.PraiseReq;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class EducationInteractionModel implements ICourseInteractionModel {

    /**
     * Passed as the first argument of every education service call; it is never reassigned after
     * construction.
     */
    private int courseBizType;
    /**
     * Copied into the list, add, reply and like requests; the removal request carries no course
     * symbol.
     */
    private String courseSymbol;

    public EducationInteractionModel(int courseBizType, String courseSymbol) {
        this.courseBizType = courseBizType;
        this.courseSymbol = courseSymbol;
    }

    @Override
    public Observable<BaseListResponse<KnowledgeCommentBean>> queryCommentList(long courseId, int currentPage, long subItemId) {

        EducationCommentListReq req = new EducationCommentListReq();
        req.setCourseId(courseId);
        req.setCurrentPage(currentPage);
        // Page size is fixed at 40 whatever the caller wants, so changing it changes how many
        // comments each page brings back.
        req.setPageSize(40);
        req.setSubItemId(subItemId);
        req.setCourseSymbol(courseSymbol);

        return ServiceFactory.getServiceFactory().getEducationService().queryCommentList(courseBizType,req)
                .compose(RxHelper.<BaseMathGameListResponse<KnowledgeCommentBean>>handleResult())
                //转换为统一的列表响应类型
                .map(new Function<BaseMathGameListResponse<KnowledgeCommentBean>, BaseListResponse<KnowledgeCommentBean>>() {
                    @Override
                    public BaseListResponse<KnowledgeCommentBean> apply(BaseMathGameListResponse<KnowledgeCommentBean> listResponse) throws Exception {

                        // All four paging fields copy across one to one, because the education
                        // reply already names its page field currentPage, unlike the knowledge
                        // reply.
                        BaseListResponse<KnowledgeCommentBean> baseListResponse = new BaseListResponse<>();
                        baseListResponse.setCurrentPage(listResponse.getCurrentPage());
                        baseListResponse.setData(listResponse.getData());
                        baseListResponse.setPageSize(listResponse.getPageSize());
                        baseListResponse.setTotalNumber(listResponse.getTotalNumber());

                        return baseListResponse;
                    }
                });
    }

    @Override
    public Observable<Long> addComment(long courseId, String content, long subItemId) {

        EducationAddCommentReq req = new EducationAddCommentReq();
        req.setComment(content);
        req.setCourseId(courseId);
        // The author id is read when the request is built, so the comment belongs to whoever is
        // logged in at that moment.
        req.setUserId(LoginUtils.getUserId());
        req.setSubItemId(subItemId);
        req.setCourseSymbol(courseSymbol);

        return ServiceFactory.getServiceFactory().getEducationService().addComment(courseBizType,req)
                .compose(RxHelper.<Long>handleResult());
    }

    @Override
    public Observable<Long> replyComment(long replyUserId, String content, long replyCommentId, long courseId, long subItemId) {

        EducationReplyCommentReq req = new EducationReplyCommentReq();
        req.setComment(content);
        req.setCourseId(courseId);
        // replyCommentId names the comment being answered and replyUserId its author; courseId and
        // subItemId are sent as for a new comment.
        req.setReplyCommentId(replyCommentId);
        req.setReplyUserId(replyUserId);
        req.setUserId(LoginUtils.getUserId());
        req.setSubItemId(subItemId);
        req.setCourseSymbol(courseSymbol);

        return ServiceFactory.getServiceFactory().getEducationService().replyComment(courseBizType,req)
                .compose(RxHelper.<Long>handleResult());
    }

    @Override
    public Observable<Boolean> removeComment(long commentId) {

        // Removal reuses the knowledge request type and sends only the current user id and the
        // comment id.
        KnowledgeRemoveCommentReq req = new KnowledgeRemoveCommentReq();
        req.setUserId(LoginUtils.getUserId());
        req.setCommentId(commentId);

        return ServiceFactory.getServiceFactory().getEducationService().removeComment(courseBizType,req)
                .compose(RxHelper.<Boolean>handleResult());
    }

    @Override
    public Observable<Boolean> like(long commentId, Long commentUserId, boolean isLike) {

        // The comment id travels as serverId, commentUserId is boxed and may be null, and isLike
        // is passed through unchanged.
        PraiseReq req = new PraiseReq();
        req.setServerId(commentId);
        req.setCommentUserId(commentUserId);
        req.setLike(isLike);
        req.setCourseSymbol(courseSymbol);

        return ServiceFactory.getServiceFactory().getEducationService().like(courseBizType,req)
                .compose(RxHelper.<Boolean>handleResult());
    }
}
