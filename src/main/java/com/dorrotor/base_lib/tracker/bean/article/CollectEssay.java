package com.dorrotor.base_lib.tracker.bean.article;

/**
 * Properties of the "collect" event of an essay, with its like and comment counts.
 */
public class CollectEssay extends BaseEssayBean {

    private long like_num;
    private long comment_num;

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public long getComment_num() {
        return comment_num;
    }

    public void setComment_num(long comment_num) {
        this.comment_num = comment_num;
    }
}
