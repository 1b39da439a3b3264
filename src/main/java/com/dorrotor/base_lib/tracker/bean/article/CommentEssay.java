/*
 * Adds the commenting user's id and display name to whatever BaseEssayBean already holds; it is a
 * plain mutable holder whose setters store values without checks.
 */
package com.dorrotor.base_lib.tracker.bean.article;

/**
 * Properties of the "comment" event of an essay: who commented.
 */
public class CommentEssay extends BaseEssayBean {

    /**
     * Stays null until setUserid_comment is called.
     */
    private String userid_comment;
    private String user_name_comment;

    public String getUserid_comment() {
        return userid_comment;
    }

    public void setUserid_comment(String userid_comment) {
        this.userid_comment = userid_comment;
    }

    public String getUser_name_comment() {
        return user_name_comment;
    }

    public void setUser_name_comment(String user_name_comment) {
        this.user_name_comment = user_name_comment;
    }
}
