/*
 * Defines the contract between an audio-playing fragment's view and its presenter. The presenter
 * loads data, comments and a banner, and it handles sending, replying to, liking and removing
 * comments. The view shows the results, the loading states and the soft keyboard.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio;

import com.dorrotor.base_lib.base.BasePresenter;
import com.dorrotor.base_lib.base.BaseView;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

import java.util.ArrayList;

public interface AudioPlayContract2 {
    interface View extends BaseView {

        void toast(String toast);

        void startLoading(String tips);

        void stopLoading();

        void showContent();

        void finishLoadMore();

        void refreshAllComment(ArrayList<KnowledgeCommentBean> list);

        void setCommentAmount(int countAmount);

        void showSoftKeyboard(boolean isShow);

        void updateUserInfoAdapter(UserInfo userInfo);

        /**
         * Takes the same comment id, like count and flag that likeComment receives.
         */
        void updateCommentLikeStatus(long discussId, long discussionLikeNum, boolean installed);

        /**
         * Floor methods take a whole list to set or append, a discussion id to remove, or a single
         * comment in addCommentFloor.
         */
        void initCommendFloor(ArrayList<KnowledgeCommentBean> list);

        void addCommendFloor(ArrayList<KnowledgeCommentBean> list);

        void removeCommendFloor(long discussId);

        void refreshFinish();

        void showBanner(AudioPlayBannerBean.ImageBean imageBean);

        void showRelationTopic(boolean isShow);

        void updateTopicBoard(TopicDetailBean topicBean);

        void addCommentFloor(KnowledgeCommentBean comment);
    }

    /**
     * Its abstract methods are package-private, so only a presenter in this package can implement
     * them.
     */
    abstract class Presenter extends BasePresenter<AudioPlayContract2.View> {
        abstract void likeComment(long discussId, long discussionLikeNum, boolean installed);

        abstract void sendComment(String commend);

        /**
         * A reply carries the floor it answers along with its text, while sendComment takes only
         * the text.
         */
        abstract void replyComment(String commend, CCommentFloorBean ccommendFloorBean);

        abstract void initData();

        abstract void loadMore();

        abstract void removeComment(long discussId);

        abstract void updateCourseBean(CourseDetailBean courseDetailBean);

        abstract void doInitComment();

        abstract void loadAudioPlayingBanner(AudioBean audioBean);
    }
}
