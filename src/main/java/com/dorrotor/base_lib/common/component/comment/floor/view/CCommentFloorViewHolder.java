/*
 * Binds a CCommentFloorBean to one comment row and turns taps on that row into listener calls.
 * Only the two-argument constructor looks up the child views and subscribes to clicks; the
 * one-argument form leaves every view field and the listener null. init stores the bean and fills
 * the avatar, name, relative time, tags, like count and icon and the quoted reply line. Taps on
 * the reply arrow, avatar and like area pass through a one-second throttle and
 * GuestEngine.pretreatmentMethod before reaching the listener. The click handlers read the bean
 * from the latest init, so init must run before any tap.
 */
package com.dorrotor.base_lib.common.component.comment.floor.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CReplyCommentBean;
import com.dorrotor.base_lib.common.component.comment.floor.listener.CCommentFloorListener;
import com.dorrotor.base_lib.utils.NumberFormatterUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.widget.ExpandableTextView;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 描述:通用评论的样式
 */
public class CCommentFloorViewHolder extends RecyclerView.ViewHolder implements ExpandableTextView.BeforeClickListener {

    //全部
    private LinearLayout llAllContainer;

    //主评论
    public ExpandableTextView etvComment;
    private ImageView ivUserHead;//用户头像
    private LinearLayout llLikeArea;//点赞区域包含文字和ICON
    private ImageView ivReplyComment;//回复评论控制箭头
    private TextView tvUserName;//用户名
    private TextView tvUserTime;//评论用户时间
    private TextView tvCommentLikeAmount;//点赞的数量
    private ImageView ivCommentLikeIcon;//点赞的图标
    private ImageView ivTalentTag;//达人标签
    private TextView tvSubscriptionTag;//订阅
    private ImageView ivAnnouncement;//公告

    //回复
    private LinearLayout llReplyContainer;
    public EmojiconTextView etvReply;


    /**
     * Receives reply, profile and like events; it is set only by the two-argument constructor and
     * used by every click path.
     */
    private CCommentFloorListener listener;
    /**
     * Bean from the most recent init; doClickLike changes it in place, so any other holder of the
     * same object sees the new like flag and count.
     */
    private CCommentFloorBean commentFloorBean;

    public CCommentFloorViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * initView must run before initListener, because the click subscriptions and
     * setBeforeClickListener need the views it looks up.
     */
    public CCommentFloorViewHolder(View itemView, CCommentFloorListener listener) {
        super(itemView);
        this.listener = listener;
        initView();
        initListener();
    }

    private void initView() {
        etvComment = itemView.findViewById(R.id.etv_comment);
        etvReply = itemView.findViewById(R.id.etv_reply);
        ivUserHead = itemView.findViewById(R.id.iv_component_comment_floor_user_head);
        llLikeArea = itemView.findViewById(R.id.ll_comment_like_area);
        ivReplyComment = itemView.findViewById(R.id.iv_comment_reply);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        tvUserTime = itemView.findViewById(R.id.tv_user_time);
        tvCommentLikeAmount = itemView.findViewById(R.id.tv_comment_like_amount);
        ivCommentLikeIcon = itemView.findViewById(R.id.iv_component_comment_floor_like_icon);
        ivTalentTag = itemView.findViewById(R.id.iv_talent_tag);//达人标签
        tvSubscriptionTag = itemView.findViewById(R.id.tv_component_subscription_tag);//已订阅标签
        llAllContainer = itemView.findViewById(R.id.ll_component_comment_floor_all);//所有的
        llReplyContainer = itemView.findViewById(R.id.ll_component_comment_floor_reply_container);
        ivAnnouncement = itemView.findViewById(R.id.iv_component_comment_announcement);
    }

