package com.dorrotor.base_lib.tracker.bean.article;

/**
 * Properties of the event of publishing an essay.
 */
public class PostEssay extends BaseEssayBean {
}
