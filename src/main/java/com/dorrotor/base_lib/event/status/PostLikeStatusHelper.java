package com.dorrotor.base_lib.event.status;

import com.dorrotor.base_lib.event.EventBusX;

/**
 * Publishes a post's new like state to every list that shows the post.
 */
public class PostLikeStatusHelper {

    public static void notify(long postId, boolean like) {
        EventBusX.post(new PostLikeStatusEvent(postId, like));
    }
}
