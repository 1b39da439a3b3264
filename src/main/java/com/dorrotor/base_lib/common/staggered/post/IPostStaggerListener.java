package com.dorrotor.base_lib.common.staggered.post;

/**
 * Taps on a post card of the staggered list: the card, its like button, its writer.
 */
public interface IPostStaggerListener {

    void openArticlePage(MultiStaggerPostBean postBean);

    void likeArticle(MultiStaggerPostBean postBean);

    void openPersonPage(MultiStaggerPostBean postBean);
}
