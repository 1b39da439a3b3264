package com.dorrotor.base_lib.tracker.bean.article;

/**
 * Properties of the "likeEssay" event.
 */
public class LikeEssay extends BaseEssayBean {
}
