/*
 * A clickable text span that holds one topic item and, when tapped, passes the tapped view and
 * that item to a registered listener. The item and the listener are both set through setters after
 * construction.
 */
package com.dorrotor.base_lib.widget.span;

import android.view.View;

import com.dorrotor.base_lib.bean.PostTopicItem;

public class TopicClickSpan extends BaseClickSpan {
    private PostTopicItem mTopicBean;
    private TopicClickSpanListener mTopicClickSpanListener;

    public TopicClickSpan(int defaultColor) {
        super(defaultColor);
    }

    public void setTopicBean(PostTopicItem topicBean) {
        mTopicBean = topicBean;
    }

    public void setTopicClickSpanListener(TopicClickSpanListener topicClickSpanListener) {
        mTopicClickSpanListener = topicClickSpanListener;
    }

    public interface TopicClickSpanListener {
        void onTopicClick(View view, PostTopicItem topicItem);
    }

    @Override
    public void onClick(View widget) {
        // With no listener registered a tap does nothing. The topic is passed as stored, so it is
        // null if setTopicBean was never called.
        if (mTopicClickSpanListener != null) {
            mTopicClickSpanListener.onTopicClick(widget, mTopicBean);
        }
    }
}
