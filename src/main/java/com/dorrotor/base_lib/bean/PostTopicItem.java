/*
 * Serializable holder of one topic name, exposed through a getter only.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class PostTopicItem implements Serializable {
    private String topicName;

    public String getTopicName() {
        return topicName;
    }
}
