/*
 * Shows a single empty-page row, with a text and an icon, inside a vlayout delegate list, and no
 * row in any other state. The text and icon come either from a post state code (1, 2 or 3, the
 * same codes the presenter uses) or from a description and drawable resource given by the caller.
 */
package com.dorrotor.base_lib.common.post.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;

public class PostEmptyAdapter extends BaseDelegateAdapter<PostEmptyViewHolder> {

    private String desc;
    private int resId;
    private int postStatus;
    private Context mContext;

    /**
     * Leaves postStatus at 0, so binding falls through to desc and resId.
     */
    public PostEmptyAdapter(Context context, int resId, String desc) {
        this.mContext = context;
        this.resId = resId;
        this.desc = desc;
    }

    /**
     * With state 1, 2 or 3, binding uses fixed prompts, and desc and resId stay unset.
     */
    public PostEmptyAdapter(Context context, int postStatus) {
        this.mContext = context;
        this.postStatus = postStatus;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public PostEmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.base_common_post_empty_page, parent, false);
        return new PostEmptyViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(PostEmptyViewHolder holder, int position) {
        // Each known state pairs its own prompt with the shared empty-post icon.
        if (postStatus == 1) {
            holder.setEmptyDesc("快说出你和宝宝的故事吧");
            holder.setEmptyIcon(ContextCompat.getDrawable(mContext, R.drawable.base_post_empty_icon));
        } else if (postStatus == 3) {
            holder.setEmptyDesc("麻麻还没有被加精的笔记~");
            holder.setEmptyIcon(ContextCompat.getDrawable(mContext, R.drawable.base_post_empty_icon));
        } else if (postStatus == 2) {
            holder.setEmptyDesc("麻麻还没有赞过其他文章哦~");
            holder.setEmptyIcon(ContextCompat.getDrawable(mContext, R.drawable.base_post_empty_icon));
        } else {
            holder.setEmptyDesc(desc);
            holder.setEmptyIcon(ContextCompat.getDrawable(mContext, resId));
        }
    }

    @Override
    public int getItemCount() {
        // Uses the flags inherited from BaseDelegateAdapter. It gives one row only when isEmpty is
        // set and none of loading, error or content is set, so at most one empty page is ever
        // shown.
        if (isLoading || isError || isContent) {
            return 0;
        }

        if (isEmpty) {
            return 1;
        }

        return 0;
    }
}
