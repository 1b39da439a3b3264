/*
 * Builds requests for the parent-rearing channel and sends each through the child-rearing service
 * from ServiceFactory. This covers category lists and the category index, node lists, details and
 * recommendations, and collecting and praising. Each method returns the service's Observable
 * composed with RxHelper.handleResult(). One lazily created shared instance serves all callers,
 * and the methods keep no state between calls, so they can be called in any order. Nothing here
 * subscribes; the caller decides when each result is consumed.
 */
package com.dorrotor.base_lib.model;

import android.text.TextUtils;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.nico60.PraiseReq;
import com.dorrotor.base_lib.net.req.parent_channel.CategoryIndexReq;
import com.dorrotor.base_lib.net.req.parent_channel.CategoryListReq;
import com.dorrotor.base_lib.net.req.parent_channel.CollectAddItemReq;
import com.dorrotor.base_lib.net.req.parent_channel.CollectDeleteItemReq;
import com.dorrotor.base_lib.net.req.parent_channel.NodeDetailReq;
import com.dorrotor.base_lib.net.req.parent_channel.NodeListReq;
import com.dorrotor.base_lib.net.req.parent_channel.NodeRecommendReq;
import com.dorrotor.base_lib.net.res.parent_channel.CategoryIndexRes;
import com.dorrotor.base_lib.net.res.parent_channel.CategoryListRes;
import com.dorrotor.base_lib.net.res.parent_channel.NodeDetailRes;
import com.dorrotor.base_lib.net.res.parent_channel.NodeListRes;
import com.dorrotor.base_lib.net.res.parent_channel.NodeRecommendRes;

import io.reactivex.Observable;

import java.util.List;

public class ParentRearingModel {
    /**
     * The single shared instance, created on the first newInstance() call and then reused.
     */
    private static ParentRearingModel parentRearingModel;

    private ParentRearingModel() {
    }

    /**
     * Double-checked creation: once the instance exists, the outer null test skips the lock. The
     * inner test under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static ParentRearingModel newInstance() {
        if (parentRearingModel == null) {
            synchronized (ParentRearingModel.class) {
                if (parentRearingModel == null) {
                    parentRearingModel = new ParentRearingModel();
                }
            }
        }
        return parentRearingModel;
    }

    /**
     * 获取分类列表
     *
     * @param parentCategoryId 父分类id
     */
    public Observable<CategoryListRes> getCategoryListData(long parentCategoryId) {
        CategoryListReq req = new CategoryListReq();
        req.setParentCategoryId(parentCategoryId);
        // This is the pattern for every method here: one new request object per call, sent through
        // the child-rearing service and composed with RxHelper.handleResult() before it is
        // returned.
        return ServiceFactory.getServiceFactory().getChildRearingService().categoryList(req).compose(RxHelper.handleResult());
    }

    /**
     * 节点列表
     *
     * @param categoryId 分类id
     * @param keyWord    搜索内容
     */
    public Observable<NodeListRes> getNodeListData(long categoryId, String keyWord, int pageNumber, int pageSize) {
        NodeListReq req = new NodeListReq();
        req.setCategoryId(categoryId);
        // A null or empty keyword leaves the request's keyword unset, so a call with keyWord ""
        // sends only the category and paging fields.
        if (!TextUtils.isEmpty(keyWord)) {
            req.setKeyWord(keyWord);
        }
        req.setPageNumber(pageNumber);
        req.setPageSize(pageSize);
        return ServiceFactory.getServiceFactory().getChildRearingService().nodeList(req).compose(RxHelper.handleResult());
    }

    /**
     * 节点详情
     *
     * @param nodeId 节点id
     */
    public Observable<NodeDetailRes> getNodeDetailData(long nodeId) {
        NodeDetailReq req = new NodeDetailReq();
        req.setNodeId(nodeId);
        return ServiceFactory.getServiceFactory().getChildRearingService().nodeDetail(req).compose(RxHelper.handleResult());
    }

    /**
     * 节点推荐列表
     *
     * @param nodeId 节点id
     */
    public Observable<List<NodeRecommendRes>> getNodeRecommendData(long nodeId) {
        NodeRecommendReq req = new NodeRecommendReq();
        req.setNodeId(nodeId);
        return ServiceFactory.getServiceFactory().getChildRearingService().nodeRecommend(req).compose(RxHelper.handleResult());
    }

    /**
     * 根据一级分类或者宝宝出生状态获取分类索引
     *
     * @param firstCategoryId 一级分类
     * @param babyBirthStatus 宝宝出生状态
     */
    public Observable<CategoryIndexRes> getCategoryIndexData(Long firstCategoryId, Integer babyBirthStatus) {
        CategoryIndexReq req = new CategoryIndexReq();
        // Both filters are boxed so callers can pass null for either, and each is set only when
        // present. For example, (null, 2) sends just the birth status, while (null, null) sends a
        // request with neither field set.
        if (firstCategoryId != null) {
            req.setFirstCategoryId(firstCategoryId);
        }
        if (babyBirthStatus != null) {
            req.setBabyBirthStatus(babyBirthStatus);
        }
        return ServiceFactory.getServiceFactory().getChildRearingService().categoryIndex(req).compose(RxHelper.handleResult());
    }

    /**
     * 新增收藏
     *
     * @param serverId 业务服务器的id
     */
    public Observable<Boolean> collectAddItem(long serverId) {
        CollectAddItemReq req = new CollectAddItemReq();
        // collectAddItem and collectDeleteItem differ only in request type and service method;
        // both identify the item by serverId alone.
        req.setServerId(serverId);
        return ServiceFactory.getServiceFactory().getChildRearingService().collectAddItem(req).compose(RxHelper.handleResult());
    }

    /**
     * 删除收藏
     *
     * @param serverId 业务服务器的id
     */
    public Observable<Boolean> collectDeleteItem(long serverId) {
        CollectDeleteItemReq req = new CollectDeleteItemReq();
        req.setServerId(serverId);
        return ServiceFactory.getServiceFactory().getChildRearingService().collectDeleteItem(req).compose(RxHelper.handleResult());
    }

    /**
     * 新增/删除赞
     */
    public Observable<Boolean> praise(long serverId, boolean isAddPraise) {
        PraiseReq req = new PraiseReq();
        req.setServerId(serverId);
        req.setLike(isAddPraise);
        // The server type is fixed at 5 for every praise sent from this model. isAddPraise picks
        // between adding (true) and removing (false) through the same request.
        req.setServerType(5L);
        return ServiceFactory.getServiceFactory().getChildRearingService().praise(req).compose(RxHelper.handleResult());
    }

}
