package com.dorrotor.base_lib.common.component.comment.input.listener;

/**
 * A tap on the comment input bar.
 */
public interface CCommentInputListener {

    void comment();
}
