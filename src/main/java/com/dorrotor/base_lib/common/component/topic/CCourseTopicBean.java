package com.dorrotor.base_lib.common.component.topic;

/**
 * The topic a course is linked to, as the topic row of the course's comment area shows it.
 */
public class CCourseTopicBean {

    private long topicId;
    private String topicName;
    private String image;
    private String introduction;
    private long participateNum;

    public CCourseTopicBean(long topicId, String topicName, String image, String introduction, long participateNum) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.image = image;
        this.introduction = introduction;
        this.participateNum = participateNum;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public long getParticipateNum() {
        return participateNum;
    }
}
