/*
 * Handles adding goods to the cart. A tap fetches the goods detail and the new-user flag in
 * parallel and runs the sale checks on the result. It then sends virtual goods to a mall page and
 * opens a SKU dialog for all other goods. The dialog's result goes to addGoodsToCart or buyGoods.
 * State shared across calls covers the last selection made in the dialog, the cached new-user flag
 * with its user id, and a lottie view that addGood2ShopCar sets and the next successful add plays
 * and then clears.
 */
package com.ralvavan.fushi.widget

import android.app.Activity
import android.graphics.Color

import com.airbnb.lottie.LottieAnimationView
import com.dorrotor.base_lib.bean.ServerException
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.model.ShopcartModel
import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.cart.AddCartReq
import com.dorrotor.base_lib.net.goods.GoodsDetailBean
import com.dorrotor.base_lib.net.goods.GoodsDetailReq
import com.dorrotor.base_lib.net.goods.GoodsNewUserReq
import com.dorrotor.base_lib.net.goods.GoodsSkuBean
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.live.QueryLiveGoodsListBean
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.ActivityUtils
import com.dorrotor.base_lib.utils.CollectionUtils
import com.dorrotor.base_lib.utils.LoginUtils
import com.dorrotor.base_lib.utils.ToastUtils
import com.ralvavan.fushi.R
import com.ralvavan.niangaomama.mall.sku.GoodsSelectionDialog
import com.ralvavan.niangaomama.mall.sku.OnGoodsSelectedListener
import com.ralvavan.niangaomama.mall.sku.bean.PropComboBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

/**
 * 购物车业务-对应的Presenter
 * */
