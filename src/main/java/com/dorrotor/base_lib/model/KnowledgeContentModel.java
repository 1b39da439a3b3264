/*
 * Gathers the knowledge-content network calls: play-auth requests for videos, sixty and
 * early_question detail and list queries, praise toggles, and the play list for a goods item.
 * Instance methods are reached through the lazily created shared instance from newInstance(),
 * while getPlayList and getNico60NgmmLoreList are static, and no per-call state is kept. Apart
 * from the null check in getNico60NgmmLoreList, every call builds or takes a request, sends it
 * through the knowledge service from ServiceFactory and returns it composed with
 * RxHelper.handleResult().
 */
package com.dorrotor.base_lib.model;

import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.PlayAuthBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.myBean.AskListBean;
import com.dorrotor.base_lib.net.req.GetPlayListReq;
import com.dorrotor.base_lib.net.req.GetSourcePlayAuthReq;
import com.dorrotor.base_lib.net.req.QueryAskDetailReq;
import com.dorrotor.base_lib.net.req.QueryNgmmLoreReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthReq;
import com.dorrotor.base_lib.net.req.nico60.GetNgmmLoreListReq;
import com.dorrotor.base_lib.net.req.nico60.NgmmLoreListReq;
import com.dorrotor.base_lib.net.req.nico60.PraiseAskDetailReq;
import com.dorrotor.base_lib.net.req.nico60.PraiseReq;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.net.res.QueryAskDetailBean;
import com.dorrotor.base_lib.net.res.QueryNgmmLoreRes;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;
import com.dorrotor.base_lib.net.res.nico60.GetNgmmLoreListRes;
import com.dorrotor.base_lib.net.res.nico60.NgmmLoreListRes;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;

import java.util.List;

public class KnowledgeContentModel {

    /**
     * Private so that instances come only from newInstance().
     */
    private KnowledgeContentModel() {

    }

    /**
     * model单例对象
     */
    private static KnowledgeContentModel mModel;

    /**
     * 获取化数据层本类单例实例
     *
     * @return
     */
    public static KnowledgeContentModel newInstance() {
        // 单例模式常规写法
        if (null == mModel) {
            // Double-checked creation: the outer null test skips the lock once the instance
            // exists, and the inner test stops a thread that was waiting on the lock from creating
            // a second instance.
            synchronized (LearnModel.class) {
                if (null == mModel) {
                    mModel = new KnowledgeContentModel();
                }
            }
        }

        // After the first call, every call returns the same instance.
        return mModel;
    }

