/*
 * Supplies exactly one row, the comment input bar, to a vlayout page through BaseDelegateAdapter
 * with a linear layout. The row is inflated from base_component_comment_input, and its holder
 * receives the listener once, when it is created. Each bind hands the holder the current userInfo.
 * setUserInfo only stores the user, so the caller must notify a change before the bar shows it.
 */
package com.dorrotor.base_lib.common.component.comment.input.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;
import com.dorrotor.base_lib.common.component.comment.input.bean.CCommentInputUserBean;
import com.dorrotor.base_lib.common.component.comment.input.listener.CCommentInputListener;
import com.dorrotor.base_lib.common.component.comment.input.view.CCommentInputViewHolder;

/**
 *
 * 评论输入组件
 */
public class CCommentInputAdapter extends BaseDelegateAdapter<CCommentInputViewHolder> {
    private Context context;
    private CCommentInputListener listener;
    /**
     * Null until setUserInfo is called, so a bind before then passes null to init.
     */
    private CCommentInputUserBean userInfo;

    public CCommentInputAdapter(Context context, CCommentInputListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CCommentInputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_component_comment_input, parent, false);

        return new CCommentInputViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CCommentInputViewHolder holder, int position) {
        holder.init(userInfo);
    }

    @Override
    public int getItemCount() {
        // Always one row, whether or not userInfo is set.
        return 1;
    }

    public void setUserInfo(CCommentInputUserBean userInfo) {
        this.userInfo = userInfo;
    }
}
