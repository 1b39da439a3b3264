/*
 * MVP contract for the course interaction screen: View is what the presenter drives to update
 * topic, comment-count, input and comment-list rows, and Presenter is the abstract base bound to
 * that View through BasePresenter. In this package, CourseInteractionFragment implements View and
 * creates a CourseInteractionPresenter. The fragment passes the course bean through
 * updateCourseBean before calling initData.
 */
package com.dorrotor.lib.base.component.courseinteraction;

import android.content.Context;

import com.dorrotor.base_lib.base.BasePresenter;
import com.dorrotor.base_lib.base.BaseView;
import com.dorrotor.base_lib.bean.KnowledgeCommentBean;
import com.dorrotor.base_lib.bean.TopicDetailBean;
import com.dorrotor.base_lib.bean.UserInfo;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

import java.util.ArrayList;

public interface CourseInteractionContract {
    interface View extends BaseView {

        void showRelationTopic(boolean isTopic);

        void updateTopicBoard(TopicDetailBean topicDetailBean);

        void addCommentFloor(KnowledgeCommentBean commentBean);

        /**
         * In the fragment, initCommendFloor and refreshAllComment both replace the whole comment
         * list, while addCommendFloor appends a page after the existing entries.
         */
        void initCommendFloor(ArrayList<KnowledgeCommentBean> commendBeans);

        void addCommendFloor(ArrayList<KnowledgeCommentBean> commendBeans);

        void refreshAllComment(ArrayList<KnowledgeCommentBean> commentBeans);

        void removeCommendFloor(long feedBackId);

        void setCommentTotalNum(int commentTotal);

        /**
         * Shifts the shown total by one: up when isAdd is true, down otherwise.
         */
        void operateCommentTotalNum(boolean isAdd);

        void showContent();

        void finishLoadMore();

        /**
         * The fragment's implementation flips the stored like flag of each comment with this id
         * and reads neither userId nor isLiking.
         */
        void updateCommentLikeStatus(long feedBackId, long userId, boolean isLiking);

        void showSoftKeyboard(boolean showSoftKeyboard);

        void toast(String content);

        void updateUserInfoAdapter(UserInfo userInfo);

        void startLoading(String content);

        void stopLoading();

        @Override
        Context getViewContext();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * These abstract methods are package-private, so only classes in this package can
         * implement or call them.
         */
        abstract void initData();

        abstract void sendComment(String content);

        abstract void replyComment(String content, CCommentFloorBean feedBackBean);

        abstract void removeComment(long feedBackId);

        abstract void likeComment(long feedBackId, long userId, boolean isLiking);

        abstract void loadMore();

        /**
         * The fragment calls this before initData, both at setup and in refreshPage, so the
         * presenter loads data for the current course.
         */
        abstract void updateCourseBean(CourseDetailBean course);
    }
}
