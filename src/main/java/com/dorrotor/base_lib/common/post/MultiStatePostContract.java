/*
 * Defines the contract for a post list that shows published, liked or essence posts. The View
 * extends the staggered grid view with toasts, refresh and load-more control, and post counts. The
 * Presenter loads pages, reacts to like and post changes, and supplies the list, footer and empty
 * adapters.
 */
package com.dorrotor.base_lib.common.post;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.common.staggered.core.MultiStaggerContract;
import com.dorrotor.base_lib.event.status.PostStatusEnum;

public interface MultiStatePostContract {
    interface View extends MultiStaggerContract.View {
        void toast(String msg);

        void ptrRefreshFinish();

        void setEnableLoadMore(boolean enable);

        void setPostPublishNum(int size);

        void setPostEssenceNum(int size);
    }

    interface Presenter {
        void init();

        void loadMoreData();

        void notifyLikeStatus(long postId, boolean isLike);

        void notifyPostChange(final long postId, final String postTitle, final String postContent, final String postCover, final PostStatusEnum postStatusEnum);

        RecyclerView.Adapter getPostListAdapter();

        RecyclerView.Adapter getFooterEmptyAdapter();

        RecyclerView.Adapter getPostEmptyAdapter();
    }
}
