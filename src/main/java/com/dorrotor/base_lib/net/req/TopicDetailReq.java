/*
 * Holds one topicId, zero until setTopicId is called.
 */
package com.dorrotor.base_lib.net.req;

public class TopicDetailReq {
    private long topicId;

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
