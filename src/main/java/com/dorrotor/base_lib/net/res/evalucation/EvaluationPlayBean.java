/*
 * Read-only pair of a play-auth string and a content id string, both nullable.
 */
package com.dorrotor.base_lib.net.res.evalucation;

public class EvaluationPlayBean {
    private String playAuth;
    private String contentId;

    public String getPlayAuth() {
        return playAuth;
    }

    public String getContentId() {
        return contentId;
    }
}
