/*
 * Loads paged goods for one home page navigation bar tab, with one manager cached per key string,
 * and draws on three sources in turn: an algorithm-side endpoint, a db-side endpoint and a
 * recommendation endpoint. handlerRequest builds one RxJava chain. The first flatMap picks a
 * source from the stored paging state. The second and third flatMaps fall back to db or
 * recommendation data when too few items come back. onNext then fills mixDataBea, reports it and
 * advances the paging state. That state is kept between calls and is cleared by initParameters
 * only when the month age or tab id changes.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net

import com.dorrotor.base_lib.bean.ServerException
import com.dorrotor.base_lib.constant.NgmmConstant
import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.base.BaseResponse
import com.dorrotor.base_lib.net.goods.AlgoGoodsRecommend1Req
import com.dorrotor.base_lib.net.goods.AllTypeGoodsBean
import com.dorrotor.base_lib.net.goods.GoodsDataBean
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.myBean.SmallestAgeBean
import com.dorrotor.base_lib.net.req.NavBarMakeUpGoodsReq
import com.dorrotor.base_lib.net.req.base.VoidReq
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Each instance keeps the paging position of one key, so two callers with different keys page
 * independently.
 */
class HomePageNavBarDataManager {

    companion object {

        /**
         * Holds whichever instance getInstance looked up last, and is overwritten on every lookup.
         */
        var homePageNavBarDataManager : HomePageNavBarDataManager? = null
        /**
         * Compared with lastCount before recommendations are fetched. Its setter is private to
         * this class, and while it stays at Int.MAX_VALUE that check passes for any smaller
         * lastCount.
         */
        var numberToRequestRecommand = Int.MAX_VALUE
            private set
        var dataManagerMap = HashMap<String, HomePageNavBarDataManager>()

        /**
         * Returns the cached manager for the key, creating and storing one on first use, so
         * repeated calls with one key share paging state.
         */
        fun getInstance(adapterHashCode: String): HomePageNavBarDataManager {
            homePageNavBarDataManager = dataManagerMap[adapterHashCode]
            if (homePageNavBarDataManager == null) {
                homePageNavBarDataManager = HomePageNavBarDataManager()
                dataManagerMap[adapterHashCode] = homePageNavBarDataManager!!
            }
            return homePageNavBarDataManager!!
        }

        /**
         * Returns [month age, tab id]. The tab id is filled only when lastTabId matches an entry
         * of navBarBean.list, otherwise it stays "0". For example, lastMonth "6" and lastTabId 12
         * with 12 in the list gives ["6","12"]. Paging is then reset, because "" differs from
         * lastMonth, while lastMonth and lastTabId themselves are kept.
         */
        fun getLastRequestInfo(fragmentHashCode: String, navBarBean: MicroNavBarBean): Array<String> {
            //第一个是月龄，第二个是navBarId
            var lastInfo = arrayOf("", "0")
            val dataManger = getInstance(fragmentHashCode)
            lastInfo[0] = dataManger.lastMonth
            navBarBean.list?.forEach {
                if (dataManger.lastTabId == it?.id) {
                    lastInfo[1] = dataManger.lastTabId.toString()
                }
            }
            //多次进入首页，进行刷新，确保同一次二次进入首页第一次默认选中的数据一致
            if (lastInfo[0] != "" && lastInfo[1] != "0") {
                dataManger.initParameters("", 0)
            }
            return lastInfo
        }
    }

    /**
     * Must be set before any goods request is built. Otherwise the !! throws inside the chain, and
     * the chain ends in onError.
     */
    var microPageId : Long? = null
    //是否到了算法侧的最后一页
    var algoLastPage = false
    //是否到了db侧的最后一页
    var dbLastPage = false
    //记录算法请求到了第几页
    var pageNumAlgo = 1
    //记录db请求到了第几页
    var pageNumDb = 1
    //上一次请求的月龄
    var lastMonth = ""
    //上一次请求的navBarId
    var lastTabId = 0L
    //上一次请求dataIndex
    var lastDataIndex = 0
    //上一次请求tableIndex
    var lastTableIndex = 0
    //上面请求完之后右多少条数据
    var lastCount = 0
    //给首页tab下面的数据
    var mixDataBea = MixGoodsData("",0)
    //下一页有推荐数据
    var hasRecommand = false
    //本次算法侧需要请求
    var requestAlgo = false
    //本次db侧需要请求
    var requestDb = false
    //本次算法没数据，再次去db请求
    var requestAgainDb = false
    //下面数据低于这个值
    var requestOnceMin = 10
    var allowedOnce = false
    /**
     * Subscription of the running chain, kept so the next request can cancel it.
     */
    var disposable: Disposable? = null
    //推荐数据返回码
    val recommandCode = 21000001


