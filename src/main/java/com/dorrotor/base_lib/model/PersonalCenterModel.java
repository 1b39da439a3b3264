/*
 * Wraps personal-center and knowledge-service calls: the home summary, another user's profile
 * details, and the collected food and knowledge lists. Each is composed with
 * RxHelper.handleResult(). Instance methods go through one lazily created shared instance, but
 * getPersonalDetail is static and needs none.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.myBean.PersonalDetailBean;
import com.dorrotor.base_lib.net.req.PersonalDetailReqParams;
import com.dorrotor.base_lib.net.req.SearchSolidFoodReqParams;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.CollectKnowListResponse;
import com.dorrotor.base_lib.net.res.personal.QueryHomeRes;
import com.dorrotor.base_lib.net.res.solidfood.MyCollectBean;

import io.reactivex.Observable;

public class PersonalCenterModel {

    public static PersonalCenterModel model;

    public static PersonalCenterModel newInstance() {
        if (model == null) {
            // The lock is the PostModel class object, the same one PostModel.newInstance() takes,
            // so creating either shared instance waits on the other. The inner null check still
            // keeps a single PersonalCenterModel.
            synchronized (PostModel.class) {
                if (model == null) {
                    model = new PersonalCenterModel();
                }
            }
        }
        return model;
    }

    private PersonalCenterModel() {
    }


    public Observable<QueryHomeRes> queryHome() {
        return ServiceFactory.getServiceFactory().getPersonalCenterService().queryHome(new VoidReq())
                .compose(RxHelper.handleResult())
                .onErrorReturnItem(new QueryHomeRes());
    }


    /**
     * 其他用户个人详情
     */
    public static Observable<PersonalDetailBean> getPersonalDetail(long currentUserId, long follow) {
        PersonalDetailReqParams personalDetailReqParams = new PersonalDetailReqParams();
        personalDetailReqParams.setCurrentUserId(currentUserId);
        personalDetailReqParams.setFollow(follow);
        // Birth status is always sent as 1, whichever user is queried.
        personalDetailReqParams.setBirthStatus(1);
        return ServiceFactory.getServiceFactory().getPersonalCenterService().personalDetail_Ob(personalDetailReqParams).compose(RxHelper.handleResult());
    }


    public Observable<BaseListResponse<MyCollectBean>> getColectFoodListBean(SearchSolidFoodReqParams req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService().colectFoodListIndex(req)
                .compose(RxHelper.handleResult());
    }

    public Observable<CollectKnowListResponse> getColectKnowListBean(SearchSolidFoodReqParams req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService().colectKnowListIndex(req)
                .compose(RxHelper.handleResult());
    }
}
