/*
 * Holds a play-auth string and a content id, the same fields as EvaluationPlayBean.
 */
package com.dorrotor.base_lib.net.res.learn;

public class LearnCoursePlayAuthority {
    private String playAuth;
    private String contentId;

    public String getPlayAuth() {
        return playAuth;
    }

    public String getContentId() {
        return contentId;
    }
}
