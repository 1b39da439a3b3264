/*
 * Declares the two sides of a view and presenter pair for a staggered grid list. The view supplies
 * its context and layout helper and switches between content, loading, error and empty states. The
 * presenter supplies the adapter and takes sync calls for like, follow, post change and post
 * delete events.
 */
package com.dorrotor.base_lib.common.staggered.core;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;

public interface MultiStaggerContract {
    interface View {
        Context getViewContext();

        void showContent();

        void showLoading();

        void showError();

        void showEmpty();

        StaggeredGridLayoutHelper getStaggeredLayoutHelper();

        void showMsg(String msg);

        void finishLoadMore();

        void openPostPage(long postId);

        void openLoginPage();
    }

    interface Presenter {
        RecyclerView.Adapter getAdapter();

        /**
         * 同步点赞，关注数据
         */
        void notifyLikeStatusChanged(long postId, boolean isLike);

        void notifyFollowStatusChanged(long userId, boolean isFollow);

        void notifyPostChange(long postId, String title ,String content ,String pic);

        void notifyPostDelete(long postId ,long userId);

    }
}
