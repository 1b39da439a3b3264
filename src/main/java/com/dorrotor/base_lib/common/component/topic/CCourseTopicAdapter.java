/*
 * Supplies the single topic row of a course's comment area to a vlayout-based list. The page gives
 * the listener at construction and the topic through setTopicBean. The adapter then inflates one
 * row and gives the stored bean to its holder on bind. setTopicBean only stores the bean, so the
 * row count changes only when the list next asks for it.
 */
package com.dorrotor.base_lib.common.component.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;

/**
 * The topic row of a course's comment area: one row while the course has a topic (content state)
 * and its topic is known, none otherwise.
 */
public class CCourseTopicAdapter extends BaseDelegateAdapter<CCourseTopicViewHolder> {

    private Context context;
    private CCourseTopicListener listener;
    private CCourseTopicBean topicBean;

    public CCourseTopicAdapter(Context context, CCourseTopicListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CCourseTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_component_course_topic, parent, false);
        // Each new holder gets the same listener that was passed to the constructor.
        return new CCourseTopicViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CCourseTopicViewHolder holder, int position) {
        holder.init(topicBean);
    }

    @Override
    public int getItemCount() {
        // Both conditions must hold. A topic set while the content state is off still gives 0
        // rows, so only position 0 is ever bound.
        return isContent() && topicBean != null ? 1 : 0;
    }

    public void setTopicBean(CCourseTopicBean topicBean) {
        this.topicBean = topicBean;
    }
}