    public void initListener() {
        etvComment.setBeforeClickListener(this);
        // throttleFirst passes the first tap and drops any further taps within 1000 ms, so a quick
        // double tap sends only one reply request.
        RxView.clicks(ivReplyComment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                    @Override
                    public void run() {
                        listener.replyComment(commentFloorBean);
                    }
                }, true, null);
            }
        });

        RxView.clicks(ivUserHead).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                    @Override
                    public void run() {
                        listener.openPersonPage(commentFloorBean.getUserId());
                    }
                }, true, null);
            }
        });

        // Unlike the reply and avatar handlers, this one passes false as the third
        // pretreatmentMethod argument.
        RxView.clicks(llLikeArea).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                    @Override
                    public void run() {
                        doClickLike();
                    }
                }, false, null);

            }
        });
    }

    /**
     * A zero or negative count shows the plain "赞" label instead of a number; a positive count is
     * formatted by NumberFormatterUtils.formatNumToWanType.
     */
    private void setLikeNum(long num) {
        if (num <= 0) {
            tvCommentLikeAmount.setText("赞");
        } else {
            tvCommentLikeAmount.setText(NumberFormatterUtils.formatNumToWanType(num));
        }
    }

    public void setLikeStatus(boolean isLike) {
        if (isLike) {
            ivCommentLikeIcon.setSelected(true);
            ivCommentLikeIcon.setImageResource(R.drawable.base_icon_like_small_00029_new);
        } else {
            ivCommentLikeIcon.setImageResource(R.drawable.base_icon_like_small_00000_new);
        }
    }

    public void setUserName(String userName) {
        tvUserName.setText(StringUtils.notNullToString(userName));
    }

    public void setUserTime(String time) {
        tvUserTime.setText(StringUtils.notNullToString(time));
    }

    public ImageView getUserHead() {
        return ivUserHead;
    }

    public void setAnnouncementStyle(boolean isShow) {
        if (isShow) {
            ivAnnouncement.setVisibility(View.VISIBLE);
        } else {
            ivAnnouncement.setVisibility(View.GONE);
        }
    }

    /**
     * 点击点赞
     */
    private void doClickLike() {
        // The branch is chosen on the old like state, and the flag is flipped only afterwards at
        // the end. For example, an unliked comment with 4 likes becomes liked with 5, and a liked
        // comment with 1 like becomes unliked with 0, so the label shows "赞".
        if (!commentFloorBean.isLike()) {
            ivCommentLikeIcon.setImageResource(0);
            commentFloorBean.setLikeNum(commentFloorBean.getLikeNum() + 1);
            setLikeNum(commentFloorBean.getLikeNum());
            setLikeStatus(true);
        } else {
            commentFloorBean.setLikeNum(commentFloorBean.getLikeNum() - 1);
            setLikeNum(commentFloorBean.getLikeNum());
            setLikeStatus(false);
        }
        // The flip must follow both branches; flipping first would make the if above take the
        // wrong path.
        commentFloorBean.setLike(!commentFloorBean.isLike());

        // The listener gets the bean after the local count and flag have already changed, so the
        // row updates without waiting for it.
        listener.likeComment(commentFloorBean);
    }

    //显示所有评论
    public void showAllComment(boolean isShowAll) {
        if (isShowAll) {
            llAllContainer.setVisibility(View.VISIBLE);
        } else {
            llAllContainer.setVisibility(View.GONE);
        }
    }

    //显示回复评论
    private void showReplyComment(boolean isShowAll) {
        if (isShowAll) {
            llReplyContainer.setVisibility(View.VISIBLE);
        } else {
            llReplyContainer.setVisibility(View.GONE);
        }
    }

    private void setReplyComment(String comment) {
        etvReply.setText(StringUtils.notNullToString(comment));
    }

    @Override
    public void clickExpandText() {
        GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
            @Override
            public void run() {
                listener.replyComment(commentFloorBean);
            }
        }, true, null);
    }

    /**
     * 显示达人标识
     */
    public void showTalentTag(boolean isShow) {
        ivTalentTag.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示订阅标签
     */
    public void showSubscriptionTag(boolean isShow) {
        tvSubscriptionTag.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * expandTextData is handed straight to etvComment.setText together with the comment text.
     */
    public void init(CCommentFloorBean commentFloorBean, ExpandableTextView.ExpandableTextViewData expandTextData) {
        this.commentFloorBean = commentFloorBean;

        Context context = itemView.getContext();
        CReplyCommentBean replyComment = commentFloorBean.getReplyComment();
        etvComment.setText(commentFloorBean.getComment(), expandTextData);
        // The avatar is loaded with Glide using the options from GlideHelper.getAvatatOptions,
        // into the same view that getUserHead returns.
        Glide.with(itemView.getContext()).load(commentFloorBean.getUserAvatar()).apply(GlideHelper.getAvatatOptions(context)).into(getUserHead());
        setLikeStatus(commentFloorBean.isLike());
        setUserName(commentFloorBean.getUserName());
        setUserTime(TimeFormatterUtils.getTimeSpanDesc(commentFloorBean.getCreateTime()));
        setAnnouncementStyle(commentFloorBean.isTop());

        if (commentFloorBean.isTalent()) {
            showTalentTag(true);
        } else {
            showTalentTag(false);
        }

        // llAllContainer is hidden on every bind, so a recycled row never carries over the
        // visibility it had for an earlier comment.
        showAllComment(false);

        if (commentFloorBean.isBuy()) {
            showSubscriptionTag(true);
        } else {
            showSubscriptionTag(false);
        }

        setLikeNum(commentFloorBean.getLikeNum());

        // A reply with status 2 keeps the reply area visible but shows the author's name with
        // "已删除" instead of the reply text. Any other status shows "name: text", and a null reply
        // hides the area.
        if (replyComment != null && replyComment.getStatus() != 2) {
            showReplyComment(true);
            setReplyComment(replyComment.getUserName() + ": " + replyComment.getComment());
        } else if (replyComment != null && replyComment.getStatus() == 2) {
            showReplyComment(true);
            setReplyComment(replyComment.getUserName() + ":" + " " + "已删除");
        } else {
            showReplyComment(false);
        }
    }
}