    /**
     * Wraps the given age in a bean, so the chain skips the server age lookup. update is false, so
     * the no-op age callback is never invoked.
     */
    fun loadNavBarData(monthAge1: String, tabId: Long, updateGoods: (MixGoodsData) -> Unit) {
        val clickCallback = { age: String -> }
        val bean = SmallestAgeBean()
        bean.monthAge = monthAge1
        val observable = Observable.just(bean)
        handlerRequest(observable, monthAge1, tabId, false, clickCallback, updateGoods)
    }

    /**
     * The monthAge passed here is empty and is replaced in the first flatMap by the age the server
     * returns.
     */
    fun getSmallestAge(tabId: Long, needUpdateAge: Boolean, updateAge: (String) -> Unit, updateGoods: (MixGoodsData) -> Unit) {
        val observable = ServiceFactory.getServiceFactory().babyInfoService.getSmallestAge(VoidReq()).compose(RxHelper.handleResultOnSourceThread())
        handlerRequest(observable, "", tabId, needUpdateAge, updateAge, updateGoods)
    }

    /**
     * Clears only the per-request flags and result holder. Page numbers, indexes and last-page
     * flags persist across calls.
     */
    private fun initParams(monthAge: String, navBarId: Long) {
        mixDataBea = MixGoodsData(monthAge, navBarId)
        hasRecommand = false
        requestAlgo = false
        requestDb = false
        requestAgainDb = false
    }