class ShoppingCarBusinessPresenter(val view: ShoppingCarBusinessView.View, val activity: Activity,
                                   val listener: ShoppingDialogListener) : ShoppingCarBusinessView.Presenter {

    /**
     * These three fields are written only when the dialog is dismissed with a selection, and they
     * are read only by isCacheSelecetionValid.
     */
    private var cacheGoodsSelection: GoodsDetailBean? = null
    private var cachePropComboSelection: PropComboBean? = null
    private var cacheCountSelection = 0

    /**
     * 1 means a new user, 2 means not new, and -1 means unknown or the query failed; the starting
     * value -1 forces a query on the first tap.
     */
    private var goodsNewUserFlag: Int = -1
    /**
     * This is the user the flag belongs to; it is written only after a successful query, so the
     * cached 2 is reused only for that same user.
     */
    private var goodsNewUserFlagUserId: Long = 0

    /**
     * This is passed to setShowBuy, and it is never reassigned in this class.
     */
    private var isShowBug: Boolean = false

    /**
     * Set by addGood2ShopCar: the list's lottie view, played once on the next successful add.
     */
    private var addCartLottieView: LottieAnimationView? = null

    override fun onClickShopcart(mallGoodsBean: QueryLiveGoodsListBean.MallGoodsBean) {
        // addGood2ShopCar sets its view only after this call returns, so this reset clears just a
        // view left over from an earlier tap that never led to a successful add.
        addCartLottieView = null
        val uid = LoginUtils.getUserId()
        val observable1 = goodsDetailBeanObservable(mallGoodsBean.goodsId, mallGoodsBean.activityId)
        val observable2 = goodsNewUserObservable(uid)
        // zip emits only once both sources have emitted. The combiner drops the flag because the
        // map in goodsNewUserObservable has already stored it in goodsNewUserFlag, which
        // isGoodsNewUser reads. A failed flag query becomes -1 through onErrorReturn, so only a
        // failed detail request reaches the error consumer.
        Observable
                .zip(
                        observable1,
                        observable2,
                        BiFunction<GoodsDetailBean, Int, GoodsDetailBean> { goodsDetailBean, userFlag -> goodsDetailBean })
                .subscribe(
                        { detailBean ->
                            if (detailBean == null) {
                                return@subscribe
                            }
                            if (detailBean.isStatusOffShelves) {
                                ToastUtils.toast("商品已下架")
                                return@subscribe
                            }
                            if (detailBean.isStatusRemoved) {
                                ToastUtils.toast("商品已失效")
                                return@subscribe
                            }

                            if (detailBean.stock <= 0) {
                                ToastUtils.toast("商品已售罄，正在努力备货中")
                                return@subscribe
                            }

                            // A flag of -1 also counts as not new here, so goods limited to new
                            // users are refused when the new-user query failed.
                            if (!isGoodsNewUser() && detailBean.activityJoinUser == 1) {
                                ToastUtils.toast("仅限新用户购买")
                                return@subscribe
                            }
                            /**
                             * 新用户不能把参加新人活动的商品加入购物车
                             * */
                            if (isGoodsNewUser() && detailBean.activityJoinUser == 1
                                    && detailBean.addCart == 0) {
                                ToastUtils.toast("该商品不支持加入购物车")
                                return@subscribe
                            }

                            // Without SKUs the dialog would have nothing to offer, so the flow
                            // stops here.
                            if (CollectionUtils.size(detailBean.skus) == 0) {
                                //没有可用的sku
                                ToastUtils.toast("没有可选的SKU")
                                return@subscribe
                            }

                            // Virtual goods skip the dialog and open the goods page built from the
                            // same goodsId and activityId.
                            if (detailBean.isVirtual) {
                                //虚拟商品不弹窗哟
                                ARouterEx.Mall.skipToMallPageByUrl(
                                        AppUrlAddress.getMallGoodsUrl(
                                                mallGoodsBean.goodsId, mallGoodsBean.activityId)
                                ).navigation()
                            } else if (listener.beforeShowSkuDialog(detailBean)) {
                                showGoodsSelectionDialog(detailBean)
                            }

                        },
                        Consumer {
                            // ServerException messages are shown as they are, and any other
                            // failure gets a generic network message.
                            it.printStackTrace()
                            if (it is ServerException) {
                                ToastUtils.toast(it.message)
                            } else {
                                ToastUtils.toast("网络开小差,请稍后重试")
                            }
                        }
                )
    }

    /**
     * 请求商品详情接口
     * */
    private fun goodsDetailBeanObservable(
            goodsId: Long,
            activityId: Long)
            : io.reactivex.Observable<GoodsDetailBean> {

        // The goods id and the activity id together choose the detail returned for this request.
        val goodsDetailReq = GoodsDetailReq()
        goodsDetailReq.setGoodsId(goodsId)
        goodsDetailReq.setActivityId(activityId)
        return ServiceFactory.getServiceFactory().getGoodsService()
                .goodsDetail(goodsDetailReq)
                .compose(RxHelper.handleResult())
    }

    /**
     * 请求是否首单
     * */
    private fun goodsNewUserObservable(uid: Long): io.reactivex.Observable<Int> {
        // Only 2 for the same user is reused without a request. The values 1 and -1 are queried
        // again on every click.
        if (goodsNewUserFlag == 2 && goodsNewUserFlagUserId == uid) {
            // The cached path still emits on the main thread, like the subscriber expects from the
            // request path.
            return io.reactivex.Observable.just(goodsNewUserFlag)
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // The map stores the result as a side effect before emitting it, so the fields are set
        // before zip calls its combiner.
        return ServiceFactory.getServiceFactory()
                .getGoodsService()
                .isNewUser(GoodsNewUserReq(uid))
                .compose(RxHelper.handleResult())
                .map {
                    //1:是 2:不是; -1:异常情况
                    goodsNewUserFlag = if (it) 1 else 2
                    goodsNewUserFlagUserId = uid
                    goodsNewUserFlag
                }.onErrorReturn {
                    // The user id is left unchanged and the flag becomes -1, so the next tap
                    // queries again.
                    goodsNewUserFlag = -1
                    goodsNewUserFlag
                }
    }

    private fun isGoodsNewUser(): Boolean {
        return goodsNewUserFlag == 1
    }

    private fun showGoodsSelectionDialog(detailBean: GoodsDetailBean) {
        // The method returns without building the dialog once ActivityUtils reports the activity
        // as destroyed.
        if (ActivityUtils.isDestroy(activity)) return
        val mPopBuyOpt = GoodsSelectionDialog(activity)
        mPopBuyOpt.setShowBuy(isShowBug)

        // The previous selection is restored only when it belongs to the same goods; otherwise the
        // dialog opens with no combination and a count of 0.
        if (isCacheSelecetionValid(detailBean)) {
            mPopBuyOpt.setGoods(detailBean, cachePropComboSelection, cacheCountSelection)
        } else {
            mPopBuyOpt.setGoods(detailBean, null, 0)
        }

        mPopBuyOpt.setUIStyle(
                Color.parseColor("#FF2266"),
                activity.resources.getDrawable(R.drawable.fushi_detail_shop_dialog_ok_bg),
                activity.resources.getDrawable(R.drawable.fushi_detail_shop_dialog_bg),
                "加入购物车"
        )
        mPopBuyOpt.setCancelable(true)
        mPopBuyOpt.setOnGoodsSelectedListener(object : OnGoodsSelectedListener {
            // One callback serves both dialog buttons, and isAddCart decides between adding to the
            // cart and buying now.
            override fun onGoodsSelected(isAddCart: Boolean, goods: GoodsDetailBean, sku: GoodsSkuBean, count: Int) {

                if (isAddCart) {
                    addGoodsToCart(goods, sku, count);
                } else {
                    buyGoods(goods, sku, count);
                }
            }

            // This stores the selection for the next time the same goods' dialog opens.
            override fun onHasSelectionDismiss(goods: GoodsDetailBean, comboBean: PropComboBean, count: Int) {
                cacheGoodsSelection = goods
                cachePropComboSelection = comboBean
                cacheCountSelection = count
            }
        })
        mPopBuyOpt.setCanceledOnTouchOutside(true)
        mPopBuyOpt.show()
    }

    private fun isCacheSelecetionValid(detailBean: GoodsDetailBean): Boolean {
        // All four conditions must hold; for example, the same goods id with a cached count of 0
        // gives false and a fresh dialog.
        return if (cacheGoodsSelection != null && cacheGoodsSelection!!.id == detailBean.id
                && cachePropComboSelection != null && cacheCountSelection > 0) {
            true
        } else {
            false
        }
    }

    /**
     * 加入购物车 from a goods row of the solid-food list: the goods' SKU dialog opens, with the
     * same checks as a tap on the cart icon; the lottie view plays once the goods are in the cart.
     */
    fun addGood2ShopCar(goodsId: Long?, goodsName: String?, itemNum: Int, lottieView: LottieAnimationView) {
        // The bean carries only goodsId, so the detail request uses whatever activityId the new
        // bean holds by default.
        val mallGoodsBean = QueryLiveGoodsListBean.MallGoodsBean()
        // A null goods id becomes 0.
        mallGoodsBean.goodsId = goodsId ?: 0L
        onClickShopcart(mallGoodsBean)
        // This must come after onClickShopcart, because that call clears addCartLottieView at its
        // start.
        addCartLottieView = lottieView
    }

    /**
     * 添加到购物车
     */
    fun addGoodsToCart(goods: GoodsDetailBean, sku: GoodsSkuBean, itemNum: Int) {
        val pictureUrlSnapshot = goods.picture0
        val req = AddCartReq.Builder()
                .goodsId(goods.id)
                .skuId(sku.id)
                .goodsNameSnapshot(goods.name).optionsSnapshot(sku.optionSnapshot)
                .itemPriceSnapshot(sku.appPrice)
                .appPriceSnapshot(sku.appPrice)
                .pictureUrlSnapshot(pictureUrlSnapshot)
                .itemNum(itemNum)
                .activityType(if (goods.activityId > 0) 2 else 1)
                .source(goods.goodsMallVO.id) // source 数据来源
                .jumpUrl(goods.jumpUrl) //jumpUrl 跳转
        // V2 goods are sent without an activityId; other goods always send it, even when it is 0.
        if (!goods.isV2) {
            req.activityId(goods.activityId)
        }

        ShopcartModel.addCart(req.build())
                .subscribe(
                        Consumer {
                            ToastUtils.toast("加入购物车成功");
                            // The view plays once and is then cleared, so later adds from the cart
                            // icon don't replay it.
                            addCartLottieView?.playAnimation()
                            addCartLottieView = null
                            view.onSuccessAdd2ShopCar(goods, sku, itemNum)
                        },
                        Consumer {
                            it.printStackTrace()
                            if (it is ServerException) {
                                ToastUtils.toast(it.message)
                            } else {
                                ToastUtils.toast("网络开小差,请稍后重试")
                            }
                        }
                )
    }

    /**
     * 立即购买
     */
    fun buyGoods(goods: GoodsDetailBean, sku: GoodsSkuBean, count: Int) {
        // For id 5, sku 7 and count 2, this builds the host URL followed by
        // "trade/check?id=5&skuId=7&num=2&fromCart=false&couponId=max&virtualFlag=false&actionType=buy".
        val stringBuilder = StringBuilder()
        stringBuilder.append(AppUrlAddress.getAppHostUrl())
        stringBuilder.append("trade/check?")
        stringBuilder.append("id=${goods.id}")
        stringBuilder.append("&skuId=${sku.id}")
        stringBuilder.append("&num=${count}")
        stringBuilder.append("&fromCart=false&couponId=max&virtualFlag=false&actionType=buy")
        // Unlike addGoodsToCart, this adds activityId only when it is positive as well as the
        // goods not being V2.
        if (goods.activityId > 0 && !goods.isV2) {
            stringBuilder.append("&activityId=${goods.activityId}")
        }

        ARouterEx.Mall.skipToMallPageByUrl(stringBuilder.toString()).navigation()
    }

    /**
     * This fetches the cart count and passes it to view.updateShopcarNum. On failure only
     * ServerException shows a toast; other errors are only printed.
     */
    fun queryShopCarNum() {
        ShopcartModel.queryShopcartNum()
                .subscribe(
                        Consumer { view.updateShopcarNum(it) },
                        Consumer {
                            if (it is ServerException) {
                                ToastUtils.toast(it.message)
                            }
                            it.printStackTrace()
                        }
                )
    }

    /**
     * beforeShowSkuDialog defaults to true, so an implementation overrides it only to stop the
     * dialog for a given detail.
     */
    interface ShoppingDialogListener {

        /**
         * 之前调用接口，判断是否显示选择dialog
         * */
        fun beforeShowSkuDialog(detailBean: GoodsDetailBean): Boolean = true
    }
}
