/*
 * Binds a list row that shows the current user's avatar and an optional tag image, and turns taps
 * on the input area into calls to the supplied listener. The constructor finds the views and
 * subscribes the click stream once. init is then called on each bind to reset and reload the
 * avatar and to set the tag.
 */
package com.dorrotor.base_lib.common.component.comment.input.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.common.component.comment.input.bean.CCommentInputUserBean;
import com.dorrotor.base_lib.common.component.comment.input.listener.CCommentInputListener;
import com.dorrotor.base_lib.utils.glide.GlideHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CCommentInputViewHolder extends RecyclerView.ViewHolder {

    /**
     * May be null, in which case taps on the input area are ignored.
     */
    private CCommentInputListener listener;

    private LinearLayout llInputContainer;
    private ImageView ivAuthorHead;
    private ImageView ivTalentTag;

    public CCommentInputViewHolder(View itemView, CCommentInputListener listener) {
        super(itemView);
        this.listener = listener;

        initView();
        initListener();

    }

    private void initView() {
        llInputContainer = itemView.findViewById(R.id.ll_input_container);
        ivAuthorHead = itemView.findViewById(R.id.iv_author_head);
        ivTalentTag = itemView.findViewById(R.id.iv_talent_tag);
    }

    private void initListener() {
        // throttleFirst passes the first tap and drops any further taps within the next second, so
        // a quick double tap calls comment() only once.
        RxView.clicks(llInputContainer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.comment();
                        }
                    }
                });
    }

    public void showTalentTag(boolean isTalent) {
        if (isTalent) {
            ivTalentTag.setVisibility(View.VISIBLE);
        } else {
            ivTalentTag.setVisibility(View.GONE);
        }
    }

    public void init(CCommentInputUserBean bean) {

        // Cancelling any pending load and resetting to the default head before anything else keeps
        // a recycled row from showing the previous user's avatar, including when bean is null.
        Glide.with(itemView.getContext()).clear(ivAuthorHead);
        ivAuthorHead.setImageDrawable(
                ContextCompat.getDrawable(
                        itemView.getContext(),
                        R.drawable.base_icon_head
                )
        );

        // With no user the default head stays and the tag is hidden.
        if (bean == null) {
            showTalentTag(false);
            return;
        }

        Context context = itemView.getContext();
        Glide.with(context)
                .load(bean.getUserAvatar())
                .apply(GlideHelper.getAvatatOptions(context))
                .into(ivAuthorHead);

        showTalentTag(bean.isTalent());
    }
}
