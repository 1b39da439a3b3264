package com.dorrotor.base_lib.common.staggered.topic;

/**
 * A tap on a topic card of the staggered list.
 */
public interface ITopicStaggerListener {

    void openTopicPage(MultiStaggerTopicBean topicBean);
}
