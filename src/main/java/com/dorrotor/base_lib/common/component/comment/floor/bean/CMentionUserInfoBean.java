package com.dorrotor.base_lib.common.component.comment.floor.bean;

import com.dorrotor.base_lib.bean.MentionUserInfoBean;

/**
 * A user mentioned in a comment, as the comment list keeps it. No caller reads a field of it.
 */
public class CMentionUserInfoBean {

    public static CMentionUserInfoBean format(MentionUserInfoBean bean) {
        return new CMentionUserInfoBean();
    }
}
