package com.dorrotor.base_lib.constant;

/**
 * The course a post links to (PostDetailBean.earlyCourseDetail).
 */
public class PostCourseBean {
}
