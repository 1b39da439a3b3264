/*
 * Read-only details of a topic: id, name, image, introduction and participant count. Every field
 * has a getter only and stays 0 or null until filled.
 */
package com.dorrotor.base_lib.bean;

public class TopicDetailBean {
    private long topicId;
    private String topicName;
    private String image;
    private String introduction;
    private int participateNum;

    public long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getParticipateNum() {
        return participateNum;
    }
}
