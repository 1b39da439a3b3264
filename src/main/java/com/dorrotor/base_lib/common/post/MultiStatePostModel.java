/*
 * Holds the post state type and user id for a post list and builds the network requests for its
 * three lists. Published and essence posts use the same personal-center request type and endpoint,
 * and essence sets one extra flag. Liked posts use the post service with their own request
 * parameters. Each fetch method returns the service Observable composed with
 * RxHelper.handleResult.
 */
package com.dorrotor.base_lib.common.post;

import android.content.Context;

import com.dorrotor.base_lib.bean.PostItemBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.LikeListCommunityReqParams;
import com.dorrotor.base_lib.net.req.MyPostReq;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MultiStatePostModel {

    /**
     * Type and followId come from the constructor and are only read or replaced through the
     * accessors. The fetch methods do not use these fields, since each takes its own paging and id
     * arguments.
     */
    private int postStateType;
    private long followId;
    /**
     * Set and read only through the accessors here, and null until setDataListBean is called.
     */
    private ArrayList<PostItemBean> dataListBean;

    public MultiStatePostModel(int type, long followId){
        this.postStateType = type;
        this.followId = followId;
    }

    public Observable<BaseListResponse<PostItemBean>> getPublishPostList(Context context, int curPage, int pageSize, long queryUserId, long followId) {
        // curPage and pageSize set the page, queryUserId fills the user id, and followId fills the
        // follow field of the request.
        MyPostReq myPostReq = new MyPostReq();
        myPostReq.setPageNumber(curPage);
        myPostReq.setPageSize(pageSize);
        myPostReq.setUserId(queryUserId);
        myPostReq.setFollow(followId);

        return ServiceFactory.getServiceFactory().getPersonalCenterService().getPublishPostList_Ob(myPostReq)
                .compose(RxHelper.handleResult());
    }


    public Observable<List<PostItemBean>> getLikePostList(Context context, int curPage, int pageSize, long queryUserId) {
        // Unlike the other two, this request carries no followId, and the result is a plain list
        // rather than a BaseListResponse.
        return ServiceFactory.getServiceFactory().getPostService().getLikePostLis_Ob(new LikeListCommunityReqParams(curPage, pageSize, queryUserId))
                .compose(RxHelper.handleResult());
    }

    //  从精华里面来，我的发文接口一数据结构一样，只差上轻的入参
    public Observable<BaseListResponse<PostItemBean>> getEssencePostList(Context context, int curPage, int pageSize, long queryUserId, long followId) {
        MyPostReq myPostReq = new MyPostReq();
        myPostReq.setPageNumber(curPage);
        myPostReq.setPageSize(pageSize);
        myPostReq.setUserId(queryUserId);
        myPostReq.setFollow(followId);
        myPostReq.setLight(true); // 这里主要是这一个区分

        return ServiceFactory.getServiceFactory().getPersonalCenterService().getPublishPostList_Ob(myPostReq)
                .compose(RxHelper.handleResult());
    }

    public int getPostStateType() {
        return postStateType;
    }

    public void setPostStateType(int postStateType) {
        this.postStateType = postStateType;
    }

    public long getFollowId() {
        return followId;
    }

    public void setFollowId(long followId) {
        this.followId = followId;
    }

    public ArrayList<PostItemBean> getDataListBean() {
        return dataListBean;
    }

    public void setDataListBean(ArrayList<PostItemBean> dataListBean) {
        this.dataListBean = dataListBean;
    }
}
