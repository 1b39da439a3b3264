/*
 * Holds one course comment for a RecyclerView list row: author details, counters, flags, mentioned
 * users and an optional quoted reply. viewType starts as VIEW_TYPE_DATA, and VIEW_TYPE_EMPTY lets
 * a list mark a placeholder row. format builds a new instance from a KnowledgeCommentBean. It
 * converts each mentioned user with CMentionUserInfoBean.format and creates a CReplyCommentBean
 * only when the source has a reply. equals and hashCode look only at commentId, so two beans with
 * the same id count as the same comment in hash-based collections and in contains or indexOf
 * lookups.
 */
package com.dorrotor.base_lib.common.component.comment.floor.bean;

import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.KnowledgeReplyCommentBean;
import com.dorrotor.base_lib.bean.MentionUserInfoBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:课程评论的对象
 */
public class CCommentFloorBean {

    /**
     * Row layout codes stored in viewType; a new bean, including one made by format, is a data row
     * until setViewType says otherwise.
     */
    public static final int VIEW_TYPE_EMPTY = 101;
    public static final int VIEW_TYPE_DATA = 102;

    //评论Id
    private long commentId;
    //评论的内容
    private String comment;
    //评论的用户Id
    private long userId;
    //评论用户是否已购买该课程
    private boolean buy;
    //评论的用户名称
    private String userName;
    //评论的用户头像
    private String userAvatar;
    //评论的课程Id
    private long goodsId;
    //是否是达人
    private boolean talent;
    //是否置顶
    private boolean top;
    //评论的楼层
    private int floor;
    //点赞
    private long likeNum;
    //回复
    private long replyNum;
    //状态
    private int status;
    //是否是热门
    private boolean isHot;
    //提到用户列表
    private List<CMentionUserInfoBean> mentionList;
    //创建时间
    private String createTime;
    //是否点赞过
    private boolean like;

    //RecyclerView的布局
    private int viewType = VIEW_TYPE_DATA;
    //回复评论
    private CReplyCommentBean replyComment;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(long replyNum) {
        this.replyNum = replyNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isTalent() {
        return talent;
    }

    public void setTalent(boolean talent) {
        this.talent = talent;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isTop() {
        return top;
    }

    public List<CMentionUserInfoBean> getMentionList() {
        return mentionList;
    }

    public void setMentionList(List<CMentionUserInfoBean> mentionList) {
        this.mentionList = mentionList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public CReplyCommentBean getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(CReplyCommentBean replyComment) {
        this.replyComment = replyComment;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        return "CCommentFloorBean{" +
                "like=" + like +
                ", commentId=" + commentId +
                ", comment='" + comment + '\'' +
                ", userId=" + userId +
                ", buy=" + buy +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", goodsId=" + goodsId +
                ", talent=" + talent +
                ", top=" + top +
                ", floor=" + floor +
                ", likeNum=" + likeNum +
                ", replyNum=" + replyNum +
                ", status=" + status +
                ", isHot=" + isHot +
                ", mentionList=" + mentionList +
                ", createTime='" + createTime + '\'' +
                ", replyComment=" + replyComment +
                ", viewType=" + viewType +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Any other type, and null, falls through to Object.equals, which is identity, so the
        // result is false.
        if (obj instanceof CCommentFloorBean) {
            CCommentFloorBean commentBean = (CCommentFloorBean) obj;
            // Only the id is compared, so a copy with a changed likeNum, like flag or text still
            // equals the older copy with the same id.
            if (this.getCommentId() == commentBean.getCommentId()) {
                return true;
            } else {
                return false;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, which keeps the hash
        // consistent with the id-only equals; for example, id 0x100000002 has high half 1 and low
        // half 2, so the hash is 3.
        return (int) (commentId ^ (commentId >>> 32));
    }

    /**
     * The argument must be non-null because it is read on the first line. floor is never copied
     * and stays 0, and viewType stays VIEW_TYPE_DATA. mentionList stays null when
     * CollectionUtils.isEmpty reports the source list as empty.
     */
    public static CCommentFloorBean format(KnowledgeCommentBean knowledgeCommentBean) {
        CCommentFloorBean bean = new CCommentFloorBean();
        bean.setBuy(knowledgeCommentBean.isBuy());
        bean.setComment(knowledgeCommentBean.getComment());
        bean.setCommentId(knowledgeCommentBean.getCommentId());
        bean.setCreateTime(knowledgeCommentBean.getCreateTime());
        bean.setGoodsId(knowledgeCommentBean.getGoodsId());
        bean.setHot(knowledgeCommentBean.isHot());
        bean.setLike(knowledgeCommentBean.isLike());
        bean.setLikeNum(knowledgeCommentBean.getLikeNum());
        bean.setTalent(knowledgeCommentBean.isTalent());
        bean.setTop(knowledgeCommentBean.isTop());
        KnowledgeReplyCommentBean knowledgeReplyCommentBean = knowledgeCommentBean.getReplyComment();
        List<MentionUserInfoBean> mentionList = knowledgeCommentBean.getMentionList();
        // Mentions are converted one by one into a fresh ArrayList in the same order, so the
        // result does not hold the source's MentionUserInfoBean objects.
        if (!CollectionUtils.isEmpty(mentionList)) {
            ArrayList<CMentionUserInfoBean> cMentionUserInfoBeans = new ArrayList<>();
            for (MentionUserInfoBean item : mentionList) {
                cMentionUserInfoBeans.add(CMentionUserInfoBean.format(item));
            }
            bean.setMentionList(cMentionUserInfoBeans);
        }

        // With no source reply, replyComment stays null, and CCommentFloorViewHolder.init then
        // hides the reply area.
        if (knowledgeReplyCommentBean != null) {
            // Only the comment text, hot flag, id, buy flag, status, user id, user name and
            // mentions are copied into the reply; any other reply field keeps its default.
            CReplyCommentBean replyCommentBean = new CReplyCommentBean();
            replyCommentBean.setComment(knowledgeReplyCommentBean.getComment());
            replyCommentBean.setHot(knowledgeReplyCommentBean.isHot());
            replyCommentBean.setCommentId(knowledgeReplyCommentBean.getCommentId());
            replyCommentBean.setBuy(knowledgeReplyCommentBean.isBuy());
            replyCommentBean.setStatus(knowledgeReplyCommentBean.getStatus());
            replyCommentBean.setUserId(knowledgeReplyCommentBean.getUserId());
            replyCommentBean.setUserName(knowledgeReplyCommentBean.getUserName());
            List<MentionUserInfoBean> replyMentionUserInfoBeanList = knowledgeReplyCommentBean.getMentionList();

            if (!CollectionUtils.isEmpty(replyMentionUserInfoBeanList)) {
                ArrayList<CMentionUserInfoBean> cMentionUserInfoBeans = new ArrayList<>();
                for (MentionUserInfoBean item : replyMentionUserInfoBeanList) {
                    cMentionUserInfoBeans.add(CMentionUserInfoBean.format(item));
                }
                replyCommentBean.setMentionList(cMentionUserInfoBeans);
            }
            bean.setReplyComment(replyCommentBean);
        }

        // The remaining scalar fields are copied last; their order relative to the reply step does
        // not matter, since each setter touches its own field.
        bean.setReplyNum(knowledgeCommentBean.getReplyNum());
        bean.setStatus(knowledgeCommentBean.getStatus());
        bean.setUserAvatar(knowledgeCommentBean.getUserAvatar());
        bean.setUserId(knowledgeCommentBean.getUserId());
        bean.setUserName(knowledgeCommentBean.getUserName());

        return bean;
    }

}
