/*
 * Loads a micro page's configuration from the server, parses its JSON page data and hands it to
 * the view, then drives the components' async data executors and coupon requests. The page is
 * chosen by appType when that is 1 through 7; otherwise by a numeric page id taken from a web url
 * on the app host; otherwise the view falls back to a web view. Two fields carry state through the
 * group-buy venue flow. queryGroupBuyV2Popup stores the user's existing coupon and only then
 * queries the popup config, which sets currentPageId and chooses between the coupon floor and the
 * venue info. isGroupBuyV2Page and fetchGroupBuyPopupCoupon read currentPageId afterwards.
 */
package com.ralvavan.niangaomama.micropage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.bean.MicroPageDataVo;
import com.dorrotor.base_lib.bean.MicroPageVo;
import com.dorrotor.base_lib.bean.ServerException;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.MicroCouponBean;
import com.dorrotor.base_lib.model.CouponModel;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.QueryMicroPageByAppTypeReq;
import com.dorrotor.base_lib.net.req.QueryMicroPageByPageIdReq;
import com.dorrotor.base_lib.net.res.FetchCouponRes;
import com.dorrotor.base_lib.net.res.FetchGroupBuyPopupCouponRes;
import com.dorrotor.base_lib.net.res.QueryGroupBuyPopupRes;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.dataexecutor.MainFeedDataExecutor;
import com.ralvavan.niangaomama.micropage.component.feedstream_wiki.MicroWikiFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.core.IMicroAsyncDataExecutor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class MicroPagePresenter extends MicroPageContract.Presenter {

    private String webUrl;
    private int appType;
    private Context context;
    /**
     * Set from the popup query in queryGroupBuyV2Coupon. It is null before that query succeeds and
     * whenever the query returns no page id.
     */
    private String currentPageId;//新团购会场的页面ID
    /**
     * Cleared at the start of each queryGroupBuyV2Popup call, then read by queryGroupBuyV2Coupon
     * to choose between the floor view and the venue info.
     */
    private FetchGroupBuyPopupCouponRes fetchGroupBuyPopupCouponRes;//用户已领取的新团购会场抵用券

    /**
     * attachView comes first so that getView works; the context is taken from the view once and
     * kept.
     */
    public MicroPagePresenter(MicroPageContract.View view){
        attachView(view);
        this.context = view.getViewContext();
    }

    @Override
    void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    void setAppType(int appType) {
        this.appType = appType;
    }

    @Override
    public void loadData() {
        NLog.info("MicroPageFragment", this.toString() + ",loadData");
        loadMicroPageData();
    }

    private void loadMicroPageData() {
        NLog.info("MicroPageFragment", this.toString() + ",loadMicroPageData ");
        // An empty web url stops loading entirely, even when appType alone would identify the
        // page, and the view gets no callback.
        if (TextUtils.isEmpty(webUrl)){
            return;
        }

        // Any appType from 1 to 7 loads by app type and ignores the url contents.
        if (appType == 1 || appType == 2
                || appType == 3 || appType == 4
                || appType == 5 || appType == 7 || appType == 6) {
            loadDataByPageAppType(appType);
        } else if (webUrl.startsWith(AppUrlAddress.getAppHostUrl() + "page/")) {//和app host相同
            try {
                Uri uri = Uri.parse(webUrl);
                List<String> paths = uri.getPathSegments();
                String pageId = paths.get(paths.size() - 1);

                loadDataByPageId(Long.parseLong(pageId));
            }catch (Exception ex){
                ex.printStackTrace();
                // A parse failure goes through the same handler as a failed request, so the view
                // shows its error state and the network message.
                handlerPageVoObservable(Observable.<MicroPageVo>error(ex).observeOn(AndroidSchedulers.mainThread()));
            }
        } else {
            // Emitting a dummy value observed on the main thread makes the view calls run on that
            // thread.
            Single.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            getView().showContent();
                            getView().showWebView();
                        }
                    });
        }
    }

    void loadDataByPageAppType(int appType) {
        Observable<MicroPageVo> microPageResponseObservable = ServiceFactory.getServiceFactory().getGoodsService()
                .queryMicroPageByAppType(new QueryMicroPageByAppTypeReq(appType))
                .doOnNext(new Consumer<BaseResponse<MicroPageVo>>() {
                    @Override
                    public void accept(BaseResponse<MicroPageVo> microPageVoBaseResponse) throws Exception {
                        MicroPageVo microPageVo = microPageVoBaseResponse.getData();
                        if (microPageVo != null){
                            microPageVo.setAppType(appType);
                        }
                    }
                })
                .compose(RxHelper.<MicroPageVo>handleResult());

        handlerPageVoObservable(microPageResponseObservable);
    }

    void loadDataByPageId(long pageId) {

        Observable<MicroPageVo> microPageResponseObservable = ServiceFactory.getServiceFactory().getGoodsService()
                .queryMicroPageByPageId(new QueryMicroPageByPageIdReq(pageId))
                .compose(RxHelper.<MicroPageVo>handleResult())
                .doOnNext(new Consumer<MicroPageVo>() {
                    @Override
                    public void accept(MicroPageVo microPageVo) throws Exception {
                        microPageVo.setAppType(appType);
                    }
                });

        handlerPageVoObservable(microPageResponseObservable);
    }

    /**
     * map parses the page's JSON pageData into MicroPageDataVo and copies title, id, system time
     * and app type onto it. Any exception thrown while parsing or copying reaches the error
     * consumer, which shows the error state and a message.
     */
    private void handlerPageVoObservable(Observable<MicroPageVo> observable){
        if (observable == null){
            return;
        }

        observable.map(new Function<MicroPageVo, MicroPageDataVo>() {
                    @Override
                    public MicroPageDataVo apply(MicroPageVo microPageVo) throws Exception {
                        MicroPageDataVo pageDataVo = JSONUtils.parseObject(microPageVo.getPageData(), MicroPageDataVo.class);
                        pageDataVo.setTitle(microPageVo.getTitle());
                        pageDataVo.setId(microPageVo.getId());
                        pageDataVo.setSystemTime(microPageVo.getSystemTime());
                        pageDataVo.setAppType(microPageVo.getAppType());
                        NLog.info("MicroPageDataVo", microPageVo.getPageData());
                        return pageDataVo;
                    }
                }).subscribe(new Consumer<MicroPageDataVo>() {
                    @Override
                    public void accept(MicroPageDataVo microPageDataVo) throws Exception {
                        NLog.info("MicroPageFragment", this.toString() + ", handlerPageVoObservable");
                        getView().showContent();
                        getView().showMicroPageData(microPageDataVo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getView().showError();
                        showErrorMessage(throwable);
                    }
        });
    }

    /**
     * A ServerException adds its code in parentheses: code 500 gives the same message ending in
     * "(500)". Any exception from the view call is printed and swallowed.
     */
    private void showErrorMessage(Throwable throwable) {
        try {
            if (throwable instanceof ServerException) {
                ServerException serverException = (ServerException) throwable;
                getView().showMsg("网络开小差,请稍后重试(" + serverException.getCode() + ")");
            } else {
                getView().showMsg("网络开小差,请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步请求数据处理
     */
    @Override
    void requestAdaptersAsyncData(List<BaseMicroAdapter> list) {
        NLog.info("MicroPageFragment", this.toString() + ",requestAdaptersAsyncData ");
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // 异步请求
        for (BaseMicroAdapter adapter : list) {
            // Adapters without an executor are skipped. This pass runs only executors that do not
            // need real-time data and realTimeData runs the rest, so calling both runs every
            // executor exactly once.
            IMicroAsyncDataExecutor asyncDataExecutor = adapter.getAsyncDataExecutor();
            if (asyncDataExecutor == null) {
                continue;
            }
            //不需要实时数据
            if (!asyncDataExecutor.needRealTime()) {
                asyncDataExecutor.exec();
            }
        }
    }

    /**
     * 实时数据处理
     */
    @Override
    public void realTimeData(List<BaseMicroAdapter> list) {
        NLog.info("MicroPageFragment", this.toString() + ",realTimeData ");
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (BaseMicroAdapter adapter : list) {
            // This is the complement of requestAdaptersAsyncData: only executors whose
            // needRealTime is true run here, so it can be called alone to refresh them.
            IMicroAsyncDataExecutor asyncDataExecutor = adapter.getAsyncDataExecutor();
            if (asyncDataExecutor == null) {
                continue;
            }
            //是否需要实时数据
            if (asyncDataExecutor.needRealTime()) {
                asyncDataExecutor.exec();
            }
        }
    }

    @Override
    void fetchCoupon(final MicroCouponBean bean) {
        NLog.info("MicroPageFragment", this.toString() + ",fetchCoupon ");
        // Only the types "COUPON" and "COUPONPACK" send a request; any other type is ignored
        // without a callback. bean must not be null, since its type is read first.
        if ("COUPON".equals(bean.getType())) {
            CouponModel.fetchCoupon(bean.getCouponId(), bean.getCouponKey())
                    .compose(RxHelper.<BaseResponse<FetchCouponRes>>io2MainThread())
                    .subscribe(new Consumer<BaseResponse<FetchCouponRes>>() {
                        @Override
                        public void accept(BaseResponse<FetchCouponRes> fetchCouponResBaseResponse) throws Exception {
                            // The view may have detached while the request ran, and then the
                            // callback is skipped.
                            if (getView() != null) {
                                getView().onFetchCoupon(bean, fetchCouponResBaseResponse);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Only server errors are toasted, using the exception's message; other
                            // failures are just printed, and the view gets no callback either way.
                            if (throwable instanceof ServerException) {
                                ToastUtils.toast(throwable.getMessage());
                            }
                            throwable.printStackTrace();
                        }
                    });
        } else if ("COUPONPACK".equals(bean.getType())) {
            CouponModel.fetchCouponPacks(bean.getCouponId(), bean.getCouponKey())
                    .compose(RxHelper.<BaseResponse<List<FetchCouponRes>>>io2MainThread())
                    .subscribe(new Consumer<BaseResponse<List<FetchCouponRes>>>() {
                        @Override
                        public void accept(BaseResponse<List<FetchCouponRes>> fetchCouponResBaseResponse) throws Exception {
                            if (getView() != null) {
                                getView().onFetchCouponPacks(bean, fetchCouponResBaseResponse);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable instanceof ServerException) {
                                ToastUtils.toast(throwable.getMessage());
                            }
                            throwable.printStackTrace();
                        }
                    });

        }
    }

    /**
     * True only when the popup query has stored a venue page id and h5Pageid equals it; a null
     * argument or no stored id gives false.
     */
    @Override
    boolean isGroupBuyV2Page(String h5Pageid) {
        //是否为新团购会场页面
        return h5Pageid != null && h5Pageid.equals(currentPageId);
    }

    /**
     * 使用方法：
     * 当用户下拉加载更多的时候，页面取数据
     *
     * @param list 启明页面的所有组件
     */
    public void loadMoreMicroFeedData(List<BaseMicroAdapter> list) {
        NLog.info("MicroPageFragment", this.toString() + ",loadMoreMicroFeedData");
        int size = CollectionUtils.size(list);
        if (size>0){
            //增加对于下拉加载更多的处理
            for (BaseMicroAdapter baseMicroAdapter:list){
                // Only the first feed-stream adapter is considered: the loop breaks there whether
                // or not its executor is a MainFeedDataExecutor that can load more.
                if (baseMicroAdapter instanceof MicroFeedStreamAdapter){
                    IMicroAsyncDataExecutor dataExecutor = ((MicroFeedStreamAdapter) baseMicroAdapter).getAsyncDataExecutor();
                    if (dataExecutor instanceof MainFeedDataExecutor){
                        ((MainFeedDataExecutor) dataExecutor).loadMore();
                    }
                    break;
                }
            }
            //wiki信息流，如果有的话就放在最后
            BaseMicroAdapter baseMicroAdapter = list.get(size-1);
            // Only the last adapter is checked for the wiki feed, so a wiki feed anywhere else
            // never loads more. Both feeds can load in the same call.
            if (baseMicroAdapter instanceof MicroWikiFeedStreamAdapter){
                ((MicroWikiFeedStreamAdapter) baseMicroAdapter).loadMoreData();
            }
        }
    }

    /**
     * 查询新团购会场的配置
     */
    public void queryGroupBuyV2Popup() {
        //在请求之前清除上一次的数据
        if (fetchGroupBuyPopupCouponRes != null){
            fetchGroupBuyPopupCouponRes = null;
        }
        // The popup query runs from both onError and onComplete, so it follows the coupon lookup
        // whether that succeeded or failed. It runs only after fetchGroupBuyPopupCouponRes holds
        // this lookup's result.
        CouponModel.getUserGroupBuyV2Coupon().compose(RxHelper.<FetchGroupBuyPopupCouponRes>io2MainThread())
                .subscribe(new Observer<FetchGroupBuyPopupCouponRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FetchGroupBuyPopupCouponRes res) {
                        // The result is stored even when null or empty; only a non-empty coupon
                        // tells the view that the user holds one.
                        fetchGroupBuyPopupCouponRes = res;
                        if (res != null && !res.isEmpty()) {
                            getView().setHasGroupBuyV2Coupon(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        queryGroupBuyV2Coupon();
                    }

                    @Override
                    public void onComplete() {
                        queryGroupBuyV2Coupon();
                    }
                });
    }

    private void queryGroupBuyV2Coupon() {
        CouponModel.queryGroupBuyPopup().compose(RxHelper.<QueryGroupBuyPopupRes>io2MainThread())
                .subscribe(new RxObserver<QueryGroupBuyPopupRes>("queryGroupBuyV2Popup") {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void success(QueryGroupBuyPopupRes res) {


                        // A null response leaves currentPageId and the view as they were.
                        if (res == null) {
                            return;
                        }

                        // Overwritten on each non-null response, possibly with null. A null id
                        // then makes isGroupBuyV2Page false and leaves the view untouched.
                        currentPageId = res.getH5PageId();

                        if (currentPageId != null) {
                            // With no stored coupon, or an empty one, the floor is hidden and the
                            // venue info shown. Otherwise the floor shows the coupon's
                            // denomination and time left with the venue page id.
                            if (fetchGroupBuyPopupCouponRes == null || fetchGroupBuyPopupCouponRes.isEmpty()) {
                                //没有已领取的抵用券时隐藏浮层并展示会场信息
                                getView().hideGroupBuyV2CouponFloorView();
                                getView().setGroupBuyInfo(res);
                            } else {
                                getView().showGroupBuyV2CouponFloorView(fetchGroupBuyPopupCouponRes.getDenomination(), fetchGroupBuyPopupCouponRes.getTimeLeft(), currentPageId);
                            }
                        }
                    }

                    @Override
                    public void fail(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 用户点击领取团购抵用券
     */
    public void fetchGroupBuyPopupCoupon(long configId) {
        // On a non-null result the view gets the fetch callback, then the coupon floor, then the
        // has-coupon flag. The floor uses currentPageId, which is null if the popup query has not
        // set it. Failures and a null result produce no view call.
        CouponModel.fetchGroupBuyPopupCoupon(configId).compose(RxHelper.<FetchGroupBuyPopupCouponRes>io2MainThread()).subscribe(new RxObserver<FetchGroupBuyPopupCouponRes>("fetchGroupBuyPopupCoupon") {
            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void success(FetchGroupBuyPopupCouponRes res) {
                if (res != null) {
                    getView().fetchGroupBuyCoupon(res, configId);
                    getView().showGroupBuyV2CouponFloorView(res.getDenomination(), res.getTimeLeft(), currentPageId);
                    getView().setHasGroupBuyV2Coupon(true);
                }
            }

            @Override
            public void fail(Throwable throwable) {

            }
        });
    }
}
