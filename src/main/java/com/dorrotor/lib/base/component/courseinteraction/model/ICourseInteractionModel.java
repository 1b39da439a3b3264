/*
 * Declares the five comment operations a course page needs, each returning an RxJava Observable,
 * so callers can switch between the education and knowledge backends without changing code; list
 * results share the BaseListResponse page type.
 */
package com.dorrotor.lib.base.component.courseinteraction.model;

import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.net.base.BaseListResponse;

import io.reactivex.Observable;

public interface ICourseInteractionModel {

    //查询评论列表
    Observable<BaseListResponse<KnowledgeCommentBean>> queryCommentList(long courseId, int currentPage, long subItemId);

    //发表新评论
    Observable<Long> addComment(long courseId, String content, long subItemId);

    //对某条评论发表评论，称为 “回复“
    Observable<Long> replyComment(long replyUserId, String content, long replyCommentId, long courseId, long subItemId);

    //删除我的评论
    Observable<Boolean> removeComment(long commentId);

    //赞踩
    Observable<Boolean> like(long commentId, Long replyUserId, boolean isLike);
}