    private fun handlerRequest(observable: Observable<SmallestAgeBean>, monthAge: String, navBarId: Long, update:Boolean, callBack: (String) -> Unit, updateGoods: (MixGoodsData) -> Unit) {
        // The old chain is disposed before the shared flags are reset, so a late onNext from it
        // cannot write into the new mixDataBea.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        initParams(monthAge, navBarId)
        observable.subscribeOn(Schedulers.io())
            .flatMap(object : Function<SmallestAgeBean, Observable<GoodsDataBean>?> {
                override fun apply(it: SmallestAgeBean): Observable<GoodsDataBean>? {
                    // A null monthAge reaches return null. RxJava then signals an error, and
                    // onError reports the fresh, empty mixDataBea.
                    it.monthAge?.let {
                        mixDataBea.currentMonth = it
                        // Runs before the page numbers are read, so a new month or tab starts at
                        // page 1 with zero indexes.
                        initParameters(it, navBarId)
                        return if (!algoLastPage) {//没到算法侧最后一页
                            requestAlgo = true
                            getNavBarDataObservable(it, navBarId, lastDataIndex, pageNumAlgo, lastTableIndex)
                        } else { //算法侧最后一页了，开始请求db
                            if (!dbLastPage) {
                                requestDb = true
                                getAdditionalNavBarDataObservable(it, navBarId, lastDataIndex, pageNumDb, lastTableIndex)
                            } else {//db最后一页还是没数据 开始请求推荐数据
                                // Once both sides are finished, recommendations are fetched only
                                // while lastCount stays below the threshold.
                                if (lastCount < numberToRequestRecommand)  {
                                    hasRecommand = true
                                    getRecommendNavBarDataObservable()
                                } else {
                                    Observable.just(GoodsDataBean())
                                }
                            }
                        }
                    }
                    return null
                }
            })
            .flatMap(object : Function<GoodsDataBean, Observable<GoodsDataBean>> {
                override fun apply(it: GoodsDataBean): Observable<GoodsDataBean> {
                    //如果要请求推荐数据 直接返回
                    if (!hasRecommand) {
                        //如果本次算法侧有数据，但是到达了数据结尾，并且下面数据不够，需要接着去db侧请求
                        if (requestAlgo && it.algoLastPage && !it.dbLastPage
                            && (it.dataList?.size ?: 0) < requestOnceMin) {
                            requestAgainDb = true
                            val dbDataIndex = it.dataIndex
                            val dbTableIndex = it.tableIndex
                            mixDataBea.typeGoods = it
                            return getAdditionalNavBarDataObservable(mixDataBea.currentMonth, navBarId, dbDataIndex, pageNumDb, dbTableIndex)
                        }
                        //算法db侧都进入了最后一页但是数据还是不够，或者返回了推荐数据码，请求推荐数据
                        if ((((it.dataList?.size ?: 0) <= requestOnceMin) && lastCount < numberToRequestRecommand
                            && it.algoLastPage && (it.dbLastPage || (it.dataList?.size ?: 0) == 0)) || it.code == recommandCode) {
                            hasRecommand = true
                            if (it.code != recommandCode) {
                                mixDataBea.typeGoods = it
                            }
                            return getRecommendNavBarDataObservable()
                        } else {
                            return Observable.just(it)
                        }
                    } else {
                        return Observable.just(it)
                    }
                }

            }).flatMap(object : Function<GoodsDataBean, Observable<GoodsDataBean>> {
                override fun apply(it: GoodsDataBean): Observable<GoodsDataBean> {
                    //如果本次算法数据不够，又请求了db，但是加上第一次请求到的数据还是不够，那么请求推荐数据
                    //mixDataBea.typeGoods避免上面数据不够请求db再次将dataList清空了。
                    if (!(requestAgainDb && !hasRecommand && (mixDataBea.typeGoods.dataList?.size ?: 0) + (it.dataList?.size ?: 0) < requestOnceMin)) {
                        if (it.code != recommandCode) {
                            if (requestAgainDb) {
                                mixDataBea.merge(it)
                            }
                            return Observable.just(it)
                        } else {
                            hasRecommand = true
                        }
                    } else {
                        hasRecommand = true
                    }
                    if (requestAgainDb && it.code != recommandCode) {
                        mixDataBea.merge(it)
                    }
                    return getRecommendNavBarDataObservable()
                }

            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<GoodsDataBean> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so a later handlerRequest can cancel this chain.
                    this@HomePageNavBarDataManager.disposable = d
                }

                // Recommendation results go to recommandGoods. After a db fallback, typeGoods is
                // left as merge built it, and otherwise the response becomes typeGoods.
                override fun onNext(it: GoodsDataBean) {
                    if (it.dataList != null) {
                        if (hasRecommand) {
                            mixDataBea.recommandGoods = it
                        } else {
                            if (!requestAgainDb) {
                                mixDataBea.typeGoods = it
                            }
                        }
                        mixDataBea.lastCount1 = lastCount
                        if (update) {
                            callBack(mixDataBea.currentMonth)
                        }
                        updateGoods(mixDataBea)
                        lastMonth = mixDataBea.currentMonth
                        // The next request continues from the indexes this response returned.
                        lastDataIndex = it.dataIndex
                        lastTableIndex = it.tableIndex
                        lastTabId = navBarId
                        // After a recommendation pass both flags come back true, so the next call
                        // goes straight to the recommendation branch while lastCount is below the
                        // threshold.
                        algoLastPage = it.algoLastPage
                        dbLastPage = it.dbLastPage
                        // Each counter advances only for the side queried in this pass. A db
                        // fallback advances pageNumDb even though the pass began on the algo side.
                        if (requestAlgo) {
                            pageNumAlgo++
                        }
                        if (requestAgainDb || requestDb) {
                            pageNumDb++
                        }
                        // Counts typeGoods even on a recommendation pass. For example, 6 kept
                        // items raise lastCount by 6.
                        lastCount += mixDataBea.typeGoods.dataList?.size ?: 0
                    } else {
                        // No paging state changes here, so the next call asks for the same page
                        // again.
                        mixDataBea.lastCount1 = lastCount
                        updateGoods(mixDataBea)
                    }

                }

                override fun onError(e: Throwable) {
                    // Paging state is left untouched on failure, and the caller still gets the
                    // current holder.
                    mixDataBea.lastCount1 = lastCount
                    updateGoods(mixDataBea)
                }

                override fun onComplete() {
                }

            })
    }


    /**
     * Resets paging only when the month or tab differs from the last successful response, because
     * lastMonth and lastTabId are written only in onNext.
     */
    private fun initParameters(it: String, navBarId: Long) {
        if (it != lastMonth || navBarId != lastTabId) {
            lastDataIndex = 0
            lastTableIndex = 0
            pageNumAlgo = 1
            pageNumDb = 1
            lastCount = 0
            algoLastPage = false
            dbLastPage = false
        }
    }


    /**
     * Algo-side page of 20 items starting at the given data and table indexes.
     */
    fun getNavBarDataObservable(monthAge: String, tabId: Long, dataIndex: Int, pageNumAlgo: Int, tableIndex: Int): Observable<GoodsDataBean> {
        return ServiceFactory.getServiceFactory().goodsService.loadHomePageNavBarData(NavBarMakeUpGoodsReq(
            monthAge, microPageId!!, tabId , dataIndex, pageNumAlgo, 20, tableIndex)).compose(
            handleResultOnSourceThread()
        )
    }

    /**
     * Same request shape as the algo call, but sent to the db-side endpoint with pageNumDb.
     */
    fun getAdditionalNavBarDataObservable(monthAge: String, tabId: Long, dataIndex: Int, pageNumDb: Int, tableIndex: Int): Observable<GoodsDataBean> {
        return ServiceFactory.getServiceFactory().goodsService.loadAdditionalHomePageNavBarData(NavBarMakeUpGoodsReq(
            monthAge, microPageId!!, tabId , dataIndex, pageNumDb, 20, tableIndex))
            .compose(handleResultOnSourceThread())
    }

    fun getRecommendNavBarDataObservable() : Observable<GoodsDataBean> {
        // Uses RxHelper's transformer rather than the local one, so recommandCode gets no special
        // handling here.
        return ServiceFactory.getServiceFactory().goodsService.algoGoodsRecommend1(AlgoGoodsRecommend1Req())
            .compose(RxHelper.handleResultOnSourceThread())
            .flatMap(object : Function<List<AllTypeGoodsBean>, Observable<GoodsDataBean>> {
                override fun apply(it: List<AllTypeGoodsBean>): Observable<GoodsDataBean> {
                    // The list is wrapped with both last-page flags set to true, so onNext records
                    // both sides as finished.
                    val bean = GoodsDataBean()
                    bean.dataList = it
                    bean.algoLastPage = true
                    bean.dbLastPage = true
                    return Observable.just(bean)
                }

            })

    }


    /**
     * Lets both NET_SUCCESS_CODE and recommandCode through, and turns any other code into a
     * ServerException that ends in onError.
     */
    fun handleResultOnSourceThread(): ObservableTransformer<BaseResponse<GoodsDataBean>, GoodsDataBean> {
        return ObservableTransformer<BaseResponse<GoodsDataBean>, GoodsDataBean> { upstream ->
            upstream.flatMap(object : Function<BaseResponse<GoodsDataBean>,
                    ObservableSource<GoodsDataBean>> {
                @Throws(Exception::class)
                override fun apply(tBaseResponse: BaseResponse<GoodsDataBean>): ObservableSource<GoodsDataBean> {
                    val code = tBaseResponse.code
                    val desc = tBaseResponse.desc
                    val requestData = tBaseResponse.data
                    return if (code == NgmmConstant.NET_SUCCESS_CODE || code == recommandCode) {
                        // Stamping the code and both last-page flags here makes the second flatMap
                        // switch to recommendations and drop this bean from typeGoods.
                        if (code == recommandCode) {
                            requestData.code = code
                            requestData.algoLastPage = true
                            requestData.dbLastPage = true
                        }
                        RxHelper.createObservable(requestData)
                    } else {
                        Observable.error(ServerException(code, desc))
                    }
                }
            })
        }
    }



}
