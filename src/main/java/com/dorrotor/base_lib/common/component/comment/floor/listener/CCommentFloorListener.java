package com.dorrotor.base_lib.common.component.comment.floor.listener;

import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;

/**
 * Taps on one comment of the comment list: reply to it, like it, open its writer's page.
 */
public interface CCommentFloorListener {

    void replyComment(CCommentFloorBean commentFloorBean);

    void likeComment(CCommentFloorBean commentFloorBean);

    void openPersonPage(long userId);
}
