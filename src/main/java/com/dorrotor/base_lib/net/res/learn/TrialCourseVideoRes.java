/*
 * Carries one playable content item for a trial course as three strings, each with a direct getter
 * and setter and no checks.
 */
package com.dorrotor.base_lib.net.res.learn;

public class TrialCourseVideoRes {

    /**
     * 内容标识
     */
    private String contentId;

    /**
     * 点播播放凭证
     */
    private String playAuth;

    /**
     * 是否可试看
     * Y：可试看
     * N：不可试看
     */
    private String audition;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    /**
     * Returns the raw Y/N string, not a boolean; it is null until set.
     */
    public String getAudition() {
        return audition;
    }

    public void setAudition(String audition) {
        this.audition = audition;
    }
}
