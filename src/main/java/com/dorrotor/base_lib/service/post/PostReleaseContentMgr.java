/*
 * An eagerly created singleton that shares the current PostReleaseParams and an int position.
 * params() returns the stored params. When none is stored, it creates a default with bizType 1,
 * stores it and returns it, so it never returns null.
 */
package com.dorrotor.base_lib.service.post;

public class PostReleaseContentMgr {

    private static final PostReleaseContentMgr ourInstance = new PostReleaseContentMgr();

    int currentPosition;
    public static PostReleaseContentMgr getInstance() {
        return ourInstance;
    }

    private PostReleaseContentMgr() {
    }

    private PostReleaseParams postReleaseParams;

    public void setPostReleaseParams(PostReleaseParams postReleaseParams) {
        // Locks on PostReleaseParams.class, the same monitor params() holds; the lock is
        // reentrant, so params() can call this while holding it.
        synchronized (PostReleaseParams.class) {
            this.postReleaseParams = postReleaseParams;
        }
    }

    public static PostReleaseParams params() {
        synchronized (PostReleaseParams.class) {
            PostReleaseParams postReleaseParams = PostReleaseContentMgr.getInstance().postReleaseParams;
            if (postReleaseParams == null) {
                // 默认社区发帖
                postReleaseParams = new PostReleaseParams.Builder()
                        .bizType(1)
                        .build();
                PostReleaseContentMgr.getInstance().setPostReleaseParams(postReleaseParams);
            }
            return postReleaseParams;
        }
    }

    /**
     * Drops the stored params; the next params() call then builds and stores a fresh default.
     */
    public void clear() {
        this.postReleaseParams = null;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
