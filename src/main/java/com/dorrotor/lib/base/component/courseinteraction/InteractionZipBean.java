/*
 * Holds the topic detail and the first comment page that are returned together by the zip in
 * CourseInteractionPresenter.initData, so its success callback receives both results in one
 * object.
 */
package com.dorrotor.lib.base.component.courseinteraction;

import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.net.base.BaseListResponse;

/**
 *         一句话描述 : 话题详情与评论列表合并请求返回的Bean
 */

public class InteractionZipBean {

    private TopicDetailBean topicDetailBean;
    private BaseListResponse<KnowledgeCommentBean> baseListResponse;

    /**
     * Stores both results as given; either one can be replaced later through its setter.
     */
    public InteractionZipBean(TopicDetailBean topicDetailBean, BaseListResponse<KnowledgeCommentBean> baseListResponse) {
        this.topicDetailBean = topicDetailBean;
        this.baseListResponse = baseListResponse;
    }

    public TopicDetailBean getTopicDetailBean() {
        return topicDetailBean;
    }

    public void setTopicDetailBean(TopicDetailBean topicDetailBean) {
        this.topicDetailBean = topicDetailBean;
    }

    public BaseListResponse<KnowledgeCommentBean> getBaseListResponse() {
        return baseListResponse;
    }

    public void setBaseListResponse(BaseListResponse<KnowledgeCommentBean> baseListResponse) {
        this.baseListResponse = baseListResponse;
    }
}