    /**
     * 获取视频播放凭证
     *
     * @param contentId
     */
    @Deprecated
    public Observable<PlayAuthBean> getPlayAuth(String contentId) {

        // Sends only the content id; the overload below can also carry relation id, business type
        // and course symbol.
        GetSourcePlayAuthReq req = new GetSourcePlayAuthReq(contentId);
        return ServiceFactory.getServiceFactory().getKnowledgeService().getSourcePlayAuth(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取视频播放凭证
     *
     * @param contentId
     * @param bizType   业务类型
     * @param courseSymbol 课程symbol
     */
    public Observable<PlayAuthBean> getPlayAuth(String contentId, Long relaId, Integer bizType, String courseSymbol) {
        // Each field is set only when its argument is present, so null ids and empty or null
        // strings leave that field unset in the request.
        GetSourcePlayAuthReq req = new GetSourcePlayAuthReq();
        if(!TextUtils.isEmpty(contentId)){
            req.setContentId(contentId);
        }
        if(relaId != null) {
            req.setRelaId(relaId);
        }
        if(bizType != null) {
            req.setBizType(bizType);
        }
        if(!TextUtils.isEmpty(courseSymbol)) {
            req.setCourseSymbol(courseSymbol);
        }
        return ServiceFactory.getServiceFactory().getKnowledgeService().getSourcePlayAuth(req)
            .compose(RxHelper.handleResult());
    }

    /**
     * 获取我妈60s视频播放凭证
     *
     */
    public Observable<CommonGetPlayAuthRes> getNico60PlayAuth(String contentId, Long relaId) {
        // Unlike getPlayAuth, relaId and contentId are set even when null, and business type 5
        // with course symbol sixty are fixed, so this always goes to the education play-auth
        // endpoint as a sixty request.
        CommonGetPlayAuthReq req = new CommonGetPlayAuthReq();
        req.setRelaId(relaId);
        req.setContentId(contentId);
        req.setBizType(5);
        req.setCourseSymbol("sixty");

        return ServiceFactory.getServiceFactory().getKnowledgeService().getEducationSourcePlayAuth(req)
            .compose(RxHelper.handleResult());
    }

    /**
     * 获取问答详情视频播放凭证
     *
     */
    public Observable<CommonGetPlayAuthRes> getAskDetailPlayAuth(String contentId, Long relaId) {
        // Same request as getNico60PlayAuth except that the course symbol is early_question.
        CommonGetPlayAuthReq req = new CommonGetPlayAuthReq();
        req.setRelaId(relaId);
        req.setContentId(contentId);
        req.setBizType(5);
        req.setCourseSymbol("early_question");

        return ServiceFactory.getServiceFactory().getKnowledgeService().getEducationSourcePlayAuth(req)
            .compose(RxHelper.handleResult());
    }

    /**
     * 获取我妈60S详情
     *
     */
    public Observable<QueryNgmmLoreRes> getNico60Detail(QueryNgmmLoreReq queryNgmmLoreReq) {
        // Sends the caller-built request as is.
        return ServiceFactory.getServiceFactory().getKnowledgeService().queryNgmmLore(queryNgmmLoreReq).compose(RxHelper.handleResult());
    }

    /**
     * （早教）获取问答首页列表 配置化的
     */
    public Observable<List<AskListBean>> getAskHomeList() {
        // The list query takes no parameters, so an empty VoidReq is sent.
        VoidReq voidReq = new VoidReq();
        return ServiceFactory.getServiceFactory().getKnowledgeService().queryAskHomeList(voidReq)
            .compose(RxHelper.handleResult());
    }

    /**
     * （早教） 获取问答列表配置化详情
     */
    public Observable<QueryAskDetailBean> getAskDetail(long nicoDetailId, String courseSymbol) {
        QueryAskDetailReq queryAskDetailReq = new QueryAskDetailReq();
        // An empty or null courseSymbol is left off, while the lore id is always set.
        if(!TextUtils.isEmpty(courseSymbol)) {
            queryAskDetailReq.setCourseSymbol(courseSymbol);
        }
        queryAskDetailReq.setLoreId(nicoDetailId);

        return ServiceFactory.getServiceFactory().getKnowledgeService().queryAskDetail(queryAskDetailReq).compose(RxHelper.handleResult());
    }

    /**
     * 查询我妈60S和问答列表
     * @param currentPage
     * @param pageSize
     * @param courseSymbol: 我妈60S（sixty） 问题精灵（early_question）
     * @return
     */
    public Observable<BaseListResponse<GetNgmmLoreListRes>> getNicoLoreList(long currentPage, long pageSize, String courseSymbol) {
        // Paging values and the course symbol are copied into the request with no validation or
        // defaults.
        GetNgmmLoreListReq getNgmmLoreList = new GetNgmmLoreListReq();
        getNgmmLoreList.setCurrentPage(currentPage);
        getNgmmLoreList.setPageSize(pageSize);
        getNgmmLoreList.setCourseSymbol(courseSymbol);
        return ServiceFactory.getServiceFactory().getKnowledgeService().getNgmmLoreList(getNgmmLoreList)
            .compose(RxHelper.handleResult());

    }

    /**
     * 60 秒点赞
     * @param serverId
     * @param like
     * @return
     */
    public Observable<Boolean> praise60s(long serverId, boolean like) {
        // like is sent as given; course symbol sixty and server type 1 are fixed for every call.
        PraiseReq praiseReq = new PraiseReq();
        praiseReq.setLike(like);
        praiseReq.setServerId(serverId);
        praiseReq.setCourseSymbol("sixty");
        praiseReq.setServerType(1L);

        return ServiceFactory.getServiceFactory().getKnowledgeService().praise(praiseReq).compose(RxHelper.handleResult());
    }

    /**
     * 问答详情页点赞
     * @param serverId
     * @param hasPraise
     * @return
     */
    public Observable<Object> praiseAskDetail(long serverId, int hasPraise) {
        // The serverId argument is sent as the lore id, and hasPraise is passed through unchanged
        // as an int.
        PraiseAskDetailReq praiseReq = new PraiseAskDetailReq();
        praiseReq.setLoreId(serverId);
        praiseReq.setHasPraise(hasPraise);
        return ServiceFactory.getServiceFactory().getKnowledgeService().praiseAskDetail(praiseReq).compose(RxHelper.handleResult());
    }

    /**
     * Static, and reads the current user id from LoginUtils using BaseApplication.appContext, so
     * it needs neither the shared instance nor a Context from the caller.
     */
    public static Observable<PlayListBean> getPlayList(long goodsId) {
        long userId = LoginUtils.getUserId(BaseApplication.appContext);
        GetPlayListReq getPlayListReq = new GetPlayListReq();
        getPlayListReq.setUserId(userId);
        getPlayListReq.setGoodsId(goodsId);

        return ServiceFactory.getServiceFactory().getKnowledgeService().getPlayList(getPlayListReq)
            .compose(RxHelper.handleResult());
    }

    public static Observable<NgmmLoreListRes> getNico60NgmmLoreList(NgmmLoreListReq tabReq) {
        // A null request short-circuits to an error Observable carrying a Throwable, so
        // subscribers get onError and the knowledge service is never called.
        if(null == tabReq) {
            return Observable.error( new Throwable("请求参数为空"));
        }
        return ServiceFactory.getServiceFactory().getKnowledgeService().queryNgmmLoreList(tabReq).compose(RxHelper.handleResult());
    }
}
