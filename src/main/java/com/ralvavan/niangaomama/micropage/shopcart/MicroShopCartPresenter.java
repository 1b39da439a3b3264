/*
 * Handles add-to-cart taps from micro-page goods. onClickAddCart zips a goods-detail request with
 * a new-user check, then rejects unavailable goods with toasts. Single-SKU goods go straight to
 * addGoodsToCart while a badge flies toward the view's end view. Multi-SKU goods open a selection
 * dialog. The presenter keeps the new-user flag per user id and the last dialog selection, which
 * refills the dialog when the same goods is reopened. After a successful add it refreshes the mall
 * cart count and sends a tracking event.
 */
package com.ralvavan.niangaomama.micropage.shopcart;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.bean.ServerException;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.model.ShopcartModel;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.cart.AddCartReq;
import com.dorrotor.base_lib.net.goods.GoodsDetailBean;
import com.dorrotor.base_lib.net.goods.GoodsDetailReq;
import com.dorrotor.base_lib.net.goods.GoodsNewUserReq;
import com.dorrotor.base_lib.net.goods.GoodsSkuBean;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.service.IMallService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.ralvavan.niangaomama.mall.sku.GoodsSelectionDialog;
import com.ralvavan.niangaomama.mall.sku.OnGoodsSelectedListener;
import com.ralvavan.niangaomama.mall.sku.bean.PropComboBean;
import com.ralvavan.niangaomama.micropage.core.MicroAdapterFactory;
import com.ralvavan.niangaomama.micropage.widget.MicroShopCartView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class MicroShopCartPresenter implements MicroShopCartContract.Presenter {

    /**
     * Supplies the host activity and the view the flying badge ends at. It is set once in the
     * constructor.
     */
    MicroShopCartContract.View contractView;

    private IMallService mallService;

    /**
     * Side length in pixels of the flying badge, 24dp converted once here.
     */
    private int shopCartSize;

    private int goodsNewUserFlag = -1; //是否是新用户，1：是，2：不是，-1：未知
    /**
     * User id the current goodsNewUserFlag was obtained for. A cached "not new" answer is reused
     * only for this id.
     */
    private long goodsNewUserFlagUserId;
    /**
     * Selection the dialog reported when it closed. It is reused only while isCacheSelecetionValid
     * holds for the goods being opened.
     */
    private PropComboBean cachePropComboSelection;
    private GoodsDetailBean cacheGoodsSelection;
    private int cacheCountSelection;

    /**
     * Sent as channelCode on every add-cart request. It stays null until setChannelCodeMall is
     * called.
     */
    private String channelCodeMall;

    /**
     * Recorded as the source page name in add-to-cart tracking.
     */
    private String pageTitle;

    public MicroShopCartPresenter(MicroShopCartContract.View contractView) {
        this.contractView = contractView;
        // The service is looked up through ARouter, and the success path checks it for null before
        // use.
        mallService = ARouter.getInstance().navigation(IMallService.class);
        shopCartSize = ScreenUtils.dp2px(24);
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public void onClickAddCart(final BaseMicroComponentBean componentBean, MicroGoodsBean goodsBean, View targetView) {
        final long userId = LoginUtils.getUserId();
        // zip waits for both requests. The new-user integer is dropped because its only job is to
        // update goodsNewUserFlag inside its map before the checks below run. The new-user stream
        // maps its errors to -1, so only goods-detail errors reach the error consumer.
        Observable.zip(goodsDetailBeanObservable(goodsBean.getGoodsId(), goodsBean.getActivityId()),
                goodsNewUserObservable(userId), new BiFunction<GoodsDetailBean, Integer, GoodsDetailBean>() {
                    @Override
                    public GoodsDetailBean apply(GoodsDetailBean goodsDetailBean, Integer integer) throws Exception {
                        return goodsDetailBean;
                    }
                }).subscribe(new Consumer<GoodsDetailBean>() {

                    @Override
                    public void accept(GoodsDetailBean goodsDetailBean) throws Exception {
                        if (goodsDetailBean == null) {
                            return;
                        }

                        // The checks run in a fixed order and the first one that fails shows its
                        // toast and stops: off shelves, removed, out of stock, new-user only, then
                        // not cartable for new users.
                        if (goodsDetailBean.isStatusOffShelves()) {
                            ToastUtils.toast("商品已下架");
                            return;
                        }

                        if (goodsDetailBean.isStatusRemoved()) {
                            ToastUtils.toast("商品已失效");
                            return;
                        }

                        if (goodsDetailBean.getStock()<=0) {
                            ToastUtils.toast("商品已售罄，正在努力备货中");
                            return;
                        }

                        //非新用户，要买新人商品，那就拦截
                        if(!isGoodsNewUser() && goodsDetailBean.getActivityJoinUser() == 1){
                            ToastUtils.toast("仅限新用户购买");
                            return;
                        }

                        //新用户，要买新人商品，不能添加购物车，拦截
                        if(isGoodsNewUser() && goodsDetailBean.getActivityJoinUser() == 1 && goodsDetailBean.getAddCart() == 0){
                            ToastUtils.toast("该商品不支持加入购物车");
                            return;
                        }

                        // With zero SKUs nothing is added and no dialog opens.
                        int skuSize = CollectionUtils.size(goodsDetailBean.getSkus());
                        if (skuSize == 0) {
                            ToastUtils.toast("没有可选的SKU");
                            return;
                        }

                        // One SKU is added with quantity 1 and the animation starts in the same
                        // call. The animation does not wait for the add request's result.
                        if (skuSize == 1) {
                            GoodsSkuBean skuBean = goodsDetailBean.getSkus().get(0);
                            addGoodsToCart(componentBean, goodsDetailBean, skuBean, 1);
                            showAddGoodsCartAnim(componentBean, targetView, contractView.getAnimEndView());
                        } else {
                            // Several SKUs open the selection dialog. That path adds through the
                            // dialog callback and plays no fly animation.
                            showGoodsSelectionDialog(componentBean, goodsDetailBean);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (throwable instanceof ServerException) {
                            ToastUtils.toast(throwable.getMessage());
                        } else {
                            ToastUtils.toast("网络开小差,请稍后重试");
                        }
                    }
                });
    }

    private boolean isGoodsNewUser() {
        return goodsNewUserFlag == 1;
    }

    private Observable<Integer> goodsNewUserObservable(final long userId) {
        // Only a confirmed "not new" answer (2) for the same user is reused. States 1 and -1
        // query again on every tap.
        if (goodsNewUserFlag == 2 && goodsNewUserFlagUserId == userId) {
            // A cached answer is re-emitted on the main thread, so zip does not wait for any
            // request on this branch.
            return Observable.just(goodsNewUserFlag).observeOn(AndroidSchedulers.mainThread());
        }
        return ServiceFactory.getServiceFactory().getGoodsService()
                .isNewUser(new GoodsNewUserReq(userId))
                .compose(RxHelper.<Boolean>handleResult())
                .map(new Function<Boolean, Integer>() {
                    @Override
                    public Integer apply(Boolean aBoolean) throws Exception {
                        // A null answer maps to -1, true to 1 and false to 2, and the user id is
                        // stored with it. For example, false for user 42 caches 2 for 42, and the
                        // next tap by 42 skips the request.
                        goodsNewUserFlag = (aBoolean == null) ? -1 : (aBoolean ? 1 : 2);
                        goodsNewUserFlagUserId = userId;
                        return goodsNewUserFlag;
                    }
                })
                .onErrorReturn(new Function<Throwable, Integer>() {
                    @Override
                    public Integer apply(Throwable throwable) throws Exception {
                        // A failed check resets the flag to -1, but the user id stays as it was.
                        // Because -1 is never reused, the next tap asks again.
                        goodsNewUserFlag = -1;
                        return goodsNewUserFlag;
                    }
                });
    }

    /**
     * Builds the goods-detail request. handleResult unwraps the response into GoodsDetailBean.
     */
    private Observable<GoodsDetailBean> goodsDetailBeanObservable(long goodsId, long activityId) {
        GoodsDetailReq req = new GoodsDetailReq();
        req.setGoodsId(goodsId);
        req.setActivityId(activityId);
        return ServiceFactory.getServiceFactory().getGoodsService()
                .goodsDetail(req)
                .compose(RxHelper.<GoodsDetailBean>handleResult());
    }

    /**
     * Quietly does nothing if the host activity is missing or destroyed, because a dialog cannot
     * be attached to it.
     */
    private void showGoodsSelectionDialog(final BaseMicroComponentBean componentBean, final GoodsDetailBean goodsBean) {
        Activity activity = contractView.getAttachActivity();
        if (activity == null || ActivityUtils.isDestroy(activity)) {
            return;
        }
        GoodsSelectionDialog goodsSelectionDialog = new GoodsSelectionDialog(activity);
        // A valid cached selection prefills the dialog. Otherwise the dialog opens with no combo
        // and count 0.
        if (isCacheSelecetionValid(goodsBean)) {
            goodsSelectionDialog.setGoods(goodsBean, cachePropComboSelection, cacheCountSelection);
        } else {
            goodsSelectionDialog.setGoods(goodsBean, null, 0);
        }
        goodsSelectionDialog.setCancelable(true);
        goodsSelectionDialog.setOnGoodsSelectedListener(new OnGoodsSelectedListener() {
            @Override
            public void onGoodsSelected(boolean isAddToShoppingCart, GoodsDetailBean goodsDetailBean, GoodsSkuBean skuBean, int itemNum) {
                // The selected SKU and count go straight to addGoodsToCart.
                addGoodsToCart(componentBean, goodsDetailBean, skuBean, itemNum);
            }

            @Override
            public void onHasSelectionDismiss(GoodsDetailBean goodsDetailBean, PropComboBean propComboBean, int count) {
                // Saved on every dismiss that carries a selection, so reopening the same goods
                // restores it.
                cacheGoodsSelection = goodsDetailBean;
                cachePropComboSelection = propComboBean;
                cacheCountSelection = count;
            }
        });
        goodsSelectionDialog.setCanceledOnTouchOutside(true);
        goodsSelectionDialog.show();
    }

    /**
     * All four conditions must hold. For example, a selection for goods 12 with count 2 is reused
     * for goods 12, but not for goods 13, and not when the count is 0.
     */
    private boolean isCacheSelecetionValid(GoodsDetailBean goodsBean) {
        return (cacheGoodsSelection != null) && (cacheGoodsSelection.getId() == goodsBean.getId()) && (cachePropComboSelection != null) && (cacheCountSelection > 0);
    }

    /**
     * Builds an add-cart request that stores a snapshot of name, options, price and picture. Both
     * the item and app price snapshots come from the SKU's app price. activityType is 2 when
     * activityId > 0 and 1 otherwise: activityId 35 gives 2, 0 gives 1.
     */
    private void addGoodsToCart(final BaseMicroComponentBean componentBean, final GoodsDetailBean goodsBean, final GoodsSkuBean skuBean, final int itemNum) {
        String pictoureUrl = goodsBean.getPicture0();
        AddCartReq.Builder builder = new AddCartReq.Builder()
                .goodsId(goodsBean.getId())
                .skuId(skuBean.getId())
                .goodsNameSnapshot(goodsBean.getName())
                .optionsSnapshot(skuBean.getOptionSnapshot())
                .itemPriceSnapshot(skuBean.getAppPrice())
                .appPriceSnapshot(skuBean.getAppPrice())
                .pictureUrlSnapshot(pictoureUrl)
                .activityType((goodsBean.getActivityId() > 0) ? 2 : 1)
                .itemNum(itemNum)
                .source(goodsBean.getGoodsMallVO().getId())
                .jumpUrl(goodsBean.getJumpUrl())
                .channelCode(channelCodeMall);
        // The activity id is sent only for goods that are not V2.
        if(!goodsBean.isV2()){
            builder.activityId(goodsBean.getActivityId());
        }
        // The success toast and the cart count refresh run before tracking, so a tracking failure
        // cannot hide a successful add.
        ShopcartModel.addCart(builder.build()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {//回调处理
                        ToastUtils.toast("加入购物车成功");
                        if (mallService != null) {
                            mallService.updateShopCartNumber();
                        }
                        trackerAddToShoppingcart(componentBean, goodsBean, skuBean, itemNum);
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Server errors show their message. Other failures show a network toast.
                        if (throwable instanceof ServerException) {
                            ServerException e = (ServerException) throwable;
                            ToastUtils.toast(e.getMessage());
                        } else {
                            ToastUtils.toast("网络开小差,请稍后重试");
                        }
                    }
                });
    }

    /**
     * Places a badge of shopCartSize on the decor view, centered on the tapped view. It then moves
     * the badge by the difference between the two views' screen positions and shrinks it to 0.7
     * over 700 ms. The badge is removed when the animation ends. Any null view, or a missing or
     * destroyed activity, skips the animation.
     */
    private void showAddGoodsCartAnim(final BaseMicroComponentBean componentBean, View contentView, View targetView) {
        if (contentView == null || targetView == null || contractView == null) {
            return;
        }

        Activity activity = contractView.getAttachActivity();
        if (activity == null || ActivityUtils.isDestroy(activity)) {
            return;
        }

        Point startPoint = getViewLocationPoint(contentView);
        Point endPoint = getViewLocationPoint(targetView);

        final FrameLayout decorView = ((FrameLayout) activity.getWindow().getDecorView());
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(shopCartSize, shopCartSize);
        // Screen coordinates are used as decor margins. For example, a view at (100, 800) that is
        // 200×300 px, with a 72 px badge, gives margins 100+100−36 = 164 and 800+150−36 = 914.
        param.leftMargin = (startPoint.x + contentView.getWidth() / 2 - shopCartSize / 2);
        param.topMargin = (startPoint.y + contentView.getHeight() / 2 - shopCartSize / 2);
        // The badge color comes from the factory for this component.
        String bgColor = MicroAdapterFactory.getInstance().getShopCartBgColor(componentBean);
        final MicroShopCartView animView = new MicroShopCartView(activity);
        animView.setCartBackgroundColor(bgColor);
        decorView.addView(animView, param);

        ObjectAnimator transAnimatorX = new ObjectAnimator();
        transAnimatorX = ObjectAnimator.ofFloat(animView, "translationX", 0f, endPoint.x - startPoint.x);
        // X accelerates while Y moves linearly, so the badge follows a curve instead of a straight
        // line.
        transAnimatorX.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator transAnimatorY = new ObjectAnimator();
        transAnimatorY = ObjectAnimator.ofFloat(animView, "translationY", 0f, endPoint.y - startPoint.y);
        transAnimatorY.setInterpolator(new LinearInterpolator());
        ObjectAnimator transAnimatorScaleX = ObjectAnimator.ofFloat(animView, "scaleX", 1.0f, 0.7f);
        ObjectAnimator transAnimatorScaleY = ObjectAnimator.ofFloat(animView, "scaleY", 1.0f, 0.7f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(transAnimatorX, transAnimatorY, transAnimatorScaleX, transAnimatorScaleY);
        set.setDuration(700);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the badge when the animation ends keeps finished badges from piling up
                // in the decor view.
                decorView.removeView(animView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Returns the view's top-left corner in screen pixels.
     */
    private static Point getViewLocationPoint(View view) {
        int[] coordinate = new int[2];
        view.getLocationOnScreen(coordinate);
        Point point = new Point();
        point.set(coordinate[0], coordinate[1]);
        return point;
    }

    /**
     * Sends one add-to-cart event. Prices are divided by 100, so 1990 is sent as 19.9. A category
     * name of the form "a-b-c" fills three category levels, and any other number of parts leaves
     * them unset. Any exception is caught, so tracking cannot break the add-cart flow.
     */
    private void trackerAddToShoppingcart(BaseMicroComponentBean componentBean, GoodsDetailBean goodsDetailBean, GoodsSkuBean goodsSkuBean, int itemNum) {
        try {
            MicroShopCartTrackBean microShopCartTrackBean = new MicroShopCartTrackBean();
            microShopCartTrackBean.setSource_page_name(pageTitle);
            microShopCartTrackBean.setMicropage_id(componentBean.getMicroPageId());
            microShopCartTrackBean.setSource_unit(MicroAdapterFactory.getInstance().getSourceUnit(componentBean));
            microShopCartTrackBean.setCommodity_id(String.valueOf(goodsDetailBean.getId()));
            microShopCartTrackBean.setSell_price(goodsDetailBean.getSellPrice() / 100f);
            microShopCartTrackBean.setCommodity_name(goodsDetailBean.getName());
            microShopCartTrackBean.setSku_id(goodsSkuBean.getId());
            microShopCartTrackBean.setSku_name(goodsSkuBean.getOptionCode());
            microShopCartTrackBean.setHaitaomall(goodsDetailBean.isHaitaoMall());
            String[] categoryNames = goodsDetailBean.getCategoryName().split("-");
            if (categoryNames != null && categoryNames.length == 3) {
                microShopCartTrackBean.setCategory_1(categoryNames[0]);
                microShopCartTrackBean.setCategory_2(categoryNames[1]);
                microShopCartTrackBean.setCategory_3(categoryNames[2]);
            }
            microShopCartTrackBean.setCommodity_price(goodsSkuBean.getPrice() / 100f);
            microShopCartTrackBean.setSku_num(itemNum);
            Tracker.MicroPage.addToShoppingcart(JSONUtils.toJSONObject(microShopCartTrackBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set before taps arrive, because each add-cart request reads it at build time.
     */
    public void setChannelCodeMall(String channelCodeMall) {
        this.channelCodeMall = channelCodeMall;
    }

    public String getChannelCodeMall() {
        return channelCodeMall;
    }
}
