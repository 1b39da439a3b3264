/*
 * Builds post requests (liking, topic post lists, creating a post) and the daily micro-learning
 * statistics query. Each goes through the post or knowledge service and is composed with
 * RxHelper.handleResult(). One shared instance is created lazily under the PostModel class lock,
 * which PersonalCenterModel also takes for its own instance.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.bean.PostItemBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.PostCreateReq;
import com.dorrotor.base_lib.net.req.PostLikeReq;
import com.dorrotor.base_lib.net.req.PostListReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.learn.EarlyTaskStatisticsRes;

import io.reactivex.Observable;

public class PostModel {
    private static PostModel postModel;

    public static PostModel newInstance() {
        if (postModel == null) {
            synchronized (PostModel.class) {
                if (postModel == null) {
                    postModel = new PostModel();
                }
            }
        }
        return postModel;
    }

    private PostModel() {
    }

    /**
     * 点赞
     *
     * @param serverId   当前用户Id
     * @param userId     需要点赞用户Id
     * @param pageType   点赞类型--1:动态--2:评论
     * @param isAddPraise     是否点赞  true为点赞  false为取消点赞
     */
    public Observable<Boolean> postLike(long serverId, long userId, int pageType, boolean isAddPraise) {
        // The four arguments go into the PostLikeReq constructor in this order. Swapping serverId
        // and userId at a call site still compiles but sends a different request.
        PostLikeReq req = new PostLikeReq(serverId, userId, pageType, isAddPraise);
        return ServiceFactory.getServiceFactory().getPostService().postLike_Ob(req)
                .compose(RxHelper.handleResult());
    }

    public Observable<BaseListResponse<PostItemBean>> getPostList(long topicId, int pageNumber, int PageSize) {
        PostListReq req = new PostListReq();
        // Search type 5 and order type 2 are fixed for this list; only the topic and paging values
        // vary per call.
        req.setSearchType(5);
        req.setOrderType(2);
        req.setTopicId(topicId);
        req.setPageNumber(pageNumber);
        req.setPageSize(PageSize);
        return ServiceFactory.getServiceFactory().getPostService().mathBoxPostList(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * 每日微学习任务完成统计
     */
    public Observable<EarlyTaskStatisticsRes> earlyTaskStatistics() {
        VoidReq req = new VoidReq();
        return ServiceFactory.getServiceFactory().getKnowledgeService().earlyTaskStatistics(req).compose(RxHelper.handleResult());
    }


    /**
     * 创作动态
     */
    public Observable<Long> postCreate (PostCreateReq req) {
        // The caller builds the whole PostCreateReq; nothing is checked or filled in here. The
        // Long type comes from the service's response.
        return  ServiceFactory.getServiceFactory().getPostService().postCreate_OB(req).compose(RxHelper.handleResult());
    }
}
