package com.dorrotor.base_lib.common.component.topic;

/**
 * A tap on the topic row: open the topic's page.
 */
public interface CCourseTopicListener {

    void openTopicDetailPage(long topicId);
}
